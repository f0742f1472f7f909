/*
 * Drives MainActivity's home screen under Robolectric and checks what follows each user action:
 * the empty state and pack rows, the added badge from the messaging app's provider, the
 * create-pack dialog, opening pack details with and without interstitials, and the settings
 * screen. Packs are set up either by saving them through StickerPackStore before launch or by
 * adding them to the shared list. Started activities are read back from the shadow's queue of
 * started intents.
 */
package com.alvaza.stickermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import base.sticker.pack.StickerPackLoader;
import base.sticker.pack.StickerPackStore;

import com.alvaza.stickermaker.AppStickerData.StickerPack;
import com.alvaza.stickermaker.AppStickerData.StickerPackDetailsActivity;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends RobolectricBase {
    /**
     * Builds a pack with publisher "Ann", no tray and empty contact fields, which is enough for
     * rows and details.
     */
    static StickerPack pack(String identifier, String name) {
        return new StickerPack(identifier, name, "Ann", null, "", "", "", "", app());
    }

    static String startedClass(Activity activity) {
        // Takes the next intent from the started queue, so each call consumes one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void emptyScreenThenPacksSavedOnPauseListedAtNextStart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // With nothing saved, the empty layout shows and the list is hidden.
        assertEquals(View.VISIBLE, first.get().emptyLayout.getVisibility());
        assertEquals(View.GONE, MainActivity.stickerPackList.getVisibility());

        StickerPackLoader.stickerPacks.add(pack("a", "Cats"));
        StickerPackLoader.stickerPacks.add(pack("b", "Dogs"));
        // Pausing the activity saves the packs added to the shared list. Clearing the list
        // afterwards proves that the next launch reloads them from storage, not from memory.
        first.pause();
        StickerPackLoader.stickerPacks.clear();

        assertEquals(View.GONE, launch().emptyLayout.getVisibility());
        assertEquals(Arrays.asList("Cats", "Dogs"), rows());
    }

    /** The messaging app's provider: it has added this app's pack "a" only. */
    public static class MessagingAppProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            // Also requires the authority parameter to be this app's provider authority, so the
            // check covers the query that PackStatusCheck builds.
            boolean added = "a".equals(uri.getQueryParameter("identifier"))
                    && "com.alvaza.stickermaker.stickercontentprovider".equals(uri.getQueryParameter("authority"));
            cursor.addRow(new Object[]{added ? 1 : 0});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void statusCheckMarksAddedPacks() {
        StickerPackStore.saveStickerPacks(Arrays.asList(pack("a", "Cats"), pack("b", "Dogs")), app());
        launch();
        // Before the provider is registered, the query finds no provider and neither row is
        // marked.
        assertEquals(Arrays.asList("Cats", "Dogs"), rows());

        // Registered under the authority that PackStatusCheck queries, so the next launch marks
        // only pack a.
        Robolectric.setupContentProvider(MessagingAppProvider.class, "com.whatsapp.provider.sticker_whitelist_check");
        launch();
        assertEquals(Arrays.asList("Cats Added", "Dogs"), rows());
    }

    @Test
    public void createPackCancelledThenRequiresTitleThenOpensIt() {
        MainActivity main = launch();
        main.fabadd.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.create_edit_cp)).setText("Cats");
        // Cancel closes the dialog and drops the typed title.
        dialog.findViewById(R.id.dlcp_tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        main.fabadd.performClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.create_edit_cp);
        // Whitespace alone counts as no title: an error is set, the dialog stays open and no pack
        // is added.
        title.setText("  ");
        dialog.findViewById(R.id.dlcp_btn_confirm).performClick();
        assertNotNull(title.getError());
        assertTrue(dialog.isShowing());
        assertTrue(StickerPackLoader.stickerPacks.isEmpty());

        // The padding is trimmed, and the details screen later shows "Cats".
        title.setText(" Cats ");
        ((EditText) dialog.findViewById(R.id.edt_creatername)).setText("Ann");
        dialog.findViewById(R.id.dlcp_btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        StickerPack pack = StickerPackLoader.stickerPacks.get(0);
        assertEquals("Ann", pack.publisher);
        // Without an image, the new pack gets the app's raw tray icon as its tray.
        assertEquals(Uri.parse("android.resource://com.alvaza.stickermaker/" + R.raw.ic_tray_icon), pack.trayImage);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(pack.identifier, started.getStringExtra("sticker_pack"));
        // The details screen is built from the very intent MainActivity started, so the checks see
        // the extras it was given.
        Activity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, started).setup().get();
        assertEquals("Cats", ((TextView) details.findViewById(R.id.pack_name)).getText().toString());
        // The home menu item finishes the details screen.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void rowTrayAndPreviewsOpenDetailsWithOrWithoutInterstitial() {
        StickerPackStore.saveStickerPacks(Arrays.asList(pack("a", "Cats")), app());
        MainActivity main = launch();
        // "AInt" is unset here, so its default of 1 allows interstitials, yet a row click still
        // leads to details for pack a.
        row(0).itemView.performClick();
        assertEquals("a", shadowOf(main).getNextStartedActivity().getStringExtra("sticker_pack"));

        // "AInt" set to 0 turns interstitials off: no ad object is made, and tray and preview
        // clicks open details directly.
        preferences().edit().putInt("AInt", 0).commit();
        main = launch();
        assertNull(main.interstitialAd);
        row(0).trayImage.performClick();
        assertEquals("a", shadowOf(main).getNextStartedActivity().getStringExtra("sticker_pack"));
        row(0).imageRowView.performClick();
        assertEquals(StickerPackDetailsActivity.class.getName(), startedClass(main));
    }

    @Test
    public void howToUseFromHome() {
        MainActivity main = launch();
        main.howToUseButton.performClick();
        assertEquals(HowtouseActivity.class.getName(), startedClass(main));
    }

    @Test
    public void settingsShareRateHowToAndBack() {
        MainActivity main = launch();
        main.settingsButton.performClick();
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        // Settings is built from the intent the home screen started, then checked for the banner
        // that AdHelper adds.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        assertTrue(((ViewGroup) settings.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);

        settings.shareLayout.performClick();
        // Share goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT, and
        // its text must end with the store link.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.alvaza.stickermaker"));
        settings.rateUsLayout.performClick();
        // Rate us opens the store app's market URI for this package.
        assertEquals("market://details?id=com.alvaza.stickermaker", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.howToUseLayout.performClick();
        assertEquals(HowtouseActivity.class.getName(), startedClass(settings));
        settings.backButton.performClick();
        assertTrue(settings.isFinishing());
    }
}
