/*
 * Robolectric tests drive AssistantHomeActivity through the app's router bridge on an AppHost.
 * Each result is checked against the same backend replies, fetched directly through AppService or
 * cached by ProcessAssistantDao in Realm. open sends the router call, builds the activity from the
 * intent it started, and waits until the root view is visible. byDate regroups a reply by
 * departure date in reply order, so a test can walk header cells and trip rows in step. dateRow
 * taps one header date and answers the nested trip list of the body row that scrolled to the top.
 */
package cn.com.rensatix.activity.assistant.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.rensatix.AppHost;
import cn.com.rensatix.CordovaApp;
import cn.com.rensatix.MyWebView;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.assistant.group.AssistantGroupDetailActivity;
import cn.com.rensatix.activity.assistant.history.AssistantHistoryActivity;
import cn.com.rensatix.activity.assistant.hotel.AssistantHotelActivity;
import cn.com.rensatix.activity.assistant.process.AssistantProcessConfirmActivity;
import cn.com.rensatix.activity.assistant.ship.AssistantShipActivity;
import cn.com.rensatix.activity.assistant.ticket.AssistantTicketActivity;
import cn.com.rensatix.db.realm.ProcessGroupInfo;
import cn.com.rensatix.db.realm.ProcessRotateInfo;
import cn.com.rensatix.db.realm.dao.ProcessAssistantDao;
import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.model.ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean;
import cn.com.rensatix.piwik.PiWikTracker;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.util.CommentUtil;
import cn.com.rensatix.util.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AssistantHomeActivityTest {

    /** Opens the trip list as the web layer does (router action Assistant) and waits for its data. */
    public static AssistantHomeActivity open(AppHost host, String user, String site) throws Exception {
        // "Assistant" is the router action for the trip list; the private overload exists so a
        // test can send a different action such as TravelAssistant.
        return open(host, "Assistant", user, site);
    }

    private static AssistantHomeActivity open(AppHost host, String action, String user, String site) throws Exception {
        // The argument is a JSON array holding one string that is itself JSON, hence the double
        // escaping: for user C1001 and site gz the inner object carries userId C1001 and siteId
        // gz.
        host.exec("Router", action, "[\"{\\\"userId\\\":\\\"" + user + "\\\",\\\"siteId\\\":\\\"" + site
                + "\\\",\\\"mobile\\\":\\\"13800000001\\\"}\"]");
        // Robolectric only records started intents and never launches them, so the activity is
        // built by hand from the intent the router produced.
        Intent intent = host.nextStarted();
        assertEquals(AssistantHomeActivity.class.getName(), intent.getComponent().getClassName());
        AssistantHomeActivity a = Robolectric.buildActivity(AssistantHomeActivity.class, intent).setup().get();
        // Polling root_view's visibility is how this helper waits for the trip data; a test
        // reading rows before then would find empty lists.
        AppHost.await(() -> a.findViewById(R.id.root_view).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Taps date d in the header strip; answers the trips of the body row it scrolled to the top. */
    private static RecyclerView dateRow(AssistantHomeActivity a, int d, String date) {
        RecyclerView header = a.findViewById(R.id.recycler_view);
        // The header holder for position d exists only once it is laid out, so it is scrolled into
        // view and the looper is run before the click.
        header.scrollToPosition(d);
        ShadowLooper.idleMainLooper();
        header.findViewHolderForAdapterPosition(d).itemView.findViewById(R.id.day).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView body = a.findViewById(R.id.body_recycler_view1);
        // Date d sits at body position d + 1, one past position 0, and the tap must have scrolled
        // it to the first visible slot; tapping date 2, for example, expects body row 3 at the
        // top.
        assertEquals(d + 1, ((LinearLayoutManager) body.getLayoutManager()).findFirstVisibleItemPosition());
        View row = body.findViewHolderForAdapterPosition(d + 1).itemView;
        // The row's date label must show the CommentUtil form of the key byDate produced, which
        // ties header index d to the reply's date order.
        assertEquals(CommentUtil.getDate(date), ((TextView) row.findViewById(R.id.date)).getText().toString());
        return row.findViewById(R.id.recycler_view);
    }

    /**
     * Checks the row's five action buttons in a fixed order and answers the first visible one
     * whose text matches label once line breaks are removed, so a label wrapped over two lines
     * still matches; a matching but hidden button is skipped and ends in AssertionError.
     */
    public static Button button(View row, String label) {
        for (int id : new int[]{R.id.process_confirm, R.id.look_order, R.id.travel_comment, R.id.suggest, R.id.remove_process}) {
            Button b = row.findViewById(id);
            if (b.getVisibility() == View.VISIBLE && b.getText().toString().replace("\n", "").equals(label)) {
                return b;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * LinkedHashMap keeps dates in the order they first appear in the reply, which the tests match
     * to header positions. Trips sharing a date keep reply order, which matches the child order of
     * that date's nested list.
     */
    private static Map<String, List<ContentBean>> byDate(AssistantHomeActivity a, String site, String user) {
        Map<String, List<ContentBean>> dates = new LinkedHashMap<>();
        // toBlocking().single() blocks until the observable completes and fails unless it emitted
        // exactly one reply.
        for (ContentBean trip : AppService.getInstance(a).getProessAssistantInfo(site, user, "").toBlocking().single()
                .getContent().getGroupInfoNativeVo().getContent()) {
            dates.computeIfAbsent(trip.getDepartureDateStr(), k -> new ArrayList<>()).add(trip);
        }
        return dates;
    }

    @Test
    public void tripsFromTheRouterActionByDateOpenByTypeAndRowActions() throws Exception {
        AppHost host = AppHost.launch(null);
        AssistantHomeActivity a = open(host, "C1001", "gz");
        assertEquals("行程助手", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        // Opening the screen must have queued a tracking hit whose action_name names the gz site
        // and the trip list.
        assertTrue(PiWikTracker.getInstance(a).getDispatchQueue().stream()
                .anyMatch(hit -> "(gz站点)_(行程助手)-行程列表".equals(hit.get("action_name"))));
        Map<String, List<ContentBean>> dates = byDate(a, "gz", "C1001");
        // The header strip has one cell per distinct departure date.
        assertEquals(dates.size(), ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        int d = 0;
        ContentBean sk = null;
        for (Map.Entry<String, List<ContentBean>> date : dates.entrySet()) {
            // d++ pairs each map entry with its header index, so the walk covers every date in
            // reply order.
            RecyclerView items = dateRow(a, d++, date.getKey());
            assertEquals(date.getValue().size(), items.getChildCount());
            for (int k = 0; k < items.getChildCount(); k++) {
                ContentBean trip = date.getValue().get(k);
                items.getChildAt(k).findViewById(R.id.image).performClick();
                Intent next = host.nextStarted();
                String type = trip.getPdType();
                // The expected screen follows pdType: YL opens the ship screen, JD the hotel
                // screen, PQ the ticket screen, and any other type the group detail screen.
                Class<?> screen = type.equals("YL") ? AssistantShipActivity.class : type.equals("JD") ? AssistantHotelActivity.class
                        : type.equals("PQ") ? AssistantTicketActivity.class : AssistantGroupDetailActivity.class;
                assertEquals(type, screen.getName(), next.getComponent().getClassName());
                assertFalse(type, ((TextView) items.getChildAt(k).findViewById(R.id.name)).getText().toString().isEmpty());
                assertEquals(trip.getOrderCode(), next.getStringExtra("order_code"));
                // The default passed is the opposite of the expected value, so a missing extra
                // fails instead of matching by chance.
                assertEquals(trip.isHasComment(), next.getBooleanExtra("has_comment", !trip.isHasComment()));
                // group_num and pdid are compared only for trips that carry a group number.
                if (trip.getGroupNum() != null) {
                    assertEquals(trip.getGroupNum(), next.getStringExtra("group_num"));
                    assertEquals(trip.getPrdId(), next.getStringExtra("pdid"));
                }
                // Only SK rows have their action buttons exercised: the process confirm screen
                // gets the tourist id, and the order and feedback buttons hand web pages to the
                // host.
                if (type.equals("SK")) {
                    sk = trip;
                    View row = items.getChildAt(k);
                    button(row, "查看行程").performClick();
                    next = host.nextStarted();
                    assertEquals(AssistantProcessConfirmActivity.class.getName(), next.getComponent().getClassName());
                    assertEquals(trip.getTouristId(), next.getStringExtra("tourist_id"));
                    button(row, "查看订单").performClick();
                    // lastUrl is the page the web layer was last asked to load; it must be the
                    // order detail page for this trip's order code, and a CordovaApp start must
                    // follow.
                    assertTrue(host.lastUrl(), host.lastUrl().contains("myOrderDetailPage") && host.lastUrl().contains(trip.getOrderCode()));
                    assertEquals(CordovaApp.class.getName(), host.nextStarted().getComponent().getClassName());
                    button(row, "意见反馈").performClick();
                    assertTrue(host.lastUrl(), host.lastUrl().contains("touristFeedbackPage") && host.lastUrl().contains(trip.getGroupNum()));
                }
            }
        }
        // The data must include at least one SK trip, otherwise the row-button checks above never
        // ran.
        assertTrue(sk != null);

        // scrolling the body selects its top date in the header strip
        RecyclerView body = a.findViewById(R.id.body_recycler_view1);
        body.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // A smooth scroll animates over time, so the looper is advanced two seconds rather than
        // just idled.
        body.smoothScrollToPosition(3);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Subtracting 1 turns the top body position back into a header index, the same offset
        // dateRow relies on.
        int top = ((LinearLayoutManager) body.getLayoutManager()).findFirstVisibleItemPosition() - 1;
        assertTrue(top > 0);
        RecyclerView header = a.findViewById(R.id.recycler_view);
        // The selected header cell widens to 47dp while an unselected one stays at 40dp; cell 0 is
        // unselected here because top > 0.
        assertEquals(DensityUtil.dip2px(a, 47), header.findViewHolderForAdapterPosition(top).itemView.findViewById(R.id.day).getLayoutParams().width);
        assertEquals(DensityUtil.dip2px(a, 40), header.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.day).getLayoutParams().width);
    }

    @Test
    public void furtherPagesAddTheirDatesOnceAndTheirTripsOpen() throws Exception {
        AppHost host = AppHost.launch(null);
        AssistantHomeActivity a = open(host, "C1001", "gz");
        List<String> days = new ArrayList<>(byDate(a, "gz", "C1001").keySet());
        // the last page from the network
        a.setupNetworkDataMore(AppService.getInstance(a).getProessAssistantInfo("gz", "C1003", "").toBlocking().single(), 10);
        Map.Entry<String, List<ContentBean>> next = byDate(a, "gz", "C1003").entrySet().iterator().next();
        dateRow(a, days.size(), next.getKey()).getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals(next.getValue().get(0).getOrderCode(), host.nextStarted().getStringExtra("order_code"));
        RecyclerView body = a.findViewById(R.id.body_recycler_view1);
        // After the last network page, the final body row is a plain TextView footer reading
        // "没有更多了".
        int end = body.getAdapter().getItemCount() - 1;
        body.scrollToPosition(end);
        ShadowLooper.idleMainLooper();
        assertEquals("没有更多了", ((TextView) body.findViewHolderForAdapterPosition(end).itemView).getText().toString());

        // a page from the cache
        ProcessAssistantDao dao = new ProcessAssistantDao();
        // The cache is filled from the history reply through the DAO, then its ProcessGroupInfo
        // rows go through setupGroupNativeDataMore as another page.
        dao.update("C1001", "gz", AppService.getInstance(a).getProcessAssistantHistoryInfo("gz", "C1001", 10, 0, "").toBlocking().single());
        List<ProcessGroupInfo> cached = dao.getInfo("C1001", "gz").groupInfoNativeVoBean;
        a.setupGroupNativeDataMore(cached, 10);
        // The +2 skips the two dates the C1003 page added, so the cached page's first date follows
        // them.
        dateRow(a, days.size() + 2, cached.get(0).getDepartureDateStr()).getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals(cached.get(0).getOrderCode(), host.nextStarted().getStringExtra("order_code"));
        // rows bound again keep one divider
        assertEquals(1, dateRow(a, 0, days.get(0)).getItemDecorationCount());
    }

    @Test
    public void cacheReplacesTheEntryWithItsRowsAndKeepsItForAReplyWithoutContent() throws Exception {
        // Only the backend is started; no activity is needed to exercise the DAO.
        AppHost.startBackend();
        AppService service = AppService.getInstance(RuntimeEnvironment.getApplication());
        ProcessAssistantDao dao = new ProcessAssistantDao();
        ProcessAssistantInfo reply = service.getProessAssistantInfo("gz", "C1001", "").toBlocking().single();
        // The same reply is written twice; equal ProcessGroupInfo and ProcessRotateInfo counts
        // afterwards show that update replaces the entry's rows instead of appending copies.
        dao.update("C1001", "gz", reply);
        Realm realm = Realm.getDefaultInstance();
        int groups = realm.where(ProcessGroupInfo.class).findAll().size();
        int ads = realm.where(ProcessRotateInfo.class).findAll().size();
        dao.update("C1001", "gz", reply);
        assertEquals(groups, realm.where(ProcessGroupInfo.class).findAll().size());
        assertEquals(ads, realm.where(ProcessRotateInfo.class).findAll().size());

        // an unknown customer's reply has no content
        try {
            // Customer C9999's reply has no content, and the update may throw
            // NullPointerException; the test accepts it either way and only checks what remains.
            dao.update("C1001", "gz", service.getProessAssistantInfo("gz", "C9999", "").toBlocking().single());
        } catch (NullPointerException expected) {
        }
        // The rows cached from the first reply must survive, so a failing update may not clear the
        // entry before it reads the new content.
        assertEquals(reply.getContent().getGroupInfoNativeVo().getContent().size(), dao.getInfo("C1001", "gz").groupInfoNativeVoBean.size());
    }

    /** Taps the row's delete button and confirms. */
    public static void delete(View row) {
        // The confirmation comes as a support-library AlertDialog, so the latest dialog is cast to
        // that class to reach its positive button.
        button(row, "删除行程").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void deleteRemovesTheTripOrItsDateAndToastsAFailure() throws Exception {
        AppHost host = AppHost.launch(null);
        // Customer C1003 has two dates, and the first of them holds two trips.
        AssistantHomeActivity a = open(host, "C1003", "gz");
        Map<String, List<ContentBean>> dates = byDate(a, "gz", "C1003");
        List<String> days = new ArrayList<>(dates.keySet());
        RecyclerView header = a.findViewById(R.id.recycler_view);
        RecyclerView items = dateRow(a, 0, days.get(0));
        assertEquals(2, items.getChildCount());
        delete(items.getChildAt(0));
        // Deletion completes asynchronously; each poll calls dateRow again, because the nested
        // list is rebound after the change.
        AppHost.await(() -> dateRow(a, 0, days.get(0)).getChildCount() == 1);
        items = dateRow(a, 0, days.get(0));
        assertEquals(1, items.getChildCount());
        // Deleting one of two trips keeps its date, so the header still has two cells.
        assertEquals(2, header.getAdapter().getItemCount());
        // The survivor is the date's second trip, which is now its first child.
        String left = dates.get(days.get(0)).get(1).getOrderCode();
        items.getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals(left, host.nextStarted().getStringExtra("order_code"));

        // Deleting the only trip of the second date drops that date, taking the header from two
        // cells to one.
        delete(dateRow(a, 1, days.get(1)).getChildAt(0));
        AppHost.await(() -> header.getAdapter().getItemCount() == 1);
        assertEquals(1, header.getAdapter().getItemCount());

        // the trip was removed elsewhere: the server removes nothing, the row stays
        assertTrue(AppService.getInstance(a).removeOrder(left).toBlocking().single().isContent());
        delete(dateRow(a, 0, days.get(0)).getChildAt(0));
        // A failed delete shows a "删除失败" toast and leaves the row in place.
        AppHost.await(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dateRow(a, 0, days.get(0)).getChildCount());
    }

    @Test
    public void noTripViewForGuestAndForUser() throws Exception {
        AppHost host = AppHost.launch(null);
        // An empty user id opens the guest view.
        AssistantHomeActivity guest = open(host, "", "sh");
        assertEquals(View.VISIBLE, guest.findViewById(R.id.no_process).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.process).getVisibility());
        assertEquals(guest.getString(R.string.assistant_no_login_info), ((TextView) guest.findViewById(R.id.header_info)).getText().toString());
        Toolbar toolbar = guest.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.assistant_history).isVisible());
        guest.findViewById(R.id.header_action).performClick();
        assertTrue(host.lastUrl(), host.lastUrl().contains("loginpage"));
        // The login action also finishes the screen.
        assertTrue(guest.isFinishing());

        // TravelAssistant takes the site the app keeps
        AssistantHomeActivity user = open(host, "TravelAssistant", "C1002", "");
        // The header text changes to the logged-in message.
        assertEquals(user.getString(R.string.assistant_login_info), ((TextView) user.findViewById(R.id.header_info)).getText().toString());
        RecyclerView recommended = user.findViewById(R.id.recycler_view_no_process);
        // Three recommended products are listed; tapping the second opens MyWebView with its page
        // address, its title and the title-bar flag set.
        assertEquals(3, recommended.getAdapter().getItemCount());
        recommended.getChildAt(1).performClick();
        Intent web = host.nextStarted();
        assertEquals(MyWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.travel-app.example/product/HS2?flag=1", web.getStringExtra("url"));
        assertEquals("黄山2天", web.getStringExtra("titleName"));
        assertTrue(web.getBooleanExtra("isShowTitleBar", false));
        assertTrue(((Toolbar) user.findViewById(R.id.toolbar)).getMenu().findItem(R.id.assistant_history).isVisible());
        // clickMenuItem routes the click through the activity's menu handling, as a tap on the
        // toolbar item would.
        shadowOf(user).clickMenuItem(R.id.assistant_history);
        Intent history = host.nextStarted();
        assertEquals(AssistantHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("C1002", history.getStringExtra("customer_id"));
        // "sh" comes from the earlier guest open, because this payload's site was empty.
        assertEquals("sh", history.getStringExtra("site_id"));
        user.findViewById(R.id.header_action).performClick();
        // For a logged-in user the header action loads the home page instead of the login page.
        assertTrue(host.lastUrl(), host.lastUrl().contains("homepage"));
    }
}
