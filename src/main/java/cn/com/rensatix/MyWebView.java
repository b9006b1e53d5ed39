/*
 * Shows a web page inside an activity and manages how it loads and what happens when it navigates.
 * onCreate reads the intent extras and binds the views through getData and initView, configures
 * the WebView, then loads the URL. MonitorWebClient shares the activity's view fields and its
 * needFlag value: it shows an animated loading image while a page loads, and it intercepts every
 * navigation. A URL with the "mbspay:" scheme is handed to the system. A URL with a call prefix
 * carries URL-encoded JSON, and its "goBack" function leads to closeThisWindow, which may open
 * another page through RouterManager before finishing. Any other URL is loaded in the same view,
 * with a flag parameter added when the intent asked for one.
 */
package cn.com.rensatix;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.rensatix.route.RouterManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview
 */
public class MyWebView extends Activity {
    public static final String FAIL = "fail";
    public static final String SUCCESS = "success";
    /**
     * Function name in a call URL's JSON that makes closeThisWindow run with that JSON's "args"
     * string.
     */
    public static final String GOBACK = "goBack";
    public static final String ARGS = "args";
    /**
     * Used as the flag when the intent gives none, so needFlag evaluates to false in that case.
     */
    public static final String DEFAULT_FLAG = "false";
    public static final String NEED_FLAG = "true";
    public static final String TAG = "MyWebView";

    private SimpleDraweeView gif;

    private WebView myWebView;
    private ImageView imageView;
    /**
     * Loaded in onCreate; it stays empty when the intent has no extras.
     */
    private String url = "";
    private boolean firstLoading;

