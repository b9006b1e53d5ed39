package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK, which is not served: keeps the channel the app reports.
 */
public class AnalyticsConfig {

    private static String sChannel;

    public static void setChannel(String channel) {
        sChannel = channel;
    }
}
