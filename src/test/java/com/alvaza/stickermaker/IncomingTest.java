/*
 * Each test starts MainActivity, sometimes with a crafted intent or preset preferences. It then
 * reads back toasts, shown dialogs, saved packs or started activities to see how the activity
 * handled the input.
 */
package com.alvaza.stickermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import base.sticker.pack.StickerPackLoader;

import com.alvaza.stickermaker.AppStickerData.CreateOwnStickerActivity;
import com.alvaza.stickermaker.AppStickerData.StickerPack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What reaches MainActivity from outside: shares, the prompts at its start, and activity results. */
public class IncomingTest extends RobolectricBase {
    static void launchSharing(File file) {
        // An ACTION_SEND of type application/zip, with the file's URI as EXTRA_STREAM, is the kind
        // of share that leads MainActivity to import.
        launch(new Intent(Intent.ACTION_SEND).setType("application/zip").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
    }

    @Test
    public void sharedZipBecomesSavedPack() throws IOException {
        File zip = new File(app().getCacheDir(), "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Entries sit under a "pack/" folder to show that folders are dropped. The title's
            // trailing newline gets trimmed, and each sticker holds one byte.
            for (String[] entry : new String[][]{{"title.txt", "Cats\n"}, {"author.txt", "Ann"}, {"tray.png", "t"}, {"a.webp", "1"}, {"b.webp", "2"}}) {
                out.putNextEntry(new ZipEntry("pack/" + entry[0]));
                out.write(entry[1].getBytes());
            }
        }
        launchSharing(zip);
        assertEquals("Sticker pack imported", ShadowToast.getTextOfLatestToast());
        // Reloading from preferences proves the import was saved, not just added in memory.
        StickerPackLoader.loadStickerPacks(app());
        StickerPack pack = StickerPackLoader.stickerPacks.get(0);
        assertEquals("Cats", pack.name);
        assertEquals("Ann", pack.publisher);
        // The tray was written into a folder named after the pack's identifier inside the app's
        // files directory.
        assertEquals(new File(app().getFilesDir(), pack.identifier + "/tray.png").getPath(), pack.trayImage.getPath());
        assertEquals(2, pack.stickers.size());
        assertEquals(1, new File(pack.stickers.get(1).getPath()).length());
    }

    @Test
    public void fileThatIsNoZipAddsNothing() throws IOException {
        File file = new File(app().getCacheDir(), "pack.zip");
        // An empty file isn't a zip, so opening it fails, the failure toast shows and no pack is
        // added.
        new FileOutputStream(file).close();
        launchSharing(file);
        assertTrue(StickerPackLoader.stickerPacks.isEmpty());
        assertEquals("Could not import the sticker pack", ShadowToast.getTextOfLatestToast());
    }

    static long updatePrompts() {
        // Counts every dialog titled "Update" shown so far in the test, so the last check can add
        // up prompts across launches.
        return ShadowDialog.getShownDialogs().stream().filter(d -> "Update".equals(shadowOf((AlertDialog) d).getTitle())).count();
    }

    @Test
    public void updatePromptOpensStoreAndShowAgainSilencesIt() {
        // With "V_" at "1" no prompt appears; at "2" with "V_again" set to 1, one does.
        preferences().edit().putString("V_", "1").commit();
        launch();
        assertEquals(0, updatePrompts());

        preferences().edit().putString("V_", "2").putInt("V_again", 1).commit();
        MainActivity main = launch();
        // The positive button leads to the store app's market URI for this app's own package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.alvaza.stickermaker", shadowOf(main).getNextStartedActivity().getDataString());

        launch();
        // The neutral button stores "showupdate" as false. The next launch shows no prompt, so the
        // total stays at the two from the earlier launches.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(preferences().getBoolean("showupdate", true));
        launch();
        assertEquals(2, updatePrompts());
    }

    @Test
    public void ratingPromptOnThirdStart() {
        // The first two launches show no dialog; the third shows the rating library's prompt.
        launch();
        launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        launch();
        assertEquals(app().getString(hotchemi.android.rate.R.string.rate_dialog_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    static Uri tray(int index) {
        return StickerPackLoader.stickerPacks.get(index).trayImage;
    }

    @Test
    public void pickedCroppedAndCreatedImagesBecomePacks() {
        // Request codes pick the path: 2319 is one picked image, 3000 is several images via
        // ClipData, 203 is a crop result and 1000 is the create-own-sticker screen. Each picked
        // image becomes its own pack with that image as tray. After one single pick and two images
        // in the ClipData, tray(2) is the second image.
        MainActivity main = launch();
        ShadowActivity shadow = shadowOf(main);
        Uri one = Uri.parse("content://media/1"), two = Uri.parse("content://media/2"), cropped = Uri.parse("file:///crop.png");
        shadow.callOnActivityResult(2319, Activity.RESULT_OK, new Intent().setData(one));
        assertEquals(one, tray(0));
        assertEquals(StickerPackLoader.stickerPacks.get(0).identifier, shadow.getNextStartedActivity().getStringExtra("sticker_pack"));

        ClipData clip = ClipData.newRawUri("", one);
        clip.addItem(new ClipData.Item(two));
        Intent several = new Intent();
        several.setClipData(clip);
        shadow.callOnActivityResult(3000, Activity.RESULT_OK, several);
        assertEquals(two, tray(2));

        // Clears the started-intent queue before the crop result is delivered.
        shadow.clearNextStartedActivities();
        shadow.callOnActivityResult(203, Activity.RESULT_OK, new Intent().setData(cropped).putExtra("original", one));
        ShadowActivity.IntentForResult create = shadow.getNextStartedActivityForResult();
        assertEquals(1000, create.requestCode);
        Activity created = Robolectric.buildActivity(CreateOwnStickerActivity.class, create.intent).setup().get();
        created.findViewById(R.id.done).performClick();
        Intent result = shadowOf(created).getResultIntent();

        // Without read-storage permission, the result adds no pack and asks for the permission
        // instead. Reporting both permissions granted (0 is PERMISSION_GRANTED) then adds the
        // cropped image as the tray of the pack at index 3.
        shadow.receiveResult(create.intent, shadowOf(created).getResultCode(), result);
        assertEquals(3, StickerPackLoader.stickerPacks.size());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals(cropped, tray(3));

        // With the permission already granted, the same result adds a pack at once.
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        shadow.receiveResult(create.intent, Activity.RESULT_OK, result);
        assertEquals(cropped, tray(4));
    }
}
