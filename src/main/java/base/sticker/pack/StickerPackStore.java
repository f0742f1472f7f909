/*
 * Keeps packs across runs and brings in new ones from zip files. saveStickerPacks writes the whole
 * list as one JSON string, which StickerPackLoader reads back with the same key and field names.
 * ImportZipTask unpacks a zip in the background into its own folder under the app's internal files
 * and builds a pack from the entries. Then, on the main thread, it appends the pack to the shared
 * list, saves that list and refreshes the home list.
 */
package base.sticker.pack;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.alvaza.stickermaker.AppStickerData.StickerPack;
import com.alvaza.stickermaker.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class StickerPackStore {
    /**
     * Package-private so that the loader reads the same key; changing it leaves earlier saves
     * unread.
     */
    static final String KEY = "sticker_packs";

    /** Saves the packs as a JSON array in the default SharedPreferences. */
    public static void saveStickerPacks(List<StickerPack> packs, Context context) {
        JSONArray array = new JSONArray();
        try {
            for (StickerPack pack : packs) {
                JSONArray stickers = new JSONArray();
                for (Uri sticker : pack.stickers) {
                    stickers.put(sticker.toString());
                }
                // Each key here must match what StickerPackLoader reads, or that field comes back
                // empty or the pack fails to load.
                array.put(new JSONObject().put("identifier", pack.identifier).put("name", pack.name)
                        .put("publisher", pack.publisher).put("tray", pack.trayImage)
                        .put("email", pack.publisherEmail).put("website", pack.publisherWebsite)
                        .put("privacy", pack.privacyPolicyWebsite).put("licence", pack.licenseAgreementWebsite)
                        .put("stickers", stickers));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after this sees the new list.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, array.toString()).apply();
    }

    /** Imports a zip of title.txt, author.txt, a .png tray and .webp stickers as a new pack. */
    public static class ImportZipTask extends AsyncTask<Void, Void, StickerPack> {
        private final Context context;
        private final String zipPath;

        public ImportZipTask(Context context, String zipPath) {
            this.context = context;
            this.zipPath = zipPath;
        }

        @Override
        protected StickerPack doInBackground(Void... voids) {
            // A random UUID serves as both the identifier and the folder name, so importing the
            // same zip twice gives two separate packs.
            String identifier = UUID.randomUUID().toString();
            File dir = new File(context.getFilesDir(), identifier);
            StickerPack pack = new StickerPack(identifier, "", "", null, "", "", "", "", context);
            // A file that isn't a zip, even an empty one, makes this throw, so the task yields
            // null.
            try (ZipFile zip = new ZipFile(zipPath)) {
                dir.mkdirs();
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // Folders inside the zip are dropped, so "pack/a.webp" becomes "a.webp".
                    // Entries that share a base name write the same file, and the later one wins.
                    String name = new File(entry.getName()).getName();
                    File file = new File(dir, name);
                    // Text files go only to memory. Closing a ByteArrayOutputStream has no effect,
                    // so out can still be read after the try.
                    OutputStream out = name.endsWith(".txt") ? new ByteArrayOutputStream() : new FileOutputStream(file);
                    try (InputStream in = zip.getInputStream(entry); OutputStream o = out) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            o.write(buffer, 0, n);
                        }
                    }
                    // Entry order decides the result: the last .png becomes the tray, and stickers
                    // keep zip order. Files with other names are written but not used.
                    if (name.equals("title.txt")) {
                        pack.name = out.toString().trim();
                    } else if (name.equals("author.txt")) {
                        pack.publisher = out.toString().trim();
                    } else if (name.endsWith(".png")) {
                        pack.trayImage = Uri.fromFile(file);
                    } else if (name.endsWith(".webp")) {
                        pack.stickers.add(Uri.fromFile(file));
                    }
                }
                return pack;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(StickerPack pack) {
            if (pack == null) {
                Toast.makeText(context, "Could not import the sticker pack", Toast.LENGTH_LONG).show();
                return;
            }
            // onPostExecute runs on the main thread, so the shared list is changed only there. The
            // whole list is saved, not just the new pack.
            StickerPackLoader.stickerPacks.add(pack);
            saveStickerPacks(StickerPackLoader.stickerPacks, context);
            if (MainActivity.stickerAdapter != null) {
                MainActivity.stickerAdapter.notifyDataSetChanged();
            }
            Toast.makeText(context, "Sticker pack imported", Toast.LENGTH_SHORT).show();
        }
    }
}
