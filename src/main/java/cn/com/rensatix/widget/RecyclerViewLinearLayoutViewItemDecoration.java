/*
 * Draws 1dp divider lines between RecyclerView items in the break_line color. getItemOffsets
 * reserves the line's space after each item. onDraw paints into that same space for each visible
 * child. Both skip the item at the last adapter position, so the list ends without a line.
 * Orientation is compared with LinearLayoutManager.VERTICAL, and any other value is treated as
 * horizontal.
 */
package cn.com.rensatix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.rensatix.R;
import cn.com.rensatix.util.DensityUtil;

/**
 * 线性列表分割线: a thin line between items, below each (vertical) or right of each (horizontal),
 * none after the last.
 */
public class RecyclerViewLinearLayoutViewItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mSize;

    public RecyclerViewLinearLayoutViewItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mSize = DensityUtil.dip2px(context, 1);
        mPaint.setColor(ContextCompat.getColor(context, R.color.break_line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The item at the last position gets no space, so nothing is reserved after the end of the
        // list.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Fills the bottom offset reserved for this child, across the child's full width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                // Horizontal case: the strip to the right of the child, across its full height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
