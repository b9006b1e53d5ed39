package org.apache.cordova.datautil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;

import cn.com.rensatix.util.JXPermissionUtil;

import com.phonegap.plugins.barcodescanner.BarcodeScanner;
import com.phonegap.plugins.barcodescanner.CaptureActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugins as config.xml registers them, hosted by a Cordova activity.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    public static class Host extends CordovaActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            init();
        }

        CordovaWebView view() {
            return appView;
        }
    }

    private Host host;
    private final List<PluginResult> results = new ArrayList<>();
    private CallbackContext callback;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        callback = new CallbackContext("cb", host.view()) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                results.add(pluginResult);
            }
        };
    }

    private boolean exec(String service, String action, String args) throws Exception {
        CordovaPlugin plugin = host.view().getPluginManager().getPlugin(service);
        return plugin.execute(action, args, callback);
    }

    @Test
    public void nextRoutPageIsHandedOnce() throws Exception {
        DataUtil.nextRoutPage = "{\"page\":\"ticketDetail\",\"pdId\":\"7\"}";
        assertTrue(exec("DataUtil", "getNextRoutPage", "[]"));
        assertTrue(exec("DataUtil", "getNextRoutPage", "[]"));
        assertEquals("{\"page\":\"ticketDetail\",\"pdId\":\"7\"}", results.get(0).getStrMessage());
        assertEquals("", results.get(1).getStrMessage());
    }

    @Test
    public void selectContactAsksPermissionThenPicks() throws Exception {
        ShadowActivity shadow = shadowOf(host);
        assertTrue(exec("DataUtil", "selectContact", "[]"));
        assertEquals(JXPermissionUtil.REQUEST_CODE, shadow.getLastRequestedPermission().requestCode);
        shadow.clearNextStartedActivities();

        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        JXPermissionUtil.getInstance().onRequestPermissionsResult(JXPermissionUtil.REQUEST_CODE,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(8, started.requestCode);
        assertEquals(ContactsContract.Contacts.CONTENT_URI, started.intent.getData());
        assertTrue(results.isEmpty());
    }

    @Test
    public void selectContactDeniedAnswersError() throws Exception {
        exec("DataUtil", "selectContact", "[]");
        shadowOf(host).clearNextStartedActivities();
        JXPermissionUtil.getInstance().onRequestPermissionsResult(JXPermissionUtil.REQUEST_CODE,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(PluginResult.Status.ERROR.ordinal(), results.get(0).getStatus());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void scanStartsScannerAndUnknownActionsAreRefused() throws Exception {
        assertTrue(exec("BarcodeScanner", "scan", "[]"));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(0xba7c0de, started.requestCode);
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(callback, BarcodeScanner.callbackContext);

        assertFalse(exec("BarcodeScanner", "encode", "[]"));
        assertFalse(exec("DataUtil", "noSuchAction", "[]"));
    }
}
