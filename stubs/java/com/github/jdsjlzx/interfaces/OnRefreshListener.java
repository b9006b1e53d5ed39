package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for the LRecyclerView library (not served in the API version the app uses): the list
 * was pulled down far enough to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
