/*
 * Groups the views of a game editing screen: the add-round, finish, cancel and action buttons, the
 * name input, a linear container, a recycler list and an inner content layout. The constructor
 * stores them in final fields for callers to reach directly, and it performs no view lookups of
 * its own.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditGameBinding {

    public final ConstraintLayout root;

    public final AppCompatButton addRoundButton;
    public final AppCompatButton finishButton;
    public final AppCompatButton cancelButton;

    public final TextInputLayout nameLayout;

    public final LinearLayout container;

    public final RecyclerView list;

    public final AppCompatButton actionButton;

    public final ConstraintLayout content;

    /**
     * Parameter order matters: the three buttons come first in add-round, finish, cancel order,
     * and the action button comes after the list.
     */
    public EditGameBinding(
        ConstraintLayout root,
        AppCompatButton addRoundButton,
        AppCompatButton finishButton,
        AppCompatButton cancelButton,
        AdBannerBinding gameAds,
        TextInputLayout nameLayout,
        LinearLayout container,
        LinearLayout include4,
        RecyclerView list,
        AppCompatButton action,
        ConstraintLayout content,
        TextView field,
        TextView field2) {

        this.root = root;
        this.addRoundButton = addRoundButton;
        this.finishButton = finishButton;
        this.cancelButton = cancelButton;
        this.nameLayout = nameLayout;
        this.container = container;
        this.list = list;
        // The action parameter is kept as actionButton.
        this.actionButton = action;
        this.content = content;
    }
}
