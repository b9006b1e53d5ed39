/*
 * Shows short or long toasts from any thread by moving the call onto the main thread when needed.
 */
package cn.com.rensatix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司工具, callable from any thread: off the main thread the toast is posted to it.
 */
public class ToastUtil {

    public static void shortShow(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void longShow(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        // Uses the application context so that a pending toast does not hold on to an activity.
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
        } else {
            // Toasts must be made on a thread with a looper, so off-main-thread calls are posted
            // to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, duration).show());
        }
    }
}
