// Stand-in for the Piwik Android SDK, which is not served: completes each hit with the site, user
// and page URL and keeps it in the dispatch queue (nothing is sent: the Piwik server can't be had).
package org.piwik.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String mBaseUrl;
    private final TrackerConfig mConfig;
    private final List<Map<String, String>> mQueue = new ArrayList<>();
    private String mUserId;
    private String mLastUrl;

    Tracker(String baseUrl, TrackerConfig config) {
        mBaseUrl = baseUrl;
        mConfig = config;
        mLastUrl = baseUrl + "/";
    }

    public Tracker setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public String getApplicationBaseUrl() {
        return mBaseUrl;
    }

    /** Queues one hit built from the given parameters (Piwik HTTP API names). */
    public synchronized void track(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("idsite", String.valueOf(mConfig.getSiteId()));
        hit.put("rec", "1");
        if (mUserId != null && mUserId.length() > 0) {
            hit.put("uid", mUserId);
        }
        hit.putAll(params);
        if (hit.get("url") == null) {
            hit.put("url", mLastUrl);
        }
        mLastUrl = hit.get("url");
        mQueue.add(Collections.unmodifiableMap(hit));
    }

    /** The hits waiting for dispatch, oldest first. */
    public synchronized List<Map<String, String>> getDispatchQueue() {
        return new ArrayList<>(mQueue);
    }
}
