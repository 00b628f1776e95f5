/*
 * Checks the result screen: its ranking of players by total score, and what its save and cancel
 * buttons do. Scores are seeded per round through the shared helpers. Each row is read as its
 * place, name, nickname and score joined by spaces.
 */
package com.zas.scoreboard.activity;

import static com.zas.scoreboard.TestSupport.game;
import static com.zas.scoreboard.TestSupport.player;
import static com.zas.scoreboard.TestSupport.score;
import static com.zas.scoreboard.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import app.binding.PlayerRowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * The four cells are joined with single spaces, e.g. "1 Ann A 3".
     */
    private static String line(PlayerRowBinding row) {
        return row.playerPosition.getText() + " " + row.playerName.getText() + " " + row.playerNickname.getText()
                + " " + row.playerScore.getText();
    }

    @Test
    public void playersAreRankedByScoreThenName() {
        long cid = player("Cid", "C");
        long bob = player("Bob", "B");
        long ann = player("Ann", "A");
        long gameId = game("Dice", cid, bob, ann);
        // Totals work out to Cid 5, Bob 3, and Ann 1 + 2 = 3.
        score(gameId, cid, 1, 5);
        score(gameId, bob, 1, 3);
        score(gameId, ann, 1, 1);
        score(gameId, ann, 2, 2);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("gameId", gameId)).setup().get();
        waitFor(() -> activity.binding.list.getChildCount() == 3);

        // The header row shows the column titles rather than a player.
        assertEquals("Place Name Nickname Score", line(activity.binding.playerRow));
        // The lowest total ranks first and a tie is broken by name: Ann and Bob both have 3, so
        // Ann comes first, and Cid with 5 is third.
        String[] expected = {"1 Ann A 3", "2 Bob B 3", "3 Cid C 5"};
        for (int i = 0; i < 3; i++) {
            LinearLayout row = (LinearLayout) activity.binding.list.findViewHolderForAdapterPosition(i).itemView;
            // Binding the row view gives access to its named cells.
            assertEquals(expected[i], line(PlayerRowBinding.bind(row)));
        }
    }

    @Test
    public void saveClosesAndCancelReopensTheScoreboard() {
        long gameId = game("Dice", player("Ann", "A"));
        Intent intent = new Intent().putExtra("gameId", gameId);
        ResultActivity saved = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        saved.binding.saveButton.performClick();
        // Save closes the result screen.
        assertTrue(saved.isFinishing());

        ResultActivity cancelled = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        cancelled.binding.cancelButton.performClick();
        Intent next = shadowOf(cancelled).getNextStartedActivity();
        assertEquals(ScoreboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gameId, next.getLongExtra("gameId", 0L));
        // Both screens, saved and cancelled, load the game's single player.
        waitFor(() -> cancelled.resultAdapter.getItemCount() == 1 && saved.resultAdapter.getItemCount() == 1);
    }
}
