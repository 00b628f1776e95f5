/*
 * Binds a header layout by looking up its icon image and then its name text inside the given root,
 * and throws a NullPointerException naming the first ID that was not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zas.scoreboard.R;

public final class AppHeaderBinding {

    public AppHeaderBinding(ConstraintLayout rootView, ImageView appIcon, TextView appName) {
    }

    public static AppHeaderBinding bind(View rootView) {

        // id is reassigned before each lookup, so after a failed lookup it holds the ID of exactly
        // the view that was missing.
        int id;
        missingId:
        {
            id = R.id.app_icon;
            ImageView appIcon = rootView.findViewById(id);
            if (appIcon != null) {
                id = R.id.app_name;
                TextView appName = rootView.findViewById(id);
                if (appName != null) {
                    return new AppHeaderBinding((ConstraintLayout) rootView, appIcon, appName);
                }
                break missingId;
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
