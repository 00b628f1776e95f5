/*
 * Holds the LinearLayout root of an empty list row.
 */
package app.binding;

import android.widget.LinearLayout;

public final class EmptyRowBinding {

    public final LinearLayout mRoot;

    public EmptyRowBinding(LinearLayout root) {
        this.mRoot = root;
    }
}
