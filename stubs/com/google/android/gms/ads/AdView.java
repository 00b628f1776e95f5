// Stand-in for the ad service's banner view, which is not rebuilt: a plain view that shows
// where an ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that loads nothing; the ad service's AdView is a ViewGroup that loads ads.
 */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
