// Stand-in for the ad service's interstitial (the ad service is not rebuilt): it shows nothing,
// loads at once and closes as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * loadAd ignores its request and calls onAdLoaded at once, and show clears loaded and calls
 * onAdClosed at once. Code waiting on these callbacks therefore runs inside the call itself, while
 * the library delivers them later, after a network load and after the user dismisses the ad.
 */
public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
