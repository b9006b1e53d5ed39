/*
 * Drives the ticket detail screen end to end under Robolectric. Each test launches an app host,
 * routes to the detail through the Router plugin as the web layer does, and waits until the scenic
 * name is filled. It then checks the lists, the clicks, and the intents and JavaScript URLs the
 * host records. The helpers look views up by id; row needs the view holder at that adapter
 * position to exist, so it only reaches rows already laid out. The comment test swaps one Retrofit
 * observable for a failing one through RxJavaHooks to exercise the error view and its retry.
 */
package cn.com.rensatix.activity.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavenia.ui.view.JXInitActivity;
import com.tianyejia.gzlrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.plugins.RxJavaHooks;

import cn.com.rensatix.AppHost;
import cn.com.rensatix.CordovaApp;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.ticket.comment.CommentActivity;
import cn.com.rensatix.model.TicketInfo;

@RunWith(RobolectricTestRunner.class)
public class TicketDetailActivityTest {

    /**
     * The first test asserts what this scenic id's data holds: three adult tickets, one old-age
     * ticket, two children's tickets and a comment summary graded 4.3.
     */
    private static final String SCENIC = "4028802350af2ad70150cb1042007a1d";

    /** Opens the detail through the router action as the web layer does and waits for its data. */
    private static TicketDetailActivity open(AppHost host, String scenicId) throws Exception {
        // The argument is a JSON array holding one string that is itself JSON, hence the double
        // escaping. Its rcode "R1" reappears in the share link as ?rcode=R1.
        host.exec("Router", "TicketDetail", "[\"{\\\"scenicId\\\":\\\"" + scenicId
                + "\\\",\\\"isSalePromotion\\\":\\\"0\\\",\\\"salePromotionId\\\":\\\"\\\",\\\"rcode\\\":\\\"R1\\\"}\"]");
        // Checking the started intent's class before building from it ensures the screen under
        // test is the one the router chose.
        Intent intent = host.nextStarted();
        assertEquals(TicketDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the lifecycle through resume, so the screen starts loading its data here.
        TicketDetailActivity a = Robolectric.buildActivity(TicketDetailActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.ticket_name);
        // The data arrives asynchronously. A non-empty ticket name marks the end of loading, and
        // the list assertions would race without this wait.
        AppHost.await(() -> name.length() > 0);
        return a;
    }

    private static RecyclerView list(TicketDetailActivity a, int id) {
        return a.findViewById(id);
    }

    private static View row(TicketDetailActivity a, int listId, int position, int viewId) {
        // findViewHolderForAdapterPosition yields null for a position not laid out, so this throws
        // for off-screen rows.
        return list(a, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static String text(View root, int id) {
        // The cast fails if the id belongs to a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void routerActionShowsTicketListsAndCommentSummary() throws Exception {
        AppHost host = AppHost.launch(null);
        TicketDetailActivity a = open(host, SCENIC);
        assertEquals("长隆野生动物世界", text(a.getWindow().getDecorView(), R.id.ticket_name));
        // single tickets T0101/T0102 and the term ticket T0103; zero prices left out
        assertEquals(3, list(a, R.id.ticket_person).getAdapter().getItemCount());
        assertEquals(1, list(a, R.id.ticket_olderman).getAdapter().getItemCount());
        assertEquals(2, list(a, R.id.ticket_children).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_comment).getVisibility());
        assertEquals("4.3", text(a.getWindow().getDecorView(), R.id.comment_grade));
        // The summary holds ten comments, while the comment list test shows twelve in all.
        assertEquals(10, list(a, R.id.ticket_comment).getAdapter().getItemCount());

        // a ticket whose prices are all 0 is dropped; no old-age price hides that section
        a = open(host, "ff8080814cbc8a34014cdb74c7160cf5");
        assertEquals(1, list(a, R.id.ticket_person).getAdapter().getItemCount());
        // row already returns the ticket_name view. text then calls findViewById on it, which
        // matches the view's own id.
        assertEquals("白云山门票", text(row(a, R.id.ticket_person, 0, R.id.ticket_name), R.id.ticket_name));
        assertEquals(1, list(a, R.id.ticket_children).getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_ticket_olderman).getVisibility());
    }

    @Test
    public void bookingSendsTheBookingPageToTheWebView() throws Exception {
        AppHost host = AppHost.launch(null);
        TicketDetailActivity a = open(host, SCENIC);
        row(a, R.id.ticket_person, 0, R.id.btn_booking).performClick();
        // The booking page reaches the web view as a javascript: URL calling rout2PageWithContent
        // with ticketBookingPage/<ticket id>. The content is JSON inside a string, so its quotes
        // arrive escaped.
        assertTrue(host.lastUrl(), host.lastUrl().startsWith(
                "javascript: window.rout2PageWithContent(\"ticketBookingPage/T0101\","));
        assertTrue(host.lastUrl(), host.lastUrl().contains("\\\"ticketBookingType\\\":\\\"adult\\\""));
        // After handing over the page, the detail starts CordovaApp and finishes itself.
        assertEquals(CordovaApp.class.getName(), host.nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // the buy dialog of the term ticket in the children's list books that ticket
        a = open(host, SCENIC);
        // Position 1 of the children's list is the term ticket T0103, and its notice opens the buy
        // dialog.
        row(a, R.id.ticket_children, 1, R.id.ticket_notice).performClick();
        // The dialog's fragment transaction runs on the main looper, so findFragmentByTag sees it
        // only after idling.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_buy_ticket");
        assertEquals("野生动物世界年卡", text(dialog.getView(), R.id.ticket_name));
        // 600 is the same figure later sent as ticketBookingPrice.
        assertEquals("￥600", text(dialog.getView(), R.id.ticket_price));
        // its booking notice and clause under the same headings as a single ticket's
        assertEquals("需提前两小时预订", text(dialog.getView(), R.id.booking_info));
        assertEquals("有效期内任选一天", text(dialog.getView(), R.id.ticket_introduce));
        dialog.getView().findViewById(R.id.ticket_booking).performClick();
        // The booking type is child because the dialog was opened from the children's list.
        assertTrue(host.lastUrl(), host.lastUrl().contains("(\"ticketBookingPage/T0103\","));
        assertTrue(host.lastUrl(), host.lastUrl().contains("\\\"ticketBookingType\\\":\\\"child\\\""));
        assertTrue(host.lastUrl(), host.lastUrl().contains("\\\"ticketBookingPrice\\\":\\\"600\\\""));
        assertEquals(CordovaApp.class.getName(), host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareOpensAChooserAndPhoneOpensCustomerService() throws Exception {
        AppHost host = AppHost.launch(null);
        TicketDetailActivity a = open(host, SCENIC);
        a.findViewById(R.id.iv_share).performClick();
        Intent chooser = host.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, with the scenic name as
        // subject.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("长隆野生动物世界", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(a.getString(R.string.share_title_prefix) + "长隆野生动物世界"));
        // The shared link is built from the scenic id, ".html" and the rcode given when routing.
        assertTrue(text, text.contains(SCENIC + ".html?rcode=R1"));

        a.findViewById(R.id.go_tel).performClick();
        // The phone button starts JXInitActivity.
        assertEquals(JXInitActivity.class.getName(), host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void commentLinkPagesCommentsUntilTheLastPage() throws Exception {
        AppHost host = AppHost.launch(null);
        open(host, SCENIC).findViewById(R.id.ticket_comment_more).performClick();
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, host.nextStarted()).setup().get();
        PullLoadMoreRecyclerView pull = c.findViewById(R.id.pull_refresh_view);
        RecyclerView rv = pull.getRecyclerView();
        // Child 1 of the pull view serves as the footer, which is visible while a load-more runs.
        View footer = pull.getChildAt(1);
        // header with the totals, then the first page of 10 of the 12 comments
        AppHost.await(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("4.3", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.comment_grade));

        // a load-more that fails shows the error view; its retry shows the first page once, and
        // loading more works again
        AtomicBoolean offline = new AtomicBoolean(true);
        // This OnSubscribe fails at once with an IOException, as a dropped connection would.
        Observable.OnSubscribe failing = s -> ((Subscriber<?>) s).onError(new IOException("offline"));
        // Because of the && short-circuit, only subscriptions whose subscriber class is in
        // retrofit2 reach getAndSet. That flips the flag on the first one, so exactly one request
        // fails and every other observable runs unchanged.
        RxJavaHooks.setOnObservableStart((o, s) ->
                s.getClass().getName().startsWith("retrofit2") && offline.getAndSet(false) ? failing : s);
        // Scrolling far past the end triggers a load-more, which meets the failing request.
        rv.scrollBy(0, 100000);
        View error = c.findViewById(R.id.error_view);
        AppHost.await(() -> error.getVisibility() == View.VISIBLE);
        // The hook is cleared before the retry so the retry reaches the real service.
        RxJavaHooks.setOnObservableStart(null);
        error.performClick();
        AppHost.awaitRx();
        // The retry reloads the first page in place of appending it, so the count stays 11 and
        // does not become 21.
        assertEquals(11, rv.getAdapter().getItemCount());

        // Scrolling back up and down again fires a fresh load-more, and the footer shows while it
        // runs.
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // 13 is the header plus all 12 comments, so the second page held 2.
        AppHost.await(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals(13, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, footer.getVisibility());

        // the short second page was the last: scrolling on asks for no more
        rv.scrollBy(0, 100000);
        // The second page came back with fewer than 10 comments, so no further load starts and the
        // footer stays hidden.
        assertFalse(footer.getVisibility() == View.VISIBLE);
    }

    @Test
    public void subscribeAdapterShowsOnlyTheLatestTickets() {
        // The adapter is built on the application context with no activity around it.
        SubscribeTicket1Adapter adapter = new SubscribeTicket1Adapter(RuntimeEnvironment.getApplication());
        List<TicketInfo> one = Collections.singletonList(new TicketInfo());
        adapter.setData(one, one, one);
        // The second call passes empty old-age and children's lists. The count below shows it
        // replaced the earlier data and did not add to it.
        adapter.setData(one, Collections.emptyList(), Collections.emptyList());
        // three group headers and the one adult ticket
        assertEquals(4, adapter.getItemCount());
    }
}
