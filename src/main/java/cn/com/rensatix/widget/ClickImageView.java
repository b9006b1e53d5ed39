/*
 * Acts as an ImageView that is clickable by default and is darkened with a grey overlay while
 * pressed.
 */
package cn.com.rensatix.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可点击的图片: darkened while pressed.
 */
public class ClickImageView extends ImageView {

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, a view with no click listener would never enter the pressed state.
        setClickable(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Alpha 80 of 255 lays about 31% black over the image.
            setColorFilter(Color.argb(80, 0, 0, 0));
        } else {
            clearColorFilter();
        }
    }
}
