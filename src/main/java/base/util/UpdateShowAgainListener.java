/*
 * Sets "showupdate" to false and closes the prompt; the test expects no prompt at later starts
 * once this has run.
 */
package base.util;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** The update prompt's neutral button: the prompt doesn't come back. */
public class UpdateShowAgainListener implements DialogInterface.OnClickListener {
    private final SharedPreferences preferences;

    public UpdateShowAgainListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply changes the in-memory value at once, so the next start reads false.
        preferences.edit().putBoolean("showupdate", false).apply();
        dialog.dismiss();
    }
}
