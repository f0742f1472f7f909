/*
 * Rebuilds the shared pack list from the JSON text that StickerPackStore saved under its key. The
 * list is static, so every screen that reads StickerPackLoader.stickerPacks sees the result of the
 * latest load or change.
 */
package base.sticker.pack;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.alvaza.stickermaker.AppStickerData.StickerPack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class StickerPackLoader {
    public static final ArrayList<StickerPack> stickerPacks = new ArrayList<>();

    /** Refills stickerPacks, in place, from what StickerPackStore saved. */
    public static void loadStickerPacks(Context context) {
        // Cleared first so that calling this twice doesn't duplicate packs.
        stickerPacks.clear();
        // Before anything has been saved, the default "[]" yields an empty list.
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString(StickerPackStore.KEY, "[]");
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // identifier and stickers are required, and a missing one throws, which ends the
                // load but keeps the packs read so far. Other fields fall back to empty strings,
                // and status stays false because it isn't stored.
                StickerPack pack = new StickerPack(o.getString("identifier"), o.optString("name"), o.optString("publisher"),
                        Uri.parse(o.optString("tray")), o.optString("email"), o.optString("website"),
                        o.optString("privacy"), o.optString("licence"), context);
                JSONArray stickers = o.getJSONArray("stickers");
                for (int j = 0; j < stickers.length(); j++) {
                    pack.stickers.add(Uri.parse(stickers.getString(j)));
                }
                stickerPacks.add(pack);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
