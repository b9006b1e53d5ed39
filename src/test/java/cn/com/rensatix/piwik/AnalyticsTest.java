/*
 * Checks the analytics calls the web layer makes through the host's exec: the Router plugin's
 * piwik action, and the Analytics plugin's startPage, endPage and recordEnhancedECommerce. Piwik
 * hits are read from the tracker's dispatch queue, and two tests compare against a size taken
 * before the call so earlier hits don't count. Baidu page ends are captured by the EndedPages
 * shadow. Gridsum records are read from its singleton, again relative to a count taken first.
 */
package cn.com.rensatix.piwik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.com.rensatix.AppHost;

import com.baidu.mobstat.StatService;
import com.gridsum.tracker.GridsumWebDissector;

import org.apache.cordova.utils.SharedPreferenceUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.piwik.sdk.Tracker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Analytics as the web layer reaches it: router action piwik and the Analytics plugin. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Wraps the JSON text as the single string element of a JSON array, the argument form the
     * Router actions take.
     */
    private static String args(String json) {
        return new JSONArray().put(json).toString();
    }

    @Test
    public void routerPiwikRecordsPageEventAndOrderHits() throws Exception {
        AppHost host = AppHost.launch(null);
        // Site and user are saved before updateTrackerConfig builds the tracker. The page hit's
        // idsite "39" is what site "bj" yields, and uid is "u42".
        SharedPreferenceUtils.setSiteId(host.app, "bj");
        SharedPreferenceUtils.setUserId(host.app, "u42");
        Tracker tracker = PiWikTracker.updateTrackerConfig(host.app);

        // Types are given as "PAGE" here and "event" next, and both are recorded.
        host.exec("Router", "piwik", args("{\"type\":\"PAGE\",\"path\":\"ticket/detail\",\"title\":\"门票详情\"}"));
        host.exec("Router", "piwik", args(
                "{\"type\":\"event\",\"category\":\"ticket\",\"action\":\"click\",\"name\":\"buy\",\"value\":5}"));
        host.exec("Router", "piwik", args("{\"type\":\"order\",\"orderId\":\"O1\",\"grandTotal\":300,"
                + "\"subTotal\":280,\"tax\":10,\"shipping\":20,\"discount\":10,\"item\":["
                + "{\"sku\":\"A\",\"name\":\"成人票\",\"category\":\"ticket\",\"price\":100,\"quantity\":2},"
                + "{\"sku\":\"B\",\"name\":\"儿童票\",\"category\":\"ticket\",\"price\":80,\"quantity\":1}]}"));
        host.exec("Router", "piwik", args("{\"type\":\"share\",\"path\":\"a\",\"title\":\"b\"}"));

        List<Map<String, String>> hits = tracker.getDispatchQueue();
        assertEquals(3, hits.size()); // the unknown type records nothing
        Map<String, String> page = hits.get(0);
        assertEquals("39", page.get("idsite"));
        assertEquals("u42", page.get("uid"));
        assertEquals("http://cn.com.rensatix/ticket/detail", page.get("url"));
        assertEquals("门票详情", page.get("action_name"));

        Map<String, String> event = hits.get(1);
        assertEquals("ticket", event.get("e_c"));
        assertEquals("click", event.get("e_a"));
        assertEquals("buy", event.get("e_n"));
        assertEquals("1.0", event.get("e_v"));

        Map<String, String> order = hits.get(2);
        assertEquals("O1", order.get("ec_id"));
        // grandTotal maps to revenue, subTotal to ec_st, tax to ec_tx, shipping to ec_sh and
        // discount to ec_dt.
        assertEquals("300", order.get("revenue"));
        assertEquals("280", order.get("ec_st"));
        assertEquals("10", order.get("ec_tx"));
        assertEquals("20", order.get("ec_sh"));
        assertEquals("10", order.get("ec_dt"));
        // Each item becomes an array of sku, name, category, price and quantity, in that order,
        // with the numbers unquoted.
        assertEquals("[[\"A\",\"成人票\",\"ticket\",100,2],[\"B\",\"儿童票\",\"ticket\",80,1]]", order.get("ec_items"));
    }

    @Test
    public void pluginStartPageTracksPiwikScreen() throws Exception {
        AppHost host = AppHost.launch(null);
        Tracker tracker = PiWikTracker.getInstance(host.app);
        // The size is taken first so only the hit from this call is counted.
        int before = tracker.getDispatchQueue().size();

        String answer = host.exec("Analytics", "startPage", new JSONArray()
                .put(new JSONObject().put("requestData", "{\"pageId\":\"ticketDetail\"}")).toString());
        assertTrue(answer, answer.contains("S01 Analytics1")); // Baidu and GA took it too

        List<Map<String, String>> hits = tracker.getDispatchQueue();
        assertEquals(before + 1, hits.size());
        // The pageId serves both as the url path and as the action name.
        assertEquals("http://cn.com.rensatix/ticketDetail", hits.get(before).get("url"));
        assertEquals("ticketDetail", hits.get(before).get("action_name"));
    }

    /** Keeps the pages whose end reached Baidu. */
    @Implements(StatService.class)
    public static class EndedPages {
        /**
         * The list is static and so outlives a test, which is why the test using it clears it
         * first.
         */
        static final List<String> ended = new ArrayList<>();

        @Implementation
        protected static void onPageEnd(Context context, String page) {
            // Records the page name in place of sending it to Baidu.
            ended.add(page);
        }
    }

    @Test
    @Config(shadows = EndedPages.class)
    public void pluginEndPageEndsNestedPagesInTurn() throws Exception {
        AppHost host = AppHost.launch(null);
        // Cleared because the static list keeps entries from any earlier run in this JVM.
        EndedPages.ended.clear();
        for (String page : new String[]{"ticketList", "ticketDetail"}) {
            host.exec("Analytics", "startPage", new JSONArray()
                    .put(new JSONObject().put("requestData", "{\"pageId\":\"" + page + "\"}")).toString());
        }
        // endPage takes no page name. Each call ends the latest started page still open, so two
        // calls end ticketDetail, then ticketList.
        host.exec("Analytics", "endPage", "[]");
        host.exec("Analytics", "endPage", "[]");
        assertEquals(Arrays.asList("ticketDetail", "ticketList"), EndedPages.ended);
    }

    @Test
    public void pluginCheckoutReportsOrderToGridsumWithItsQuantity() throws Exception {
        AppHost host = AppHost.launch(null);
        // The Gridsum singleton keeps records across calls, so only entries after this count are
        // examined.
        int before = GridsumWebDissector.getInstance().getRecords().size();
        host.exec("Analytics", "recordEnhancedECommerce", new JSONArray().put(new JSONObject().put("requestData",
                "{\"type\":\"purchase\",\"step\":1,\"transactionId\":\"T9\",\"id\":\"P1\",\"name\":\"成人票\","
                        + "\"category\":\"ticket\",\"transactionRevenue\":120.5,\"quantity\":2}")).toString());
        List<Map<String, Object>> records = GridsumWebDissector.getInstance().getRecords();
        assertEquals(before + 1, records.size());
        Map<?, ?> order = (Map<?, ?>) records.get(before).get("order");
        assertEquals("T9", order.get("orderId"));
        Map<?, ?> product = (Map<?, ?>) ((List<?>) order.get("products")).get(0);
        // The product price is taken from transactionRevenue, 120.5, and the quantity 2 is kept as
        // an integer.
        assertEquals(120.5, product.get("price"));
        assertEquals(2, product.get("quantity"));
    }
}
