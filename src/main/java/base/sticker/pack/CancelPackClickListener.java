/*
 * Closes the create-pack dialog without reading its fields, so nothing typed there is kept or
 * added.
 */
package base.sticker.pack;

import android.app.Dialog;
import android.view.View;

import com.alvaza.stickermaker.MainActivity;

public class CancelPackClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public CancelPackClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
