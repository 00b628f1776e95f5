/*
 * Holds the views of a loading screen, namely the root layout, an icon, a title and a progress
 * bar, assigned once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class LoadingBinding {

    public final ConstraintLayout root;

    public final ImageView icon;
    public final TextView title;
    public final ProgressBar progress;

    /**
     * The progress bar is the last argument, coming after the inner layout and the four
     * guidelines.
     */
    public LoadingBinding(
        ConstraintLayout root,
        ImageView icon,
        TextView title,
        ConstraintLayout loading,
        Guideline bottomGuide,
        Guideline textGuide,
        Guideline topGuide,
        Guideline leftGuide,
        ProgressBar progress) {

        this.root = root;
        this.icon = icon;
        this.title = title;
        this.progress = progress;
    }
}
