// Stand-in for the renamed support library's LinearLayoutManager: a vertical ListView layout.
package netand.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
    }

    public int findFirstVisibleItemPosition() {
        return list == null ? -1 : list.getFirstVisiblePosition();
    }
}
