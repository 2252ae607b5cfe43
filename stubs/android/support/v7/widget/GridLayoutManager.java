// Stand-in for the support library's GridLayoutManager: holds the number of columns that
// RecyclerView lays its items out in.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // Counts below 1 become 1 here; the real one throws.
        mSpanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() {
        return mSpanCount;
    }
}
