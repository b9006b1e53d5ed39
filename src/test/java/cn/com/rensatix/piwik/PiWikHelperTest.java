package cn.com.rensatix.piwik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.apache.cordova.utils.SharedPreferenceUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.piwik.sdk.Tracker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PiWikHelperTest {

    private Context mContext;
    private Tracker mTracker;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.setSiteId(mContext, "bj");
        SharedPreferenceUtils.setUserId(mContext, "u42");
        mTracker = PiWikTracker.updateTrackerConfig(mContext);
    }

    private Map<String, String> recordOne(String payload) {
        PiWikHelper.record(mContext, payload);
        List<Map<String, String>> queue = mTracker.getDispatchQueue();
        assertEquals(1, queue.size());
        return queue.get(0);
    }

    @Test
    public void pageRecordsScreenHitForSiteAndUser() {
        Map<String, String> hit = recordOne("{\"type\":\"PAGE\",\"path\":\"ticket/detail\",\"title\":\"门票详情\"}");
        assertEquals("39", hit.get("idsite"));
        assertEquals("u42", hit.get("uid"));
        assertEquals("http://cn.com.rensatix/ticket/detail", hit.get("url"));
        assertEquals("门票详情", hit.get("action_name"));
    }

    @Test
    public void eventRecordsCategoryActionNameAndValueOne() {
        Map<String, String> hit = recordOne(
                "{\"type\":\"event\",\"category\":\"ticket\",\"action\":\"click\",\"name\":\"buy\",\"value\":5}");
        assertEquals("ticket", hit.get("e_c"));
        assertEquals("click", hit.get("e_a"));
        assertEquals("buy", hit.get("e_n"));
        assertEquals("1.0", hit.get("e_v"));
    }

    @Test
    public void orderRecordsTotalsAndItemsInOrder() {
        Map<String, String> hit = recordOne("{\"type\":\"order\",\"orderId\":\"O1\",\"grandTotal\":300,"
                + "\"subTotal\":280,\"tax\":10,\"shipping\":20,\"discount\":10,\"item\":["
                + "{\"sku\":\"A\",\"name\":\"成人票\",\"category\":\"ticket\",\"price\":100,\"quantity\":2},"
                + "{\"sku\":\"B\",\"name\":\"儿童票\",\"category\":\"ticket\",\"price\":80,\"quantity\":1}]}");
        assertEquals("O1", hit.get("ec_id"));
        assertEquals("300", hit.get("revenue"));
        assertEquals("280", hit.get("ec_st"));
        assertEquals("10", hit.get("ec_tx"));
        assertEquals("20", hit.get("ec_sh"));
        assertEquals("10", hit.get("ec_dt"));
        assertEquals("[[\"A\",\"成人票\",\"ticket\",100,2],[\"B\",\"儿童票\",\"ticket\",80,1]]", hit.get("ec_items"));
    }

    @Test
    public void unknownTypeRecordsNothing() {
        PiWikHelper.record(mContext, "{\"type\":\"share\",\"path\":\"a\",\"title\":\"b\"}");
        assertTrue(mTracker.getDispatchQueue().isEmpty());
    }
}
