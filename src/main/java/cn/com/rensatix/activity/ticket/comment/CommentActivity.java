/*
 * Shows the comments of one ticket in a pull-to-load-more list with a header of score totals, and
 * leaves all fetching to a CommentPresenter. The ticket id comes from the launching intent's
 * extras under TICKETID and is handed to the presenter when the base class asks for it. The
 * presenter answers through the View methods: setupCommentTotal for the first page together with
 * the totals, setupData for each page fetched on its own, and loadMoreCompleted to end the
 * footer's loading state. The widget's load-more gesture goes back to the presenter's loadMore.
 */
package cn.com.rensatix.activity.ticket.comment;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseToolbarLoadActivity;
import cn.com.rensatix.model.CommentTotalList;
import cn.com.rensatix.model.TicketCommentList;

import com.tianyejia.gzlrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseToolbarLoadActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, CommentContract.View {

    private boolean isLoading = false;
    public static final String TICKETID = "TICKET_ID";
    private Context mContext;
    private RecyclerView recyclerView;
    private CommentAdapter adapter;
    private TextView noMore;
    private Handler handler;

    private int mCount = 1;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private CommentContract.Presenter mPresenter;

    @Override
    protected BasePresenter getPresenter() {
        // getExtras() is read without a check, so the activity must be started with an extras
        // bundle that holds TICKETID.
        String pdid = getIntent().getExtras().getString(TICKETID);
        // The presenter gets this activity both as its Context and as its view; keeping it in
        // mPresenter lets the other callbacks reach it.
        mPresenter = new CommentPresenter(this, this, pdid);
        return mPresenter;
    }

    @Override
    protected View setContentViewToRoot() {
        // Inflated with no parent; the root reaches the base class through the return value.
        View view = getLayoutInflater().inflate(R.layout.activity_ticket_comment, null);
        mContext = this;
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pull_refresh_view);
        recyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        pullLoadMoreRecyclerView.setFooterViewText(R.string.load_more_text);
        pullLoadMoreRecyclerView.setLinearLayout();
        // The widget's gestures arrive in onRefresh and onLoadMore below.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Pull-to-refresh stays off. Load-more starts off and is switched on
        // when a full page arrives.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setHasMore(false);
        // The one-argument constructor turns the header row on.
        adapter = new CommentAdapter(mContext);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        return view;
    }

    private void getData() {
        mPresenter.loadData();
    }

    public void requestLoadMoreData() {

    }

    private List<String> setList() {
        List<String> dataList = new ArrayList<>();
        int start = (mCount - 1) * 10;
        for (int i = start; i < mCount * 10; i++) {
            dataList.add("Frist" + i);
        }
        return dataList;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's subscriptions unsubscribes pending requests, so they no longer
        // call back into this activity once it is destroyed.
        mPresenter.unsubscribe();
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // The presenter advances its page number and then fetches, and the page comes back through
        // setupData.
        mPresenter.loadMore();
    }


    private void setRefresh() {
        // Only the adapter's list is emptied and no notify is sent, so a notifying call must
        // follow, as addTotalData does.
        adapter.clearData();
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void load() {
        // The presenter resets to page 0, and setupData appends that page to whatever the adapter
        // already holds.
        getData();
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void loadCompleted() {
        super.loadingCompleted();
    }

    @Override
    public void error() {
        super.loadingError();
    }

    @Override
    public void setupData(TicketCommentList list) {

        // Pages are appended in the order they arrive.
        adapter.addAllData(list.getContent().getContent());
        // A short page means there is nothing further. With pageSize 10, a page of 7 turns
        // load-more off, while exactly 10 leaves it on, so one more request may return an empty
        // page.
        if (list.getContent().getContent().size() < CommentPresenter.pageSize) {
            pullLoadMoreRecyclerView.setHasMore(false);
        } else {
            pullLoadMoreRecyclerView.setHasMore(true);
        }
    }

    @Override
    public void loadMoreCompleted() {
        // The presenter calls this after both success and failure, so the footer never stays in
        // its loading state.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void setupCommentTotal(TicketCommentList ticketCommentList, CommentTotalList commentTotalList) {
        // The first page and the totals arrive together here. They replace what the list held, since
        // a retry after an error loads the first page again.
        setRefresh();
        // addTotalData also replaces the totals list that the header row reads.
        adapter.addTotalData(ticketCommentList.getContent().getContent(), commentTotalList.getContent());
        // The same full-page rule as in setupData, written as one expression.
        pullLoadMoreRecyclerView.setHasMore(ticketCommentList.getContent().getContent().size() >= CommentPresenter.pageSize);
    }

    @Override
    public void setPresenter(CommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.experience_comment;
    }
}
