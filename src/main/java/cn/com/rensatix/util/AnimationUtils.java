/*
 * Provides view animation helpers that start a one-off animation on the view.
 */
package cn.com.rensatix.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 视图动画工具
 */
public class AnimationUtils {

    /**
     * 视图从自身下方滑入到原位置。
     */
    public static void slideToUp(View view) {
        // The start Y of 1f relative to self is one full view height below; the end Y of 0f is the
        // normal position.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(400);
        view.startAnimation(slide);
    }
}
