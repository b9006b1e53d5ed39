/*
 * Handles the outcome of a Tinker patch install after the separate patch process reports back. It
 * kills that patch process and posts a log of the result to the main thread. On success, it
 * records the hot-fix success flag in shared preferences and deletes the raw patch file. If the
 * running process still needs the new patch, the process is killed at once when the app is in the
 * background; otherwise the kill waits for the screen-off callback from Utils.ScreenState.
 */
package cn.com.rensatix.tinker;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

import org.apache.cordova.utils.Perference;
import org.apache.cordova.utils.SharedPreferenceUtils;

public class SampleResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.SampleResultService";

    @Override
    public void onPatchResult(final PatchResult result) {

        // A null result carries nothing to act on, so nothing is recorded, deleted or restarted.
        if (result == null) {
            TinkerLog.e(TAG, "SampleResultService received null result!!!!");
            return;
        }
        Log.d("CordovaApp","补丁写入结果 :"+result.toString());
        TinkerLog.i(TAG, "SampleResultService receive result: %s", result.toString());
        //由于patchService运行在单独的 patch Process，我们需要手动结束patch的进程
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        // Only the logging is posted to the main looper; the success handling below runs on the
        // current thread without waiting for it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccess) {
                    TinkerLog.d(TAG, "patch success, please restart process");
                } else {
                    TinkerLog.d(TAG, "SampleResultService receive result: %s", result.toString());
                }
            }
        });
        if (result.isSuccess) {
            SharedPreferenceUtils.setHotFixResult(getApplicationContext(),Perference.HOTFIX_RESULT_SUCCESS);
            // The downloaded patch file is removed only after a successful install; on failure
            // this method leaves it at its path.
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            // checkIfNeedKill returning false means the running process already loaded this patch
            // version, so no restart is needed.
            if (checkIfNeedKill(result)) {
                if (Utils.isBackground()) {
                    TinkerLog.i(TAG, "it is in background, just restart process");
                    restartProcess();
                } else {
                    //restart when the screen turns off
                    TinkerLog.i(TAG, "tinker wait screen to restart process");
                    new Utils.ScreenState(getApplicationContext(), new Utils.ScreenState.IOnScreenOff() {
                        @Override
                        public void onScreenOff() {
                            restartProcess();
                        }
                    });
                }
            } else {
                TinkerLog.i(TAG, "I have already install the newly patch version!");
            }
        }
    }
    /**
     * Kills the app's own process without relaunching it, so the patch is loaded the next time the
     * app starts.
     */
    private void restartProcess() {
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
