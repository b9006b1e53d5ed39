/*
 * Drives the group tour, cruise, hotel, ticket and itinerary detail screens under Robolectric
 * against the local stub server, starting each one from the extras a trip row sends and checking
 * the rendered views and the intents its clicks start. Most tests go through open, which starts
 * the stub server, sets the activity up and waits for root_view to turn visible before any
 * assertion. Lists are read through row, which forces a measure and layout so that view holders
 * exist. closeBeforeTheAnswer instead holds the IO work in a TestScheduler so the screen can be
 * destroyed before its request runs.
 */
package cn.com.rensatix.activity.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.rensatix.AppHost;
import cn.com.rensatix.CordovaApp;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.assistant.group.AssistantGroupDetailActivity;
import cn.com.rensatix.activity.assistant.group.DialogInfo;
import cn.com.rensatix.activity.assistant.hotel.AssistantHotelActivity;
import cn.com.rensatix.activity.assistant.process.AssistantProcessConfirmActivity;
import cn.com.rensatix.activity.assistant.ship.AssistantShipActivity;
import cn.com.rensatix.activity.assistant.ticket.AssistantTicketActivity;
import cn.com.rensatix.activity.third.SearchMap;
import cn.com.rensatix.activity.webview.ExtraWebActivity;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.util.DensityUtil;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StubServer;