    private boolean fromNative;
    /**
     * Defaults to true and is only reassigned inside the extras check, so an intent without extras
     * still gets "flag=1" added to the URLs it navigates to.
     */
    private boolean needFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_webview);
        firstLoading = true;
        // This must run before initWebSettings, because initView, reached through getData, is what
        // binds myWebView.
        getData();
        initWebSettings();
        myWebView.loadUrl(url);
    }

    @SuppressLint("NewApi")
    private void getData() {
        boolean isShowTitleBar = false;
        String titleName = "";
        String flag = DEFAULT_FLAG;
        // With no extras the defaults hold: the title bar stays hidden, the URL stays empty and
        // needFlag stays true.
        if (getIntent().getExtras() != null) {
            isShowTitleBar = getIntent().getExtras().getBoolean("isShowTitleBar", false);
            titleName = getIntent().getExtras().getString("titleName", "");
            url = getIntent().getExtras().getString("url", "");
            flag = getIntent().getExtras().getString("flag", DEFAULT_FLAG);
            fromNative = getIntent().getExtras().getBoolean("from_native", false);
            // For example, a flag of "TRUE" gives true, while "1" or "false" gives false.
            needFlag = needFlag(flag);
        }
        // Runs even without extras, so the WebView and the image views are bound in every case.
        initView(isShowTitleBar, titleName);
    }

    private void initView(boolean isShowTitleBar, String titleName) {
        // The title bar is only made visible when requested; otherwise it keeps the visibility the
        // layout gives it.
        if (isShowTitleBar) {
            RelativeLayout rLayout = (RelativeLayout) findViewById(R.id.top_banner_layout);
            ImageView backButton = (ImageView) findViewById(R.id.top_banner_left_iv);
            TextView title = (TextView) findViewById(R.id.top_banner_title);
            rLayout.setVisibility(View.VISIBLE);
            title.setText(titleName);
            backButton.setOnClickListener(v -> finish());
        }
        myWebView = (WebView) findViewById(R.id.webView);
        imageView = (ImageView) findViewById(R.id.image_view);
        gif = (SimpleDraweeView) findViewById(R.id.gif);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initWebSettings() {
        WebSettings webSettings = myWebView.getSettings();
        // JavaScript and file access are on, but pages loaded from file URLs cannot read other
        // files or other origins.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Both variables hold this WebView's settings, so where both set a value the later call
        // decides; for example, the layout algorithm ends up as NARROW_COLUMNS.
        WebSettings ws = myWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(true);


        String userAgent = ws.getUserAgentString();
        if (userAgent != null) {
            // Prepends the marker to the default agent, giving "SFY-ANDROID " followed by the
            // default string.
            ws.setUserAgentString("SFY-ANDROID " + userAgent);
        }
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // These two setters only exist from API 16 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
        myWebView.setWebViewClient(new MonitorWebClient());
        // The CookieSyncManager instance has to be created before getInstance is called on it,
        // which would otherwise throw an IllegalStateException.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance();
        CookieSyncManager.getInstance().sync();
        // Gives the WebView focus so that touch and text input reach the page right away.
        myWebView.requestFocusFromTouch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class WebViewInterface  {

        public WebViewInterface(MyWebView activity, WebView webView) {
        }

        public void onVerified() {

        }
        public void onIntroductionClicked() {

        }

    }

    /**
     * 控制加载显示
     * 进度条加载框
     * 错误显示
     */
    private class MonitorWebClient extends WebViewClient {
        // 载入页面
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(Uri.parse("res://" + getPackageName() + "/" + R.drawable.loading))
                    .build();
            gif.setController(draweeController);
            gif.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // The page stays hidden until onPageFinished or shouldOverrideUrlLoading shows it
            // again.
            myWebView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (gif != null) {
                gif.setVisibility(View.GONE);
            }
            if (myWebView != null) {
                myWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // Called on API 23 and above for failed resources; the override below that takes an
            // int error code handles older versions.
            super.onReceivedError(view, request, error);
            showError();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // On API 21 exactly, 404 responses are ignored; for example, a 404 there shows no
            // error, while a 500 calls showError. All statuses call showError on other versions.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                boolean notFound = isNotFound(errorResponse);
                if (!notFound) {
                    showError();
                }
            } else {
                showError();
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean isNotFound(WebResourceResponse errorResponse) {
            return errorResponse.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default implementation cancels the request, so the page with the certificate
            // error is not loaded.
            super.onReceivedSslError(view, handler, error);
            showError();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showError();
        }

        private void showError() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is only opened through ACTION_VIEW when the package is installed. In either
            // case it returns true, so the WebView never loads it.
            if (url.startsWith("mbspay:")) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.chinamworld.main");
                if (null != launchIntent) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
            if (needFlag) {
                url += url.contains("?") ? "&flag=1" : "?flag=1";
            }
            String call_head = "nativecall://";
            String call_head2 = "http://goback/?a=";
            String call = "";
            boolean isMakeCall = false;
            if (url.startsWith(call_head)) {
                call = call_head;
                isMakeCall = true;
            } else if (url.startsWith(call_head2)) {
                call = call_head2;
                isMakeCall = true;
            }

            if (isMakeCall) {
                String callURL = url.substring(call.length());
                try {
                    //因为 URL 本身在编码的时候 把 query里面的参数加密了一次.所以这里必须解码一次
                    callURL = URLDecoder.decode(callURL, "utf-8");

                    //使用JSON 解析 callURL
                    JSONObject callInfo = new JSONObject(callURL);
                    // getString throws when a key is absent, so all four keys must be present or
                    // control falls into the catch blocks. An empty function name returns false,
                    // which lets the WebView load the URL itself.
                    String function = callInfo.getString("function");
                    if (function.equals("")) {
                        Log.d(TAG, "Missing function name");
                        return false;
                    }

                    String success = callInfo.getString("success");
                    String fail = callInfo.getString("fail");
                    String args = callInfo.getString("args");

                    // Only goBack is acted on; the success, fail and args values are read, but no
                    // other function is handled.
                    if (function.equals(GOBACK)) {
                        closeThisWindow(args);
                    }

                } catch (JSONException e) {
                    // Parsing and decoding failures are logged and reported through showError, and
                    // the method still returns true afterwards.
                    Log.d(TAG, "Error parsing JSON for the url %@" + callURL);
                    e.printStackTrace();
                    showError();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    showError();
                } catch (Exception e) {
                    showError();
                }
                // Call URLs are answered here; the WebView does not load them.
                return true;
            }
            // A regular URL shows the WebView straight away and loads the possibly flagged URL
            // here. Returning true stops the WebView from also loading the original URL.
            gif.setVisibility(View.GONE);
            myWebView.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }
    }

    public void closeThisWindow(String args) {
        // An empty args string leaves the activity open and does nothing.
        if (args.length() == 0) {
            return;
        }
        JSONObject requestDic = null;
        String targetURL = null;
        String recommendCode = "";
        try {
            // If the args are not valid JSON or have no "page", targetURL stays null and the
            // activity just finishes.
            requestDic = new JSONObject(args);
            targetURL = requestDic.getString("page");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(targetURL)) {
            finish();
        } else {
            try {
                // requestDic is non-null here, because a non-empty targetURL can only come from a
                // successful parse.
                recommendCode = requestDic.getString("myRecommendCode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String pdId = null;
            try {
                pdId = requestDic.getString("pdId");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Without "myRecommendCode" it opens a plain page. Otherwise it opens the page with
            // the recommend code and pdId (which may be null) as its content.
            if (TextUtils.isEmpty(recommendCode)) {
                RouterManager.startSimplePage(this, targetURL);
            } else {
                // For example, the code "AB12" with no pdId gives
                // {"myRecommendCode":"AB12","pdId":"null"}, since String.valueOf turns null into
                // the text "null".
                String recommendContent = "{\"myRecommendCode\":" + JSONObject.quote(recommendCode) + ",\"pdId\":" + JSONObject.quote(String.valueOf(pdId)) + "}";
                RouterManager.startMyRecommand(this, targetURL, recommendContent);
            }
            finish();
        }
    }

    public static boolean needFlag(String flag) {
        // Case-insensitive match against "true"; any other value, including an empty one, gives
        // false.
        return flag.equalsIgnoreCase(NEED_FLAG);
    }
}
