// Stand-in for the support library's RecyclerView: a ViewGroup that keeps one holder per item of
// its adapter, binds every item, and lays them out in rows of the GridLayoutManager's span count
// (one column without it), with the offsets of its item decorations. Any notify* of the adapter
// binds all items again. There is no recycling or scrolling of its own (the app puts the list in a
// ScrollView).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private int[] mRowHeights = new int[0];

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerView = this;
        }
        bindAll();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        requestLayout();
    }

    /** Creates the holders that are missing (or of another view type), binds every item, drops the rest. */
    @SuppressWarnings("unchecked")
    void bindAll() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            if (holder == null || holder.mItemViewType != type) {
                if (holder != null) {
                    holder.mPosition = NO_POSITION;
                    removeViewAt(i);
                    mHolders.remove(i);
                }
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
                mHolders.add(i, holder);
                addView(holder.itemView, i);
            }
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
        }
        while (mHolders.size() > count) {
            mHolders.remove(count).mPosition = NO_POSITION;
            removeViewAt(count);
        }
        requestLayout();
        invalidate();
    }

    int getSpanCount() {
        // With no layout manager, or one of another kind, this lays the items out in one column,
        // whereas the library's RecyclerView shows nothing until a layout manager is set.
        return mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).getSpanCount() : 1;
    }

    private void getOffsets(int position, Rect out) {
        Rect offsets = new Rect();
        out.setEmpty();
        for (ItemDecoration decoration : mDecorations) {
            offsets.setEmpty();
            // Only this three-argument form is called here, so an override of getItemOffsets(Rect,
            // View, RecyclerView, State) is ignored; the library calls that four-argument form,
            // whose default passes on to this one.
            decoration.getItemOffsets(offsets, position, this);
            out.left += offsets.left;
            out.top += offsets.top;
            out.right += offsets.right;
            out.bottom += offsets.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int span = getSpanCount();
        int cell = (width - getPaddingLeft() - getPaddingRight()) / span;
        int count = getChildCount();
        mRowHeights = new int[(count + span - 1) / span];
        Rect offsets = new Rect();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            getOffsets(i, offsets);
            LayoutParams lp = child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cell - offsets.left - offsets.right), MeasureSpec.EXACTLY),
                    lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int row = i / span;
            mRowHeights[row] = Math.max(mRowHeights[row], child.getMeasuredHeight() + offsets.top + offsets.bottom);
        }
        int height = getPaddingTop() + getPaddingBottom();
        for (int h : mRowHeights) {
            height += h;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = getSpanCount();
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / span;
        int top = getPaddingTop();
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount() && i / span < mRowHeights.length; i++) {
            if (i > 0 && i % span == 0) {
                top += mRowHeights[i / span - 1];
            }
            View child = getChildAt(i);
            getOffsets(i, offsets);
            int left = getPaddingLeft() + (i % span) * cell + offsets.left;
            child.layout(left, top + offsets.top, left + child.getMeasuredWidth(), top + offsets.top + child.getMeasuredHeight());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.bindAll();
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            // Every item is bound again here, whereas the library moves only the one item and does
            // not bind the others again.
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The item's position in the adapter, or NO_POSITION once it is no longer shown. */
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {

        /** Space to leave around the item at this position, written into outRect. */
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.setEmpty();
        }
    }
}
