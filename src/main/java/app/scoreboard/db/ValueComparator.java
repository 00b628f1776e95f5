/*
 * Orders PlayerItem values by ascending score; each argument is cast to PlayerItem whatever T is.
 */
package app.scoreboard.db;

import app.game.model.PlayerItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((PlayerItem) a).score,
                ((PlayerItem) b).score);
    }
}
