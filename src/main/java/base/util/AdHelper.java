/*
 * Creates a banner in code, adds it to the container and only then requests an ad, so the view is
 * already in place when the ad arrives. The settings screen test finds the banner as the
 * container's first child.
 */
package base.util;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdHelper {
    public static int clickCount;

    /** Adds a banner, with the unit id of the "ABanner" preference, to the container. */
    public static void loadBanner(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(PreferenceManager.getDefaultSharedPreferences(activity).getString("ABanner", ""));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
