/*
 * Exercises the history trip list under Robolectric against the stub server: opened from the home
 * screen menu, it loads the first page, appends a second page when scrolled to the end, reloads
 * the first page on a pull-down, opens a ticket order from a row and drops a deleted row. Separate
 * cases check that a customer with no trips gets the empty view and an unknown customer gets the
 * error view. The rows helper subtracts the list's header and footer items, so counts and adapter
 * positions are offset by one.
 */
package cn.com.rensatix.activity.assistant.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.com.rensatix.AppHost;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.assistant.home.AssistantHomeActivity;
import cn.com.rensatix.activity.assistant.home.AssistantHomeActivityTest;
import cn.com.rensatix.activity.assistant.ticket.AssistantTicketActivity;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AssistantHistoryActivityTest {

    private static AssistantHistoryActivity open(Intent intent) throws Exception {
        // Waits for either the list or the error view because both outcomes are tested; the wait
        // result is not asserted, and the stub server is not started here, so the second test
        // starts it itself.
        AssistantHistoryActivity a = Robolectric.buildActivity(AssistantHistoryActivity.class, intent).setup().get();
        AppHost.await(() -> a.findViewById(R.id.root_view).getVisibility() == View.VISIBLE
                || a.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
        return a;
    }

    private static int rows(AssistantHistoryActivity a) {
        // LRecyclerView adds a header and a footer item: with 11 trips the adapter holds 13 items,
        // trips at positions 1 to 11 and the footer at 12.
        return ((LRecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() - 2;
    }

    private static void scrollToEnd(LRecyclerView list) {
        // Scrolling to the last adapter item, the footer, is what triggers loading the next page;
        // the main looper is idled for 3 seconds of virtual time so that the smooth scroll
        // finishes.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private static void pull(LRecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // A synthetic drag from y=10 down to y=400 in 50 px steps, all with the same timestamp,
        // pulls the header far enough to start a refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 400; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void fromTheHomeMenuPagesToTheLastPageAndRefreshes() throws Exception {
        AppHost host = AppHost.launch(null);
        AssistantHomeActivity home = AssistantHomeActivityTest.open(host, "C1003", "gz");
        shadowOf(home).clickMenuItem(R.id.assistant_history);
        AssistantHistoryActivity a = open(host.nextStarted());
        LRecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals(10, rows(a));
        scrollToEnd(list);
        // The second page adds one trip, 10 becoming 11; scrolling again loads nothing more and
        // the footer shows the no-more text.
        AppHost.await(() -> rows(a) == 11);
        assertEquals(11, rows(a));
        scrollToEnd(list);
        assertEquals(11, rows(a));
        assertEquals("没有更多了", ((TextView) list.findViewHolderForAdapterPosition(12).itemView).getText());

        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        pull(list);
        // Refreshing replaces the list with the first page, so the count goes back from 11 to 10.
        AppHost.await(() -> rows(a) == 10);
        assertEquals(10, rows(a));

        // Position 1 is the first trip because the header sits at position 0.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("长隆欢乐世界", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.click_whole).performClick();
        Intent next = host.nextStarted();
        assertEquals(AssistantTicketActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201701010000311", next.getStringExtra("order_code"));
        AssistantTicketActivity ticket = Robolectric.buildActivity(AssistantTicketActivity.class, next).setup().get();
        assertTrue(AppHost.await(() -> ticket.findViewById(R.id.root_view).getVisibility() == View.VISIBLE));

        // Deletes the row through the home screen test's helper; afterwards position 1 holds the
        // next order, 201702010000312.
        AssistantHomeActivityTest.delete(row);
        AppHost.await(() -> rows(a) == 9);
        assertEquals(9, rows(a));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.click_whole).performClick();
        assertEquals("201702010000312", host.nextStarted().getStringExtra("order_code"));
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() throws Exception {
        StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssistantHistoryActivity.class)
                .putExtra("site_id", "gz").putExtra("customer_id", "C1004").putExtra("mobile", "13600000004");
        AssistantHistoryActivity a = open(intent);
        assertEquals(View.VISIBLE, a.findViewById(R.id.assistant_history_empty).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recycler_view).getVisibility());

        // an unknown customer (answer without content): the error view under the toolbar; up finishes
        AssistantHistoryActivity unknown = open(intent.putExtra("customer_id", "C9999"));
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.toolbar).getVisibility());
        assertEquals("历史行程", ((Toolbar) unknown.findViewById(R.id.toolbar)).getTitle());
        shadowOf(unknown).clickMenuItem(android.R.id.home);
        assertTrue(unknown.isFinishing());
    }
}
