/*
 * A NestedScrollView subclass that only passes the XML constructor through, so layouts can name
 * it.
 */
package cn.com.rensatix.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 门票详情页的滚动容器；滚动监听、scrollTo 与 fullScroll 均来自 NestedScrollView。
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
