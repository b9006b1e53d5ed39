/*
 * Bridge whose methods page script can call once an instance is registered on a WebView. Two of
 * them show a long toast, one echoing the given text, and javaCallJs calls window.showMyAlert in
 * the held WebView.
 */
package cn.com.rensatix;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

public class Android2JSBridge {

    private Context context;
    private WebView mWebView;

    public Android2JSBridge(Context context, WebView mWebView) {
        this.context = context;
        this.mWebView = mWebView;
    }

    @JavascriptInterface
    public void jsCallJava() {
        Toast.makeText(context, "jsCallJava", Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface 
    public void jsCallJavaWithText(String text) {
        Toast.makeText(context, "jsCallJava---" + text, Toast.LENGTH_LONG).show();
    }

    //android call js method, must be run on main thread
    @JavascriptInterface 
    public void javaCallJs() {
        // context must be an Activity or this cast throws. Bridge calls arrive off the main
        // thread, so the WebView call is posted with runOnUiThread.
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript: window.showMyAlert(\""+"hahahahahouhouhou"+"\")");
                Toast.makeText(context, "javaCallJs", Toast.LENGTH_LONG).show();
            }
        });
    }

}
