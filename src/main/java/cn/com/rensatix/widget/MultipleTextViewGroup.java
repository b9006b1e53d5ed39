/*
 * Lays text labels out left to right and wraps to a new line when the next label would pass the
 * right padding. setTextViews replaces the children. onMeasure measures them and runs place
 * without positioning to get the content height. onLayout runs the same place with positioning.
 * Both passes therefore share one wrapping rule and the same mSpacing gap between labels and
 * between lines.
 */
package cn.com.rensatix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 多个标签文字从左到右排列，一行放不下时换行(评论的分项评分)。
 */
public class MultipleTextViewGroup extends ViewGroup {

    private final int mSpacing;

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 8dp gap in pixels.
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * 以给定文字替换全部标签，每条文字一个 TextView。
     */
    public void setTextViews(List<String> texts) {
        removeAllViews();
        for (String text : texts) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setTextSize(12);
            addView(textView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // An unspecified width means no wrapping: MAX_VALUE keeps every label on one line. The
        // requested width is then reported as 0 instead of that value.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = place(width, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width == Integer.MAX_VALUE ? 0 : width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /**
     * 按行排列子 View，返回内容高度；layout 为 true 时同时摆放它们。
     */
    private int place(int width, boolean layout) {
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > left padding test keeps the first label of each line in place, so a label
            // wider than the whole line still starts a line of its own. Example with width 300, no
            // padding, labels 120 wide and spacing 24: x goes 0, then 144, then 288 + 120 > 300
            // wraps.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
        // Height is the last line's top plus its tallest child, measured from the top padding.
        // With no children it is 0.
        return y + lineHeight - getPaddingTop();
    }
}
