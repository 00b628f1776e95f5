/*
 * Checks a layout for its ad banner view and builds a binding from it, failing with an exception
 * that names the missing resource.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.zas.scoreboard.R;

public final class AdBannerBinding {

    public AdBannerBinding(ConstraintLayout rootView, AdView adView) {
    }

    public static AdBannerBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.adView;
            AdView view = rootView.findViewById(id);
            if (view != null) {
                // The root is cast, so a root that is not a ConstraintLayout throws
                // ClassCastException here.
                return new AdBannerBinding((ConstraintLayout) rootView, view);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
