// Stand-in for the Piwik Android SDK, which is not served: where a tracker reports and for which site.
package org.piwik.sdk;

public class TrackerConfig {

    private final String mApiUrl;
    private final int mSiteId;
    private final String mTrackerName;

    public TrackerConfig(String apiUrl, int siteId, String trackerName) {
        mApiUrl = apiUrl;
        mSiteId = siteId;
        mTrackerName = trackerName;
    }

    public int getSiteId() {
        return mSiteId;
    }
}
