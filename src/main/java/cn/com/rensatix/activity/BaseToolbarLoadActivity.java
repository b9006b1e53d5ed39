package cn.com.rensatix.activity;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import cn.com.rensatix.R;
import cn.com.rensatix.piwik.PiWikHelper;
import cn.com.rensatix.util.SystemBarTintManager;

import com.google.analytics.AnalyticsTracker;

import org.apache.cordova.utils.SharedPreferenceUtils;

/**
 * 带标题栏的加载活动基类: a toolbar above the content, loading and error views, titled by
 * setToolbarTitle() (or setTitle); the up arrow finishes.
 */
public abstract class BaseToolbarLoadActivity extends BaseLoadActivity {
    protected Toolbar toolbar;
    /**
     * 当前站点, read before getPresenter() runs.
     */
    protected String siteId;

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(setToolbarTitle());
        super.initView();
    }

    @Override
    protected void initData() {
        siteId = SharedPreferenceUtils.getSiteId(this);
        super.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 页面统计: the page name serves as path and title.
     */
    protected void piwikRecord(String page) {
        PiWikHelper.recordScreenstr(this, page, page);
    }

    /**
     * GA 事件记录, labelled with this screen's title.
     */
    protected void recordGAEvent(String category, String action) {
        AnalyticsTracker.getInstance(getApplicationContext()).recordEvent(this, category, action, getString(setToolbarTitle()));
    }

    protected void setToolbarBackground(int resId) {
        toolbar.setBackgroundResource(resId);
    }

    /**
     * 状态栏颜色
     */
    protected void setWindowStatusBarColor(Activity activity, int colorResId) {
        tintManager = new SystemBarTintManager(activity);
        setStatusBarResource(colorResId);
    }
}
