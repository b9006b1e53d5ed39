/*
 * Lazily builds one shared Piwik Tracker, using the site id from PiWikHelper.getSitedId, for all
 * tracking calls. Once it is built, getInstance keeps returning it even if the stored site
 * changes. updateTrackerConfig must be called to replace it with a tracker for the current site
 * id.
 */
package cn.com.rensatix.piwik;

import android.content.Context;

import org.piwik.sdk.Piwik;
import org.piwik.sdk.Tracker;
import org.piwik.sdk.TrackerConfig;

public class PiWikTracker {
    private static Tracker mInstance;
    private static final String PIWIK_HOST = "http://stats.example/piwik.php?";
    public static Tracker getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PiWikHelper.class) {
                if (mInstance == null) {
                    mInstance = Piwik.getInstance(context).newTracker(new TrackerConfig(PIWIK_HOST, PiWikHelper.getSitedId(context), PiWikHelper.PiWikTrackerName));
                }
            }
        }
        return mInstance;
    }

    // 更新siteId
    public static Tracker updateTrackerConfig(Context context) {
        mInstance = Piwik.getInstance(context).newTracker(new TrackerConfig(PIWIK_HOST, PiWikHelper.getSitedId(context), PiWikHelper.PiWikTrackerName));
        return mInstance;
    }


}
