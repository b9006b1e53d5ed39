/*
 * Requests runtime permissions through one shared instance that holds a single pending listener.
 * requestPermissions answers at once if nothing is missing. Otherwise it stores the listener and
 * asks the system, and the activity must forward the result to onRequestPermissionsResult.
 */
package cn.com.rensatix.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.com.rensatix.route.RouterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。请求码为 RouterManager.mRequestCode（100001），结果由 CordovaApp 转回这里。
 */
public class JXPermissionUtil {

    public interface OnPermissionListener {
        void onResult(boolean granted);
    }

    private static final JXPermissionUtil sInstance = new JXPermissionUtil();

    /**
     * Only one request can wait at a time; a second request before the first is answered replaces
     * the listener, and the first never hears back.
     */
    private OnPermissionListener mListener;

    public static JXPermissionUtil getInstance() {
        return sInstance;
    }

    /**
     * 已全部授权时立即回调，否则向用户申请缺少的权限。
     */
    public void requestPermissions(Activity activity, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Called synchronously before returning, so callers must not assume the result arrives
            // later.
            listener.onResult(true);
            return;
        }
        mListener = listener;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), RouterManager.mRequestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mListener == null) {
            return;
        }
        // An empty result array, as when the dialog is dismissed, counts as not granted; otherwise
        // every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        OnPermissionListener listener = mListener;
        // Cleared before the callback, so the listener may start a new request without it being
        // wiped.
        mListener = null;
        listener.onResult(granted);
    }
}
