package cn.com.rensatix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import org.apache.cordova.ExposedJsApi;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

import stubserver.StubServer;

/**
 * Test helper: starts the backend replacement and the launcher activity, and talks to the native
 * side through the web view's JS bridge the way cordova.js does (gap_init prompt in polling mode, then
 * _cordovaNative.exec / retrieveJsMessages).
 */
public final class AppHost {

    private static final AtomicInteger rxPending = new AtomicInteger();

    public final CordovaApp app;
    private final WebView webView;
    private final ExposedJsApi bridge;
    private final int secret;
    private int callbackId;

    private AppHost(CordovaApp app) {
        this.app = app;
        webView = (WebView) CordovaApp.mWebview.getView();
        bridge = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
        final String[] answer = new String[1];
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                answer[0] = ((JsPromptResult) r).getStringResult();
            }
        });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "file:///android_asset/www/index.html",
                "", "gap_init:0", result);
        secret = Integer.parseInt(answer[0]);
    }

    /** Launches the manifest's launcher activity with the given intent (null: the launch intent). */
    public static AppHost launch(Intent intent) throws Exception {
        startBackend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (intent != null) {
            intent.setComponent(launch.getComponent());
            launch = intent;
        }
        CordovaApp app = (CordovaApp) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Robolectric's web view never reports the page loaded: end Cordova's 20 s load timeout,
        // whose error dialog would otherwise turn up in a later test
        CordovaApp.mWebview.stopLoading();
        ShadowLooper.idleMainLooper();
        return new AppHost(app);
    }

    /** Starts the backend replacement and counts the work the app schedules on Rx threads (see awaitRx). */
    public static void startBackend() throws IOException {
        StubServer.start();
        RxJavaHooks.setOnScheduleAction(AppHost::counted);
    }

    /** Calls a plugin action as the web layer does; answers the messages queued for JS so far. */
    public String exec(String service, String action, String args) throws Exception {
        String result = bridge.exec(secret, service, action, service + (++callbackId), args);
        ShadowLooper.idleMainLooper();
        return result == null ? "" : result;
    }

    /** Messages (plugin results) queued for JS since the last call. */
    public String messages() throws Exception {
        String result = bridge.retrieveJsMessages(secret, false);
        return result == null ? "" : result;
    }

    /** The URL the web view loaded last (launch page or a javascript: call). */
    public String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The next activity the app asked to start, or null. */
    public Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Action0 counted(final Action0 action) {
        rxPending.incrementAndGet();
        return () -> {
            try {
                action.call();
            } finally {
                rxPending.decrementAndGet();
            }
        };
    }

    /** Waits (at most ~20 s, running the main looper) until the condition holds; answers whether it does. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        boolean done;
        for (int i = 0; !(done = condition.getAsBoolean()) && i < 400; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return done;
    }

    /** Waits until the work the app scheduled on Rx threads is done, then runs the main looper. */
    public static void awaitRx() throws InterruptedException {
        boolean done = await(() -> rxPending.get() == 0);
        ShadowLooper.idleMainLooper();
        if (!done) {
            throw new AssertionError("Rx work still running");
        }
    }
}
