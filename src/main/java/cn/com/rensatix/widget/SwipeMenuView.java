package cn.com.rensatix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 侧滑菜单: its one child is as wide as the row plus the menu buttons on its right. Swiping left
 * uncovers the buttons; on release the row snaps fully open or closed.
 */
public class SwipeMenuView extends HorizontalScrollView {
    private boolean swipeEnable = true;

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Turns swiping on or off and closes the menu (rows are rebound with this call).
     */
    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        scrollTo(0, 0);
    }

    /**
     * 展开菜单
     */
    public void smoothExpand() {
        smoothScrollTo(menuWidth(), 0);
    }

    public void smoothClose() {
        smoothScrollTo(0, 0);
    }

    private int menuWidth() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getScrollX() > menuWidth() / 2) {
                smoothExpand();
            } else {
                smoothClose();
            }
        }
        return handled;
    }
}
