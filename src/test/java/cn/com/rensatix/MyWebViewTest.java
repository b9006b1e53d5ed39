package cn.com.rensatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavenia.ui.utils.CustomUrlSpan;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

    private static final String NOTICE = "http://127.0.0.1:18090/files/notice.html";

    private MyWebView mScreen;
    private WebView mWebView;

    /** Opens MyWebView as a RichTextView link on an app screen does. */
    private void openLink() {
        // Empties the queue of started activities, so the next entry read is the one the span
        // click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what was started before
        }
        // CustomUrlSpan needs an activity to start from, so a blank one is built, and the clicked
        // view is passed as null.
        new CustomUrlSpan(Robolectric.buildActivity(Activity.class).setup().get(), NOTICE).onClick(null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        mScreen = Robolectric.buildActivity(MyWebView.class, intent).setup().get();
        mWebView = mScreen.findViewById(R.id.webView);
    }

    private boolean call(String head, String args) throws Exception {
        // args goes in as a JSON string through JSONObject.quote, not as an object, so an empty
        // string is a possible value.
        String json = "{\"function\":\"goBack\",\"success\":\"\",\"fail\":\"\",\"args\":" + org.json.JSONObject.quote(args) + "}";
        WebViewClient client = shadowOf(mWebView).getWebViewClient();
        return client.shouldOverrideUrlLoading(mWebView, head + URLEncoder.encode(json, "utf-8"));
    }

    @Test
    public void linkOpensPageAndGoBackWithoutPageCloses() throws Exception {
        openLink();
        assertEquals(View.VISIBLE, mScreen.findViewById(R.id.top_banner_layout).getVisibility());
        assertEquals(NOTICE + "?flag=1", shadowOf(mWebView).getLastLoadedUrl());

        // the loading animation covers the page until it has loaded
        WebViewClient client = shadowOf(mWebView).getWebViewClient();
        client.onPageStarted(mWebView, NOTICE, null);
        assertEquals(View.VISIBLE, mScreen.findViewById(R.id.gif).getVisibility());
        assertEquals(View.GONE, mWebView.getVisibility());
        client.onPageFinished(mWebView, NOTICE);
        assertEquals(View.VISIBLE, mWebView.getVisibility());

        // other URLs load in place
        assertTrue(client.shouldOverrideUrlLoading(mWebView, NOTICE + "#2"));
        assertEquals(NOTICE + "#2", shadowOf(mWebView).getLastLoadedUrl());

        // empty args keep the window open; no page closes it
        assertTrue(call("nativecall://", ""));
        assertFalse(mScreen.isFinishing());
        assertTrue(call("nativecall://", "{}"));
        assertTrue(mScreen.isFinishing());
    }

    @Test
    public void flagStartsTheQueryWhenThereIsNone() throws Exception {
        // With flag "true", flag=1 follows '?' when the URL has no query and '&' after an existing
        // query, as the two checks show.
        mScreen = Robolectric.buildActivity(MyWebView.class,
                new Intent().putExtra("url", NOTICE).putExtra("flag", "true")).setup().get();
        mWebView = mScreen.findViewById(R.id.webView);
        WebViewClient client = shadowOf(mWebView).getWebViewClient();
        client.shouldOverrideUrlLoading(mWebView, NOTICE);
        assertEquals(NOTICE + "?flag=1", shadowOf(mWebView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(mWebView, NOTICE + "?a=1");
        assertEquals(NOTICE + "?a=1&flag=1", shadowOf(mWebView).getLastLoadedUrl());
    }

    @Test
    public void goBackWithPageRoutesToWebLayer() throws Exception {
        AppHost host = AppHost.launch(null);
        openLink();
        assertTrue(call("http://goback/?a=", "{\"page\":\"orderList\"}"));
        assertEquals("javascript: window.rout2Page(\"orderList\")", host.lastUrl());
        // Routing to a page also starts CordovaApp again, and host.lastUrl shows the javascript:
        // call made on its web view.
        assertEquals(CordovaApp.class.getName(), host.nextStarted().getComponent().getClassName());
        assertTrue(mScreen.isFinishing());

        openLink();
        // Extra fields switch to rout2PageWithContent, whose second argument is the args JSON
        // without its page key.
        assertTrue(call("nativecall://", "{\"page\":\"ticketDetail\",\"myRecommendCode\":\"R8\",\"pdId\":\"P1\"}"));
        assertEquals("javascript: window.rout2PageWithContent(\"ticketDetail\",\"{\\\"myRecommendCode\\\":\\\"R8\\\",\\\"pdId\\\":\\\"P1\\\"}\")",
                host.lastUrl());
        assertTrue(mScreen.isFinishing());

        openLink();
        // The banner's left icon also closes the screen.
        mScreen.findViewById(R.id.top_banner_left_iv).performClick();
        assertTrue(mScreen.isFinishing());
    }
}
