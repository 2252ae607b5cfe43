// Stand-in for the swipe-menu RecyclerView library's callback when an item starts or ends a drag or
// swipe.
package com.yanzhenjie.recyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;

public interface OnItemStateChangedListener {

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
