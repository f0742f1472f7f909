/*
 * Runs the home screen that lists the sticker packs held in StickerPackLoader.stickerPacks and
 * lets the user create a new pack through a dialog. Buttons and list taps set buttonValue and then
 * call showAdAndNavigate, which either shows a loaded interstitial ad or calls openSelectedScreen,
 * where buttonValue picks the destination. On each resume the list is rebuilt, and PackLoadTask
 * recomputes each pack's status off the main thread on a copy of the list. The shared pack list is
 * saved on pause and on destroy. onCreate also imports a zip shared through ACTION_SEND and can
 * show an update dialog driven by preference values.
 */
package com.alvaza.stickermaker;

import app.imaging.ImageUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.sticker.pack.CancelPackClickListener;
import base.sticker.pack.ConfirmPackClickListener;
import base.sticker.pack.MainAdListener;
import base.sticker.pack.StickerPackLoader;
import base.sticker.pack.StickerPackStore;
import base.sticker.pack.list.PackStatusCheck;
import base.sticker.pack.list.StickerPackListAdapter;
import base.sticker.pack.list.StickerPackListItemViewHolder;
import base.util.AdHelper;
import base.util.UpdateCancelListener;
import base.util.UpdateConfirmListener;
import base.util.UpdateShowAgainListener;

import com.alvaza.stickermaker.AppStickerData.CreateOwnStickerActivity;
import com.alvaza.stickermaker.AppStickerData.StickerPack;
import com.alvaza.stickermaker.AppStickerData.StickerPackDetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImageView;

