/*
 * Checks that dragging a player tile in the seat-order grid reorders the seats, and that the play
 * button saves that order for the scoreboard. The helpers read player names from each child in
 * view order and send synthetic touches at an item's centre. A held press followed by a release
 * over another tile performs the drag.
 */
package com.zas.scoreboard.activity;

import static com.zas.scoreboard.TestSupport.game;
import static com.zas.scoreboard.TestSupport.player;
import static com.zas.scoreboard.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zas.scoreboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NamesListActivityTest {
    /**
     * Names are joined with single spaces in child order and the trailing space is trimmed, giving
     * e.g. "Ann Bob Cid".
     */
    private static String names(android.view.ViewGroup parent) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < parent.getChildCount(); i++) {
            names.append(((TextView) parent.getChildAt(i).findViewById(R.id.player_name)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    private static void touch(View grid, int action, View item) {
        // getLeft and getTop are relative to the grid, so the point lands on the item's centre in
        // the grid's own coordinates.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void dragReordersAndPlaySavesTheSeats() {
        long gameId = game("Dice", player("Ann", "A"), player("Bob", "B"), player("Cid", "C"));
        Intent intent = new Intent().putExtra("gameId", gameId);
        NamesListActivity activity = Robolectric.buildActivity(NamesListActivity.class, intent).setup().get();
        waitFor(() -> activity.binding.grid.getChildCount() == 3);
        assertEquals("Ann Bob Cid", names(activity.binding.grid));

        touch(activity.binding.grid, MotionEvent.ACTION_DOWN, activity.binding.grid.getChildAt(0));
        // Advancing the main looper one second lets the press count as a long press, which starts
        // the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Releasing over the third tile moves Ann from the front to the end: Ann Bob Cid becomes
        // Bob Cid Ann.
        touch(activity.binding.grid, MotionEvent.ACTION_UP, activity.binding.grid.getChildAt(2));
        waitFor(() -> names(activity.binding.grid).equals("Bob Cid Ann"));

        activity.binding.image.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreboardActivity.class.getName(), next.getComponent().getClassName());
        // The scoreboard is built from the intent that play sent, so its row order shows the seats
        // as they were saved.
        ScoreboardActivity scoreboard = Robolectric.buildActivity(ScoreboardActivity.class, next).setup().get();
        waitFor(() -> scoreboard.binding.container.getChildCount() == 3);
        assertEquals("Bob Cid Ann", names(scoreboard.binding.container));
    }
}
