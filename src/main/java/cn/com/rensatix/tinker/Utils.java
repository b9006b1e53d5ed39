/*
 * Supports patch loading by tracking whether the app is in the background. It also offers a
 * one-shot watcher that calls back the first time the screen turns off.
 */
package cn.com.rensatix.tinker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 热修复辅助: 记录应用是否在后台, 监听熄屏以便重启进程
 */
public class Utils {

    /**
     * A plain static flag with no synchronisation; whoever tracks the app's foreground state must
     * call setBackground.
     */
    private static boolean background = false;

    public static boolean isBackground() {
        return background;
    }

    public static void setBackground(boolean back) {
        background = back;
    }

    public static class ScreenState {

        public interface IOnScreenOff {
            void onScreenOff();
        }

        /**
         * Registering in the constructor starts watching at once; the object itself needs no
         * further calls.
         */
        public ScreenState(final Context context, final IOnScreenOff onScreenOffInterface) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        // Unregistering before the callback makes the watcher fire at most once; a
                        // new ScreenState is needed to watch again.
                        context.unregisterReceiver(this);
                        if (onScreenOffInterface != null) {
                            onScreenOffInterface.onScreenOff();
                        }
                    }
                }
            }, filter);
        }
    }
}
