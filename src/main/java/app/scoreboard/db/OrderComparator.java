/*
 * Orders PlayerItem values by ascending seat for ScoreboardLoader; each argument is cast to
 * PlayerItem whatever T is.
 */
package app.scoreboard.db;

import app.game.model.PlayerItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((PlayerItem) a).seat,
                ((PlayerItem) b).seat);
    }
}
