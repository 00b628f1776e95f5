/*
 * Builds a game's player list. The game's TGamePlayers rows give each player and seat, a
 * PlayerNames lookup fills in name and nickname, and on request a SUM over TGameScore sets the
 * player's total. The list is then sorted by seat. loadScoresForGame resolves the game id through
 * GameFinder first and then delegates to loadScores.
 */
package app.scoreboard.db;

import android.util.Log;

import com.db.config.DatabaseDefinition;
import com.db.query.SQLite;
import com.db.query.method.Method;
import com.db.query.NameAlias;
import com.db.query.property.IProperty;
import com.db.query.property.Property;
import com.dbflow5.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;

import app.game.model.GameDetails;
import app.game.model.PlayerItem;

public final class ScoreboardLoader {
    public final String tag = ScoreboardLoader.class.getSimpleName();

    public final DatabaseDefinition table = FlowManager.getDatabaseForTable(GamePlayers.class);

    public final ArrayList<PlayerItem> loadScores(GameDetails game,
                                                  boolean fetchScore) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String methodName = stackTraceElements[2].getMethodName();
        Log.i("Scoreboard", "Entering  " + tag + " - " + methodName);

        PlayerItem tmpPlayer;
        ArrayList<PlayerItem> rtn = new ArrayList<PlayerItem>();
        Iterable gamePlayers = SQLite.select()
                .from(GamePlayers.class)
                .where(GamePlayersTable.gameIdColumn.eq(game.id))
                .queryList(table);
        // The same tag and database values that PlayerNameTables and ScoreTables hold; the log
        // lines inside the loop use these tags.
        String playerTag = PlayerNameTables.class.getSimpleName();
        DatabaseDefinition playerDatabase = FlowManager.getDatabaseForTable(PlayerNames.class);
        String scoreTag = ScoreTables.class.getSimpleName();
        DatabaseDefinition scoreDatabase = FlowManager.getDatabaseForTable(GameScore.class);

        // Each player row costs one name query and, with fetchScore, one sum query.
        for (Object o : gamePlayers) {
            GamePlayers player = (GamePlayers) o;
            long playerId = player.playerId;
            StackTraceElement[] playerStack = Thread.currentThread().getStackTrace();
            String playerMethod = playerStack[2].getMethodName();
            Log.i("Scoreboard", "Entering  " + playerTag + " - " + playerMethod);
            PlayerNames playerNames = SQLite.select()
                    .from(PlayerNames.class)
                    .where(PlayerQuery.idColumn.eq(playerId))
                    .querySingle(playerDatabase);
            // A player id with no PlayerNames row still yields an entry, with id 0 and
            // PlayerItem's own name defaults.
            if (playerNames != null) {
                tmpPlayer = new PlayerItem(playerNames.id);
                tmpPlayer.name = playerNames.name;
                tmpPlayer.nickname = playerNames.nickname;
            } else {
                tmpPlayer = new PlayerItem(0L);
            }
            Log.i("Scoreboard", "Exiting  " + playerTag + " - " + playerMethod);
            // order from the link row becomes seat, the key OrderComparator sorts by.
            tmpPlayer.seat = player.order;

            if (fetchScore) {
                StackTraceElement[] scoreStack = Thread.currentThread().getStackTrace();
                String scoreMethod = scoreStack[2].getMethodName();
                Log.i("Scoreboard", "Entering  " + scoreTag + " - " + scoreMethod);
                IProperty[] columns = new IProperty[1];
                IProperty[] sumColumns = new IProperty[1];
                sumColumns[0] = GameScoreTable.scoreColumn;
                // SUM(score), aliased as "score"
                Method sum = new Method("SUM", Arrays.copyOf(sumColumns, 1));
                Class valueType = sum.table;
                NameAlias alias = sum.getNameAlias();
                // The builder starts as a copy of the SUM expression's alias settings, so only the
                // alias name ends up different.
                NameAlias.Builder aliasBuilder = new NameAlias.Builder(alias.name);
                aliasBuilder.shouldQuoteAlias = alias.shouldQuoteAlias;
                aliasBuilder.aliasName = alias.aliasName;
                aliasBuilder.shouldStripName = alias.shouldStripName;
                aliasBuilder.keyword = alias.keyword;
                aliasBuilder.shouldStripAlias = alias.shouldStripAlias;
                aliasBuilder.shouldQuoteName = alias.shouldQuoteName;
                aliasBuilder.tableName = alias.tableName;
                // Naming the result column score lets the GameScore adapter read the total into
                // GameScore.score by column name.
                aliasBuilder.aliasName = "score";
                columns[0] = new Property(valueType, aliasBuilder.build());
                GameScore score = SQLite.select(columns)
                        .from(GameScore.class)
                        .where(GameScoreTable.gameIdColumn.eq(game.id)
                                .and(GameScoreTable.playerIdColumn.eq(tmpPlayer.id)))
                        .querySingle(scoreDatabase);
                // No result object gives a score of 0.
                tmpPlayer.score = score != null ? score.score : 0;
                Log.i("Scoreboard", "Exiting  " + scoreTag + " - " + scoreMethod);
            }

            rtn.add(tmpPlayer);
        }
        // Lists of zero or one entry skip sorting; entries with equal seats keep the order in
        // which rows were read, as the sort is stable.
        if (rtn.size() > 1) {
            CollectionsKt.sortWith(rtn, new OrderComparator<>());
        }
        Log.i("Scoreboard", "Exiting  " + tag + " - " + methodName);
        return rtn;
    }

    public final ArrayList<PlayerItem> loadScoresForGame(long gameId,
                                                         boolean fetchScore) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String methodName = stackTraceElements[2].getMethodName();
        Log.i("Scoreboard", "Entering  " + tag + " - " + methodName);
        // An unknown or inactive id gives the placeholder with id 0, so loadScores then lists the
        // players linked to game 0.
        GameDetails game = new GameFinder().findGame(gameId);
        // Logged before loadScores runs, so its own entering and exiting lines follow this one.
        Log.i("Scoreboard", "Exiting  " + tag + " - " + methodName);
        return this.loadScores(game, fetchScore);
    }
}
