/*
 * Shows one web page in a WebView under the toolbar. The page address and an optional title come
 * from the launching Intent's extras. The url and title fields are set only in getPresenter, and
 * webView only in setContentViewToRoot. So onCreate depends on super.onCreate having run both
 * methods before it loads the page.
 */
package cn.com.rensatix.activity.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseToolbarLoadActivity;

public class ExtraWebActivity extends BaseToolbarLoadActivity
{
    private String url;
    private String title;
    WebView webView;


    @Override
    protected BasePresenter getPresenter()
    {
        // The extras are read here, as a side step of building the presenter. The method returns
        // no presenter.
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        return null;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When no title extra is given, setTitle is skipped.
        if (title != null) this.setTitle(title);
        webView.loadUrl(url);
        super.loadingCompleted();
    }

    @Override
    protected int setToolbarTitle()
    {
        return R.string.title_empty;
    }

    @Override
    protected View setContentViewToRoot()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_webview, null);
        webView = (WebView) view.findViewById(R.id.web_view);
        return view;
    }
}
