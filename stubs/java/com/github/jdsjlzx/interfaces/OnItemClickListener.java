package com.github.jdsjlzx.interfaces;

import android.view.View;

/**
 * Stand-in for the LRecyclerView library (not served in the API version the app uses): a tap on a
 * row of the wrapped adapter, with that adapter's position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
