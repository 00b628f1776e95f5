package app.scoreboard.db;

import app.scoreboard.game.model.PlayerItem;

import java.util.Comparator;

/**
 * Sorts players by score ascending; items must be PlayerItem or the cast throws.
 */
public final class ValueComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return c.d.b.b.a.t(((PlayerItem) a).getScore(),
                ((PlayerItem) b).getScore());
    }
}
