/*
 * Shows a list of TicketInfo rows in a RecyclerView, inflating one item layout per row. setData
 * swaps in a new list and redraws. getItemCount counts a null list as zero rows, so no row binds
 * before setData. Each bind fills the row from its TicketInfo plus fixed label text. If a listener
 * is set, the bind also wires the notice text and the booking button to it, and each click reports
 * the adapter's Type with the row's current layout position.
 */
package cn.com.rensatix.activity.ticket.t;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.TicketInfo;

import java.util.List;

public class PostInfoAdapter extends RecyclerView.Adapter<PostInfoAdapter.MyViewHolder>
{
    /**
     * This is the ticket category the adapter was built for, and every click passes it back
     * unchanged. Each constant keeps a lower-case name, which getName returns.
     */
    public enum Type
    {
        ADULT("adult"), OLD("old"), CHILD("child");
        private String name;

        private Type(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }
    }

    private OnItemClickListener mOnItemClickListener;

    private Context mContext;
    /**
     * The constructor sets this field. Each click lambda reads it at click time, so reassigning it
     * changes the type that already bound rows report.
     */
    public Type type;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener)
    {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Stays null until setData runs. The list is held by reference, so changes made to it
     * elsewhere appear only after the next notify.
     */
    private List<TicketInfo> ticketList;

    public PostInfoAdapter(Context context, Type type)
    {
        this.mContext = context;
        this.type = type;
    }

    /**
     * Replaces the list and redraws every row. Passing null empties the view, because getItemCount
     * then returns 0.
     */
    public void setData(List<TicketInfo> dataList)
    {
        ticketList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the parent but not attached, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_subscribe_child_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder childViewHolder, int position)
    {
        // Handlers are attached only if a listener was set before this bind. Rows bound earlier
        // get no handlers until they are bound again.
        if (mOnItemClickListener != null)
        {
            childViewHolder.ticketNotice.setOnClickListener(view -> {
                // The position is read when the click happens, not taken from the bind-time
                // position, so it follows any moves made since binding.
                int layoutPosition = childViewHolder.getLayoutPosition();
                mOnItemClickListener.onClick(type, view, layoutPosition);

            });
            childViewHolder.booking.setOnClickListener(view -> {
                int layoutPosition = childViewHolder.getLayoutPosition();
                mOnItemClickListener.onClickBooking(type, view, layoutPosition);
            });
        }

        // RecyclerView only binds positions below getItemCount, so the list is non-null here and
        // the index is in range.
        TicketInfo ticketInfo = ticketList.get(position);
        childViewHolder.ticketName.setText(ticketInfo.ticketName);
        childViewHolder.electronicTicket.setText(ticketInfo.ticketType);
        childViewHolder.bookingLimit.setText("需提前1天18:00前预订");
        childViewHolder.ticketNotice.setText("购票须知");
        childViewHolder.useLimit.setText("使用期限：自主选择出游日期,当天有效");
        // The price gets a currency sign in front, so a ticketPrice of 50 shows as ￥50.
        childViewHolder.ticketPrice.setText("￥" + ticketInfo.ticketPrice);
        childViewHolder.booking.setText("预订");

    }

    @Override
    public int getItemCount()
    {
        return ticketList == null ? 0 : ticketList.size();
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder
    {

        public EmptyViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Finds every view of the row once per holder, so a bind never searches the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView ticketName;
        TextView electronicTicket;
        TextView bookingLimit;
        TextView ticketNotice;
        TextView useLimit;
        TextView ticketPrice;
        TextView booking;


        public MyViewHolder(View convertView)
        {
            super(convertView);
            ticketName = (TextView) itemView.findViewById(R.id.ticket_name);
            electronicTicket = (TextView) itemView.findViewById(R.id.electronic_ticket);
            bookingLimit = (TextView) itemView.findViewById(R.id.booking_limit);
            ticketNotice = (TextView) itemView.findViewById(R.id.ticket_notice);
            useLimit = (TextView) itemView.findViewById(R.id.use_limit);
            ticketPrice = (TextView) itemView.findViewById(R.id.ticket_price);
            // The booking view is a Button. It is kept as a TextView, which Button extends,
            // because binding only sets its text and click handler.
            booking = (Button) itemView.findViewById(R.id.btn_booking);
        }
    }


}
