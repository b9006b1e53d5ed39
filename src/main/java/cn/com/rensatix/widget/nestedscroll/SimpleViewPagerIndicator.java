/*
 * Draws a line in the normal_yellow color under a row of equal-width tabs and slides it as scroll
 * is called with a page position and offset. The line's left edge is kept in mTranslationX and
 * painted after the children in dispatchDraw.
 */
package cn.com.rensatix.widget.nestedscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.com.rensatix.R;

/**
 * 横向排列的标签条，标签下方的指示线跟随 ViewPager 的滑动位置移动。
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    private final Paint mPaint = new Paint();
    private final int mLineHeight;
    private float mTranslationX;

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setColor(ContextCompat.getColor(context, R.color.normal_yellow));
        mLineHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    /**
     * 指示线移到第 position 个标签，再向下一个标签偏移 offset(0..1)个标签宽度。
     */
    public void scroll(int position, float offset) {
        // With tab width 120, position 1 and offset 0.5, the line's left edge lands at 180.
        mTranslationX = getTabWidth() * (position + offset);
        invalidate();
    }

    private int getTabWidth() {
        // Tabs are treated as equal: the full width divided by the child count. It is 0 with no
        // tabs.
        return getChildCount() == 0 ? 0 : getWidth() / getChildCount();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Painted after the children so it sits over them, along the bottom mLineHeight pixels.
        canvas.drawRect(mTranslationX, getHeight() - mLineHeight, mTranslationX + getTabWidth(), getHeight(), mPaint);
    }
}