import hotchemi.android.rate.AppRate;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class MainActivity extends Activity {
    /**
     * Static so that PackLoadTask and the layout listener can reach the list view and adapter
     * without holding an activity reference.
     */
    public static RecyclerView stickerPackList;
    public static Context aContext;
    public static StickerPackListAdapter stickerAdapter;
    public static String defaultPackName;
    public static String defaultPublisher;
    /**
     * Cancelled in onPause and replaced with a new task in every onResume.
     */
    public PackLoadTask loadTask;
    public ImageView settingsButton, howToUseButton;
    public LinearLayoutManager layoutManager;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public TextView yourPacksText;
    public FloatingActionButton fabadd;
    /**
     * After onCreate this is the same list object as StickerPackLoader.stickerPacks, not a copy,
     * so packs appended by addStickerPack appear here too.
     */
    public ArrayList<StickerPack> packList = new ArrayList<>();
    public RelativeLayout emptyLayout;
    /**
     * Holds a picked image while the storage permission request is pending, and is read again in
     * onRequestPermissionsResult.
     */
    public Uri selectedImageUri;
    /**
     * Stays null unless the "AInt" preference is 1, and showAdAndNavigate checks for that.
     */
    public InterstitialAd interstitialAd;
    /**
     * Destination code read by openSelectedScreen: 0 is how to use, 1 is settings, 2 is a new pack
     * with the bundled tray icon, 3 is intent_detail. Any other value opens nothing.
     */
    public int buttonValue;

    /**
     * Built by openPackDetails just before buttonValue is set to 3.
     */
    public Intent intent_detail = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        final LinearLayout adContainer = findViewById(R.id.adView);
        AdHelper.loadBanner(this, adContainer);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // "AInt" defaults to 1 when unset, so the interstitial is created and loaded unless the
        // preference holds another value.
        if (sharedPreferences.getInt("AInt", sharedPreferences.getInt("AInt", 1)) == 1) {
            SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
            this.interstitialAd = new InterstitialAd(this);
            // The ad unit id comes from the "AInterstitial" preference, with an empty string when
            // it is absent.
            this.interstitialAd.setAdUnitId(sharedPreferences2.getString("AInterstitial", ""));
            this.interstitialAd.setAdListener(new MainAdListener(this));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // Must run before packList is taken from StickerPackLoader.stickerPacks further down.
        StickerPackLoader.loadStickerPacks(this);
        aContext = getApplicationContext();
        Button button = findViewById(R.id.remove_ads);
        if (!getPackageName().equals(new String(Base64.decode("Y29tLmNhbmR5LnN0aWNrZXJtYWtlcg", 0)))) {
            button.setText("hghf6V");
        }
        stickerPackList = findViewById(R.id.sticker_pack_list);
        this.settingsButton = findViewById(R.id.ivmainsetting);
        this.howToUseButton = findViewById(R.id.ivhowtouse);
        this.emptyLayout = findViewById(R.id.emptyLayout);
        this.fabadd = findViewById(R.id.fabCreatePack);
        this.yourPacksText = findViewById(R.id.tv_yourpacks);
        this.howToUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // buttonValue must be set before the call, because openSelectedScreen reads it to
                // choose the screen.
                buttonValue = 0;
                MainActivity.this.showAdAndNavigate();
            }
        });
        this.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonValue = 1;
                MainActivity.this.showAdAndNavigate();
            }
        });
        // packList is aliased, not copied, so later additions to the loader's list show up on the
        // next onResume.
        packList = StickerPackLoader.stickerPacks;
        showStickerPacks(packList);
        this.fabadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MainActivity mainActivity = MainActivity.this;
                final Dialog dialog = new Dialog(mainActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dl_createpack_cp);
                ((TextView) dialog.findViewById(R.id.create_tv1)).setText("Create Sticker Pack");
                ((TextView) dialog.findViewById(R.id.create_tv2)).setText("Please specify title for the pack.");
                final EditText mEditText = dialog.findViewById(R.id.create_edit_cp);
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                mEditText.requestFocus();
                final EditText edtauthor = dialog.findViewById(R.id.edt_creatername);
                ((InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                TextView dlcp_tv_cancel = dialog.findViewById(R.id.dlcp_tv_cancel);
                dlcp_tv_cancel.setOnClickListener(new CancelPackClickListener(mainActivity, dialog));
                ((Button) dialog.findViewById(R.id.dlcp_btn_confirm))
                        .setOnClickListener(new ConfirmPackClickListener(mainActivity, mEditText, edtauthor, dialog));
                dialog.show();
            }
        });
        // A stream shared into the app is copied to external storage under a random UUID ".zip"
        // name. The saved path is then passed to ImportZipTask, which runs as an AsyncTask.
        if (Intent.ACTION_SEND.equals(MainActivity.this.getIntent().getAction())) {
            Bundle extras = MainActivity.this.getIntent().getExtras();
            if (extras.containsKey(Intent.EXTRA_STREAM)) {
                Uri uri = extras.getParcelable(Intent.EXTRA_STREAM);
                if (uri != null) {
                    Context applicationContext = MainActivity.this.getApplicationContext();
                    String zipPath = "";
                    try {
                        zipPath = ImageUtils.saveStreamToExternal(applicationContext.getContentResolver().openInputStream(uri), applicationContext, UUID.randomUUID().toString() + ".zip");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    new StickerPackStore.ImportZipTask(applicationContext, zipPath).execute(new Void[0]);
                }
            }
        }
        // Rating prompt settings: zero install days, three launches and a remind interval of 2.
        // The next line shows the dialog only when those conditions are met.
        AppRate.with(this).setInstallDays(0).setLaunchTimes(3).setRemindInterval(2).setShowLaterButton(true).setDebug(false).monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
        SharedPreferences sharedPreferencess = PreferenceManager.getDefaultSharedPreferences(this);
        // "V_" is the advertised version. Its default of "0" never exceeds the installed version
        // code, so without that preference no update dialog appears.
        String advertisedVersion = sharedPreferencess.getString("V_", "0").trim();
        String updatePackage = sharedPreferencess.getString("V_pn_", "g").trim();
        String packageCheck = sharedPreferencess.getString("V_pn_check", "0");
        int force = sharedPreferencess.getInt("V_force", 0);
        int again = sharedPreferencess.getInt("V_again", 0);
        String packageName = getPackageName();
        int versionCode = 0;
        try {
            // If the lookup fails, versionCode stays 0, and any positive advertised version then
            // leads to the dialog.
            versionCode = getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception unused) {
        }
        try {
            // Returns early when the advertised value is numeric and not above the installed code.
            // For example, "12" against version code 12 returns, and "13" continues. A "p_" prefix
            // skips the comparison and always continues. Any other non-numeric value throws, and
            // the catch below returns.
            if (!advertisedVersion.startsWith("p_") && Integer.parseInt(advertisedVersion) <= versionCode) {
                return;
            }
        } catch (Exception unused2) {
            return;
        }
        // The dialog is skipped only when "V_again" is 1 and the "showupdate" preference has been
        // set to false.
        if (again != 1 || sharedPreferencess.getBoolean("showupdate", true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.strUpdate));
            builder.setMessage(getString(R.string.strNewUpdate));
            boolean cancelable = true;
            // A non-zero "V_force" makes the dialog non-cancelable and leaves out the cancel
            // button, so only the update button and, when "V_again" is 1, the show-again button
            // remain.
            if (force != 0) {
                cancelable = false;
            }
            builder.setCancelable(cancelable);
            if (force == 0) {
                builder.setNegativeButton(getString(R.string.strCancel), new UpdateCancelListener());
            }
            if (again == 1) {
                builder.setNeutralButton(getString(R.string.strShowAgain), new UpdateShowAgainListener(sharedPreferencess));
            }
            builder.setPositiveButton(getString(R.string.strUpdate), new UpdateConfirmListener(this, advertisedVersion, updatePackage, packageCheck));
            builder.create().show();
        }
    }

    /**
     * Uses the interstitial when ads are enabled and one is loaded. In that case navigation does
     * not happen here. Otherwise the selected screen opens at once, and on every other call
     * ImageUtils.showInterstitialAd is also tried. For example, clickCount values 0, 2 and 4 try
     * it, while 1 and 3 skip it. The count rises on every call, whether or not the ad was shown.
     */
    public void showAdAndNavigate() {
        boolean showed = false;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            int ads = sharedPreferences.getInt("AInt", sharedPreferences.getInt("AInt", 1));
            if (this.interstitialAd != null && this.interstitialAd.isLoaded() && ads == 1) {
                this.interstitialAd.show();
                showed = true;
            } else {
                this.openSelectedScreen();
            }
        } catch (Exception e) {
            this.openSelectedScreen();
        }
        if (!showed) {
            if (AdHelper.clickCount % 2 == 0) {
                ImageUtils.showInterstitialAd(this);
            }
        }
        AdHelper.clickCount++;
    }

    /**
     * Opens the screen chosen by buttonValue.
     */
    public final void openSelectedScreen() {
        if (buttonValue == 0) {
            this.startActivity(new Intent(MainActivity.this, HowtouseActivity.class));
        } else if (buttonValue == 1) {

            this.startActivity(new Intent(MainActivity.this, SettingActivity.class));
            this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (buttonValue == 2) {
            Uri resourceUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.ic_tray_icon);
            addStickerPack(defaultPackName, defaultPublisher, resourceUri);
        } else if (buttonValue == 3) {
            this.startActivity(intent_detail);
        }
    }


    @Override
    public void onDestroy() {
        // Persists the shared pack list, including packs added during this session, before the
        // activity goes away.
        StickerPackStore.saveStickerPacks(StickerPackLoader.stickerPacks, MainActivity.this.getApplicationContext());
        super.onDestroy();
    }

    /**
     * Each new pack gets a random UUID identifier and empty strings for four fields. It is
     * appended to the shared list, and its details screen then opens with that identifier and the
     * isNewlyCreated flag.
     */
    public void addStickerPack(String packName, String publisher, Uri tray) {
        String identifier = UUID.randomUUID().toString();
        StickerPack stickerPack = new StickerPack(identifier, packName, publisher, tray, "", "", "", "", MainActivity.this);
        StickerPackLoader.stickerPacks.add(stickerPack);
        Intent intent = new Intent(MainActivity.this, StickerPackDetailsActivity.class);
        intent.putExtra("show_up_button", true);
        intent.putExtra("sticker_pack", identifier);
        intent.putExtra("isNewlyCreated", true);
        MainActivity.this.startActivity(intent);
    }

    /**
     * The details intent is stored, not started here, so the ad gate in showAdAndNavigate runs
     * before openSelectedScreen launches it.
     */
    public final void openPackDetails(StickerPack sticker_pack) {
        intent_detail = new Intent(MainActivity.this, StickerPackDetailsActivity.class);
        intent_detail.putExtra("show_up_button", true);
        intent_detail.putExtra("sticker_pack", sticker_pack.identifier);
        buttonValue = 3;
        showAdAndNavigate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause as well as on destroy. Cancelling the running status task with
        // interruption stops it from continuing after the screen is left.
        StickerPackStore.saveStickerPacks(StickerPackLoader.stickerPacks, MainActivity.this.getApplicationContext());
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is rebuilt first. The task then iterates a copy of packList, so main-thread
        // changes to the list cannot disturb its loop, while statuses are still written onto the
        // same StickerPack objects the adapter shows.
        showStickerPacks(packList);
        loadTask = new PackLoadTask(MainActivity.this);
        loadTask.execute(new ArrayList<>(packList));
    }

    /**
     * An empty list shows the empty layout and hides the list and its header. A new adapter and
     * layout manager are built, and the layout listener replaced, on every call.
     */
    public void showStickerPacks(List<StickerPack> packs) {
        if (packs.size() == 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            stickerPackList.setVisibility(View.GONE);
            yourPacksText.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
            stickerPackList.setVisibility(View.VISIBLE);
            yourPacksText.setVisibility(View.VISIBLE);
        }
        stickerAdapter = new StickerPackListAdapter(packs, previewListener, trayListener, itemClickListener, MainActivity.this);
        stickerPackList.setAdapter(stickerAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stickerPackList.setLayoutManager(layoutManager);
        // Removes the listener added on the previous call, so listeners do not pile up across
        // resumes before the new one is added.
        stickerPackList.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        stickerPackList.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                MainActivity mainActivity = MainActivity.this;
                int previewSize = mainActivity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
                // Measures the row of the first visible item. When no holder is laid out yet,
                // nothing changes until a later layout pass.
                StickerPackListItemViewHolder viewHolder = (StickerPackListItemViewHolder) MainActivity.stickerPackList.findViewHolderForAdapterPosition(mainActivity.layoutManager.findFirstVisibleItemPosition());
                if (viewHolder != null) {
                    int width = viewHolder.imageRowView.getMeasuredWidth();
                    StickerPackListAdapter packRowAdapter = MainActivity.stickerAdapter;
                    // number of preview images that fit in a row, between 1 and 5
                    int count = Math.min(5, Math.max(width / previewSize, 1));
                    // The adapter is notified only when the count changes. notifyDataSetChanged
                    // causes another layout pass, which calls this listener again, so repeating it
                    // unconditionally would never settle.
                    if (packRowAdapter.previewCount != count) {
                        packRowAdapter.previewCount = count;
                        packRowAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Item taps look up the pack by identifier in the adapter and go through the same ad-gated
     * path as the preview and tray taps.
     */
    public final StickerPackListAdapter.ItemClickListener itemClickListener = (identifier, stickerPackName) -> MainActivity.this.openPackDetails(stickerAdapter.getStkPackbyID(identifier));

    public StickerPackListAdapter.PreviewListener previewListener = (identifier, stickerPackName) -> {
        final StickerPack pack = stickerAdapter.getStkPackbyID(identifier);
        // An identifier the adapter does not know is ignored, so no details screen opens.
        if (pack == null) {
            return;
        }
        openPackDetails(pack);
    };
    public StickerPackListAdapter.TrayListener trayListener = (identifier, stickerPackName) -> {
        StickerPack pack = stickerAdapter.getStkPackbyID(identifier);
        if (pack == null) {
            return;
        }
        openPackDetails(pack);
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == RESULT_CANCELED && data != null) {
                data.getStringExtra("validation_error");
                return;
            }
            return;
        }

        if (data != null && requestCode == 2319) {
            Uri uri2 = data.getData();
            ContentResolver resolver = getContentResolver();
            Objects.requireNonNull(uri2);
            // A persistable read grant keeps the picked URI readable after restarts, which the
            // saved tray URI depends on.
            resolver.takePersistableUriPermission(uri2, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            addStickerPack(defaultPackName, defaultPublisher, uri2);
        } else if (requestCode == 3000) {
            if (data == null) {
                return;
            }
            // When several items are returned, each one becomes its own pack, and each
            // addStickerPack call opens a details screen.
            if (data.getClipData() != null) {
                ClipData clipdata = data.getClipData();
                for (int i = 0; i < clipdata.getItemCount(); i++) {
                    Uri uri1 = clipdata.getItemAt(i).getUri();
                    ContentResolver resolver = getContentResolver();
                    Objects.requireNonNull(uri1);
                    resolver.takePersistableUriPermission(uri1, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    addStickerPack(defaultPackName, defaultPublisher, uri1);
                }
            } else {
                Uri uri = data.getData();
                ContentResolver resolver = getContentResolver();
                Objects.requireNonNull(uri);
                resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                addStickerPack(defaultPackName, defaultPublisher, uri);
            }
        } else if (requestCode == 203) {
            final CropImageView.CropResult result = ImageUtils.getCropResult(data);
            // A successful crop opens CreateOwnStickerActivity with the cropped URI and the
            // original URI, and its result comes back here as request 1000.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.uri;
                Intent intent1 = new Intent(MainActivity.this, CreateOwnStickerActivity.class);
                intent1.putExtra("resultUri", resultUri.toString());
                intent1.putExtra("ImageresultUri", result.originalUri);
                startActivityForResult(intent1, 1000);
            } else if (resultCode == 204) {
                Exception error = result.error;
            }
        } else if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // Without read permission, the URI is kept in selectedImageUri, and the pack is
            // created in onRequestPermissionsResult once the permission is granted. The permission
            // request is only made when write permission is also missing.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                selectedImageUri = uri;
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                }
                return;
            }
            addStickerPack(defaultPackName, defaultPublisher, uri);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2, onActivityResult's request, is handled, and only the first
        // permission's result is checked.
        if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addStickerPack(defaultPackName, defaultPublisher, selectedImageUri);
            }
        }
    }

    /**
     * The activity is held weakly, so a running task does not keep a finished activity alive. The
     * static adapter and context are read instead.
     */
    public static class PackLoadTask extends AsyncTask<List<StickerPack>, Void, List<StickerPack>> {
        public final WeakReference<MainActivity> activityWeakReference;

        public PackLoadTask(MainActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public List<StickerPack> doInBackground(List<StickerPack>... stickerpack) {
            List<StickerPack> arrayList = stickerpack[0];
            MainActivity activity = this.activityWeakReference.get();
            if (activity != null) {
                for (StickerPack stickerPack : arrayList) {
                    // Each status is computed with the application context kept in aContext and
                    // written onto the pack object itself.
                    stickerPack.status = PackStatusCheck.check(MainActivity.aContext, stickerPack.identifier);
                }
            }
            return arrayList;
        }

        @Override
        public void onPostExecute(List<StickerPack> list) {
            MainActivity activity = this.activityWeakReference.get();
            if (activity != null) {
                // The adapter is refreshed because it shows the same pack objects whose status
                // fields were just updated.
                MainActivity.stickerAdapter.notifyDataSetChanged();
            }
        }
    }
}
