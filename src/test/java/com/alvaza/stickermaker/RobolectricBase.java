/*
 * Shared setup for Robolectric tests of MainActivity. Before each test, AsyncTasks are set to run
 * inline and AppRate's static singleton is cleared. Static helpers start the activity, drain the
 * main looper and read the pack list's rows as text. A test calls launch, calls idle after any
 * action that posts work, and then checks row or rows.
 */
package com.alvaza.stickermaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import base.sticker.pack.list.StickerPackListItemViewHolder;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Background tasks run at once, and the rating library counts starts anew for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricBase {
    @Before
    public void freshApp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The private static field lives as long as the JVM, so it would carry one test's instance
        // into the next; setting it to null drops that instance.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume; idle then runs whatever
        // those steps posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    static MainActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static StickerPackListItemViewHolder row(int position) {
        // Returns null for a position whose row is not laid out.
        return (StickerPackListItemViewHolder) MainActivity.stickerPackList.findViewHolderForAdapterPosition(position);
    }

    /** Each shown row's name, with " Added" when it says so. */
    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Counts the laid-out children, not the adapter's items, and looks each one up by adapter
        // position i, so it reads positions 0 to childCount-1.
        for (int i = 0; i < MainActivity.stickerPackList.getChildCount(); i++) {
            TextView added = row(i).addedView;
            // For example, a title of Cats with a visible added view reading Added gives "Cats
            // Added", while a hidden added view gives "Cats".
            rows.add(row(i).titleView.getText() + (added.getVisibility() == View.VISIBLE ? " " + added.getText() : ""));
        }
        return rows;
    }
}
