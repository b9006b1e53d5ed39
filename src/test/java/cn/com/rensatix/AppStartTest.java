/*
 * Each test launches the app through AppHost and checks what start-up leaves behind: the
 * application object and its static holder, Tinker being installed, the launch page in the web
 * view, the background flag, and the splash screen. The splash test depends on order. awaitRx must
 * first drain the Rx work of the first launch, so that the ad fetched from the stub backend is
 * stored before the second launch reads it.
 */
package cn.com.rensatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.rensatix.tinker.Utils;

import com.tencent.tinker.lib.tinker.Tinker;

import org.apache.cordova.splashscreen.SplashView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLoadsTheLaunchPage() throws Exception {
        AppHost host = AppHost.launch(null);
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        assertSame(RuntimeEnvironment.getApplication(), AppContext.application);
        assertTrue(Tinker.isTinkerInstalled());
        assertEquals("file:///android_asset/www/index.html", host.lastUrl());

        // Utils.isBackground is false while the launched activity is resumed, and pausing it
        // through the instrumentation is enough to turn it true.
        assertFalse(Utils.isBackground());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host.app);
        assertTrue(Utils.isBackground());
    }

    @Test
    public void splashShowsTheChannelsAdOnTheNextStart() throws Exception {
        AppHost first = AppHost.launch(null);
        ImageView image = splashImage(first.app);
        assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());
        // On a first start no ad is stored yet, so the splash shows the bundled drawable and has
        // no click listener.
        assertFalse(image.hasOnClickListeners());
        AppHost.awaitRx();

        // the ad of channel _360 (backend.json) was stored by the first start
        AppHost next = AppHost.launch(null);
        assertTrue(splashImage(next.app).performClick());
        assertEquals("javascript: window.rout2Page(\"activity/summer\")", next.lastUrl());
    }

    /**
     * Looks through the content view's children for the SplashView and takes its first child as
     * the image, failing the test if there is no splash.
     */
    private static ImageView splashImage(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SplashView) {
                return (ImageView) ((ViewGroup) content.getChildAt(i)).getChildAt(0);
            }
        }
        throw new AssertionError("no splash");
    }
}
