package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LRecyclerView library (not served in the API version the app uses): wraps an
 * adapter. Position 0 is the pull-to-refresh header, then the wrapped adapter's rows, the footer
 * views and last the load-more footer.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_LOAD_MORE_FOOTER = 10001;
    private static final int TYPE_FOOTER_FIRST = 10002;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mFooterViews = new ArrayList<>();
    private View mRefreshHeader;
    private View mLoadMoreFooter;
    private OnItemClickListener mOnItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * In this stub the only header is the refresh header at position 0, so rows start at position
     * 1. The library also has addHeaderView, whose views sit between the refresh header and the
     * rows.
     */
    public boolean isRefreshHeader(int position) {
        return position == 0;
    }

    public boolean isFooter(int position) {
        return position > mInnerAdapter.getItemCount();
    }

    void setStateViews(View refreshHeader, View loadMoreFooter) {
        mRefreshHeader = refreshHeader;
        mLoadMoreFooter = loadMoreFooter;
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + mFooterViews.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int inner = mInnerAdapter.getItemCount();
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        } else if (position <= inner) {
            return mInnerAdapter.getItemViewType(position - 1);
        } else if (position <= inner + mFooterViews.size()) {
            return TYPE_FOOTER_FIRST + position - inner - 1;
        }
        return TYPE_LOAD_MORE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_REFRESH_HEADER) {
            view = mRefreshHeader;
        } else if (viewType == TYPE_LOAD_MORE_FOOTER) {
            view = mLoadMoreFooter;
        } else if (viewType >= TYPE_FOOTER_FIRST && viewType < TYPE_FOOTER_FIRST + mFooterViews.size()) {
            view = mFooterViews.get(viewType - TYPE_FOOTER_FIRST);
        } else {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        return new RecyclerView.ViewHolder(view != null ? view : new View(parent.getContext())) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position == 0 || position > mInnerAdapter.getItemCount()) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - 1);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition() - 1));
        }
    }
}
