/*
 * Queries the provider at AUTHORITY, passing this app's sticker provider authority and the pack
 * identifier as URI parameters. It reads the "result" column of the first row and answers true
 * only when that value is 1. A missing provider (null cursor) or an empty cursor counts as not
 * added.
 */
package base.sticker.pack.list;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Asks the messaging app's sticker provider whether it has added a pack. */
public class PackStatusCheck {
    private static final String AUTHORITY = "com.whatsapp.provider.sticker_whitelist_check";

    public static boolean check(Context context, String identifier) {
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("is_whitelisted")
                .appendQueryParameter("authority", context.getPackageName() + ".stickercontentprovider")
                .appendQueryParameter("identifier", identifier).build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
