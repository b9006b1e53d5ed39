package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for the LRecyclerView library (not served in the API version the app uses): the list
 * was scrolled to its end while more may be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
