/*
 * Maps a PlayerItem to a Comparable sort key, so callers can order items by score or by name. The
 * two shared instances cover both keys and differ only in kind.
 */
package unnamed;

import app.game.model.PlayerItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeySelector extends Lambda<Comparable<?>> implements Function1<PlayerItem, Comparable<?>> {
    public static final KeySelector firstKey = new KeySelector(0);
    public static final KeySelector secondKey = new KeySelector(1);
    public final int kind;

    // Kind 0 selects the item's score, kind 1 its name.
    @Override
    public final Comparable<?> invoke(PlayerItem playerItem) {
        // Any kind other than 0 or 1 reaches throw null, which raises a NullPointerException.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(playerItem, "it");
                return playerItem.score;

            case 1:
                Intrinsics.checkNotNullParameter(playerItem, "it");
                return playerItem.name;

            default:
                throw null;
        }
    }

    public KeySelector(int kind) {
        // Arity 1 matches the single PlayerItem parameter of Function1.
        super(1);
        this.kind = kind;
    }
}
