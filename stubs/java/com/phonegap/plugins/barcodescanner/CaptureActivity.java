package com.phonegap.plugins.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the camera scanner screen, which can't be had here (no camera): the code is typed
 * in instead. "确定" answers result 100 with extra "Code"; back answers 0 (cancelled).
 */
public class CaptureActivity extends Activity {

    public static final int RESULT_SCANNED = 100;

    private EditText mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mCode = new EditText(this);
        mCode.setHint("扫描替身：请输入二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mCode.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    setResult(RESULT_SCANNED, new Intent().putExtra("Code", code));
                    finish();
                }
            }
        });
        layout.addView(mCode);
        layout.addView(ok);
        setContentView(layout);
    }
}
