/*
 * Shows dialogs, for now a closable version-update dialog built by RouterManager.
 */
package cn.com.rensatix.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import cn.com.rensatix.R;
import cn.com.rensatix.route.RouterManager;

/**
 * 弹窗工具
 */
public class WindowUtils {

    /**
     * 显示版本更新弹窗（可关闭），内容为 html；没有下载地址，下载按钮只关闭弹窗
     */
    public static void showPopupWindow(Activity activity, String html, String version) {
        AlertDialog dialog = RouterManager.showUpdateDailog(activity, version, html, "否", null);
        // Replaces the download button's action so that it only dismisses the dialog.
        dialog.findViewById(R.id.download).setOnClickListener(v -> dialog.dismiss());
    }
}
