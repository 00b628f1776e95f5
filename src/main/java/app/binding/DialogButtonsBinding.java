/*
 * Holds a dialog's root layout, its positive, neutral and negative buttons and its message text,
 * set once by the constructor and read through final fields.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogButtonsBinding {

    public final ConstraintLayout root;

    public final Button positiveButton;

    public final Button mNeutralButton;
    public final Button mNegativeButton;

    public final TextView mMessage;

    /**
     * Arguments are matched by position, so callers must pass the negative button before the
     * neutral one.
     */
    public DialogButtonsBinding(
            ConstraintLayout root,
            Button positiveButton,
            AdBannerBinding adBanner,
            AppHeaderBinding appHeader,
            Button mNegativeButton,
            Button mNeutralButton,
            TextView mMessage) {

        this.root = root;
        this.positiveButton = positiveButton;

        this.mNegativeButton = mNegativeButton;
        this.mNeutralButton = mNeutralButton;
        this.mMessage = mMessage;
    }
}
