/*
 * Drives the scoreboard screen for a seeded game. It types one score per player and adds rounds,
 * then checks the running totals, the listed rounds and the GameScore rows saved per player per
 * round. It reopens the game to confirm that the totals and round count are rebuilt from the
 * database. A second test covers the finish panel: cancel hides it, and save renames the game and
 * opens the result screen.
 */
package com.zas.scoreboard.activity;

import static com.zas.scoreboard.TestSupport.game;
import static com.zas.scoreboard.TestSupport.player;
import static com.zas.scoreboard.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.binding.InputRowBinding;
import app.scoreboard.db.GameFinder;
import app.scoreboard.db.GameScore;
import app.scoreboard.db.GameScoreTable;

import com.db.query.SQLite;
import com.dbflow5.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreboardActivityTest {
    private static ScoreboardActivity open(long gameId, int rounds) {
        ScoreboardActivity activity = Robolectric.buildActivity(ScoreboardActivity.class,
                new Intent().putExtra("gameId", gameId)).setup().get();
        // The score adapter is created only after the asynchronous load, so it is checked for null
        // before its count is read.
        waitFor(() -> activity.scoreAdapter != null && activity.scoreAdapter.getItemCount() == rounds
                && activity.binding.list.getChildCount() == rounds);
        return activity;
    }

    /**
     * Scores go to the player inputs in seat order; players after the last given score keep
     * whatever their field already holds.
     */
    private static void round(ScoreboardActivity activity, String... scores) {
        for (int i = 0; i < scores.length; i++) {
            activity.playerInputs.get(i).inputLayout.getEditText().setText(scores[i]);
        }
        activity.binding.addRoundButton.performClick();
    }

    /**
     * Each player's total text is joined with spaces in seat order.
     */
    private static String totals(ScoreboardActivity activity) {
        StringBuilder totals = new StringBuilder();
        for (InputRowBinding row : activity.playerInputs) {
            totals.append(row.playerTotal.getText()).append(' ');
        }
        return totals.toString().trim();
    }

    @Test
    public void roundsAreSavedListedAndTotalledThenShownAgain() {
        long gameId = game("Dice", player("Ann", "A"), player("Bob", "B"), player("Cid", "C"));
        ScoreboardActivity activity = open(gameId, 0);
        assertEquals("0 0 0", totals(activity));

        // An empty field counts as 0, so this round is stored as 5, 0, -2.
        round(activity, "5", "", "-2");
        round(activity, "1", "4", "3");

        // Totals are 5 + 1 = 6, 0 + 4 = 4 and -2 + 3 = 1.
        assertEquals("6 4 1", totals(activity));
        assertEquals("", activity.playerInputs.get(0).inputLayout.getEditText().getText().toString());
        assertArrayEquals(new int[]{5, 0, -2}, activity.scoreAdapter.dataList.get(0).getScoreList());
        List<GameScore> scores = SQLite.select().from(GameScore.class)
                .where(GameScoreTable.gameIdColumn.eq(gameId)).orderBy(GameScoreTable.idColumn, true)
                .queryList(FlowManager.getDatabaseForTable(GameScore.class));
        // Three players over two rounds gives six rows. Ordered by id, index 1 is Bob's round-1
        // score of 0 and index 5 is in round 2.
        assertEquals(6, scores.size());
        assertEquals(1, scores.get(1).round);
        assertEquals(0, scores.get(1).score);
        assertEquals(2, scores.get(5).round);

        ScoreboardActivity reopened = open(gameId, 2);
        assertEquals("6 4 1", totals(reopened));
        assertArrayEquals(new int[]{1, 4, 3}, reopened.scoreAdapter.dataList.get(1).getScoreList());
        // The reopened screen counts two rounds from the saved scores.
        assertEquals(2, reopened.scoreRowCount);
    }

    @Test
    public void finishShowsTheSaveLayoutWhoseCancelHidesAndSaveNamesTheGame() {
        long gameId = game("Game 1", player("Ann", "A"), player("Bob", "B"));
        ScoreboardActivity activity = open(gameId, 0);

        activity.binding.finishButton.performClick();
        // Finish shows the save panel; cancel then removes it entirely (GONE).
        assertEquals(View.VISIBLE, activity.binding.content.getVisibility());
        activity.binding.cancelButton.performClick();
        assertEquals(View.GONE, activity.binding.content.getVisibility());

        activity.binding.finishButton.performClick();
        activity.binding.nameLayout.getEditText().setText("Friday");
        activity.binding.actionButton.performClick();

        // The typed name replaces the game's default name.
        assertEquals("Friday", new GameFinder().findGame(gameId).name);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gameId, next.getLongExtra("gameId", 0L));
    }
}
