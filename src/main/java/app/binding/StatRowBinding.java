package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder; it has no bind method, so the caller supplies every view.
 */
public final class StatRowBinding {

    public final ConstraintLayout root;

    public final TextView label;
    public final TextView value;

    public StatRowBinding(
        ConstraintLayout root,
        TextView label,
        TextView value) {

        this.root = root;
        this.label = label;
        this.value = value;
    }
}
