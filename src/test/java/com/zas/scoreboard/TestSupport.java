package com.zas.scoreboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.scoreboard.db.GameMaster;
import app.scoreboard.db.GamePlayers;
import app.scoreboard.db.GameScore;
import app.scoreboard.db.PlayerNames;

import com.dbflow5.config.FlowManager;

import java.util.function.BooleanSupplier;

/**
 * Waits for the screens' background work, and saves the rows that a test starts from.
 */
public final class TestSupport {
    /**
     * Runs the main looper until the condition holds, as background work posts to it.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is checked after the condition, so a condition that already holds never
        // times out.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Results from background work are posted to the main looper, so the looper is idled
            // before each look at the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep gives background threads time to post before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Returns the id the database assigned on save.
     */
    public static long player(String name, String nickname) {
        PlayerNames player = new PlayerNames(name, nickname);
        player.save(FlowManager.getDatabaseForTable(PlayerNames.class));
        return player.id;
    }

    /**
     * Saves an active game whose players sit in the order given.
     */
    public static long game(String name, long... playerIds) {
        GameMaster game = new GameMaster(0L, name, 0L, 0L, 0, 28);
        game.save(FlowManager.getDatabaseForTable(GameMaster.class));
        // The loop index is the seat order, counted from 0 in the order of the ids passed.
        for (int i = 0; i < playerIds.length; i++) {
            new GamePlayers(game.id, playerIds[i], i).save(FlowManager.getDatabaseForTable(GamePlayers.class));
        }
        return game.id;
    }

    public static void score(long gameId, long playerId, int round, int score) {
        new GameScore(0L, gameId, playerId, round, score, 0).save(FlowManager.getDatabaseForTable(GameScore.class));
    }
}
