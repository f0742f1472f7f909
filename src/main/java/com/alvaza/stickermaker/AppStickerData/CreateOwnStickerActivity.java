/*
 * Receives the cropped image as a URI string and returns the same URI unchanged on Done.
 * MainActivity starts it with request code 1000 and turns the returned URI into a pack.
 */
package com.alvaza.stickermaker.AppStickerData;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.alvaza.stickermaker.R;

/** Shows the cropped image of the "resultUri" extra; Done hands it back as the result's data. */
public class CreateOwnStickerActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_own_sticker);
        Uri uri = Uri.parse(getIntent().getStringExtra("resultUri"));
        ((ImageView) findViewById(R.id.sticker_image)).setImageURI(uri);
        // Leaving without pressing Done sends back no result data.
        findViewById(R.id.done).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().setData(uri));
            finish();
        });
    }
}
