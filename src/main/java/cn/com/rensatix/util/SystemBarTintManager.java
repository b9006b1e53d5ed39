/*
 * Colours the status bar of one activity from a colour resource.
 */
package cn.com.rensatix.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class SystemBarTintManager {
    private final Activity mActivity;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Colours the status bar with a colour resource (from Lollipop, where the window draws it).
     */
    public void setStatusBarTintResource(int res) {
        // Below Lollipop nothing happens and the bar keeps its system colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            // The translucent flag must be cleared and the system-bar drawing flag set, or the
            // window ignores setStatusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mActivity, res));
        }
    }
}
