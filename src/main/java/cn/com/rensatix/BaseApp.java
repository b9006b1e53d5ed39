/*
 * Application class that lets TinkerApplication load through TinkerLoader with all Tinker features
 * enabled, delegating to the class named by string.
 */
package cn.com.rensatix;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class BaseApp extends TinkerApplication {
    public BaseApp() {
        super(ShareConstants.TINKER_ENABLE_ALL, "cn.com.rensatix.AppLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
