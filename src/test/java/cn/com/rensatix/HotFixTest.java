/*
 * Each test seeds the stored patch URL and result in SharedPreferenceUtils, launches, waits for
 * the Rx work, and then inspects the patch file and the started services. A download stores the
 * backend's patch URL, sets the result to 1, writes the served bytes to the hot-fix path, and
 * starts TinkerPatchService with that path and SampleResultService as its result class. No
 * download means there is no file and no patch-service request.
 */
package cn.com.rensatix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.com.rensatix.tinker.SampleResultService;
import cn.com.rensatix.util.AppContant;

import com.tencent.tinker.lib.service.TinkerPatchService;

import org.apache.cordova.utils.SharedPreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * CordovaApp's hot-fix check at start: the backend (backend.json) has a patch for version 200040, channel _360.
 */
@RunWith(RobolectricTestRunner.class)
public class HotFixTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String patchUrl() {
        return AppContant.getHOST(app) + "files/patch_200040.apk";
    }

    /**
     * Clears state left by earlier tests: pending Rx work, recorded service starts and the patch
     * file. A null storedUrl leaves the preferences untouched.
     */
    private void start(String storedUrl, int storedResult) throws Exception {
        // earlier tests' launches may still be downloading the patch and handing it to Tinker
        AppHost.awaitRx();
        shadowOf(app).clearStartedServices();
        new File(AppContant.getHotFixPath()).delete();
        if (storedUrl != null) {
            SharedPreferenceUtils.setNewHotFixUrl(app, storedUrl);
            SharedPreferenceUtils.setHotFixResult(app, storedResult);
        }
        AppHost.launch(null);
        AppHost.awaitRx();
    }

    /** The patch-service request TinkerInstaller made, or null. */
    private Intent patchRequest() {
        // Drains the started-service queue while it searches, so a second call returns null.
        // Services of other classes are skipped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent() != null
                    && TinkerPatchService.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private void assertDownloaded() throws Exception {
        assertEquals(patchUrl(), SharedPreferenceUtils.getNewHotFixUrl(app));
        assertEquals(1, SharedPreferenceUtils.getHotFixResult(app));
        try (InputStream served = getClass().getResourceAsStream("/stubs/files/patch_200040.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(AppContant.getHotFixPath()).toPath()));
        }
        Intent request = patchRequest();
        assertEquals(AppContant.getHotFixPath(), request.getStringExtra("patch_path_extra"));
        assertEquals(SampleResultService.class.getName(), request.getStringExtra("patch_result_class"));
        // The request has to resolve to a service declared in the manifest.
        assertNotNull(app.getPackageManager().resolveService(request, 0));
    }

    private void assertNotDownloaded() {
        assertFalse(new File(AppContant.getHotFixPath()).exists());
        assertNull(patchRequest());
    }

    @Test
    public void noPatchForThisVersion() throws Exception {
        // Raising the installed versionCode to 200041 means the backend's patch for 200040 does
        // not match.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 200041;
        start(null, 0);
        assertNotDownloaded();
        assertEquals("", SharedPreferenceUtils.getNewHotFixUrl(app));
    }

    @Test
    public void sameUrlAlreadyApplied() throws Exception {
        // The same URL with stored result 0 counts as already applied: nothing is fetched and the
        // result stays 0.
        start(patchUrl(), 0);
        assertNotDownloaded();
        assertEquals(0, SharedPreferenceUtils.getHotFixResult(app));
    }

    @Test
    public void sameUrlNotYetApplied() throws Exception {
        // The same URL with result 1 counts as not yet applied, so the patch is fetched again.
        start(patchUrl(), 1);
        assertDownloaded();
    }

    @Test
    public void newUrlAfterAnAppliedPatch() throws Exception {
        // A different stored URL triggers the download even though its result is 0.
        start(AppContant.getHOST(app) + "files/patch_old.apk", 0);
        assertDownloaded();
    }
}
