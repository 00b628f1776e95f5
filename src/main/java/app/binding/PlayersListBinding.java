/*
 * Holds a player list screen's root, save and cancel buttons, recycler list and a nested player
 * row binding, all set once by the constructor.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PlayersListBinding {

    public final ConstraintLayout root;

    public final AppCompatButton saveButton;
    public final AppCompatButton cancelButton;

    public final RecyclerView list;

    /**
     * A nested binding, so the row's own text views are reached through it rather than directly.
     */
    public final PlayerRowBinding playerRow;

    public PlayersListBinding(
        ConstraintLayout root,
        AppCompatButton saveButton,
        AdBannerBinding adBanner,
        AppHeaderBinding appHeader,
        AppCompatButton cancelButton,
        RecyclerView list,
        PlayerRowBinding playerRow) {

        this.root = root;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.list = list;
        this.playerRow = playerRow;
    }
}
