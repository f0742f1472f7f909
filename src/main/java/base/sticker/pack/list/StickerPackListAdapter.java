/*
 * Binds the given list by reference, so changes to it show after notifyDataSetChanged. Each row
 * has three click areas: the whole row, the preview strip and the tray. Each area goes to its own
 * listener, which receives the pack's identifier and name.
 */
package base.sticker.pack.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvaza.stickermaker.AppStickerData.StickerPack;
import com.alvaza.stickermaker.R;

import java.util.List;

import android.support.v7.widget.RecyclerView;

/** The home list's rows: tray, name, publisher, "Added" when the messaging app has the pack, and previews. */
public class StickerPackListAdapter extends RecyclerView.Adapter<StickerPackListItemViewHolder> {
    public interface ItemClickListener {
        void onClick(String identifier, String stickerPackName);
    }

    public interface PreviewListener {
        void onClick(String identifier, String stickerPackName);
    }

    public interface TrayListener {
        void onClick(String identifier, String stickerPackName);
    }

    private final List<StickerPack> packs;
    private final PreviewListener previewListener;
    private final TrayListener trayListener;
    private final ItemClickListener itemClickListener;
    private final Context context;
    /** How many sticker previews a row shows. */
    public int previewCount;

    public StickerPackListAdapter(List<StickerPack> packs, PreviewListener previewListener, TrayListener trayListener,
                                  ItemClickListener itemClickListener, Context context) {
        this.packs = packs;
        this.previewListener = previewListener;
        this.trayListener = trayListener;
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    /**
     * Linear search that returns the first pack with that identifier, or null if none has it.
     */
    public StickerPack getStkPackbyID(String identifier) {
        for (StickerPack pack : packs) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public StickerPackListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new StickerPackListItemViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_pack_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerPackListItemViewHolder holder, int position) {
        StickerPack pack = packs.get(position);
        holder.trayImage.setImageURI(pack.trayImage);
        holder.titleView.setText(pack.name);
        holder.publisherView.setText(pack.publisher);
        // GONE rather than INVISIBLE, so the label takes no space for packs that haven't been
        // added.
        holder.addedView.setVisibility(pack.status ? View.VISIBLE : View.GONE);
        // Holders are reused for other packs, so previews left from the previous bind are removed
        // first; without this they would pile up.
        holder.imageRowView.removeAllViews();
        int size = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // previewCount starts at 0, so rows show no previews until it is set. For example,
        // previewCount 4 on a pack with 2 stickers shows 2 square previews.
        for (int i = 0; i < Math.min(previewCount, pack.stickers.size()); i++) {
            ImageView preview = new ImageView(context);
            preview.setImageURI(pack.stickers.get(i));
            holder.imageRowView.addView(preview, new LinearLayout.LayoutParams(size, size));
        }
        // Listeners are set on every bind, so a reused holder reports the pack it now shows, not
        // the one it was created for.
        holder.itemView.setOnClickListener(v -> itemClickListener.onClick(pack.identifier, pack.name));
        holder.imageRowView.setOnClickListener(v -> previewListener.onClick(pack.identifier, pack.name));
        holder.trayImage.setOnClickListener(v -> trayListener.onClick(pack.identifier, pack.name));
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }
}
