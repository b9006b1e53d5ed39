package cn.com.rensatix.activity.assistant.group;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.rensatix.R;

/**
 * Shows the page named by the argument "url" (the guarantee guideline) in a closable dialog.
 */
public class DialogInfo extends DialogFragment {

    public static DialogInfo newInstance() {
        return new DialogInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_info, container, false);
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        // The screens pass a null url until their data has arrived.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }
}
