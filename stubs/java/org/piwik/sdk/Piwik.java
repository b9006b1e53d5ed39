// Stand-in for the Piwik Android SDK, which is not served: hands out trackers for a config.
package org.piwik.sdk;

import android.content.Context;

public class Piwik {

    private static Piwik sInstance;
    private final Context mContext;

    private Piwik(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized Piwik getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Piwik(context);
        }
        return sInstance;
    }

    public Tracker newTracker(TrackerConfig config) {
        return new Tracker("http://" + mContext.getPackageName(), config);
    }
}
