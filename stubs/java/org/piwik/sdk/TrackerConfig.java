// Stand-in for the Piwik Android SDK, which is not served: the site a tracker reports for (nothing
// is sent, so the API URL and tracker name go unused).
package org.piwik.sdk;

public class TrackerConfig {

    private final int mSiteId;

    public TrackerConfig(String apiUrl, int siteId, String trackerName) {
        mSiteId = siteId;
    }

    public int getSiteId() {
        return mSiteId;
    }
}
