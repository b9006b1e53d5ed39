/*
 * Adds divider lines between RecyclerView items. getItemOffsets reserves divHeight pixels under
 * each item that gets a line. onDraw then paints a rectangle in that gap, and both use hasDiv so
 * the reserved space and the drawn line always match.
 */
package cn.com.rensatix.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.rensatix.R;

/**
 * 列表项之间的分隔线：每项下方留 divHeight 像素并画线；hasLastDiv 为 false 时最后一项不画。
 */
public class DivItemDecoration extends RecyclerView.ItemDecoration {

    private final int divHeight;
    private final boolean hasLastDiv;
    /**
     * Reused across draws; its colour is set again on each onDraw pass.
     */
    private final Paint paint = new Paint();

    public DivItemDecoration(int divHeight, boolean hasLastDiv) {
        this.divHeight = divHeight;
        this.hasLastDiv = hasLastDiv;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDiv(parent, view)) {
            // Only the bottom gets space, so the line sits below the item and none goes above the
            // first.
            outRect.set(0, 0, 0, divHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.break_line));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDiv(parent, child)) {
                // Spans the list's width inside its horizontal padding and fills exactly the gap
                // reserved below the child.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + divHeight, paint);
            }
        }
    }

    private boolean hasDiv(RecyclerView parent, View view) {
        // With 5 items and hasLastDiv false, positions 0 to 3 get a line and position 4 does not;
        // with true, all five do.
        return hasLastDiv || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1;
    }
}
