/*
 * Turns JSON strings into Piwik tracking calls: record reads a type field and dispatches to the
 * screen, event, search or order handler, each of which parses the same string again for its own
 * fields. Every hit is sent through the single Tracker from PiWikTracker.getInstance, whose site
 * id comes from getSitedId and the stored site code. Screen, event and search hits set the user id
 * from AppContant; startPage and order hits do not. JSON errors are printed and swallowed, so a
 * bad message produces no hit instead of an exception.
 */
package cn.com.rensatix.piwik;

import android.content.Context;

import cn.com.rensatix.util.AppContant;

import com.google.gson.Gson;

import org.apache.cordova.utils.SharedPreferenceUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.EcommerceItems;
import org.piwik.sdk.extra.TrackHelper;

public class PiWikHelper {
    private static Tracker mInstance;
    public static final String PiWikTrackerName = "Android Tracker";
    private static final String TAG = "PiWiHelper";

    /**
     * Reads requestData from the first array element and parses it as a nested JSON string. Its
     * pageId becomes both screen path and title; for example, requestData {"pageId":"home"} logs
     * screen home titled home.
     */
    public static void startPage(Context applicationContext, JSONArray ars) {
        try {
            // An empty array makes getJSONObject throw a JSONException, which is caught below, so
            // nothing is tracked.
            JSONObject rootObj = ars.getJSONObject(0);
            String args = rootObj.optString("requestData");
            // optString returns an empty string when requestData is missing, so that case is
            // skipped instead of being parsed.
            if(args != null && args.length() > 0) {
                JSONObject pageidObj = new JSONObject(args);
                String screen = pageidObj.optString("pageId");
                TrackHelper.track().screen(screen).title(screen).with(PiWikTracker.getInstance(applicationContext));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    // 根据当前站点取得 siteId
    public static int getSitedId(Context context){
        // Starts at 35, the same value as gz, so any site code not listed below falls back to it.
        int sitedId = 35;
        String siteId = SharedPreferenceUtils.getSiteId(context);
        switch (siteId) {
            case "gz"://广州
                sitedId = 35 ;
                break;
            case "zj"://张家界
                sitedId = 36 ;
                break;
            case "ll"://旅游局
                sitedId = 37 ;
                break;
            case "fs":// 佛山
                sitedId = 38 ;
                break;
            case "bj":// 北京
                sitedId = 39 ;
                break;
            case "sh":// 上海
                sitedId = 40 ;
                break;
            case "km":// 昆明
                sitedId = 41 ;
                break;
            case "cd":// 成都
                sitedId = 42 ;
                break;
            case "wh":// 武汉
                sitedId = 43 ;
                break;
            case "nn":// 南宁
                sitedId = 44 ;
                break;
            case "gy":// 贵阳
                sitedId = 45 ;
                break;
            case "hz":// 杭州
                sitedId = 46 ;
                break;
            case "hn": // 海南
                sitedId = 47 ;
                break;
            default:
                break;
        }
        return sitedId;
    }


    public static void record(Context ctx, String event_type_data) {
        try {
            JSONObject obj = new JSONObject(event_type_data);

            String type = obj.getString("type");
            type = type.toLowerCase();
            // Lower-casing means "Page" and "PAGE" both reach recordScreen, and unknown types are
            // silently ignored. Each handler receives the full original string, not the parsed
            // object.
            switch (type) {
                case "page":
                    recordScreen(ctx, event_type_data);
                    break;
                case "event":
                    recordEvent(ctx, event_type_data);
                    break;
                case "search":
                    recordSearch(ctx, event_type_data);
                    break;
                case "order":
                    recordOrder(ctx, event_type_data);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Both path and title are required: getString throws if either is missing, and the screen is
     * then not tracked.
     */
    public static void recordScreen(Context ctx, String js) {
        try {
            JSONObject obj = new JSONObject(js);
            String screen = obj.getString("path");
            String title = obj.getString("title");
            recordScreenstr(ctx, screen, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The current user id is set on the shared tracker before the screen hit is sent.
     */
    public static void recordScreenstr(Context ctx, String screen, String title) {
        TrackHelper.track().screen(screen).title(title).with(PiWikTracker.getInstance(ctx).
                setUserId(AppContant.getUserId(ctx)));
    }

    public static void recordEvent(Context context, String js) {
        try {
            JSONObject obj = new JSONObject(js);
            String category = obj.getString("category");
            String action = obj.getString("action");
            String name = obj.getString("name");

            // The event value is fixed at 1.0 whatever the JSON holds. Category, action and name
            // must all be present, or getString throws and the event is dropped.
            Float value = 1.0f;
            recordEventStr(context, category, action, name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void recordEventStr(Context context, String category, String action, String name, Float value) {
        TrackHelper.track().event(category, action).name(name).value(value).with(PiWikTracker.getInstance(context).
                setUserId(AppContant.getUserId(context)));
    }

    /**
     * Needs both keyword and category; like screens and events, search hits set the user id first.
     */
    public static void recordSearch(Context context, String info) {
        try {
            JSONObject obj = new JSONObject(info);
            String keyword = obj.getString("keyword");
            String category = obj.getString("category");
            TrackHelper.track().search(keyword).category(category).with(PiWikTracker.getInstance(context).
                    setUserId(AppContant.getUserId(context)));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the whole JSON string into EcommerceItem with Gson and reports the order with integer
     * totals and one Piwik item per ItemBean. Unlike the other handlers it catches nothing, so its
     * failures are handled by record's generic catch.
     */
    private static void recordOrder(Context context, String js) {
        Gson gson = new Gson();
        EcommerceItem item = gson.fromJson(js, EcommerceItem.class);

        String orderId = item.getOrderId();
        int subtotal = item.getSubTotal();
        int tax = item.getTax();
        int shipping = item.getShipping();
        int discount = item.getDiscount();
        int grandTotal = item.getGrandTotal();

        EcommerceItems items = new EcommerceItems();

        // Copies sku, name, category, price and quantity for each entry by index; an empty list
        // sends an order with no items.
        for (int i = 0; i < item.getItem().size(); i++) {
            EcommerceItem.ItemBean itemBean = item.getItem().get(i);
            items.addItem(new EcommerceItems.Item(itemBean.getSku()).name(itemBean.getName())
                    .category(itemBean.getCategory())
                    .price(itemBean.getPrice())
                    .quantity(itemBean.getQuantity()));
        }

        // grandTotal is passed as the order amount, and subtotal, tax, shipping and discount are
        // added as separate fields. No user id is set before this hit.
        TrackHelper.track().order(orderId, grandTotal)
                .subTotal(subtotal)
                .tax(tax)
                .shipping(shipping)
                .discount(discount)
                .items(items).with(PiWikTracker.getInstance(context));
    }

}
