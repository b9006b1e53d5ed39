/*
 * Base fragment that holds one Rx subscription and releases it when the view is destroyed. It also
 * shows and hides a progress layout that it looks up in the host activity's view tree.
 */
package cn.com.rensatix.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.rensatix.R;

import rx.Subscription;

/**
 * fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    protected Subscription subscription;    //订阅
    private RelativeLayout progressLayout;  //控制进度


    /**
     * 解除订阅
     */
    protected void unsubscribe() {
        // Skips subscriptions that are null or already released, so calling this repeatedly is
        // harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup happens in onCreate, so it only finds the layout if the host activity's
        // content view has been set by then.
        initWidget();
    }

    /**
     * 初始化widget
     */
    private void initWidget() {
        progressLayout = (RelativeLayout) getActivity().findViewById(R.id.relative_progress);
    }

    /**
     * 进度条显示
     */
    protected void showProgress() {
        // The layout may be absent from the activity, so both toggles do nothing when it was not
        // found.
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏进度条显示
     */
    protected void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }
}
