/*
 * Gathers the views of a form screen into final fields: a title, name and nickname inputs, a
 * recycler list, image views for a picture, a preset avatar, an avatar and an edit control, a
 * selected-count line and a confirm button. The constructor only assigns its arguments, with no
 * lookup or validation, so any null passed in stays null in its field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public final TextInputLayout nameLayout;
    public final RecyclerView list;
    public final TextInputLayout nicknameLayout;
    public final TextView title;

    public final ConstraintLayout viewContent;

    public final View divider;

    public final ImageView presetAvatar;

    public final ImageView avatar;

    public final LinearLayout selectedCountLayout;
    public final TextView selectedCount;
    public final ImageView editPlayer;
    public final Button confirmButton;

    /**
     * Arguments are positional: image comes first and avatar third, before the ad and header
     * bindings, so swapping them would wire the wrong views.
     */
    public FormBinding(
        ConstraintLayout root,
        ImageView image,
        ImageView icon,
        ImageView avatar,
        AdBannerBinding sbAds,
        AppHeaderBinding include15,
        TextInputLayout nameLayout,
        RecyclerView list,
        TextInputLayout nicknameLayout,
        TextView title,
        ConstraintLayout content,
        View divider,
        ImageView presetAvatar,
        LinearLayout selectedCountLayout,
        TextView selectedCount,
        ImageView editPlayer,
        Button confirmButton) {

        this.root = root;
        this.image = image;
        this.avatar = avatar;

        this.nameLayout = nameLayout;
        this.list = list;
        this.nicknameLayout = nicknameLayout;
        this.title = title;

        // The content argument is kept as viewContent.
        this.viewContent = content;

        this.divider = divider;
        this.presetAvatar = presetAvatar;
        this.selectedCountLayout = selectedCountLayout;
        this.selectedCount = selectedCount;
        this.editPlayer = editPlayer;
        this.confirmButton = confirmButton;
    }
}
