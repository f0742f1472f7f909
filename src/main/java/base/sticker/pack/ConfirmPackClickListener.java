/*
 * Hands the dialog's trimmed title and author to MainActivity through its static defaultPackName
 * and defaultPublisher fields and sets buttonValue to 2, then calls showAdAndNavigate, which acts
 * on them. These values must all be set before that call.
 */
package base.sticker.pack;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alvaza.stickermaker.MainActivity;

/** The create-pack dialog's Confirm: a title is required; then the new pack is added and opened. */
public class ConfirmPackClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final EditText title;
    private final EditText author;
    private final Dialog dialog;

    public ConfirmPackClickListener(MainActivity activity, EditText title, EditText author, Dialog dialog) {
        this.activity = activity;
        this.title = title;
        this.author = author;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String packName = title.getText().toString().trim();
        // Blank input such as "  " trims to empty: the error shows, the dialog stays open and
        // nothing else changes.
        if (packName.isEmpty()) {
            title.setError("Please specify title for the pack.");
            return;
        }
        MainActivity.defaultPackName = packName;
        MainActivity.defaultPublisher = author.getText().toString().trim();
        dialog.dismiss();
        activity.buttonValue = 2;
        activity.showAdAndNavigate();
    }
}
