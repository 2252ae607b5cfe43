// Stand-in for the support library's DrawerLayout: a FrameLayout whose child with a start or end
// layout_gravity is the drawer panel. The panel is hidden until openDrawer(gravity) shows it over
// the content; a tap on the content beside the open panel hides it again.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    /**
     * A gravity with no matching panel does nothing here. The real DrawerLayout throws
     * IllegalArgumentException.
     */
    public void openDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == wanted) {
                child.setVisibility(VISIBLE);
                child.bringToFront();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean closed = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (side(child) != 0 && child.getVisibility() == VISIBLE
                        && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    child.setVisibility(GONE);
                    closed = true;
                }
            }
            if (closed) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Gravity.LEFT or Gravity.RIGHT for a drawer panel, 0 for the content. */
    private int side(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp == null || lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int h = Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return h == Gravity.LEFT || h == Gravity.RIGHT ? h : 0;
    }
}
