/*
 * Holds one input row's label text, its text input layout and a per-player total text view, each
 * set once by the constructor and read through final fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class InputRowBinding {

    public final TextView label;

    public final TextInputLayout inputLayout;

    public final TextView playerTotal;

    public InputRowBinding(
        LinearLayout root,
        TextView label,
        TextInputLayout inputLayout,
        TextView playerTotal) {

        this.label = label;
        this.inputLayout = inputLayout;
        this.playerTotal = playerTotal;
    }
}
