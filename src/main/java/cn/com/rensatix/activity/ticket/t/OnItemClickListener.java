/*
 * Defines the callback for the two clickable parts of a ticket row: it receives the adapter's
 * ticket type, the clicked view and the row position.
 */
package cn.com.rensatix.activity.ticket.t;

import android.view.View;

public interface OnItemClickListener {
    void onClick(PostInfoAdapter.Type type, View view, int position);

    void onClickBooking(PostInfoAdapter.Type type, View view, int position);
}
