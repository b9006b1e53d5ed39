/*
 * Holds only one shared string key constant, web_url.
 */
package com.quavenia.ui.view;

public class WebViewActivity {

    public static final String WEB_URL = "web_url";

}
