package cn.com.rensatix.activity.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseActivity;
import cn.com.rensatix.service.UpdateBroadcast;
import cn.com.rensatix.widget.RichTextView.RichTextView;

/**
 * 版本信息：检查更新返回 status 为 "true"（已是最新版本）时打开，显示返回的版本号和说明
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version = getIntent().getStringExtra(UpdateBroadcast.VERSION);
        String content = getIntent().getStringExtra(UpdateBroadcast.Content);
        ((TextView) findViewById(R.id.version)).setText(version == null ? "" : version);
        ((RichTextView) findViewById(R.id.content)).setHtml(content == null ? "" : content, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_message_act;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.update_message_title;
    }
}
