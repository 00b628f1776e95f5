/*
 * Holds a screen's ConstraintLayout root and its ExpandableListView, assigned once in the
 * constructor; the list argument comes third, after the ad banner binding.
 */
package app.binding;

import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExpandableListBinding {

    public final ConstraintLayout root;

    public final ExpandableListView list;

    public ExpandableListBinding(
        ConstraintLayout root,
        AdBannerBinding adBanner,
        ExpandableListView list,
        AppHeaderBinding appHeader) {

        this.root = root;
        this.list = list;
    }
}
