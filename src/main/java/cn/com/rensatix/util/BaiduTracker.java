/*
 * Reports page views to Baidu Mobile Statistics and pairs page starts with page ends through a
 * stack of page ids. startPage reads pageId from the JSON string in the first array element's
 * requestData, reports the start, pushes the id and makes it current. endPage reports and pops
 * only when the top of the stack equals the current page, then makes the new top current.
 * getInstance creates one shared instance lazily and keeps the context from the first call.
 */
package cn.com.rensatix.util;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;

import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduTracker {

    private static BaiduTracker mBaidu;
    private Context mContext;
    Stack<String> mPageTracker = new Stack<>();
    private String currentPageName;

    public BaiduTracker(Context context) {
        this.mContext = context;
    }

    public static BaiduTracker getInstance(Context context) {
        if (mBaidu != null) {
            return mBaidu;
        }
        mBaidu = new BaiduTracker(context);
        return mBaidu;
    }

    public void startPage(JSONArray array) {
        try {
            JSONObject object = array.getJSONObject(0);
            String param = object.optString("requestData");
            // An empty or absent requestData skips the whole start, so nothing is pushed.
            if (!TextUtils.isEmpty(param) && param.length() > 0) {
                JSONObject mObject = new JSONObject(param);
                String pageName = mObject.optString("pageId");
                StatService.onPageStart(mContext, pageName);
                mPageTracker.push(pageName);
                currentPageName = pageName;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void endPage() {
        // The empty check comes first, so currentPageName, which is null before any startPage, is
        // never dereferenced.
        if (!mPageTracker.isEmpty() && currentPageName.equals(mPageTracker.peek())) {
            StatService.onPageEnd(mContext, mPageTracker.pop());
            currentPageName = mPageTracker.isEmpty() ? null : mPageTracker.peek();
        }
    }
}
