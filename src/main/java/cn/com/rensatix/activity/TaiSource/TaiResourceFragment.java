/*
 * Shows the upload list and turns row taps into picker or preview activities, then routes their
 * results back to the row that opened them. curPosition and prePosition remember that row across
 * the round trip and are saved with the instance state. resetImages passes each result to both the
 * adapter and the presenter's store. When the view is built, the saved groups are loaded into the
 * adapter, and the submit button sends the adapter's live map to the presenter.
 */
package cn.com.rensatix.activity.TaiSource;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseFragment;
import cn.com.rensatix.model.SelectImageModel;
import cn.com.rensatix.widget.DivItemDecoration;

import com.jakewharton.rxbinding.view.RxView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TaiResourceFragment extends BaseFragment implements TaiResourceContract.View, TaiResourceAdapter.OnTaiResourceUploadItemClick {

    private View root;

    private TaiResourceAdapter mAdapter;
    private TaiResourceContract.Presenter mPresenter;


    SelectImageModel model;

    private int curPosition;

    public static final int REQUEST_CODE_SELECT = 901;

    public static final int REQUEST_CODE_PREVIEW = 101;


    private String touristId;

    public CoordinatorLayout coordinatorLayout;
    public LinearLayout linear_submit;

    public static TaiResourceFragment newInstance() {
        return new TaiResourceFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void show() {
    }

    @Override
    public void setArguments(Bundle args) {
        // Kept by the fragment too, so a fragment the framework recreates gets them back here.
        super.setArguments(args);
        model = args.getParcelable("ARGS");
        touristId = model.getTouristId();
    }

    /**
     * Hides the submit bar and the list container while an upload runs, so nothing can be edited
     * or submitted twice. hideProgress shows them again. Both fields are set in initWidget, so
     * these methods need onCreateView to have run first.
     */
    @Override
    public void showProgress() {
        super.showProgress();
        linear_submit.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        linear_submit.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker or preview result can reach a recreated screen, so the rows that opened them
        // are restored too.
        if (savedInstanceState != null) {
            curPosition = savedInstanceState.getInt("curPosition");
            prePosition = savedInstanceState.getInt("prePosition");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curPosition", curPosition);
        outState.putInt("prePosition", prePosition);
    }

    /**
     * The submit bar and coordinator are looked up in the activity's layout, not in this
     * fragment's view, so this runs from onCreateView: a fragment restored with its activity is
     * created before the activity sets its layout.
     */
    private void initWidget() {
        mAdapter = new TaiResourceAdapter(getActivity(), model);
        mAdapter.setPresenter(mPresenter);
        mAdapter.setOnItemClickListener(this);
        linear_submit = (LinearLayout) getActivity().findViewById(R.id.linear_submit);
        coordinatorLayout = (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter is attached and filled from the store further down, so it has to exist
        // before those steps.
        initWidget();
        View root = inflater.inflate(R.layout.tairesource_frag, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DivItemDecoration(1, true));
        // The listener returns false, so every touch still reaches the RecyclerView's own
        // handling.
        recyclerView.setOnTouchListener((v, event) -> false);
        recyclerView.setAdapter(mAdapter);

        Button btn = (Button) getActivity().findViewById(R.id.submit);
        // throttleFirst keeps only the first tap in any two-second window, so a quick double tap
        // starts one upload. The map passed is the adapter's own live map.
        RxView.clicks(btn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(click -> mPresenter.upload(touristId, mAdapter.getImages()));
        // Reloads the stored groups from Realm each time the view is built, replacing whatever the
        // adapter held.
        mAdapter.setDBSource(mPresenter.queryTaiDB());

        setHasOptionsMenu(true);
        return root;
    }

    @Override
    public void setPresenter(TaiResourceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row is recorded before launching, because onActivityResult receives only the result
        // and not the row.
        curPosition = position;
        // Limits each picker session to five images. The picked list replaces the row's images
        // rather than adding to them.
        ImagePicker.getInstance().setSelectLimit(5);
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void previewView(Intent intent, int postion) {
        prePosition = postion;
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    private int prePosition;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns RESULT_CODE_ITEMS with its list under "extra_result_items". The
        // preview returns RESULT_CODE_BACK with its list under "extra_image_items". Any other
        // result code, or a request code that doesn't match, changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                resetImages(curPosition, images);
            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                resetImages(prePosition, images);
            }
        }
    }

    /**
     * The adapter is updated first so the screen changes at once. Then the presenter rewrites the
     * stored records for the same position, so the next queryTaiDB returns the same images.
     */
    public void resetImages(int position, ArrayList<ImageItem> images) {
        mAdapter.setImages(position, images);
        mPresenter.updateImages(position, images);
    }


    /**
     * Pending upload subscriptions are cancelled before the presenter closes its Realm instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
        mPresenter.onDestory();
    }
}
