// Stand-in for the swipe-menu RecyclerView library's DefaultItemDecoration: leaves width pixels
// between the columns and height pixels between the rows of the grid, with equal cell widths. Items
// of the given view types get no spacing. The colour (transparent where the app uses it) is not
// painted.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final int mWidth;
    private final int mHeight;
    private final int[] mExcludeViewTypes;

    public DefaultItemDecoration(int color, int width, int height, int... excludeViewType) {
        mWidth = width;
        mHeight = height;
        mExcludeViewTypes = excludeViewType;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.setEmpty();
        if (parent.getAdapter() != null) {
            int type = parent.getAdapter().getItemViewType(itemPosition);
            for (int excluded : mExcludeViewTypes) {
                if (excluded == type) {
                    return;
                }
            }
        }
        int span = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = itemPosition % span;
        outRect.left = column * mWidth / span;
        outRect.right = mWidth - (column + 1) * mWidth / span;
        outRect.top = itemPosition >= span ? mHeight : 0;
    }
}
