package cn.com.rensatix.activity.help;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import cn.com.rensatix.R;
import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.service.UpdateBroadcast;

/**
 * 版本更新提示，参数由 RouterManager 的 check_update 传入：isNeedUpdate 是返回的 status，
 * "true" 表示已是最新版本，其他值显示更新弹窗。弹窗关闭时结束本界面。
 */
public class UpdateDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String status = intent.getStringExtra(UpdateBroadcast.isNeedUpdate);
        boolean checkNewest = UpdateBroadcast.CHECK_NEWEST_UPDATE.equals(intent.getStringExtra(UpdateBroadcast.CHECK_UPDATE));
        // UpdateBroadcast starts this screen without extras and shows its dialog itself
        if (status == null || status.equals("true") && !checkNewest) {
            finish();
            return;
        }
        AlertDialog dialog;
        if (status.equals("true")) {
            dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.update_newest)
                    .setPositiveButton(R.string.update_confirm, null)
                    .show();
        } else {
            dialog = RouterManager.showUpdateDailog(this,
                    intent.getStringExtra(UpdateBroadcast.VERSION),
                    intent.getStringExtra(UpdateBroadcast.Content),
                    intent.getStringExtra(UpdateBroadcast.ForceUpdate),
                    intent.getStringExtra(UpdateBroadcast.URL));
        }
        dialog.setOnDismissListener((DialogInterface d) -> finish());
    }
}
