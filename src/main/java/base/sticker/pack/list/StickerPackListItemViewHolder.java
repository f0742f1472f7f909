/*
 * Looks up a row's views once, when the holder is made, so binding reuses these fields instead of
 * searching the view tree each time. An id missing from the row layout leaves its field null.
 */
package base.sticker.pack.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaza.stickermaker.R;

import android.support.v7.widget.RecyclerView;

public class StickerPackListItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView trayImage;
    public final TextView titleView;
    public final TextView publisherView;
    public final TextView addedView;
    public final LinearLayout imageRowView;

    public StickerPackListItemViewHolder(View itemView) {
        super(itemView);
        trayImage = itemView.findViewById(R.id.tray_image);
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        addedView = itemView.findViewById(R.id.sticker_pack_added);
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
    }
}
