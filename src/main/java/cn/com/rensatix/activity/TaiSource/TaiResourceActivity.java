/*
 * Hosts the image-upload screen. It reuses the fragment already in the content frame, or creates
 * one that carries the launch intent's extras, and then links a new presenter to that fragment.
 */
package cn.com.rensatix.activity.TaiSource;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseActivity;
import cn.com.rensatix.util.ActivityUtils;

public class TaiResourceActivity extends BaseActivity {


    private TaiResourcePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TaiResourceFragment taiResourceFragment = (TaiResourceFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        // After a restore, the fragment manager already holds the fragment. So a new one is only
        // created and added on first launch, and adding it again would place a second fragment in
        // the same frame.
        if (taiResourceFragment == null) {
            taiResourceFragment = TaiResourceFragment.newInstance();
            taiResourceFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), taiResourceFragment, R.id.contentFrame);
        }
        // This runs on every creation, including restores. The presenter's constructor hands
        // itself to the fragment through setPresenter and opens the Realm instance. The fragment's
        // onCreateView, onResume and onDestroy all call mPresenter, so this link must exist before
        // they run.
        mPresenter = new TaiResourcePresenter(this,taiResourceFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tairesource_act;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.tai_resource_title;
    }
}
