package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the Tencent (QQ) sign-in screen, which can't be had here: it says so, and
 * "授权" answers RESULT_OK with a sign-in response for this device's stand-in user (openid kept
 * across sign-ins, a new access token each time); back answers RESULT_CANCELED.
 */
public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("QQ 登录替身（无法连接 QQ 登录服务）");
        Button grant = new Button(this);
        grant.setText("授权");
        grant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grant();
            }
        });
        layout.addView(text);
        layout.addView(grant);
        setContentView(layout);
    }

    private void grant() {
        SharedPreferences sp = getSharedPreferences("tencent_standin", MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sp.edit().putString("openid", openId).apply();
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            response.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE, response.toString()));
        finish();
    }
}
