/*
 * Dispatches analytics calls from the web layer by action name to the tracking helpers. The
 * helpers get the raw argument array, except for recordEvent, whose fields are parsed here. Each
 * recognised action answers success once its trackers return. Unknown actions return false. A
 * malformed recordEvent payload throws JSONException out of execute.
 */
package org.apache.cordova.analytics;

import android.content.Context;

import cn.com.rensatix.piwik.PiWikHelper;
import cn.com.rensatix.util.BaiduTracker;

import com.google.analytics.AnalyticsTracker;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics bridge for the web layer. Every action takes [{"requestData": "<json>"}]:
 * startPage ({"pageId"}) goes to Piwik, Baidu and Google Analytics; endPage closes Baidu's page;
 * recordEnhancedECommerce ({"type", ...}) and recordEvent ({"category","action","label"}) go to
 * Google Analytics.
 */
public class AnalyticsPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Each helper is looked up per call with the application context.
        Context context = cordova.getActivity().getApplicationContext();
        switch (action) {
            case "startPage":
                PiWikHelper.startPage(context, args);
                BaiduTracker.getInstance(context).startPage(args);
                AnalyticsTracker.getInstance(context).recordPageView(args);
                break;
            case "endPage":
                BaiduTracker.getInstance(context).endPage();
                break;
            case "recordEnhancedECommerce":
                AnalyticsTracker.getInstance(context).recordEnhancedECommerce(args);
                break;
            case "recordEvent":
                // requestData is itself a JSON string inside the first argument object, so it is
                // parsed a second time. If requestData is missing, optString gives an empty string
                // and the JSONObject constructor throws. For example, requestData holding
                // {"category":"ticket"} records category ticket with an empty action and label.
                JSONObject event = new JSONObject(args.getJSONObject(0).optString("requestData"));
                AnalyticsTracker.getInstance(context).recordEvent(context, event.optString("category"),
                        event.optString("action"), event.optString("label"));
                break;
            default:
                return false;
        }
        // Reached only for the four handled actions. The success carries no payload.
        callbackContext.success();
        return true;
    }
}
