/*
 * Receives a broadcast about an update check and shows one of two dialogs, or none. The
 * CHECK_UPDATE extra decides whether the check was explicit ("1") or routine. The isNeedUpdate
 * extra decides whether a newer version exists. Both dialogs are built on the application context
 * and given the system-alert window type, so they can appear without an activity. In the update
 * dialog, the download button hands the URL to IntentUtil.excuteDownload, and the force-update
 * extra decides whether the dialog can be closed.
 */
package cn.com.rensatix.service;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.help.UpdateDialogActivity;
import cn.com.rensatix.util.IntentUtil;
import cn.com.rensatix.widget.RichTextView.RichTextView;

public class UpdateBroadcast extends BroadcastReceiver {
    /**
     * Extra key whose value picks the branch in onReceive: CHECK_NEWEST_UPDATE means an explicit
     * check, and any other value takes the routine branch.
     */
    public final static String CHECK_UPDATE = "check_update";
    /**
     * Extra key for a string flag: only the exact text "false" means no update exists, and any
     * other value counts as an update being available.
     */
    public final static String isNeedUpdate = "isNeedUpdate";
    public final static String VERSION = "version";
    public final static String Content = "content";
    public final static String URL = "url";
    /**
     * Extra key read by showUpdateDailog, which compares its value with "否" to decide whether the
     * close icon is shown.
     */
    public final static String ForceUpdate ="force_update";
    public final static String CHECK_NEWEST_UPDATE = "1";
    public final static String NORMAL_CHECK_UPDATE = "0";

    @Override
    public void onReceive(Context context, Intent intent) {
        String checkUpdate = intent.getStringExtra(CHECK_UPDATE);
        String isNeedUpdate = intent.getStringExtra(UpdateBroadcast.isNeedUpdate);
        String isForceUpdate = intent.getStringExtra(UpdateBroadcast.ForceUpdate);
        // An explicit check starts UpdateDialogActivity and then always gives the user a dialog:
        // either "already latest" or the update details.
        if (checkUpdate.equals(CHECK_NEWEST_UPDATE)) {
            IntentUtil.start(context, UpdateDialogActivity.class);
                if (isNeedUpdate.equals("false")) {
                    // A receiver has no activity window, so the dialog is built on the application
                    // context and needs the system-alert window type set below before show().
                    Dialog dialog = new AlertDialog.Builder(context.getApplicationContext(), R.style.Theme_AppCompat_Light_Dialog_Alert).
                            setTitle("").
                            setMessage("当前已是最新版本").
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).
                            create();
                    // Set after create() and before show(). Without it, a dialog built on the
                    // application context has no window token to attach to.
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    dialog.show();
                } else {
                    String url = intent.getStringExtra(UpdateBroadcast.URL);
                    String version = intent.getStringExtra(UpdateBroadcast.VERSION);
                    String content = intent.getStringExtra(UpdateBroadcast.Content);
                    showUpdateDailog(context, version, content, isForceUpdate, url);
                }

        } else {
            // A routine check stays silent when nothing is newer and shows the update dialog only
            // when an update exists.
            if (!isNeedUpdate.equals("false")) {
                String url = intent.getStringExtra(UpdateBroadcast.URL);
                String version = intent.getStringExtra(UpdateBroadcast.VERSION);
                String content = intent.getStringExtra(UpdateBroadcast.Content);
                showUpdateDailog(context, version, content, isForceUpdate, url);
            }
        }
    }

    /**
     * The dialog is non-cancelable, so back presses and outside touches do not close it; only the
     * close icon can. Views are looked up on contentView after show(), which works because the
     * layout was inflated before being set as the dialog's view.
     */
    private void showUpdateDailog(final Context context, String version, String content, String isForceupdate, final String url) {
        View contentView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.update_popupwindow, null);
        final Dialog dialog = new AlertDialog.Builder(context.getApplicationContext(), R.style.normal_dialog)
                .setView(contentView)
                .setCancelable(false)
                .create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
        TextView tv = (TextView) contentView.findViewById(R.id.version);
        tv.setText(version);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RichTextView richTextView = (RichTextView) contentView.findViewById(R.id.content);
        // The release notes are rendered as HTML through RichTextView.
        richTextView.setHtml(content, 500);
        // Only the exact value "否" makes the dialog closable. Any other value, for example "是",
        // hides the icon and leaves no way to dismiss the dialog.
        if (isForceupdate.equals("否")) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        Button btnDownload = (Button) contentView.findViewById(R.id.download);
        btnDownload.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is not dismissed here, so it stays on screen while the
                        // download starts.
                        IntentUtil.excuteDownload(context, url);
                    }
                });
    }
}
