/*
 * Builds a title-less loading dialog in code: a spinner followed by the progress_loading text in
 * one row, with 16dp padding around it and before the text. Touching outside does not close it,
 * but the back key still can under Dialog's default.
 */
package org.apache.cordova.httpctrl;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.rensatix.R;

/**
 * 网络请求时的加载框
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(R.string.progress_loading);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(new ProgressBar(context));
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
