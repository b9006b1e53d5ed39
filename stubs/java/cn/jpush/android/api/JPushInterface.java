package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK, which is not served. There is no push server here: a custom
 * message reaches the app as the broadcast JPush sends (ACTION_MESSAGE_RECEIVED, category = the
 * app's package, the EXTRA_* extras below), which the app's receiver reads.
 */
public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** Connects to the push server in the SDK; nothing to connect to here. */
    public static void init(Context context) {
    }

    /** Session statistics in the SDK; none are kept here. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
