/*
 * Three static helpers that share no state. One copies a stream into a file under the app's
 * external files folder and returns the file's path. One loads an interstitial and shows it as
 * soon as it arrives, when preferences allow. One turns a crop screen's result intent into a
 * CropResult.
 */
package app.imaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {
    /** Copies the stream into the app's external files folder; "" when that fails. */
    public static String saveStreamToExternal(InputStream in, Context context, String fileName) {
        File file = new File(context.getExternalFilesDir(null), fileName);
        // Both streams are resources of the try, so the caller's stream is closed here too, on
        // success and on failure alike.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1, and writes only the n bytes read on
            // each pass.
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Shows an interstitial once it has loaded, while the "AInt" preference is 1 (1 when unset). */
    public static void showInterstitialAd(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (preferences.getInt("AInt", 1) != 1) {
            return;
        }
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId(preferences.getString("AInterstitial", ""));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Showing waits for onAdLoaded, so the method returns before any ad appears, and
                // the ad appears only if loading succeeds.
                ad.show();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }

    public static CropImageView.CropResult getCropResult(Intent data) {
        if (data == null) {
            return null;
        }
        // Copies the intent's data URI, its "original" extra and its "error" extra; each is null
        // when the intent lacks it.
        CropImageView.CropResult result = new CropImageView.CropResult();
        result.uri = data.getData();
        result.originalUri = data.getParcelableExtra("original");
        result.error = (Exception) data.getSerializableExtra("error");
        return result;
    }
}
