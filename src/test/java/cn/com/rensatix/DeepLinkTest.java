/*
 * A cold start passes the link or the extra in the launch intent and then reads it back through
 * DataUtil's getNextRoutPage action over the JS bridge. A warm start delivers the intent through
 * onNewIntent and checks the javascript: URL the web view loaded last. The link's id comes back as
 * pdId, and on a warm start the route is page/id.
 */
package cn.com.rensatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.test.platform.app.InstrumentationRegistry;

import org.apache.cordova.datautil.DataUtil;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gzl deep link and the pushPage extra: kept for the web layer on a cold start, handed to it at once
 * on a warm one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Uri.encode percent-encodes the whole JSON query, so its braces and quotes survive inside the
     * gzl URI.
     */
    private static Intent link(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("gzl://open?" + Uri.encode(query)));
    }

    private static Intent push(String page) {
        return new Intent().putExtra("pushPage", page);
    }

    private static void deliver(AppHost host, Intent intent) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host.app, intent);
    }

    @Test
    public void coldLinkWaitsForTheWebLayer() throws Exception {
        AppHost host = AppHost.launch(link("{\"page\":\"ticketDetail\",\"id\":\"P100\",\"myRecommendCode\":\"R9\"}"));
        String answer = host.exec("DataUtil", "getNextRoutPage", "[]");
        assertTrue(answer, answer.contains("{\"page\":\"ticketDetail\",\"pdId\":\"P100\",\"myRecommendCode\":\"R9\"}"));
        // handed out once
        answer = host.exec("DataUtil", "getNextRoutPage", "[]");
        // The second request no longer contains the page, so the first call consumes the stored
        // route.
        assertTrue(answer, !answer.contains("ticketDetail"));
    }

    @Test
    public void warmLinkRoutesTheWebView() throws Exception {
        AppHost host = AppHost.launch(null);
        deliver(host, link("{\"page\":\"ticketDetail\",\"id\":\"P100\"}"));
        // JSONObject.quote writes "/" as "\/"
        assertEquals("javascript: window.rout2Page(\"ticketDetail\\/P100\")", host.lastUrl());

        // Any field besides page and id switches the call from rout2Page to rout2PageWithContent,
        // whose second argument is the content JSON as a quoted string.
        deliver(host, link("{\"page\":\"ticketDetail\",\"id\":\"P200\",\"myRecommendCode\":\"R9\"}"));
        assertEquals("javascript: window.rout2PageWithContent(\"ticketDetail\\/P200\","
                + "\"{\\\"myRecommendCode\\\":\\\"R9\\\",\\\"pdId\\\":\\\"P200\\\"}\")", host.lastUrl());

        // a link without an id routes nowhere
        deliver(host, link("{\"page\":\"ticketDetail\"}"));
        // This only checks that the P200 route is still the last URL, which means the link without
        // an id loaded nothing.
        assertTrue(host.lastUrl().contains("P200"));
    }

    @Test
    public void quotesInLinkValuesStayInTheirFields() throws Exception {
        String query = "{\"page\":\"ticketDetail\",\"id\":\"P100\",\"myRecommendCode\":\"R\\\"9\"}";
        AppHost host = AppHost.launch(link(query));
        // DataUtil.nextRoutPage holds the cold-start route as JSON, so the embedded quote must
        // parse back as R"9 and must not break the object.
        assertEquals("R\"9", new JSONObject(DataUtil.nextRoutPage).getString("myRecommendCode"));

        deliver(host, link(query));
        String url = host.lastUrl();
        // Takes the text between the first '(' and the closing ')' and wraps it in brackets, so
        // the two quoted arguments parse as a JSON array. Index 1 is the content JSON.
        JSONArray args = new JSONArray("[" + url.substring(url.indexOf('(') + 1, url.length() - 1) + "]");
        assertEquals("R\"9", new JSONObject(args.getString(1)).getString("myRecommendCode"));
    }

    @Test
    public void pushPageColdAndWarm() throws Exception {
        AppHost host = AppHost.launch(push("myMessagePage"));
        String answer = host.exec("DataUtil", "getNextRoutPage", "[]");
        assertTrue(answer, answer.contains("myMessagePage"));

        deliver(host, push("myOrderPage"));
        assertEquals("javascript: window.rout2Page(\"myOrderPage\")", host.lastUrl());
    }
}
