/*
 * Supplies the two sort keys, score then seat, that GameListAdapter chains to order a game's
 * players.
 */
package scoreboard.ui.adapter;

import app.game.model.PlayerItem;

import kotlin.jvm.functions.Function1;

public final class SortKeySelector  {
    public static final Function1<PlayerItem, Integer> byScore = it -> it.score - 1;
    public static final Function1<PlayerItem, Integer> byOrder = it -> it.seat;
}
