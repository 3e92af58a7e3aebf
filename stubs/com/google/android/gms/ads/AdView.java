/*
 * Stand-in for the ad banner of the mobile ads SDK, which is not served here: a plain empty frame.
 * Ads are not rebuilt; it loads and shows none.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
