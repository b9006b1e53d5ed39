/*
 * Hosts the PDF screen. It reads the target URL and title from the launching intent and places a
 * fragment in R.id.contentFrame unless one is already there. It then creates a presenter that
 * binds itself to that fragment, and the fragment drives the download and display through it.
 */
package cn.com.rensatix.activity.TaiProgressQuery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseActivity;
import cn.com.rensatix.util.ActivityUtils;

/**
 * 泰车状态信息查询
 */

public class TaiProgressQueryActivity extends BaseActivity {


    /**
     * Replaced on every onCreate, including after recreation, by a presenter bound to the current
     * fragment.
     */
    private TaiProgressQueryPresenter mPresenter;

    String url;
    /**
     * Keeps this empty default only when the intent carries no extras.
     */
    String title = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }

        // After a configuration change the retained fragment is still registered in contentFrame,
        // so it is found here and reused instead of being added a second time.
        TaiProgressQueryFragment taiProgressQueryFragment = (TaiProgressQueryFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        setTitle(title);
        if (taiProgressQueryFragment == null) {
            taiProgressQueryFragment = TaiProgressQueryFragment.newInstance();

            Bundle argument = new Bundle();
            // The URL reaches the fragment as an argument under DOWNLOAD_ID, and the fragment
            // reads it back in onAttach.
            argument.putString(TaiProgressQueryFragment.DOWNLOAD_ID, url);
            taiProgressQueryFragment.setArguments(argument);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), taiProgressQueryFragment, R.id.contentFrame);
        }

        // Created after the fragment is in place because the constructor calls setPresenter on it;
        // the fragment's onCreateView and onResume both dereference that presenter.
        mPresenter = new TaiProgressQueryPresenter(this, taiProgressQueryFragment);

    }

    @Override
    public int getLayoutId() {
        return R.layout.tai_progress_query_act;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.tai_progress_query;
    }

    public void clickDownload(View view) {
    }
}
