package cn.com.rensatix.activity.help;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.service.UpdateBroadcast;

/**
 * 版本更新提示，参数由 RouterManager 的 check_update 传入（有新版本时）。弹窗关闭时结束本界面。
 */
public class UpdateDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // UpdateBroadcast starts this screen without extras and shows its dialog itself
        if (intent.getStringExtra(UpdateBroadcast.isNeedUpdate) == null) {
            finish();
            return;
        }
        AlertDialog dialog = RouterManager.showUpdateDailog(this,
                intent.getStringExtra(UpdateBroadcast.VERSION),
                intent.getStringExtra(UpdateBroadcast.Content),
                intent.getStringExtra(UpdateBroadcast.ForceUpdate),
                intent.getStringExtra(UpdateBroadcast.URL));
        dialog.setOnDismissListener((DialogInterface d) -> finish());
    }
}
