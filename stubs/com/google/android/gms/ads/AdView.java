// Stand-in for the ad service's banner (the ad service is not rebuilt): a blank view.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * setAdUnitId and loadAd ignore their arguments, so no banner ever loads, unlike the library's
 * AdView.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
