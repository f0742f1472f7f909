/*
 * Only closes the update prompt; unlike the neutral button, it writes no preference.
 */
package base.util;

import android.content.DialogInterface;

public class UpdateCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
