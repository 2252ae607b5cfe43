// Stand-in for the swipe-menu RecyclerView library's SwipeMenuRecyclerView: the RecyclerView
// stand-in with the swipe/drag switches and listeners the app sets. The app turns swipe and
// long-press drag off, so no gesture is rebuilt here.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
    }

    public void setLongPressDragEnabled(boolean enabled) {
    }

    /**
     * The listener is dropped here, unlike the library, which calls it on a drag or swipe.
     */
    public void setOnItemMoveListener(OnItemMoveListener listener) {
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
    }
}
