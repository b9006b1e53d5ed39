package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK, which is not served: the channel would go with Umeng's
 * reports, and none are sent here.
 */
public class AnalyticsConfig {

    public static void setChannel(String channel) {
    }
}
