package app.scoreboard.db;

import app.scoreboard.game.model.PlayerItem;

import java.util.Comparator;

/**
 * Sorts players by their seat order ascending; items must be PlayerItem or the cast throws.
 */
public final class OrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return c.d.b.b.a.t(((PlayerItem) a).order,
                ((PlayerItem) b).order);
    }
}
