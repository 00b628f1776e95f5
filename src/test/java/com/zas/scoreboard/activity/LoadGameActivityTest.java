/*
 * Screen tests for the launcher's continue button and the saved games list. The first test checks
 * the button's enabled state with and without an active game, and the intent that each launcher
 * button starts. The second test builds two games, waits for the list, expands the older game, and
 * checks its player rows and that loading opens the scoreboard for it.
 */
package com.zas.scoreboard.activity;

import static com.zas.scoreboard.TestSupport.game;
import static com.zas.scoreboard.TestSupport.player;
import static com.zas.scoreboard.TestSupport.score;
import static com.zas.scoreboard.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zas.scoreboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h740dp")
public class LoadGameActivityTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void continueIsOffWithoutGameAndOpensTheLatestGame() {
        MainActivity empty = Robolectric.setupActivity(MainActivity.class);
        // No game exists yet, so the onResume that setupActivity ran has left continue disabled.
        assertFalse(empty.binding.mNeutralButton.isEnabled());

        game("Old", player("Ann", "A"));
        long latest = game("New", player("Bob", "B"));
        // A new launcher is needed because the enabled state is computed in onResume, not when
        // games are saved.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.binding.mNeutralButton.isEnabled());
        activity.binding.mNeutralButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(latest, next.getLongExtra("gameId", 0L));

        activity.binding.positiveButton.performClick();
        // getNextStartedActivity hands out intents in order, so each click's intent is read right
        // after that click.
        assertEquals(NamesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.mNegativeButton.performClick();
        assertEquals(LoadGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gamesListNewestFirstAndExpandToPlayersAndLoad() {
        long ann = player("Ann", "A");
        long bob = player("Bob", "B");
        long first = game("First", ann, bob);
        score(first, ann, 1, 9);
        score(first, bob, 1, 4);
        game("Second", player("Cid", "C"));
        LoadGameActivity activity = Robolectric.setupActivity(LoadGameActivity.class);
        ExpandableListView list = activity.binding.list;
        // The rows appear only after the main looper has run, so the test waits instead of reading
        // at once.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Second", text(list.getChildAt(0), R.id.game_name));
        assertEquals("First", text(list.getChildAt(1), R.id.game_name));

        // Group 1 is the older game because the list is newest first, and its players become
        // children 2 and 3.
        list.expandGroup(1);
        waitFor(() -> list.getChildCount() == 4);
        View firstChild = list.getChildAt(2);
        // The player seated second, with 4 points, is expected before the one seated first, who
        // scored 9.
        assertEquals("Bob B 4", text(firstChild, R.id.player_name) + " " + text(firstChild, R.id.player_nickname)
                + " " + text(firstChild, R.id.player_score));
        assertEquals("Ann", text(list.getChildAt(3), R.id.player_name));
        // The first child row hides delete, and the second child row hides load.
        assertEquals(View.GONE, firstChild.findViewById(R.id.delete_game).getVisibility());
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.load_game).getVisibility());

        firstChild.findViewById(R.id.load_game).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first, next.getLongExtra("gameId", 0L));
    }
}
