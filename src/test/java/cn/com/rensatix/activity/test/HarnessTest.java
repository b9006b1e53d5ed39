/*
 * Robolectric tests of developer screens: every button of TestActivity in layout order,
 * T1Activity's ticket detail, T2Activity's typed rows, and A1Activity's view binding. The button
 * test clicks each button of the list and compares what started with the TARGETS entry at the same
 * index. It then builds the started screen from its intent, which checks that the screen can be
 * created from it.
 */
package cn.com.rensatix.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.AppHost;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.TestActivity;
import cn.com.rensatix.activity.ticket.F2Adapter1;
import cn.com.rensatix.activity.ticket.T1Activity;
import cn.com.rensatix.activity.ticket.T2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** Developer harness: TestActivity's buttons, T1Activity, T2Activity, A1Activity. */
@RunWith(RobolectricTestRunner.class)
public class HarnessTest {

    /** Screen each button of test_activity opens, in layout order ("" none, "dialog" a dialog). */
    private static final String[] TARGETS = {
            "TaiSource.TaiResourceActivity", "TaiSource.TaiResourceActivity", "", "third.SearchMap",
            "ticket.TicketDetailActivity", "ticket.TicketDetailActivity", "photo.SelectImageActivity",
            "ticket.T2Activity", "ticket.comment.CommentActivity", "ticket.T1Activity", "",
            "ticket.T2Activity", "ticket.comment.CommentActivity", "assistant.home.AssistantHomeActivity",
            "assistant.history.AssistantHistoryActivity", "assistant.process.AssistantProcessConfirmActivity",
            "assistant.group.AssistantGroupDetailActivity", "assistant.ship.AssistantShipActivity",
            "assistant.hotel.AssistantHotelActivity", "assistant.ticket.AssistantTicketActivity",
            "assistant.history.AssistantHistoryActivity", "dialog", "dialog",
            "help.UpdateDialogActivity", "help.MessageActivity", "help.UpdateDialogActivity", ""};

    /**
     * The backend must run for the screens that load data on creation.
     */
    @Test
    public void eachTestActivityButtonOpensWhatItNames() throws Exception {
        AppHost.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // On a device getRunningTasks lists the caller's own task (onClickAssistantHistory reads it)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Robolectric returns no tasks by default; this task names TestActivity as the top
        // activity.
        task.topActivity = new ComponentName(activity, TestActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // The button list is reached by position: the first child of the first child of pdfView's
        // parent, so a change to test_activity's structure breaks this path.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.pdfView).getParent())
                .getChildAt(0)).getChildAt(0);
        // The table and the layout must hold the same number of buttons, so an added or removed
        // button fails here first.
        assertEquals(TARGETS.length, list.getChildCount());
        for (int i = 0; i < TARGETS.length; i++) {
            String target = TARGETS[i];
            // Clearing first means only this click's intent can be read below.
            shadowOf(app).clearNextStartedActivities(); // what the previous screen started
            list.getChildAt(i).performClick();
            if (target.equals("dialog")) {
                // Dismissing keeps this dialog from being the latest one when a later button is
                // checked.
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                ShadowDialog.getLatestDialog().dismiss();
                continue;
            }
            if (target.isEmpty()) {
                // An empty target still lets pending Rx work finish before asserting that nothing
                // started.
                AppHost.awaitRx(); // the last is a check-update answer that opens nothing
                assertNull("button " + i, shadowOf(app).getNextStartedActivity());
                continue;
            }
            Intent[] next = new Intent[1];
            // The one-element array lets the lambda hand back the intent it polled, since a lambda
            // cannot assign a local variable.
            assertTrue("button " + i, AppHost.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
            assertEquals("button " + i, "cn.com.rensatix.activity." + target, next[0].getComponent().getClassName());
            // asSubclass fails with ClassCastException if the named class is not an Activity.
            Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                    .asSubclass(Activity.class), next[0]).setup();
        }
    }

    @Test
    public void t1ShowsTheTicketDetailItLoads() throws Exception {
        AppHost.startBackend();
        T1Activity t1 = Robolectric.buildActivity(T1Activity.class).setup().get();
        RecyclerView adults = t1.findViewById(R.id.person);
        // The adult list fills only after the backend answers, so the test waits for a non-empty
        // adapter.
        assertTrue(AppHost.await(() -> adults.getAdapter().getItemCount() > 0));
        assertEquals("长隆野生动物世界", ((TextView) t1.findViewById(R.id.ticket_name)).getText().toString());
        // The comment list must hold 100 entries.
        assertEquals(100, ((RecyclerView) t1.findViewById(R.id.ticket_comment)).getAdapter().getItemCount());
    }

    @Test
    public void t2ShowsOneRowPerViewType() {
        T2Activity t2 = Robolectric.buildActivity(T2Activity.class).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) t2.findViewById(android.R.id.content)).getChildAt(0);
        // The list is never drawn in a window, so it is measured and laid out by hand in a 480 by
        // 2000 box, tall enough for every row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // One row per view type: the first has a name view, and the fourth is itself a TextView.
        assertEquals(4, list.getChildCount());
        assertEquals("景点信息", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("体验点评", ((TextView) list.getChildAt(3)).getText().toString());

        // rows after the fourth take the comment row's layout
        ((F2Adapter1) list.getAdapter()).setData(Arrays.asList("信息", "预订", "景点", "点评", "点评"));
        // Measure and layout run again, so the new data becomes rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // A fifth entry renders as a fifth row, using the comment row's layout.
        assertEquals(5, list.getChildCount());
    }

    @Test
    public void a1BindsItsViews() {
        A1Activity a1 = Robolectric.buildActivity(A1Activity.class).setup().get();
        // Both fields are set once setup has run the activity's creation.
        assertNotNull(a1.meetingJoin);
        assertEquals(R.id.cancel_notification, a1.cancelNotification.getId());
    }
}
