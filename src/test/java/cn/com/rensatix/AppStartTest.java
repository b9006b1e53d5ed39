package cn.com.rensatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.apache.cordova.datautil.DataUtil;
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
        assertEquals("file:///android_asset/www/index.html", host.lastUrl());

        DataUtil.nextRoutPage = "myMessagePage";
        String answer = host.exec("DataUtil", "getNextRoutPage", "[]");
        assertTrue(answer, answer.contains("myMessagePage"));
    }
}
