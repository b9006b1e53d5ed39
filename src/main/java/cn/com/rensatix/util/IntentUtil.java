package cn.com.rensatix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 界面跳转工具
 */
public class IntentUtil {

    /**
     * 打开界面; an instance already in the task is brought to the front instead of a new one.
     */
    public static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startIntent(context, intent);
    }

    /**
     * 带参数打开界面, the bundle becomes the intent's extras.
     */
    public static void start(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startIntent(context, intent);
    }

    /**
     * 打开拨号界面
     */
    public static void callToDial(Context context, String phone) {
        startIntent(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 下载: hands the url to the system, which downloads or shows it.
     */
    public static void excuteDownload(Context context, String url) {
        startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startIntent(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
