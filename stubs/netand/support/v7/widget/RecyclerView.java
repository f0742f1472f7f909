// Stand-in for the renamed support library's RecyclerView, built on ListView: each Adapter is
// wrapped in a BaseAdapter and each row keeps its ViewHolder as its tag.
package netand.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter<?> adapter) {
        setAdapter(adapter.wrapper);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layoutManager.list = this;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        return child == null ? null : (ViewHolder) child.getTag();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        ListView list;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final BaseAdapter wrapper = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder = convertView == null ? onCreateViewHolder(parent, 0) : (VH) convertView.getTag();
                holder.itemView.setTag(holder);
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            wrapper.notifyDataSetChanged();
        }
    }
}
