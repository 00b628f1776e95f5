/*
 * Checks the data layer under the Robolectric runner. It covers GameFinder's lookups and
 * placeholder, ScoreboardLoader's per-player sums, adapter construction with and without a
 * database config, the notices a save sends, and how a player row stores null text. Rows come from
 * TestSupport's helpers, which save active games with players seated in the order passed.
 */
package app.scoreboard.db;

import static com.zas.scoreboard.TestSupport.game;
import static com.zas.scoreboard.TestSupport.player;
import static com.zas.scoreboard.TestSupport.score;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.game.model.GameDetails;
import app.game.model.PlayerItem;

import com.db.config.DatabaseDefinition;
import com.db.database.DatabaseWrapper;
import com.db.database.FlowCursor;
import com.db.query.SQLite;
import com.dbflow5.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import db.adapter.GenericModelAdapter;
import db.adapter.QueryModelAdapter;
import db.runtime.DirectNotifier;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    @Test
    public void findGameReturnsTheSavedGameOrThePlaceholder() {
        long gameId = game("Cards");
        // This game is built directly with different constructor values, and the assertions below
        // expect findGame to treat it like an unknown id.
        GameMaster inactive = new GameMaster(0L, "Old", 0L, 0L, 0, 12);
        inactive.save(FlowManager.getDatabaseForTable(GameMaster.class));

        GameDetails found = new GameFinder().findGame(gameId);
        assertEquals(gameId, found.id);
        assertEquals("Cards", found.name);
        assertEquals(1, found.active);

        // An id that no row has and the game saved above both give the same placeholder, id 0 and
        // name Game, rather than null.
        assertEquals(new GameDetails(0L, "Game"), new GameFinder().findGame(gameId + 100));
        assertEquals(new GameDetails(0L, "Game"), new GameFinder().findGame(inactive.id));
    }

    @Test
    public void findFirstGameIdGivesNewestOrOldestActiveGame() {
        // With no game saved yet the result is 0, which is the value MainActivity reads as no game
        // to continue.
        assertEquals(0L, new GameFinder().findFirstGameId(true));
        long first = game("First");
        long second = game("Second");
        // true gives the newest active game and false gives the oldest.
        assertEquals(second, new GameFinder().findFirstGameId(true));
        assertEquals(first, new GameFinder().findFirstGameId(false));
    }

    @Test
    public void loadScoresSumsRoundsInSeatOrder() {
        long ann = player("Ann", "A");
        long bob = player("Bob", "B");
        long cid = player("Cid", "C");
        // Seats follow the argument order, so seats 0, 1 and 2 go to the second, third and first
        // player created.
        long gameId = game("Dice", bob, cid, ann);
        score(gameId, ann, 1, 5);
        score(gameId, ann, 2, 7);
        score(gameId, bob, 1, -3);
        score(gameId, bob, 2, 10);

        // Expected totals are -3 + 10 = 7 for seat 0, 0 for seat 1, and 5 + 7 = 12 for seat 2. A
        // player with no rounds is still listed.
        ArrayList<PlayerItem> players = new ScoreboardLoader().loadScores(new GameFinder().findGame(gameId), true);

        assertEquals(3, players.size());
        assertEquals("Bob", players.get(0).name);
        assertEquals(7, players.get(0).score);
        assertEquals("Cid", players.get(1).name);
        assertEquals(0, players.get(1).score);
        assertEquals("Ann", players.get(2).name);
        assertEquals("A", players.get(2).nickname);
        assertEquals(12, players.get(2).score);
    }

    @Test
    public void adaptersAreBuiltWithOrWithoutDatabaseSettings() {
        DatabaseDefinition database = FlowManager.getDatabaseForTable(GamePlayers.class);
        // Any object stored under the database class counts as a config here. The finally block
        // removes it, so later tests build adapters without one.
        FlowManager.getConfig().databaseConfigMap.put(database.getDatabaseClass(), new Object());
        try {
            assertNotNull(new GamePlayersTable(database).modelCache);
        } finally {
            FlowManager.getConfig().databaseConfigMap.remove(database.getDatabaseClass());
        }

        // These constructors run with no config registered; the test passes if neither one throws.
        new GenericModelAdapter<PlayerNames>() {
            public Class<PlayerNames> getModelClass() { return PlayerNames.class; }
            public PlayerNames loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) { return null; }
        };
        new QueryModelAdapter<PlayerNames>() {
            public Class<PlayerNames> getModelClass() { return PlayerNames.class; }
            public PlayerNames loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) { return null; }
            public String getQuery(DatabaseWrapper wrapper) { return null; }
            public String getDefaultQuery() { return null; }
        };
    }

    @Test
    public void saveTellsTheRegisteredListeners() {
        List<String> changes = new ArrayList<>();
        // The expected list has the model notice, carrying the saved row's name, before the table
        // notice, carrying the class name, and each has the SAVE action.
        DirectNotifier.Companion.getNotifier().registerForModelChanges(PlayerNames.class,
                (model, action) -> changes.add(model.name + " " + action));
        DirectNotifier.Companion.getNotifier().registerForTableChanges(PlayerNames.class,
                (table, action) -> changes.add(table.getSimpleName() + " " + action));

        player("Ann", "A");
        assertEquals(List.of("Ann SAVE", "PlayerNames SAVE"), changes);
    }

    @Test
    public void playerQueryStoresNullNameAsEmpty() {
        // The read-back below expects a null name and nickname to come back as empty strings, with
        // the active flag at 1.
        PlayerNames player = new PlayerNames(null, null);
        player.save(FlowManager.getDatabaseForTable(PlayerNames.class));

        PlayerNames read = SQLite.select().from(PlayerNames.class)
                .where(PlayerQuery.idColumn.eq(player.id))
                .querySingle(FlowManager.getDatabaseForTable(PlayerNames.class));
        assertEquals("", read.name);
        assertEquals("", read.nickname);
        assertEquals(1, read.active);
    }
}
