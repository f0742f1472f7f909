/*
 * Starts MainActivity once under Robolectric, either from the launcher or as an ACTION_SEND share
 * of the file named by the share system property. It then drains the main looper and prints every
 * loaded sticker pack and the title of each dialog that was shown.
 */
package com.alvaza.stickermaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import base.sticker.pack.StickerPackLoader;

import com.alvaza.stickermaker.AppStickerData.StickerPack;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app from its launcher, or with -Dshare=FILE as a share of FILE, and prints what it lists and asks. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // AsyncTask background work now runs on the calling thread, so loading is done by the time
        // the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String share = System.getProperty("share");
        Intent intent = share == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(share).getAbsoluteFile()));
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Work posted to the paused main looper, such as AsyncTask results, runs only here;
        // without it the pack list and dialogs would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        for (StickerPack pack : StickerPackLoader.stickerPacks) {
            System.out.println("pack: " + pack.name + " by " + pack.publisher + ", " + pack.stickers.size()
                    + " stickers, " + (pack.status ? "added" : "not added"));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The cast assumes every shown dialog is an AlertDialog; any other kind throws
            // ClassCastException.
            System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle());
        }
    }
}
