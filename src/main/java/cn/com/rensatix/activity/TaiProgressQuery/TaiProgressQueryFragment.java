/*
 * Shows a downloaded PDF in a PDFView and reports progress and errors for the presenter. The URL
 * is read from the arguments in onAttach. onCreateView then looks up the activity's coordinator
 * layout, inflates the viewer and asks the presenter to download that URL. The presenter answers
 * through showProgress, showPdfFile, hideProgress and showError. Because the instance is retained,
 * the URL survives recreation, each new activity replaces the presenter, and each new view issues
 * a fresh download request. setPresenter must run before onCreateView and onResume.
 */
package cn.com.rensatix.activity.TaiProgressQuery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseFragment;
import cn.com.rensatix.util.ToastUtil;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;

/**
 * PDF显示
 */
public class TaiProgressQueryFragment extends BaseFragment implements TaiProgressQueryContract.View, OnPageScrollListener, ScrollHandle {

    /**
     * Argument key under which the activity stores the PDF URL and parseArgument reads it back.
     */
    public static final String DOWNLOAD_ID = "DOWNLOAD_ID";

    private String url;
    private CoordinatorLayout coordinatorLayout;
    private PDFView pdfView;
    private TaiProgressQueryContract.Presenter mPresenter;
    public static final String TAG = "TaiProgressQuery";

    public static  TaiProgressQueryFragment newInstance() {
        return new TaiProgressQueryFragment();
    }

    public TaiProgressQueryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化视图
     *
     */
    private void initWidget() {
        // Looks in the host activity's layout, not this fragment's, so the activity must be
        // attached and contain R.id.coordinatorLayout. Called from onCreateView, which this
        // retained fragment gets again from each new activity, unlike onCreate.
        coordinatorLayout = (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter must already be set here; a fragment without one fails with a
        // NullPointerException.
        mPresenter.start();
    }

    /**
     * 获取传过来的数据 target pdf id
     */
    private void parseArgument() {
        Bundle argument = getArguments();
        // Without arguments, url stays null and that null is what onCreateView passes to download.
        if (argument != null) {
            url = argument.getString(DOWNLOAD_ID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Reading arguments at attach time means url is ready before onCreateView hands it to the
        // presenter.
        parseArgument();
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Hides the whole coordinator layout while loading; hideProgress is the only place in this
        // class that makes it visible again.
        coordinatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPdfFile(File pdfFile) {
        Log.d(TAG, pdfFile.getAbsolutePath());

            // Swiping between pages is off and double tap is on. The null password opens
            // unprotected files. The second scrollHandle call replaces the null from the first, so
            // this fragment acts as both scroll listener and scroll handle.
            pdfView.fromFile(pdfFile)
                    .enableAnnotationRendering(true)
                    .enableSwipe(false)
                    .onPageScroll(this)
                    .enableDoubletap(true)
                    .password(null)
                    .scrollHandle(null)
                    .scrollHandle(this)
                    .load();
    }

    @Override
    public void showError(String errorMessage) {
        // Shows the message as a long toast in the host activity, so the fragment must be attached
        // when this runs.
        ToastUtil.longShow(getActivity(), errorMessage);
    }

    @Override
    public void setPresenter(TaiProgressQueryContract.Presenter presenter) {
        // Called from the presenter's constructor, so each new presenter replaces the previous
        // one.
        this.mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initWidget();
        View view = inflater.inflate(R.layout.tai_progress_frag, container, false);
        pdfView = (PDFView) view.findViewById(R.id.pdfView);
        setHasOptionsMenu(true);
        //保持当前fragment 不被销毁掉
        setRetainInstance(true);
        // Runs on every view creation; since the instance is retained, a rotation asks again, and
        // the presenter then serves a cached file if its record and file still exist.
        mPresenter.download(url);
        return view;
    }

    /**
     * These scroll and handle callbacks have empty bodies, so page scrolls are ignored and the
     * handle draws nothing.
     */
    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }

    @Override
    public void setupLayout(PDFView pdfView) {

    }

    @Override
    public void destroyLayout() {

    }

    @Override
    public void setPageNum(int pageNum) {

    }

    @Override
    public void setScroll(float position) {

    }

    @Override
    public boolean shown() {
        // Always reports the handle as hidden.
        return false;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void hideDelayed() {

    }
}
