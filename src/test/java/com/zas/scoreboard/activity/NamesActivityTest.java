/*
 * Drives the player-names screen against the real database, seeding players through the shared
 * helpers and reading back active PlayerNames rows. The tests cover several paths: adding and
 * editing through the name fields, and selecting rows by tapping. They also check that a row's
 * highlight does not follow a recycled view, that a background load reaches the list only through
 * the UI thread, and that confirming a selection creates a game and opens the seat-order screen.
 * Lists fill asynchronously, so each step that depends on them first waits for a condition.
 */
package com.zas.scoreboard.activity;

import static com.zas.scoreboard.TestSupport.player;
import static com.zas.scoreboard.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import app.scoreboard.db.GameFinder;
import app.scoreboard.db.GamePlayers;
import app.scoreboard.db.GamePlayersTable;
import app.scoreboard.db.PlayerNames;
import app.scoreboard.db.PlayerQuery;
import app.scoreboard.support.LoadPlayerNamesTask;

import com.db.query.SQLite;
import com.dbflow5.config.FlowManager;
import com.zas.scoreboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NamesActivityTest {
    /**
     * The list loads its rows asynchronously, so callers get the activity only once the expected
     * number of rows is attached.
     */
    private NamesActivity open(int players) {
        NamesActivity activity = Robolectric.setupActivity(NamesActivity.class);
        waitFor(() -> activity.binding.list.getChildCount() == players);
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are currently bound, so this works for
     * positions on screen.
     */
    private static View row(NamesActivity activity, int position) {
        return activity.binding.list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowName(NamesActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.player_name)).getText().toString();
    }

    /**
     * Only players whose active column is 1 are read; tests compare by index, so they rely on the
     * rows coming back in insertion order.
     */
    private static List<PlayerNames> savedPlayers() {
        return SQLite.select().from(PlayerNames.class).where(PlayerQuery.activeColumn.eq(1))
                .queryList(FlowManager.getDatabaseForTable(PlayerNames.class));
    }

    @Test
    public void addSavesANamedPlayerAndListsIt() {
        player("Ann", "A");
        NamesActivity activity = open(1);
        // With both name fields empty, the add button saves nothing, so the count stays at the
        // single seeded player.
        activity.binding.image.performClick();
        assertEquals(1, savedPlayers().size());

        activity.binding.nameLayout.getEditText().setText("Bob");
        activity.binding.nicknameLayout.getEditText().setText("B");
        activity.binding.image.performClick();

        waitFor(() -> activity.binding.list.getChildCount() == 2);
        assertEquals("Bob", rowName(activity, 1));
        assertEquals("B", savedPlayers().get(1).nickname);
        // After a save the name field is cleared, ready for the next entry.
        assertEquals("", activity.binding.nameLayout.getEditText().getText().toString());
    }

    @Test
    public void tappingRowsSelectsAndCounts() {
        player("Ann", "A");
        player("Bob", "B");
        NamesActivity activity = open(2);

        row(activity, 0).performClick();
        assertEquals(View.VISIBLE, activity.binding.selectedCountLayout.getVisibility());
        assertEquals("1", activity.binding.selectedCount.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.editPlayer.getVisibility());
        // A selected row gets a ColorDrawable background with a non-zero colour; 0 is the fully
        // transparent colour that an unselected row returns to.
        assertNotEquals(0, ((ColorDrawable) row(activity, 0).getBackground()).getColor());

        row(activity, 1).performClick();
        assertEquals("2", activity.binding.selectedCount.getText().toString());
        // With two rows selected, editing is hidden but keeps its space (INVISIBLE), because
        // editing applies to one player only.
        assertEquals(View.INVISIBLE, activity.binding.editPlayer.getVisibility());

        row(activity, 0).performClick();
        row(activity, 1).performClick();
        // Deselecting both rows brings the count to zero, which removes the count layout entirely
        // (GONE).
        assertEquals(View.GONE, activity.binding.selectedCountLayout.getVisibility());
        assertEquals(0, ((ColorDrawable) row(activity, 0).getBackground()).getColor());
    }

    @Test
    public void recycledRowsShowTheirOwnSelection() {
        // Thirty players are more than fit on screen, which forces the list to recycle row views
        // while scrolling.
        for (int i = 0; i < 30; i++) {
            player("P" + i, "");
        }
        NamesActivity activity = Robolectric.setupActivity(NamesActivity.class);
        // This waits on the adapter's data rather than on attached children, because only the rows
        // on screen become children.
        waitFor(() -> activity.playerAdapter.dataList.size() == 30);
        row(activity, 0).performClick();

        // Row by row, so that the selected row's view is recycled for the rows that come in.
        int highlighted = 0;
        for (int step = 0; step < 30; step++) {
            // Each step scrolls by one row height, so after the first step row 0 is off screen and
            // no attached row should be highlighted.
            activity.binding.list.scrollBy(0, activity.binding.list.getChildAt(0).getHeight());
            for (int i = 0; i < activity.binding.list.getChildCount(); i++) {
                // Rows without a ColorDrawable background fail the instanceof check and count as
                // unhighlighted.
                if (activity.binding.list.getChildAt(i).getBackground() instanceof ColorDrawable background
                        && background.getColor() != 0) {
                    highlighted++;
                }
            }
        }
        assertEquals(0, highlighted);
    }

    @Test
    public void namesReachTheListOnTheUiThread() throws InterruptedException {
        player("Ann", "A");
        NamesActivity activity = open(1);
        player("Bob", "B");

        // The load task runs on a separate thread and is joined. Right after the join the list
        // still shows one player, which shows that the result is handed to the UI thread rather
        // than applied on the worker.
        Thread load = new Thread(() -> new LoadPlayerNamesTask(activity, null).invokeSuspend(Unit.INSTANCE));
        load.start();
        load.join();
        assertEquals(1, activity.playerAdapter.dataList.size());
        waitFor(() -> activity.playerAdapter.dataList.size() == 2);
    }

    @Test
    public void editUpdatesTheSelectedPlayer() {
        player("Ann", "A");
        long bob = player("Bob", "B");
        NamesActivity activity = open(2);

        // Selecting exactly one row is what makes the edit button usable and fills the fields with
        // that player's name and nickname.
        row(activity, 1).performClick();
        activity.binding.editPlayer.performClick();
        assertEquals("Bob", activity.binding.nameLayout.getEditText().getText().toString());
        assertEquals("B", activity.binding.nicknameLayout.getEditText().getText().toString());

        activity.binding.nameLayout.getEditText().setText("Rob");
        activity.binding.image.performClick();

        waitFor(() -> rowName(activity, 1).equals("Rob"));
        List<PlayerNames> players = savedPlayers();
        assertEquals(2, players.size());
        // Saving an edit rewrites the existing row: there are still two players, and Bob's id is
        // unchanged.
        assertEquals(bob, players.get(1).id);
        assertEquals("Rob", players.get(1).name);
    }

    @Test
    public void confirmMakesTheGameAndOpensTheOrderScreen() {
        long ann = player("Ann", "A");
        player("Bob", "B");
        long cid = player("Cid", "C");
        NamesActivity activity = open(3);

        // Rows 0 and 2 are picked, so Bob is left out of the game.
        row(activity, 0).performClick();
        row(activity, 2).performClick();
        activity.binding.confirmButton.performClick();

        long gameId = new GameFinder().findFirstGameId(true);
        assertEquals("Game 1", new GameFinder().findGame(gameId).name);
        List<GamePlayers> gamePlayers = SQLite.select().from(GamePlayers.class)
                .where(GamePlayersTable.gameIdColumn.eq(gameId))
                .queryList(FlowManager.getDatabaseForTable(GamePlayers.class));
        assertEquals(2, gamePlayers.size());
        // Game players follow the selection order: Ann is first and Cid second, and the second
        // seat has order 1.
        assertEquals(ann, gamePlayers.get(0).playerId);
        assertEquals(cid, gamePlayers.get(1).playerId);
        assertEquals(1, gamePlayers.get(1).order);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NamesListActivity.class.getName(), next.getComponent().getClassName());
        // The order screen receives the new game's id under the gameId extra.
        assertEquals(gameId, next.getLongExtra("gameId", 0L));
    }
}
