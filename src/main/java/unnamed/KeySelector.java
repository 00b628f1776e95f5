package unnamed;

import app.scoreboard.core.model.PlayerItem;

import i.p.b.l;
import i.p.c.h_2;
import i.p.c.i_2;

public final class KeySelector extends i_2 implements l<PlayerItem, Comparable<?>> {
    /**
     * Shared instances, one for each kind, so callers never need to construct one.
     */
    public static final KeySelector firstKey = new KeySelector(0);
    public static final KeySelector secondKey = new KeySelector(1);
    public final int kind;

    // Kind 0 selects the item's score, kind 1 its name.
    @Override
    public final Object e(Object item) {
        // Both selectors return the key as a Comparable so one comparator can sort players by
        // score or by name.
        switch (this.kind) {
            case 0:
                PlayerItem playerItem = (PlayerItem) item;
                h_2.e(playerItem, "it");
                return playerItem.score;

            case 1:
                PlayerItem playerItem1 = (PlayerItem) item;
                h_2.e(playerItem1, "it");
                return playerItem1.name;

            default:
                throw null;
        }
    }

    public KeySelector(int i) {
        super(1);
        this.kind = i;
    }
}
