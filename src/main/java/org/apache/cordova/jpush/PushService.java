/*
 * Turns an incoming push message into a system notification that reopens CordovaApp on a page
 * chosen from the message's extra data. Messages with empty content, or arriving while the stored
 * push status is off, are dropped. After the notification is posted, the web view is told that
 * there is an unread message. Every notification uses id 0, so a newer one replaces the one
 * already shown.
 */
package org.apache.cordova.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import cn.com.rensatix.CordovaApp;
import cn.com.rensatix.R;

import org.apache.cordova.utils.SharedPreferenceUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PushService {

    public static void onNotificationReceive(Context context, String title, String content, String extra) {
        pushNotificationMessage(context, title, content, extra);
    }

    private static void pushNotificationMessage(Context context, String title, String msgContent, String extra) {

        if(filterMessage(context, msgContent)){

            Intent intent = new Intent();
            intent.putExtra("newMsg", true);
            // The page route travels as the "pushPage" extra, beside "newMsg", for the activity to
            // read when the notification is tapped.
            intent.putExtra("pushPage", getRoutPage(context, extra));
            intent.setClass(context, CordovaApp.class);
            // REORDER_TO_FRONT brings an existing CordovaApp instance forward instead of starting
            // another copy on top of it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // With request code 0 and FLAG_UPDATE_CURRENT, the extras of the newest push overwrite
            // those held by any earlier pending intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // 构建通知对象
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification;

            NotificationCompat.Builder messageNotification = new NotificationCompat.Builder(context);

            NotificationCompat.BigTextStyle bitTextStyle = new NotificationCompat.BigTextStyle();

            bitTextStyle.bigText(msgContent);

            // A null or empty title falls back to the app-name string resource.
            messageNotification.setContentTitle( ( title != null && title.length() > 0 ) ? title : context.getString( com.github.jdsjlzx.R.string.app_name) )
                    .setContentText(msgContent)
                    // 这里使用自己的icon
                    .setSmallIcon(R.drawable.icon)
                    // 设置点击后打开的页面
                    .setContentIntent(pendingIntent)
                    // 设置自动清除
                    .setAutoCancel(true)
                    // 设置通知提示
                    .setTicker(msgContent)
                    // 设置默认声音和振动
                    .setDefaults(Notification.DEFAULT_SOUND| Notification.DEFAULT_VIBRATE)
                    .setStyle(bitTextStyle);

            notification = messageNotification.build();

            // 发出通知
            notificationManager.notify(0, notification);

            // Runs only after a notification has actually been posted.
            addNewMessageFlag(context);
        }
    }

    private static boolean filterMessage(Context context, String msgContent){
        // Null or empty content never produces a notification, whatever the push setting is.
        if(msgContent == null || msgContent.length() <= 0){
            return false;
        }

        if( SharedPreferenceUtils.getPushStatus(context) == true ){
            return true;
        }

        return false;
    }


    private static void addNewMessageFlag(Context context){
        if(CordovaApp.mWebview != null){
            //接收到推送，设置Flag
            CordovaApp.mWebview.loadUrl("javascript: window.setUnreadFlag()");
        }else{
            Toast.makeText(context, "", Toast.LENGTH_LONG).show();
        }
    }


    // extra 为 JSON，可含 "bussMessageLogId" 和 "url"
    private static String getRoutPage(Context context, String extra){
        String bussId = null;
        String url = null;

        if(extra != null && extra.length() > 0){

            try {
                // optString returns an empty string for a missing key, which is why the checks
                // below test length. A parse failure leaves both values null and falls through to
                // "myMessagePage".
                JSONObject jo = new JSONObject(extra);
                bussId = jo.optString("bussMessageLogId");
                url = jo.optString("url");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The url wins when both keys are present. For example, {"bussMessageLogId":"42"}
            // gives "myMessageDetailPage/42".
            if(url != null && url.length() > 0){
                return url;
            }else if(bussId != null && bussId.length() > 0){
                return "myMessageDetailPage/" + bussId;
            }
        }

        return "myMessagePage";
    }

}
