/*
 * Feeds the app's push receiver a JPush custom-message broadcast and inspects the notification it
 * posts. push clears earlier notifications and broadcasts with the app's package as category. It
 * then idles the main looper so the receiver runs, and returns the first posted notification or
 * null. pushPage checks that the content intent reopens CordovaApp by reordering, then returns its
 * pushPage extra. Tests cover the page chosen from the extra JSON, and the empty or switched-off
 * cases that post nothing.
 */
package org.apache.cordova.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.com.rensatix.CordovaApp;
import cn.com.rensatix.R;
import cn.jpush.android.api.JPushInterface;

import org.apache.cordova.utils.SharedPreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends a JPush custom message as the SDK broadcasts it; answers the notification posted, or null. */
    private Notification push(String content, String extra) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first keeps a previous push's notification from being returned.
        manager.cancelAll();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, content).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // The broadcast is delivered on the main looper, so the receiver has run only after
        // idling.
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(0);
    }

    private static String pushPage(Notification notification) {
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CordovaApp.class.getName(), open.getComponent().getClassName());
        // the one CordovaApp is reordered to the front and gets the page in onNewIntent
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, open.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return open.getStringExtra("pushPage");
    }

    @Test
    public void messageOpensCordovaAppOnItsPage() {
        // A url in the extra is used as the page unchanged. The message text becomes the
        // notification text, under the app name as title.
        Notification notification = push("您的订单已出票", "{\"url\":\"orderDetailPage/201705160000036\"}");
        assertEquals("orderDetailPage/201705160000036", pushPage(notification));
        assertEquals("您的订单已出票", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));

        // bussMessageLogId 88 yields myMessageDetailPage/88, and a null extra falls back to
        // myMessagePage.
        assertEquals("myMessageDetailPage/88", pushPage(push("新消息", "{\"bussMessageLogId\":\"88\"}")));
        assertEquals("myMessagePage", pushPage(push("新消息", null)));
    }

    @Test
    public void noNotificationWhenSwitchedOffOrEmpty() {
        // Empty message content posts no notification.
        assertNull(push("", "{\"url\":\"homepage\"}"));
        // Switching push off in preferences suppresses the notification even for a valid message.
        SharedPreferenceUtils.setPushStatus(app, false);
        assertNull(push("新消息", "{\"url\":\"homepage\"}"));
    }
}
