/*
 * Walks the Router actions in one test against a single launched host. It asserts which screen
 * each action starts and which extras go with it. route sends the payload as the one string in a
 * JSON array and returns the next started intent, which is null when the action started none.
 * Screens brought back are checked for FLAG_ACTIVITY_REORDER_TO_FRONT, since Robolectric keeps no
 * task to show the reordering itself.
 */
package cn.com.rensatix.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import cn.com.rensatix.AppHost;
import cn.com.rensatix.CordovaApp;
import cn.com.rensatix.activity.TaiSource.TaiResourceActivity;
import cn.com.rensatix.activity.assistant.home.AssistantHomeActivity;
import cn.com.rensatix.activity.assistant.hotel.AssistantHotelActivity;
import cn.com.rensatix.activity.help.UpdateDialogActivity;
import cn.com.rensatix.activity.photo.SelectImageActivity;
import cn.com.rensatix.activity.ticket.TicketDetailActivity;
import cn.com.rensatix.model.SelectImageModel;
import cn.com.rensatix.model.routeModel.JumpTicketDetail;
import cn.com.rensatix.piwik.PiWikTracker;

import com.quavenia.ui.view.JXInitActivity;

import org.apache.cordova.utils.SharedPreferenceUtils;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterPluginTest {

    /**
     * Set at the start of the test so route can reach it.
     */
    private AppHost host;

    /** Calls the Router plugin with the payload as the web layer sends it; answers the screen opened. */
    private Intent route(String action, String payload) throws Exception {
        host.exec("Router", action, new JSONArray().put(payload).toString());
        return host.nextStarted();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Robolectric has no tasks: the screen is brought back only if it is still in the task and reordered. */
    private static void assertReordered(Class<?> screen, Intent intent) {
        assertScreen(screen, intent);
        assertTrue(intent.toString(), (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void everyActionReachesItsScreenWithItsExtras() throws Exception {
        host = AppHost.launch(null);
        // Takes the launch's own start, so later reads see only what the router starts.
        host.nextStarted();

        // a singleTask CordovaApp brought forward would destroy the native screens above it
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, host.app.getPackageManager()
                .getActivityInfo(new ComponentName(host.app, CordovaApp.class), 0).launchMode);
        // transferCordovaApp returns to the web screen by reordering it, not by starting a new
        // one.
        RouterManager.transferCordovaApp(host.app);
        assertReordered(CordovaApp.class, host.nextStarted());
        // nativeCallBack names a native screen by class name and reorders that screen to the
        // front.
        assertReordered(AssistantHotelActivity.class, route("nativeCallBack", "{\"nativePage\":\"AssistantHotelActivity\"}"));

        SharedPreferenceUtils.setSiteId(host.app, "sh");
        Intent home = route("TravelAssistant", "{\"userId\":\"C1002\",\"siteId\":\"gz\",\"mobile\":\"13900000002\"}");
        assertScreen(AssistantHomeActivity.class, home);
        assertEquals("C1002", home.getStringExtra("customer_id"));
        // For TravelAssistant, site_id comes from the saved site "sh", not the payload's "gz".
        assertEquals("sh", home.getStringExtra("site_id"));
        assertEquals("13900000002", home.getStringExtra("mobile"));
        home = route("Assistant", "{\"userId\":\"C1001\",\"siteId\":\"gz\",\"mobile\":\"13800000001\"}");
        assertScreen(AssistantHomeActivity.class, home);
        // Assistant, unlike TravelAssistant, passes the payload's siteId through.
        assertEquals("gz", home.getStringExtra("site_id"));

        int hits = PiWikTracker.getInstance(host.app).getDispatchQueue().size();
        // piwik starts no screen and queues exactly one hit.
        assertNull(route("piwik", "{\"type\":\"PAGE\",\"path\":\"home\",\"title\":\"首页\"}"));
        assertEquals(hits + 1, PiWikTracker.getInstance(host.app).getDispatchQueue().size());

        Intent ticket = route("TicketDetail", "{\"scenicId\":\"S1\",\"isSalePromotion\":\"0\",\"salePromotionId\":\"\"}");
        assertScreen(TicketDetailActivity.class, ticket);
        // The payload is parsed into a JumpTicketDetail carried under RouterManager.ARGS.
        assertEquals("S1", ticket.<JumpTicketDetail>getParcelableExtra(RouterManager.ARGS).getScenicId());

        // Single-quoted JSON is accepted. With uploadInfo present, the route goes to
        // TaiResourceActivity.
        Intent upload = route("uploadImage", "{'navTitle':'上传','touristId':'T1001','uploadInfo':[{'imageNum':2,'title':'身份证'}]}");
        assertScreen(TaiResourceActivity.class, upload);
        SelectImageModel model = upload.getParcelableExtra(RouterManager.ARGS);
        assertEquals("T1001", model.getTouristId());
        assertEquals("身份证", model.getUploadInfo().get(0).getTitle());
        // With an empty touristId and no uploadInfo, the route goes to SelectImageActivity
        // instead.
        assertScreen(SelectImageActivity.class, route("uploadImage", "{'navTitle':'上传','touristId':''}"));

        assertScreen(JXInitActivity.class, route("consumer", "{}"));

        host.exec("Router", "check_update", new JSONArray().put(
                "{\"osType\":\"Android\",\"versionType\":\"Release\",\"versionNum\":\"2.0.4\",\"newestCheck\":\"1\"}").toString());
        // The update check runs through Rx, so the dialog is started only after the pending work
        // is awaited.
        AppHost.awaitRx();
        Intent update = host.nextStarted();
        assertScreen(UpdateDialogActivity.class, update);
        // The dialog names version 2.0.5, newer than the 2.0.4 sent.
        assertEquals("2.0.5", update.getStringExtra("version"));

        String answer = host.exec("Router", "noSuchAction", "[\"{}\"]");
        // An unknown action is answered with F07 and starts nothing.
        assertTrue(answer, answer.contains("F07 Router"));
        assertNull(host.nextStarted());
    }
}
