// Stand-in for the entry screen of the outside customer-service SDK (JX), which can't be had here:
// a plain screen that says so.
package com.quavenia.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class JXInitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线客服");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 48, 48, 48);
        text.setText("在线客服(外部客服SDK的入口)在此版本中不可用。");
        setContentView(text);
    }
}
