/*
 * Robolectric tests of the check_update router action, the update dialog screen, and the update
 * broadcast. check sends one payload through the AppHost and answers the intent it started, or
 * null when nothing started. closeButton builds UpdateDialogActivity from that intent and stores
 * the dialog in mDialog, which the test then uses to press download. The first test swaps RxJava's
 * IO scheduler so each check completes on the calling thread; resetHooks restores it after every
 * test.
 */
package cn.com.rensatix.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.rensatix.AppHost;
import cn.com.rensatix.R;
import cn.com.rensatix.util.AppContant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Set by the test before check is called; check sends its router calls through it.
     */
    private AppHost host;

    @After
    public void resetHooks() {
        // Restores the default schedulers, so the immediate IO scheduler does not carry over into
        // other tests.
        RxJavaHooks.reset();
    }

    /** Sends a check_update payload as TestActivity's onClickCheckUpdate* do; answers the screen it opens. */
    private Intent check(String type, String version, String newestCheck) throws Exception {
        // versionType, versionNum and newestCheck vary per call; the other fields stay fixed.
        host.exec("Router", "check_update", "[\"{\\\"osType\\\":\\\"Android\\\",\\\"versionType\\\":\\\"" + type
                + "\\\",\\\"versionNum\\\":\\\"" + version + "\\\",appType:\\\"APP\\\",\\\"newestCheck\\\":\\\""
                + newestCheck + "\\\"}\"]");
        // Idling runs the main-thread handling of the answer before the started intent is read.
        ShadowLooper.idleMainLooper();
        return host.nextStarted();
    }

    /**
     * Holds the dialog closeButton last found, so the test can press its other buttons afterwards.
     */
    private Dialog mDialog;

    /** Opens UpdateDialogActivity with the intent; answers its dialog's close button. */
    private View closeButton(Intent intent) {
        Robolectric.buildActivity(UpdateDialogActivity.class, intent).setup();
        // Dialogs shown earlier in the same test stay in this list, so the loop keeps the last one
        // in the list that has a close view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.close) != null) {
                mDialog = dialog;
            }
        }
        // The dialog's version label must equal the intent's version extra.
        assertEquals(intent.getStringExtra("version"), ((TextView) mDialog.findViewById(R.id.version)).getText().toString());
        return mDialog.findViewById(R.id.close);
    }

    @Test
    public void testActivityCombinationsAgainstNewestVersion() throws Exception {
        host = AppHost.launch(null);
        // Drains whatever the launch itself started, so the first check reads only its own intent.
        while (host.nextStarted() != null) {
            // what the launch itself started
        }
        // the backend's answer is read on the calling thread, so each check answers before it returns
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());

        // onClickCheckUpdate: 2.0.2 is older than Test's newest 2.0.3, which is forced
        Intent update = check("Test", "2.0.2", "1");
        assertEquals(UpdateDialogActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1", update.getStringExtra("check_update"));
        assertEquals("是", update.getStringExtra("force_update"));
        assertEquals("false", update.getStringExtra("isNeedUpdate"));
        assertEquals("2.0.3", update.getStringExtra("version"));
        assertEquals(AppContant.getHOST(host.app) + "files/rensatix-2.0.5.apk", update.getStringExtra("url"));
        // A forced update ("是") hides the close button.
        assertEquals(View.GONE, closeButton(update).getVisibility());
        // Download starts an ACTION_VIEW intent on the intent's url.
        mDialog.findViewById(R.id.download).performClick();
        Intent download = host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(update.getStringExtra("url"), download.getDataString());

        // onClickCheckUpdate2: the silent check of an old version shows the same dialog
        update = check("Test", "2.0.2", "0");
        assertEquals(UpdateDialogActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("0", update.getStringExtra("check_update"));

        // onClickCheckUpdate1: the newest version, checked by the user: the message screen
        Intent message = check("Test", "2.0.3", "1");
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("true", message.getStringExtra("isNeedUpdate"));
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, message).setup().get();
        assertEquals("2.0.3", ((TextView) screen.findViewById(R.id.version)).getText().toString());

        // onClickCheckUpdate3: the newest version, silent check: nothing opens
        assertNull(check("Test", "2.0.3", "0"));

        // Release 2.0.4 -> 2.0.5 is not forced: the dialog can be closed
        update = check("Release", "2.0.4", "0");
        // "否" marks the update as not forced.
        assertEquals("否", update.getStringExtra("force_update"));
        assertEquals(View.VISIBLE, closeButton(update).getVisibility());
    }

    @Test
    public void updateBroadcastShowsTheDialog() {
        // setPackage keeps delivery to the app's own package, where its receiver listens.
        Intent newest = new Intent("cn.com.rensatix.UPDATE").setPackage("cn.com.rensatix")
                .putExtra("check_update", "1").putExtra("isNeedUpdate", "false");
        RuntimeEnvironment.getApplication().sendBroadcast(newest);
        ShadowLooper.idleMainLooper();
        // check_update "1" with isNeedUpdate "false" shows a plain message dialog in
        // android.R.id.message.
        assertEquals("当前已是最新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Copies the first intent and overrides its extras to describe a forced update to 2.0.3
        // with an HTML change note.
        Intent forced = new Intent(newest).putExtra("check_update", "0").putExtra("isNeedUpdate", "true")
                .putExtra("force_update", "是").putExtra("version", "2.0.3").putExtra("content", "<p>新增行程助手</p>");
        RuntimeEnvironment.getApplication().sendBroadcast(forced);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2.0.3", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.close).getVisibility());
    }
}
