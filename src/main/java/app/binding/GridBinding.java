/*
 * Holds a screen's ConstraintLayout root, its DragGridView and an image view; the constructor
 * assigns these three to final fields and does no lookup.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zas.scoreboard.resources.DragGridView;

public final class GridBinding {

    public final ConstraintLayout root;

    public final DragGridView grid;

    public final ImageView image;

    public GridBinding(
        ConstraintLayout root,
        AdBannerBinding adBanner,
        AppHeaderBinding appHeader,
        DragGridView grid,
        TextView invitation,
        ImageView image) {

        this.root = root;
        this.grid = grid;
        this.image = image;
    }
}
