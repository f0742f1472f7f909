/*
 * Shows a fixed help layout; it reads no extras and keeps no state.
 */
package com.alvaza.stickermaker;

import android.app.Activity;
import android.os.Bundle;

public class HowtouseActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);
    }
}
