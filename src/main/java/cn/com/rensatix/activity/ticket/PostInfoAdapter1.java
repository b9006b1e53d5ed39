/*
 * RecyclerView adapter that shows one row per string, each inflated from the same layout with the
 * string written into its ticket-name view. setData swaps the list and redraws. The holder looks
 * up each view once when the row is created, so binding only sets text. A click listener can be
 * stored through its setter.
 */
package cn.com.rensatix.activity.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.ticket.t.OnItemClickListener;

import java.util.List;

public class PostInfoAdapter1 extends RecyclerView.Adapter<PostInfoAdapter1.MyViewHolder> {

    private Context mContext;
    List<String> list;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps a single listener, and a later call replaces the earlier one.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public PostInfoAdapter1(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.postinfo_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder childViewHolder, final int position) {
        childViewHolder.ticketName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView ticketName;
        TextView electronicTicket;
        TextView bookingLimit;
        TextView ticketNotice;
        TextView useLimit;
        TextView ticketPrice;
        TextView booking;

        public MyViewHolder(View convertView) {
            super(convertView);
            ticketName = (TextView) itemView.findViewById(R.id.ticket_name);
            electronicTicket = (TextView) itemView.findViewById(R.id.electronic_ticket);
            bookingLimit = (TextView) itemView.findViewById(R.id.booking_limit);
            ticketNotice = (TextView) itemView.findViewById(R.id.ticket_notice);
            useLimit = (TextView) itemView.findViewById(R.id.use_limit);
            ticketPrice = (TextView) itemView.findViewById(R.id.ticket_price);
            // The booking view is looked up as a Button, which fits the TextView field because
            // Button extends TextView.
            booking = (Button) itemView.findViewById(R.id.btn_booking);
        }
    }
}
