/*
 * A clickable text span that, on tap, sends its URL with a title-bar flag and an empty title to a
 * fixed web-view activity in another package.
 */
package com.quavenia.ui.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

public class CustomUrlSpan extends ClickableSpan {
    /**
     * Not final because onClick appends to it, so the flag suffix stays on the URL across later
     * taps.
     */
    private String url;
    private Context context;

    public CustomUrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // Mark the link with flag=1 once before handing it to the web view
        if (!url.contains("flag=1")) {
            // If a query string is already present, the flag is appended with & instead of ?.
            if (url.contains("?")) {
                url += "&flag=1";
            }else {
                url += "?flag=1";
            }
        }

        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("isShowTitleBar", true);
        intent.putExtra("titleName", "");
        intent.setComponent(new ComponentName("cn.com.rensatix","cn.com.rensatix.MyWebView"));
        context.startActivity(intent);
    }

}
