/*
 * Shows a paged list of past trip-assistant entries and routes taps on them to detail, order,
 * comment, feedback and removal screens. The base class asks getPresenter for a presenter, which
 * is built from the site, customer id and mobile extras of the launching intent.
 * setContentViewToRoot then wires the pull-to-refresh list so that a refresh calls the presenter's
 * start and reaching the end calls loadMore. The presenter answers through setupData for a first
 * page, setupMoreData for later pages and setupRemoveData after a delete, each of which feeds the
 * adapter. selectBean carries the entry chosen in the delete dialog across to the removal result,
 * and onDestroy unsubscribes the presenter.
 */
package cn.com.rensatix.activity.assistant.history;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseToolbarLoadActivity;
import cn.com.rensatix.activity.assistant.group.AssistantGroupDetailActivity;
import cn.com.rensatix.activity.assistant.hotel.AssistantHotelActivity;
import cn.com.rensatix.activity.assistant.process.AssistantProcessConfirmActivity;
import cn.com.rensatix.activity.assistant.ship.AssistantShipActivity;
import cn.com.rensatix.activity.assistant.ticket.AssistantTicketActivity;
import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.model.RemoveOrderModel;
import cn.com.rensatix.util.ActivityUtils;
import cn.com.rensatix.util.IntentUtil;
import cn.com.rensatix.util.ToastUtil;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssistantHistoryActivity extends BaseToolbarLoadActivity implements AssistantHistoryContract.View, AssistantHistoryAdapter.OnItemClickListener, OnItemClickListener {
    public static final String TAG = "AssistantHistoryActivity";
    /**
     * Extra keys the launching intent supplies; getPresenter reads both of them plus a "mobile"
     * extra.
     */
    public static final String SITE_ID = "site_id";
    public static final String CUSTOMER_ID = "customer_id";

    private Context mContext;
    private View curRootView;
    private AssistantHistoryAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Entry confirmed in the delete dialog. It is set just before removeProcess is called and is
     * taken out of the list by setupRemoveData once the result reports success.
     */
    private ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean selectBean;

    //RecyclerView
    private LRecyclerView recyclerView;
    /**
     * Wraps mAdapter for the pull-to-refresh list; row clicks reported through it arrive at
     * onItemClick.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    //presenter
    private AssistantHistoryPresenter mPresenter;
    /**
     * Placeholder that replaces the list when a first page comes back with no entries.
     */
    private View assistantHistoryEmpty;

    @Override
    protected BasePresenter getPresenter() {
        // mContext is assigned here, so it only holds a value once the base class has called
        // getPresenter; the ActivityUtils helpers and some IntentUtil calls depend on it.
        mContext = this;
        Bundle extras = getIntent().getExtras();
        String site = extras.getString(SITE_ID);
        String customId = extras.getString(CUSTOMER_ID);
        String mobile = extras.getString("mobile");
        mPresenter = new AssistantHistoryPresenter(this, site, customId, mobile);
        // The analytics title embeds the site id, so site "12" gives a title beginning "(12站点)".
        String title = "(" + site + "站点)_(行程助手)-历史行程";
        piwikRecord(title);
        return mPresenter;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.assistant_history;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    protected View setContentViewToRoot() {
        // Inflated without a parent; the returned view becomes the content that the base class
        // attaches.
        curRootView = LayoutInflater.from(this).inflate(R.layout.activity_assistant_history, null);
        recyclerView = (LRecyclerView) curRootView.findViewById(R.id.recycler_view);
        mAdapter = new AssistantHistoryAdapter(this);

        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Load-more ends in setupMoreData, which appends rows, while refresh restarts from start
        // and ends in setupData, which replaces them.
        recyclerView.setOnLoadMoreListener(() -> mPresenter.loadMore());
        recyclerView.setOnRefreshListener(() -> mPresenter.start());

        assistantHistoryEmpty = curRootView.findViewById(R.id.assistant_history_empty);
        // The list starts visible and the placeholder hidden until setupData finds an empty page.
        assistantHistoryEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        mAdapter.setOnHistoryItemClickListener(this);

        return curRootView;
    }

    /**
     * Nothing is stored here; mPresenter is the instance built in getPresenter.
     */
    @Override
    public void setPresenter(AssistantHistoryContract.Presenter presenter) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadingComplete() {
        super.loadingCompleted();
    }

    @Override
    public void showError(String error) {
        ToastUtil.shortShow(this, error);
    }

    @Override
    public void error() {
        super.loadingError();
    }

    @Override
    public void setupData(ProcessAssistantInfo model, int pageSize) {
        // Marking the last page stops further load-more calls; refreshComplete(pageSize) then ends
        // the refresh animation.
        if (model.getContent().getGroupInfoNativeVo().isLastPage()) {
            recyclerView.setNoMore(true);
        }
        // An empty first page swaps in the placeholder, but the adapter is still handed the empty
        // list.
        if (model.getContent().getGroupInfoNativeVo().getContent().isEmpty()) {
            setEmptyView();
        }
        mAdapter.setData(model.getContent().getGroupInfoNativeVo().getContent());
        recyclerView.refreshComplete(pageSize);
        // The row click listener is attached again on every first-page load.
        lRecyclerViewAdapter.setOnItemClickListener(this);
    }

    private void setEmptyView() {
        recyclerView.setVisibility(View.GONE);
        assistantHistoryEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupMoreData(ProcessAssistantInfo model, int pageSize) {

        // Later pages follow the same last-page rule as setupData, but the rows are appended
        // rather than replacing the list, and the empty check is not applied.
        if (model.getContent().getGroupInfoNativeVo().isLastPage()) {
            recyclerView.setNoMore(true);
        }
        mAdapter.addData(model.getContent().getGroupInfoNativeVo().getContent());
        recyclerView.refreshComplete(pageSize);
    }

    @Override
    public void setupRemoveData(RemoveOrderModel model) {
        // On failure only a toast is shown and the list is left untouched.
        if (!model.isContent()) {
            ToastUtil.shortShow(this, "删除失败");
        } else {
            // selectBean is removed from the adapter's own list by equality. The remaining rows
            // are then copied, so setData receives a list instance distinct from the one it
            // already holds.
            List<ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean> list = mAdapter.getData();
            list.remove(selectBean);
            List<ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean> copy = new ArrayList<>();
            copy.addAll(list);
            mAdapter.setData(copy);
        }
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is created on every call, and hideProgressDialog only dismisses the one
        // created most recently.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is unsubscribed after the base teardown, so its pending work stops with
        // the screen.
        mPresenter.unsubscribe();
    }

    @Override
    public void onClickConfirmProcess(int position) {
        // The click position indexes straight into the adapter's data, so positions must match
        // data indices.
        ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean info = mAdapter.getData().get(position);
        String touristId = info.getTouristId();
        Bundle bundle = new Bundle();
        bundle.putString("tourist_id", touristId);
        IntentUtil.start(this, AssistantProcessConfirmActivity.class, bundle);
    }

    @Override
    public void onClickLookOrder(int position) {
        ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean info = mAdapter.getData().get(position);
        String orderCode = info.getOrderCode();
        // The TAG constant is passed along with the order code to identify this screen as the
        // caller.
        ActivityUtils.lookOrderDetail(mContext, TAG, orderCode);
    }

    @Override
    public void onClickComment(int position) {
        ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean info = mAdapter.getData().get(position);
        String orderCode = info.getOrderCode();
        ActivityUtils.lookOrderComment(mContext, TAG, orderCode);
    }

    @Override
    public void onClickSuggestFeedback(int position) {
        ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean info = mAdapter.getData().get(position);
        String groupNum = info.getGroupNum();
        String touristId = info.getTouristId();
        // Feedback needs both the tourist id and the group number of the tapped row.
        ActivityUtils.touristSuggestFeedback(mContext, TAG, touristId, groupNum);
    }

    @Override
    public void onClickRemoveProcess(int position) {
        // Removal only proceeds after confirmation; the cancel button just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("删除行程")
                .setMessage("删除后无法接收团队更新信息，行程中的其他游客也将无法接受相关更新信息，请谨慎操作!")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is looked up when the confirm button is tapped, using the
                        // position captured when the dialog was opened.
                        ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean info = mAdapter.getData().get(position);
                        selectBean = info;
                        mPresenter.removeProcess(info.getOrderCode());
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    @Override
    public void onClickItem(int position) {
        // Adapter-level row taps reuse the list-click path; the view argument is never read there,
        // so null is passed.
        onItemClick(null, position);
    }

    @Override
    public void onItemClick(View view, int position) {
        ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean bean = mAdapter.getData().get(position);
        // The branches are tested in order on pdType and the first match wins; for example "DD"
        // opens the group detail screen with the order code, group number, product id and three
        // flags. A type that matches no branch does nothing.
        if (bean.getPdType().equals("SK") || bean.getPdType().equals("QZ") || bean.getPdType().equals("DD")) {
            String groupNum = bean.getGroupNum();
            String orderCode = bean.getOrderCode();
            String pdid = bean.getPrdId();
            Bundle bundle = new Bundle();
            bundle.putString("order_code", orderCode);
            bundle.putString("group_num", groupNum);
            bundle.putString("pdid", pdid);
            bundle.putBoolean("has_process_confirm", bean.isHasJourneyOfSecondInfo());
            bundle.putBoolean("has_comment", bean.isHasComment());
            bundle.putBoolean("has_suggest", bean.isHasSuggestion());
            IntentUtil.start(this, AssistantGroupDetailActivity.class, bundle);
        } else if (bean.getPdType().equals("YL")) {
            String orderCode = bean.getOrderCode();
            String groupNum = bean.getGroupNum();
            String pdid = bean.getPrdId();
            Bundle bundle = new Bundle();
            bundle.putString("order_code", orderCode);
            bundle.putString("group_num", groupNum);
            bundle.putString("pdid", pdid);
            bundle.putBoolean("has_process_confirm", bean.isHasJourneyOfSecondInfo());
            bundle.putBoolean("has_comment", bean.isHasComment());
            bundle.putBoolean("has_suggest", bean.isHasSuggestion());
            IntentUtil.start(this, AssistantShipActivity.class, bundle);
        } else if (bean.getPdType().equals("JD")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_comment", bean.isHasComment());
            bundle.putBoolean("has_suggest", bean.isHasSuggestion());
            bundle.putString("order_code", bean.getOrderCode());
            IntentUtil.start(mContext, AssistantHotelActivity.class, bundle);
        } else if (bean.getPdType().equals("QZ")) {
            ToastUtil.shortShow(this, "签证暂未开发");
        } else if (bean.getPdType().equals("PQ")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_comment", bean.isHasComment());
            bundle.putBoolean("has_suggest", bean.isHasSuggestion());
            bundle.putString("order_code", bean.getOrderCode());
            IntentUtil.start(mContext, AssistantTicketActivity.class, bundle);
        }
    }
}
