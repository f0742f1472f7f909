/*
 * Finds the pack in the static list that StickerPackLoader fills, so that list must already hold
 * the pack when this screen starts. When the pack is absent, the screen finishes before any layout
 * is set. The found pack's name, publisher and tray fill the header, and each sticker gets its own
 * ImageView in the list.
 */
package com.alvaza.stickermaker.AppStickerData;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaza.stickermaker.R;

import base.sticker.pack.StickerPackLoader;

/** Shows the pack whose identifier is the "sticker_pack" extra. */
public class StickerPackDetailsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String identifier = getIntent().getStringExtra("sticker_pack");
        StickerPack pack = null;
        // The loop doesn't stop at a match, so with repeated identifiers the last one is shown; a
        // null identifier matches nothing.
        for (StickerPack p : StickerPackLoader.stickerPacks) {
            if (p.identifier.equals(identifier)) {
                pack = p;
            }
        }
        if (pack == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_sticker_pack_details);
        // The up arrow shows only when the "show_up_button" extra is true.
        getActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));
        ((TextView) findViewById(R.id.pack_name)).setText(pack.name);
        ((TextView) findViewById(R.id.author)).setText(pack.publisher);
        ((ImageView) findViewById(R.id.tray_image)).setImageURI(pack.trayImage);
        LinearLayout stickerList = findViewById(R.id.sticker_list);
        for (Uri sticker : pack.stickers) {
            ImageView image = new ImageView(this);
            image.setImageURI(sticker);
            stickerList.addView(image);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up just finishes, returning to whatever started this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
