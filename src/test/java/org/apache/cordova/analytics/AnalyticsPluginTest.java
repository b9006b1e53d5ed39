package org.apache.cordova.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.com.rensatix.piwik.PiWikTracker;

import com.gridsum.tracker.GridsumWebDissector;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.piwik.sdk.Tracker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The analytics plugin as the web view's bridge reaches it: registered in config.xml. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsPluginTest {

    private Activity mActivity;
    private PluginManager mPlugins;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(mActivity);
        CordovaWebView webView = new CordovaWebViewImpl(
                CordovaWebViewImpl.createEngine(mActivity, parser.getPreferences()));
        webView.init(new CordovaInterfaceImpl(mActivity), parser.getPluginEntries(), parser.getPreferences());
        mPlugins = webView.getPluginManager();
    }

    private void exec(String action, String requestData) {
        mPlugins.exec("Analytics", action, "Analytics1", "[{\"requestData\":" + org.json.JSONObject.quote(requestData) + "}]");
    }

    @Test
    public void startPageTracksPiwikScreen() {
        Tracker tracker = PiWikTracker.updateTrackerConfig(mActivity);
        exec("startPage", "{\"pageId\":\"ticketDetail\"}");
        List<Map<String, String>> queue = tracker.getDispatchQueue();
        assertEquals(1, queue.size());
        assertEquals("http://cn.com.rensatix/ticketDetail", queue.get(0).get("url"));
        assertEquals("ticketDetail", queue.get(0).get("action_name"));
    }

    @Test
    public void checkoutReportsOrderToGridsumWithItsQuantity() {
        int before = GridsumWebDissector.getInstance().getRecords().size();
        exec("recordEnhancedECommerce", "{\"type\":\"purchase\",\"step\":1,\"transactionId\":\"T9\","
                + "\"id\":\"P1\",\"name\":\"成人票\",\"category\":\"ticket\",\"transactionRevenue\":120.5,\"quantity\":2}");
        List<Map<String, Object>> records = GridsumWebDissector.getInstance().getRecords();
        assertEquals(before + 1, records.size());
        Map<?, ?> order = (Map<?, ?>) records.get(before).get("order");
        assertEquals("T9", order.get("orderId"));
        Map<?, ?> product = (Map<?, ?>) ((List<?>) order.get("products")).get(0);
        assertEquals(120.5, product.get("price"));
        assertEquals(2, product.get("quantity"));
    }
}
