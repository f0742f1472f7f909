/*
 * Runs a settings screen whose rows open the how-to-use screen, share a store link for the app,
 * open store pages for rating or for the publisher's other apps, open a privacy link, or compose a
 * feedback email. A single onClick dispatches on the clicked view's id. Both the back button and
 * the system back press leave the screen with the same slide animations. The device and app
 * strings gathered in onCreate are used only to build the feedback email and the publisher search.
 */
package com.alvaza.stickermaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import base.util.AdHelper;

import android.support.v7.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout suggestionLayout, privacyLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout rateUsLayout;
    public RelativeLayout moreAppLayout, howToUseLayout;
    /**
     * Filled in onCreate and later read by the feedback email and publisher search cases in
     * onClick.
     */
    public String androidVersion;
    public String deviceModel;
    public String appName;
    public String appVersion;
    public String mailAddress;
    public String publisherName;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        final LinearLayout adContainer = this.findViewById(R.id.adView);
        AdHelper.loadBanner(this, adContainer);
        // The action bar is hidden, and the layout's own back button takes its place.
        getSupportActionBar().hide();
        deviceModel = Build.MODEL;
        androidVersion = Build.VERSION.RELEASE;
        // This literal "1.0" is the version placed in the feedback subject and body.
        appVersion = "1.0";
        appName = getString(R.string.appfullname);
        mailAddress = getString(R.string.mailinfo);
        publisherName = getResources().getString(R.string.publisher_name);
        shareLayout = findViewById(R.id.rl_share_btn);
        rateUsLayout = findViewById(R.id.rl_rate_us);
        moreAppLayout = findViewById(R.id.rl_moreapp);
        howToUseLayout = findViewById(R.id.rl_howtouse);
        suggestionLayout = findViewById(R.id.rl_suggestion);
        privacyLayout = findViewById(R.id.rl_privacy);
        backButton = findViewById(R.id.setting_back_btn);
        shareLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        moreAppLayout.setOnClickListener(this);
        howToUseLayout.setOnClickListener(this);
        suggestionLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.finish();
                // The transition is set right after finish, so leaving through this button uses
                // the same animations as onBackPressed.
                SettingActivity.this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });
        // The privacy and suggestion rows start hidden, so their onClick cases run only if those
        // rows are made visible.
        privacyLayout.setVisibility(View.GONE);
        suggestionLayout.setVisibility(View.GONE);
        privacyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Start how to use sticker pack screen
            case R.id.rl_howtouse:
                this.startActivity(new Intent(SettingActivity.this, HowtouseActivity.class));
                break;

            // Share the app's store link
            case R.id.rl_share_btn:
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    // The text is "<share text>" followed by a store details link built from this
                    // app's package name, preceded by a blank line.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.appfullname));
                    StringBuilder sb = new StringBuilder();
                    sb.append(" \n");
                    sb.append(getString(R.string.appsharetext));
                    sb.append("\nhttps://play.google.com/store/apps/details?id=");
                    sb.append(getPackageName());
                    shareIntent.putExtra("android.intent.extra.TEXT", sb.toString());
                    this.startActivity(Intent.createChooser(shareIntent, "Share Application Link"));
                    return;
                } catch (Exception e) {
                    // Any failure while sharing is shown to the user as a long toast with the
                    // exception message.
                    Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }

            // Start market for rating our app
            case R.id.rl_rate_us:
                // The market: scheme targets an installed store app. If no activity handles it, an
                // http store link is opened instead.
                Intent rateUsIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
                // These flags launch the store in a separate task and keep it out of the history
                // stack.
                rateUsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    this.startActivity(rateUsIntent);
                } catch (ActivityNotFoundException e2) {
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Show the publisher's other apps
            case R.id.rl_moreapp:
                // The search uses the publisher name from resources, with the same
                // store-app-first, web-fallback order as rating.
                Intent moreAppIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + publisherName));
                moreAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    this.startActivity(moreAppIntent);
                } catch (ActivityNotFoundException e3) {
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pub:" + publisherName)));
                }
                break;

            // Open the privacy policy
            case R.id.rl_privacy:
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.getString(R.string.privacylink))));
                break;

            // Builds a plain-text email to the configured address. The subject reads "Feedback (
            // <app name>: v1.0 )", and the body starts with blank lines for the user's text, then
            // a separator, the app name and version, the device model and the Android release.
            case R.id.rl_suggestion:
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{mailAddress});
                emailIntent.setType("text/plain");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Feedback ( ");
                sb2.append(appName);
                sb2.append(": v");
                sb2.append(appVersion);
                sb2.append(" )");
                emailIntent.putExtra("android.intent.extra.SUBJECT", sb2.toString());
                StringBuilder sb3 = new StringBuilder();
                sb3.append("\n\n\n\n\n----------------------------------\n");
                sb3.append(appName);
                sb3.append(": v");
                sb3.append(appVersion);
                sb3.append("\n");
                sb3.append(deviceModel);
                sb3.append("\nAndroid ");
                sb3.append(androidVersion);
                emailIntent.putExtra("android.intent.extra.TEXT", sb3.toString());
                SettingActivity.this.startActivity(emailIntent);
        }
    }
}
