/*
 * Gets the activity so it can reach both openSelectedScreen and the activity's interstitialAd. It
 * reacts only to the ad closing and leaves the other AdListener events to their empty defaults.
 */
package base.sticker.pack;

import com.alvaza.stickermaker.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/** Opens the screen chosen on the home screen once its interstitial closes, then loads the next ad. */
public class MainAdListener extends AdListener {
    private final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.openSelectedScreen();
        // A shown interstitial can't be shown again, so a new request refills the same object for
        // the next choice.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