/** Group tour, cruise, hotel, ticket and itinerary screens and ExtraWebActivity, each started from the intent the trip list/history rows send. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    private static <T extends Activity> T open(Class<T> cls, Bundle extras) throws Exception {
        StubServer.start();
        T a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras))
                .setup().get();
        View root = a.findViewById(R.id.root_view);
        // The load is asynchronous, so this polls for root_view instead of asserting at once;
        // assertTrue fails the test if it never turns visible.
        assertTrue(AppHost.await(() -> root.getVisibility() == View.VISIBLE));
        // Drops any intent queued while the screen was set up, so each getNextStartedActivity
        // later in a test returns the intent caused by that test's own click.
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    /** The extras a trip row of type SK/QZ/DD/YL sends. */
    private static Bundle trip(String orderCode, String groupNum, String pdId) {
        // Both flags are true here, which is what lets the group tour test find and click the
        // comment and feedback views.
        Bundle b = new Bundle();
        b.putString("order_code", orderCode);
        b.putString("group_num", groupNum);
        b.putString("pdid", pdId);
        b.putBoolean("has_comment", true);
        b.putBoolean("has_suggest", true);
        return b;
    }

    /** The extras a trip row of type JD/PQ sends. */
    private static Bundle order(String orderCode) {
        Bundle b = new Bundle();
        b.putString("order_code", orderCode);
        // has_comment is false for hotel and ticket orders; the hotel test expects the comment
        // view to be GONE.
        b.putBoolean("has_comment", false);
        return b;
    }

    private static String text(View v, int id) {
        // The cast throws ClassCastException if the id is not a TextView, and findViewById
        // returning null gives a NullPointerException, so a wrong id fails loudly rather than
        // comparing against an empty text.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches from the decor view, so ids anywhere in the window, toolbar included, can be
        // read.
        return text(a.getWindow().getDecorView(), id);
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Row {@code pos} of a list, laid out as the screen would. */
    private static View row(Activity a, int id, int pos) {
        RecyclerView list = a.findViewById(id);
        // Without an explicit measure and layout the RecyclerView has bound no rows and
        // findViewHolderForAdapterPosition returns null. The width is exactly 1080 px and the
        // height at most 4000 px, so only rows that fit in that height get holders; a position
        // below it still yields null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int count(Activity a, int id) {
        // Uses the adapter's item count, so rows that were never laid out are counted too.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Shared by the group tour, cruise and hotel navigation buttons; type and city are expected to
     * be the same fixed values on all three, even for the Hong Kong hotel.
     */
    private static void assertMap(Intent i, String lat, String lon) {
        assertEquals(SearchMap.class.getName(), i.getComponent().getClassName());
        assertEquals(lat, i.getStringExtra("lat"));
        assertEquals(lon, i.getStringExtra("lon"));
        assertEquals("ticket", i.getStringExtra("type"));
        assertEquals("广州", i.getStringExtra("city"));
    }

    @Test
    public void groupTourShowsItsSectionsAndOpensItsPages() throws Exception {
        AppHost host = AppHost.launch(null);
        AssistantGroupDetailActivity a = open(AssistantGroupDetailActivity.class,
                trip("201705160000036", "GZLGZ0GN4SK0001", "P000036"));
        assertEquals("湖南4天跟团游", text(a, R.id.title));
        assertEquals("【乐·全景】湖南长沙、张家界、凤凰古城高铁4天", text(a, R.id.name));
        assertTrue(text(a, R.id.departure_date).startsWith("出发日期: 20"));
        // timeline: 4 entries start collapsed; the arrow opens them all
        RecyclerView timeline = a.findViewById(R.id.group_trends);
        assertEquals(4, count(a, R.id.group_trends));
        // Collapsed, the timeline is fixed at 150 dp converted to pixels by DensityUtil;
        // group_more switches it to WRAP_CONTENT, and only then is the fourth entry, index 3,
        // read.
        assertEquals(DensityUtil.dip2px(a, 150), timeline.getLayoutParams().height);
        a.findViewById(R.id.group_more).performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, timeline.getLayoutParams().height);
        assertEquals("领队已确认集合地点", text(row(a, R.id.group_trends, 3), R.id.content));
        assertEquals("旅游意外险", text(row(a, R.id.guarantee_info_list, 0), R.id.guarantee_name));
        assertEquals("铁路运行图调整", text(row(a, R.id.change_group_recyclerview, 0), R.id.reason));
        assertEquals("广州南站北广场3号门", text(a, R.id.meeting_place));
        assertTrue(text(a, R.id.meeting_time).endsWith("07:30"));
        assertEquals("G6011 广州南-长沙南 08:30", text(a, R.id.outward_traffic));
        assertEquals("广州南站北广场3号门", text(a, R.id.aggregate_place));
        // This SK trip is neither cancelled nor a visa tour, so both of those sections stay hidden
        // and process_confirm is shown.
        assertEquals(View.GONE, shown(a, R.id.ll_cancel_group));
        assertEquals(View.GONE, shown(a, R.id.ll_visa));
        assertEquals(View.VISIBLE, shown(a, R.id.process_confirm));

        // notice -> ExtraWebActivity with url and title
        row(a, R.id.group_notice, 0).findViewById(R.id.content).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against a
        // fresh entry.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(ExtraWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18090/files/notice.html", web.getStringExtra("url"));
        // Starting ExtraWebActivity from the captured intent checks that the receiving screen uses
        // the url extra for its WebView, not only that the sender put it there.
        ExtraWebActivity page = Robolectric.buildActivity(ExtraWebActivity.class, web).setup().get();
        assertEquals("出团注意事项", page.getTitle().toString());
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // guarantee guideline in DialogInfo, closable
        a.findViewById(R.id.kick_over).performClick();
        // The dialog is added through a fragment transaction; idling the main looper lets it
        // commit before it is looked up by tag, and again after close so that it is removed.
        ShadowLooper.idleMainLooper();
        DialogInfo dialog = (DialogInfo) a.getSupportFragmentManager().findFragmentByTag("Assistant_group_detail");
        assertEquals("http://127.0.0.1:18090/files/guarantee.html",
                shadowOf((WebView) dialog.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        dialog.getView().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("Assistant_group_detail"));

        a.findViewById(R.id.navigation).performClick();
        assertMap(shadowOf(a).getNextStartedActivity(), "23.129", "113.264");
        a.findViewById(R.id.process_confirm).performClick();
        // T1001 is the same tourist id the itinerary test opens AssistantProcessConfirmActivity
        // with.
        assertEquals("T1001", shadowOf(a).getNextStartedActivity().getStringExtra("tourist_id"));

        // order, comment and feedback pages open in the web layer
        a.findViewById(R.id.look_order).performClick();
        // Only look_order also checks the started intent; for comment and feedback, host.lastUrl
        // is checked for the page name and, where expected, the order code or tourist id.
        assertTrue(host.lastUrl().contains("myOrderDetailPage") && host.lastUrl().contains("201705160000036"));
        assertEquals(CordovaApp.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.comment).performClick();
        assertTrue(host.lastUrl().contains("revisionMyCommentPage"));
        a.findViewById(R.id.suggest_feedback).performClick();
        assertTrue(host.lastUrl().contains("touristFeedbackPage") && host.lastUrl().contains("T1001"));
    }

    private static String joinIn(String orderCode, String groupNum, String pdId) {
        // Reads the saved join flag straight from the stub server through AppService, blocking on
        // the first answer, so the test checks what the server stored rather than the switch
        // state; the last two arguments are passed as null.
        return AppService.getInstance(RuntimeEnvironment.getApplication()).getGroupDetail(orderCode, groupNum, pdId, null, null)
                .toBlocking().first().getContent().getAppSetOutMeetingVo().getJoinIn();
    }

    @Test
    public void meetingSwitchIsSavedAndRolledBackWhenRefused() throws Exception {
        AssistantGroupDetailActivity a = open(AssistantGroupDetailActivity.class,
                trip("201705160000036", "GZLGZ0GN4SK0001", "P000036"));
        SwitchButton join = a.findViewById(R.id.meeting_join);
        // Turns the current switch state into the "1"/"0" form the server's join flag is compared
        // against.
        String was = join.isChecked() ? "1" : "0";
        join.toggle();
        // The first toggle must change the stored value and the second must restore it, so both
        // directions of the switch are proven to be sent.
        assertTrue(AppHost.await(() -> !was.equals(joinIn("201705160000036", "GZLGZ0GN4SK0001", "P000036"))));
        join.toggle();
        assertTrue(AppHost.await(() -> was.equals(joinIn("201705160000036", "GZLGZ0GN4SK0001", "P000036"))));

        // a meeting already held refuses the change: the switch goes back, the message is shown,
        // and the next toggle is sent again
        a = open(AssistantGroupDetailActivity.class, trip("201701050000072", "SHZ0GN5SK0072", "P000072"));
        SwitchButton past = a.findViewById(R.id.meeting_join);
        // Toast count baseline: each refused toggle must add exactly one toast, so 1 after the
        // first and 2 after the second.
        int toasts = ShadowToast.shownToastCount();
        past.toggle();
        assertTrue(AppHost.await(() -> ShadowToast.shownToastCount() == toasts + 1));
        assertEquals("说明会已结束，不能更改", ShadowToast.getTextOfLatestToast());
        assertFalse(past.isChecked());
        past.toggle();
        assertTrue(AppHost.await(() -> ShadowToast.shownToastCount() == toasts + 2));
        // Still unchecked after the second refusal, so the switch is rolled back each time and the
        // refused change does not stop the next toggle from being sent.
        assertFalse(past.isChecked());
    }

    @Test
    public void cancelledTourHidesTheOtherSectionsAndVisaTourListsVisas() throws Exception {
        AssistantGroupDetailActivity a = open(AssistantGroupDetailActivity.class,
                trip("201705160000052", "GZLGZ0DD1DD0003", "P000052"));
        // The cancelled DD tour shows only the cancel section; the notice, departure and change
        // sections are all GONE.
        assertEquals(View.VISIBLE, shown(a, R.id.ll_cancel_group));
        assertEquals("因天气原因本团取消", text(a, R.id.cancel_notification));
        assertEquals("台风预警，景区临时关闭", text(a, R.id.cancel_reason));
        assertEquals(View.GONE, shown(a, R.id.ll_group_notification));
        assertEquals(View.GONE, shown(a, R.id.ll_out_group_notification));
        assertEquals(View.GONE, shown(a, R.id.ll_change_group_notification));

        // A QZ visa tour lists two visas; row 1, the second, carries the refusal status, and the
        // timeline arrow, notices, guarantees and itinerary button are hidden.
        a = open(AssistantGroupDetailActivity.class, trip("201705160000041", "GZLGZ0QZ1QZ0002", "P000041"));
        assertEquals(View.VISIBLE, shown(a, R.id.ll_visa));
        assertEquals(2, count(a, R.id.visa_list));
        assertEquals("拒签，请联系客服", text(row(a, R.id.visa_list, 1), R.id.process_status_code));
        assertEquals(View.GONE, shown(a, R.id.group_more));
        assertEquals(View.GONE, shown(a, R.id.ll_group_notification));
        assertEquals(View.GONE, shown(a, R.id.ll_guarantee_info));
        assertEquals(View.GONE, shown(a, R.id.process_confirm));
    }

    /** Closes the screen while its request still waits to run: the answer must not reach the closed screen. */
    private static void closeBeforeTheAnswer(Class<? extends Activity> cls, Bundle extras) throws Exception {
        StubServer.start();
        // RxJavaHooks makes Schedulers.io() return this TestScheduler, whose queued work runs only
        // when triggerActions is called, so the request cannot finish before destroy.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        try {
            // Only create is called, not setup, so the screen is destroyed straight after creation
            // while its request is still queued.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls,
                    new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras)).create();
            c.destroy();
            // Runs the held request after destroy, and idling the main looper delivers anything it
            // posts; neither root_view nor error_view may turn visible.
            io.triggerActions();
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, c.get().findViewById(R.id.root_view).getVisibility());
            assertEquals(View.GONE, c.get().findViewById(R.id.error_view).getVisibility());
        } finally {
            // Resets the hook so that later tests get the normal IO scheduler even if an assertion
            // above failed.
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    @Test
    public void groupTourAndItineraryClosedWhileLoadingGetNoAnswer() throws Exception {
        closeBeforeTheAnswer(AssistantGroupDetailActivity.class, trip("201705160000036", "GZLGZ0GN4SK0001", "P000036"));
        Bundle b = new Bundle();
        b.putString("tourist_id", "T1001");
        // The itinerary screen needs only tourist_id, so it gets a bare Bundle rather than trip
        // extras.
        closeBeforeTheAnswer(AssistantProcessConfirmActivity.class, b);
    }

    @Test
    public void cruiseShowsItsFieldsAndSavesTheMeeting() throws Exception {
        // A YL trip row opens the cruise screen, which uses the same view ids as the group tour
        // for its shared sections.
        AssistantShipActivity a = open(AssistantShipActivity.class, trip("201705090000006", "GZLGZ0CY1YL0004", "P000006"));
        assertEquals("地中海邮轮12天", text(a, R.id.title));
        assertEquals("12", text(a, R.id.travel_time));
        assertEquals(3, count(a, R.id.group_trends));
        assertEquals("出境游保障金", text(row(a, R.id.guarantee_info_list, 1), R.id.guarantee_name));
        assertEquals("CA837 广州-罗马 01:30", text(a, R.id.outward_traffic));
        assertEquals("广州白云机场T2出发厅", text(a, R.id.meeting_place));
        assertEquals(View.GONE, shown(a, R.id.ll_change_group_notification));
        row(a, R.id.ship_notice, 0).findViewById(R.id.go_right).performClick();
        assertEquals(ExtraWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.navigation).performClick();
        assertMap(shadowOf(a).getNextStartedActivity(), "23.11", "113.33");
        a.findViewById(R.id.process_confirm).performClick();
        assertEquals("T1004", shadowOf(a).getNextStartedActivity().getStringExtra("tourist_id"));

        // the cruise screen toasts the answer of each save
        SwitchCompat join = a.findViewById(R.id.meeting_join);
        int toasts = ShadowToast.shownToastCount();
        // The cruise switch is a SwitchCompat rather than a SwitchButton, and a successful save is
        // expected to show the server's answer text as one new toast.
        join.toggle();
        assertTrue(AppHost.await(() -> ShadowToast.shownToastCount() == toasts + 1));
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotelShowsTheOrderAndDialsOrMapsIt() throws Exception {
        AssistantHotelActivity a = open(AssistantHotelActivity.class, order("201704020000011"));
        assertEquals("香港示例海景酒店", text(a, R.id.name));
        assertEquals("标准园景房", text(a, R.id.product_name));
        assertEquals("2间房", text(a, R.id.room_count));
        assertEquals("2晚", text(a, R.id.room_timer));
        assertEquals("香港湾仔港湾道1号", text(a, R.id.hotel_address));
        assertEquals("HK20170402", text(a, R.id.confirm_info));
        assertEquals(View.GONE, shown(a, R.id.comment));
        a.findViewById(R.id.tel).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the hotel number as a tel: URI and only opens the dialer,
        // without placing the call.
        assertEquals("tel:+852-20000001", dial.getDataString());
        a.findViewById(R.id.navigation).performClick();
        assertMap(shadowOf(a).getNextStartedActivity(), "22.28", "114.17");

        // no number and no coordinates: toasts instead
        a = open(AssistantHotelActivity.class, order("201611110000105"));
        assertEquals(View.GONE, shown(a, R.id.ll_confirm_info));
        a.findViewById(R.id.tel).performClick();
        assertEquals("酒店电话为空", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.navigation).performClick();
        assertEquals("获取经纬度失败", ShadowToast.getTextOfLatestToast());
        // Null shows that neither the tel nor the navigation click started an activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void ticketOrderCountsEachPriceTypeAndListsItsCodes() throws Exception {
        AssistantTicketActivity a = open(AssistantTicketActivity.class, order("201705050000108"));
        assertEquals("长隆野生动物世界门票", text(a, R.id.name));
        // 2 adult, 1 child and 1 senior tickets add up to the 4 electronic tickets, and the list
        // holds one code per ticket, so row 3 is the last code.
        assertEquals("4张电子票", text(a, R.id.ticket_count));
        assertEquals("2", text(a, R.id.adult_count));
        assertEquals("1", text(a, R.id.child_count));
        assertEquals("1", text(a, R.id.old_count));
        // Dates are matched by pattern only, since the screen's exact validity dates are not fixed
        // here.
        assertTrue(text(a, R.id.ticket_date).matches("使用期限: \\d{4}-\\d\\d-\\d\\d 至 \\d{4}-\\d\\d-\\d\\d"));
        assertEquals(4, count(a, R.id.recycler_view));
        assertEquals("CL0004", text(row(a, R.id.recycler_view, 3), R.id.qr_code_value));
    }

    @Test
    public void itineraryListsTheDaysAndGroundTravel() throws Exception {
        Bundle b = new Bundle();
        b.putString("tourist_id", "T1001");
        AssistantProcessConfirmActivity a = open(AssistantProcessConfirmActivity.class, b);
        assertEquals("GZLGZ0GN4SK0001", text(a, R.id.group_num));
        assertEquals("王导13800001111", text(a, R.id.travel_guide_name));
        assertEquals(4, count(a, R.id.recycler_view));
        View day = row(a, R.id.recycler_view, 0);
        assertEquals("D1", text(day, R.id.date));
        // trim allows for surrounding whitespace in the day text as the screen renders it.
        assertEquals("乘高铁前往长沙，游览橘子洲头。", text(day, R.id.content).trim());
        assertEquals(2, count(a, R.id.ground_travel));
        assertEquals("张家界地接", text(row(a, R.id.ground_travel, 1), R.id.place_travel_name));
    }
}
