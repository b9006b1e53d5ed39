package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Stand-in for the LRecyclerView library (not served in the API version the app uses): a
 * RecyclerView whose LRecyclerViewAdapter shows a header that a pull down at the top of the list
 * opens (releasing past its full height refreshes) and a footer that tells loading and the end of
 * the list. Scrolling to the last row loads more while more may come and nothing is loading.
 */
public class LRecyclerView extends RecyclerView {
    private final TextView mRefreshHeader;
    private final TextView mLoadMoreFooter;
    private final int mRefreshHeight;
    private LRecyclerViewAdapter mWrapAdapter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mNoMore;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private float mLastY;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mRefreshHeader = stateView(context);
        mLoadMoreFooter = stateView(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    loadMoreAtEnd();
                }
            }
        });
    }

    private static TextView stateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            mWrapAdapter = (LRecyclerViewAdapter) adapter;
            mWrapAdapter.setStateViews(mRefreshHeader, mLoadMoreFooter);
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** true: the list is complete, the footer says so and no more is loaded. */
    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoadingData = false;
        updateFooter();
    }

    /**
     * Ends the refresh or load-more in progress. pageSize is the size of the page the caller asked
     * for; the end of the list is told through setNoMore.
     */
    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoadingData = false;
        setHeader(0, null);
        updateFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPullRefreshEnabled && mRefreshListener != null && mWrapAdapter != null && !mRefreshing) {
            int pulled = mRefreshHeader.getLayoutParams().height;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getRawY() - mLastY;
                    mLastY = ev.getRawY();
                    // at the top of the list the header is laid out from the top edge
                    boolean atTop = mRefreshHeader.getParent() == this && mRefreshHeader.getTop() >= getPaddingTop();
                    if (atTop && (dy > 0 || pulled > 0)) {
                        int height = Math.max(0, pulled + (int) (dy / 2));
                        setHeader(height, height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (pulled >= mRefreshHeight) {
                        startRefresh();
                        break;
                    }
                    setHeader(0, null);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setHeader(0, null);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        mNoMore = false;
        mLoadingData = false;
        setHeader(mRefreshHeight, "正在刷新...");
        updateFooter();
        mRefreshListener.onRefresh();
    }

    private void loadMoreAtEnd() {
        if (mLoadMoreListener == null || mWrapAdapter == null || mNoMore || mLoadingData || mRefreshing
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // the load-more footer (last position) has no height while idle: the row before it counts
        if (last >= mWrapAdapter.getItemCount() - 2) {
            mLoadingData = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    private void updateFooter() {
        String text = mLoadingData ? "加载中" : mNoMore ? "没有更多了" : null;
        mLoadMoreFooter.setText(text);
        setHeight(mLoadMoreFooter, text == null ? 0 : mRefreshHeight);
    }

    private void setHeader(int height, String text) {
        mRefreshHeader.setText(text);
        setHeight(mRefreshHeader, height);
    }

    private static void setHeight(TextView view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
