/*
 * Chooses the package id from the version prefix, then tries the store app's market URI. When no
 * app can handle that URI, it opens the same page on the web. AlertDialog closes itself after a
 * button's listener runs, so no dismiss is needed here.
 */
package base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens the store page of packageName when the advertised version starts with "p_", else of this app. */
public class UpdateConfirmListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String version;
    private final String packageName;

    public UpdateConfirmListener(Activity activity, String version, String packageName, String check) {
        this.activity = activity;
        this.version = version;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For example, a version of "p_x" opens packageName, while "2" opens this app's own page.
        String id = version.startsWith("p_") ? packageName : activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
