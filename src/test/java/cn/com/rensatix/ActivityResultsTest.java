/*
 * Robolectric tests that drive plugin actions through the app host and let each started screen
 * answer with a crafted result. Each test then checks the message the web layer received. A
 * contacts provider registered under the contacts authority backs the contact flow. An anonymous
 * file chooser exercises the web view's file input. The PDF case reads the uploaded bytes back
 * over HTTP from a local server. The answer helper bundles the steps each case repeats: start,
 * request-code check, result delivery and draining the main looper.
 */
package cn.com.rensatix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.com.rensatix.route.RouterManager;

import com.phonegap.plugins.barcodescanner.BarcodeScanner;
import com.phonegap.plugins.barcodescanner.CaptureActivity;
import com.tencent.tauth.AuthActivity;
import com.tencent.tauth.Tencent;

import org.apache.cordova.datautil.DataUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** Plugin actions that start another screen, and CordovaApp.onActivityResult answering them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResultsTest {

    /** The system contacts: contact 1 has one number and one email, contact 2 two numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Routes by URI path. /contacts/<id> gives the id and display name. /data/phones gives
            // phone rows, and any other path gives email rows, both keyed by the first selection
            // argument.
            String path = uri.getPath();
            if (path.startsWith("/contacts/")) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{uri.getLastPathSegment(), uri.getLastPathSegment().equals("1") ? "张三" : "李四"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Data.DATA1});
            // The contact id arrives as the first selection argument. Only 1 is singled out; any
            // other id is answered like contact 2.
            boolean first = args[0].equals("1");
            if (path.equals("/data/phones")) {
                // Contact 1 gets one number and the others get two, so the two-number case brings
                // up a choice dialog.
                c.addRow(new Object[]{first ? "13800000001" : "13900000002"});
                if (!first) {
                    c.addRow(new Object[]{"13900000003"});
                }
            } else if (first) {
                // Only contact 1 has an email. The others return an empty cursor, which shows up
                // as an empty contactEmail.
                c.addRow(new Object[]{"zhang@example.cn"});
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded. The write methods do nothing, since the
            // tests only query.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by each test through AppHost.launch and used by answer.
     */
    private AppHost host;

    /** Calls the action, checks the screen it starts for a result and answers it as that screen would. */
    private String answer(String service, String action, String args, int requestCode, int resultCode, Intent result) throws Exception {
        // Runs the action through the host's bridge. The screen it starts is then the next
        // activity-for-result that Robolectric recorded.
        host.exec(service, action, args);
        ShadowActivity.IntentForResult started = shadowOf(host.app).getNextStartedActivityForResult();
        // Fails the test if the screen was started under a different request code.
        assertEquals(requestCode, started.requestCode);
        // The looper is drained afterwards so callbacks posted while the result is handled run
        // before the test checks messages.
        shadowOf(host.app).receiveResult(started.intent, resultCode, result);
        ShadowLooper.idleMainLooper();
        // Gives the started screen's class name, or its intent action when it was started
        // implicitly, e.g. Intent.ACTION_PICK for the contact picker.
        return started.intent.getComponent() == null ? started.intent.getAction() : started.intent.getComponent().getClassName();
    }

    /** The answer of the system's permission screen, delivered to the activity as the host does. */
    private static Intent permissions(int result) {
        // Shaped like the platform's permission answer: parallel arrays of names and results, here
        // for READ_CONTACTS only.
        return new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.READ_CONTACTS})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
    }

    @Test
    public void contactPickAnswersNameNumberAndEmail() throws Exception {
        // Registered before launch, so every contact query in the test reaches this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        host = AppHost.launch(null);

        // The first request is denied. The permission screen answers under
        // RouterManager.mRequestCode, and the call fails with the read-contacts error text.
        answer("DataUtil", "selectContact", "[]", RouterManager.mRequestCode, Activity.RESULT_OK, permissions(PackageManager.PERMISSION_DENIED));
        assertTrue(host.messages().contains("F09 DataUtil1 s读取联系人失败"));

        // The second request is granted. The permission is also granted on the application, so
        // later checks see it held.
        answer("DataUtil", "selectContact", "[]", RouterManager.mRequestCode, Activity.RESULT_OK, permissions(PackageManager.PERMISSION_GRANTED));
        shadowOf(host.app.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The grant starts the contact picker under REQUEST_CONTACT.
        ShadowActivity.IntentForResult pick = shadowOf(host.app).getNextStartedActivityForResult();
        assertEquals(DataUtil.REQUEST_CONTACT, pick.requestCode);
        shadowOf(host.app).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        // Contact 1 answers with its name, single number and email as one JSON object.
        assertTrue(host.messages().contains("{\"contactName\":\"张三\",\"contactNumber\":\"13800000001\",\"contactEmail\":\"zhang@example.cn\"}"));

        // two numbers: the choice dialog answers the one picked
        assertEquals(Intent.ACTION_PICK, answer("DataUtil", "selectContact", "[]", DataUtil.REQUEST_CONTACT, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "2"))));
        // The permission is already held, so the picker opened directly. Item 1 is the second
        // number, and the missing email comes back as an empty string.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(host.messages().contains("{\"contactName\":\"李四\",\"contactNumber\":\"13900000003\",\"contactEmail\":\"\"}"));
    }

    @Test
    public void scanQqLoginAndPdfUploadAnswer() throws Exception {
        host = AppHost.launch(null);

        // A scan returns the Code extra under CaptureActivity.RESULT_SCANNED. The host reports it
        // as text with format QR_CODE and cancelled 0.
        assertEquals(CaptureActivity.class.getName(), answer("BarcodeScanner", "scan", "[]", BarcodeScanner.REQUEST_CODE, CaptureActivity.RESULT_SCANNED,
                new Intent().putExtra("Code", "GZL-2017")));
        assertTrue(host.messages().contains("{\"text\":\"GZL-2017\",\"format\":\"QR_CODE\",\"cancelled\":0}"));
        // A cancelled scan is reported with cancelled 1.
        answer("BarcodeScanner", "scan", "[]", BarcodeScanner.REQUEST_CODE, Activity.RESULT_CANCELED, new Intent());
        assertTrue(host.messages().contains("\"cancelled\":1"));

        // qqLogin starts the SDK's AuthActivity. On a cancelled result, the message carries the
        // cancel text that the listener's onCancel sends.
        assertEquals(AuthActivity.class.getName(), answer("DataUtil", "qqLogin", "[\"1105\"]", Tencent.REQUEST_LOGIN, Activity.RESULT_CANCELED, null));
        assertTrue(host.messages().contains("F09 DataUtil3 scancel"));

        // A unique name per run, so the upload lookup finds this file and not one left from
        // earlier.
        File pdf = new File(host.app.getFilesDir(), "progress-" + System.nanoTime() + ".pdf");
        byte[] bytes = "%PDF-1.4 进度查询".getBytes("UTF-8");
        Files.write(pdf.toPath(), bytes);
        // The chosen PDF comes back as a file URI. The host then shows a dialog, and clicking its
        // negative button leads to the upload that awaitRx waits for.
        assertEquals(Intent.ACTION_GET_CONTENT, answer("DataUtil", "selectPDF", "[]", DataUtil.REQUEST_PDF, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pdf))));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.awaitRx();
        // The bytes the server stored must equal the file's bytes exactly.
        assertArrayEquals(bytes, uploaded(pdf.getName()));
    }

    @Test
    public void pageFileInputGetsThePickedFile() throws Exception {
        host = AppHost.launch(null);
        // The page's web view comes from the app's static Cordova web view.
        WebView webView = (WebView) CordovaApp.mWebview.getView();
        // A one-slot array lets the lambda keep the value the chooser callback receives.
        Uri[][] picked = new Uri[1][];
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> picked[0] = value,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
                });
        ShadowActivity.IntentForResult chooser = shadowOf(host.app).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        Intent result = new Intent();
        // The pick comes back as ClipData rather than as the intent's data. The page must still
        // receive it as a one-element Uri array.
        result.setClipData(ClipData.newRawUri("", photo));
        shadowOf(host.app).receiveResult(chooser.intent, Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[]{photo}, picked[0]);
    }

    /** The backend replacement serves what it stored under files/upload/<n>/<name>. */
    private static byte[] uploaded(String name) throws Exception {
        // The numeric folder of the upload is not known in advance, so the first 50 are tried in
        // turn. Returns null when none answers 200.
        for (int n = 1; n <= 50; n++) {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18090/files/upload/" + n + "/" + name).openConnection();
            if (c.getResponseCode() == 200) {
                try (InputStream in = c.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Reads one byte at a time until the end of the stream.
                    for (int b; (b = in.read()) >= 0; ) {
                        out.write(b);
                    }
                    return out.toByteArray();
                }
            }
        }
        return null;
    }
}
