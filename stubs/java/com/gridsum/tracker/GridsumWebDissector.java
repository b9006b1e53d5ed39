// Stand-in for the Gridsum (WebDissector) SDK, which is not served: keeps each page view, heart
// beat (time on the current page) and e-commerce order as a record, readable with getRecords()
// (nothing is sent: the Gridsum service can't be had).
package com.gridsum.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GridsumWebDissector {

    private static final GridsumWebDissector sInstance = new GridsumWebDissector();

    private final List<Map<String, Object>> mRecords = new ArrayList<>();
    private Application mApplication;
    private String mAppVersion;
    private String mChannel;
    private String mServiceId;
    private String mPage;
    private long mPageStart;

    public static GridsumWebDissector getInstance() {
        return sInstance;
    }

    public void setApplication(Application application) {
        mApplication = application;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public synchronized void trackPageView(Activity activity) {
        mPage = activity.getClass().getName();
        mPageStart = SystemClock.elapsedRealtime();
        record("pageview").put("page", mPage);
    }

    /** Records how long the page of the last trackPageView has been shown. */
    public synchronized void trackHeartBeat() {
        if (mPage != null) {
            Map<String, Object> r = record("heartbeat");
            r.put("page", mPage);
            r.put("duration", SystemClock.elapsedRealtime() - mPageStart);
        }
    }

    public synchronized void trackECommerce(GridsumOrder order) {
        record("ecommerce").put("order", order.mFields);
    }

    public synchronized List<Map<String, Object>> getRecords() {
        return new ArrayList<>(mRecords);
    }

    private Map<String, Object> record(String type) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("serviceId", mServiceId);
        r.put("appVersion", mAppVersion);
        r.put("channel", mChannel);
        r.put("app", mApplication == null ? null : mApplication.getPackageName());
        mRecords.add(r);
        return r;
    }
}
