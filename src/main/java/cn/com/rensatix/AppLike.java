package cn.com.rensatix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.com.rensatix.db.realm.DBMigration;
import cn.com.rensatix.tinker.SampleResultService;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.entry.DefaultApplicationLike;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * BaseApp (TinkerApplication) 代理的应用入口
 */
public class AppLike extends DefaultApplicationLike {

    public AppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                   long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // 补丁结果交给 SampleResultService; 每个进程只安装一次
        if (Tinker.isTinkerInstalled()) {
            return;
        }
        TinkerInstaller.install(this, new DefaultLoadReporter(base), new DefaultPatchReporter(base),
                new DefaultPatchListener(base), SampleResultService.class, new UpgradePatch());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.context = getApplication().getApplicationContext();
        AppContext.application = getApplication();
        // 数据库升级时由 DBMigration 迁移
        Realm.init(getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(1)
                .migration(new DBMigration())
                .build());
        Fresco.initialize(getApplication());
    }
}
