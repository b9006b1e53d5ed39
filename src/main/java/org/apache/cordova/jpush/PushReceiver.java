/*
 * Forwards JPush custom-message broadcasts to PushService.onNotificationReceive with the intent's
 * title, message and extra strings. Broadcasts with any other action are ignored.
 */
package org.apache.cordova.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * 接收 JPush 自定义消息，交给 PushService 发通知
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any of the three extras may be absent, in which case null is passed on.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            PushService.onNotificationReceive(context,
                    intent.getStringExtra(JPushInterface.EXTRA_TITLE),
                    intent.getStringExtra(JPushInterface.EXTRA_MESSAGE),
                    intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        }
    }
}
