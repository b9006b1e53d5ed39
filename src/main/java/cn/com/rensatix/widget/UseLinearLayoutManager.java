/*
 * A LinearLayoutManager subclass that only forwards context, orientation and the reverse-layout
 * flag, adding no behaviour.
 */
package cn.com.rensatix.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动页里的列表所用的 LinearLayoutManager。
 */
public class UseLinearLayoutManager extends LinearLayoutManager {

    public UseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
