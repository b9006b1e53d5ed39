/*
 * Shows adult, senior and child tickets in one RecyclerView list, each group led by a header row.
 * setData stores the three group lists and joins them, in that order, into allTicket.
 * getItemViewType maps a position to a header or ticket type from the group sizes, and
 * onCreateViewHolder picks a header, ticket or empty layout by that type. onBindViewHolder fills
 * the row, reading a ticket from allTicket at the position minus the number of headers before it,
 * so setData updates the group lists and allTicket together.
 */
package cn.com.rensatix.activity.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.TicketInfo;

import java.util.ArrayList;
import java.util.List;

public class SubscribeTicket1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes returned by getItemViewType: the three *_PARENT codes mark group headers and
     * the others mark ticket rows. None equals 0, which getItemViewType returns for a position
     * past the last group and which onCreateViewHolder turns into an empty row.
     */
    public static final int PERSON_PARENT = 0X01;
    public static final int PERSON = 0X02;
    public static final int OLDMAN_PARENT = 0X03;
    public static final int OLDMAN = 0X04;
    public static final int CHILDREN_PARENT = 0X05;
    public static final int CHILDREN = 0X06;


    private LayoutInflater mInfalter;


    /**
     * Joined ticket list in adult, senior, child order, rebuilt by setData; ticket rows index into
     * it rather than into the group lists.
     */
    List<TicketInfo> allTicket;


    /**
     * Group lists kept by setData for their sizes, which getItemViewType uses to find where each
     * group ends.
     */
    private List<TicketInfo> personTicketlist;

    private List<TicketInfo> oldermanTicketList;

    private List<TicketInfo> childerTicketList;


    public SubscribeTicket1Adapter(Context context) {

        mInfalter = LayoutInflater.from(context);
        allTicket = new ArrayList<>();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder holder;
        // The three header codes share one layout and the three ticket codes share another; the
        // code itself only tells onBindViewHolder which text and which allTicket offset to use.
        switch (viewType) {
            case PERSON_PARENT:
                holder = new ParentViewHolder(mInfalter.inflate(R.layout.adapter_subscribe_parent_item, null));
                break;
            case OLDMAN_PARENT:
                holder = new ParentViewHolder(mInfalter.inflate(R.layout.adapter_subscribe_parent_item, null));
                break;
            case CHILDREN_PARENT:
                holder = new ParentViewHolder(mInfalter.inflate(R.layout.adapter_subscribe_parent_item, null));
                break;
            case PERSON:
                holder = new ChildViewHolder(mInfalter.inflate(R.layout.adapter_subscribe_child_item, null));
                break;
            case OLDMAN:
                holder = new ChildViewHolder(mInfalter.inflate(R.layout.adapter_subscribe_child_item, null));
                break;
            case CHILDREN:
                holder = new ChildViewHolder(mInfalter.inflate(R.layout.adapter_subscribe_child_item, null));
                break;
            default:
                holder = new EmptyViewHolder(mInfalter.inflate(R.layout.adapter_subscribe_empty_item, null));
                break;
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This bound holds for every position below getItemCount, since the last position is
        // allTicket.size() + 2.
        if (position <= allTicket.size() + 3) {


            int type = getItemViewType(position);

            if (holder instanceof ParentViewHolder) {
                ParentViewHolder parentViewHolder = (ParentViewHolder) holder;
                // Header text and icon are chosen by the group the header starts.
                switch (type) {
                    case PERSON_PARENT:
                        parentViewHolder.title.setText("成人票");
                        parentViewHolder.icon.setImageResource(R.drawable.person);

                        break;
                    case OLDMAN_PARENT:
                        parentViewHolder.title.setText("老人票");
                        parentViewHolder.icon.setImageResource(R.drawable.older_man);
                        break;

                    case CHILDREN_PARENT:
                        parentViewHolder.title.setText("儿童票");
                        parentViewHolder.icon.setImageResource(R.drawable.child);
                        break;
                }

            } else if (holder instanceof ChildViewHolder) {
                ChildViewHolder childViewHolder = (ChildViewHolder) holder;

                // each group header before the item shifts its index in allTicket by one
                TicketInfo ticketInfo = null;
                // Example with 2 adult, 1 senior and 1 child ticket: position 4 is the senior
                // ticket and reads allTicket index 2, and position 6 is the child ticket and reads
                // allTicket index 3.
                switch (type) {
                    case PERSON:
                        ticketInfo = allTicket.get(position - 1);


                        break;
                    case OLDMAN:

                        ticketInfo = allTicket.get(position - 2);


                        break;
                    case CHILDREN:

                        ticketInfo = allTicket.get(position - 3);


                        break;

                }


                childViewHolder.ticketName.setText(ticketInfo.ticketName);
                childViewHolder.electronicTicket.setText(ticketInfo.ticketType);
                childViewHolder.bookingLimit.setText(ticketInfo.subscribeExplan);
                // Notice and use-limit texts are fixed strings; only name, type, explanation,
                // price and use date come from the ticket.
                childViewHolder.ticketNotice.setText("购票须知");
                childViewHolder.useLimit.setText("需提前1天18:00前预订");
                childViewHolder.ticketPrice.setText(ticketInfo.ticketPrice);
                childViewHolder.booking.setText(ticketInfo.useDate);


            } else if (holder instanceof EmptyViewHolder) {

            }


        }


    }

    @Override
    public int getItemViewType(int position) {
        // Worked layout for 2 adult, 1 senior and 1 child ticket: 0 adult header, 1-2 adult
        // tickets, 3 senior header, 4 senior ticket, 5 child header, 6 child ticket, 7 rows in
        // all. The group lists are read for every position above 0, so setData must have run
        // before such a position is requested.
        int type = 0;

        if (position == 0) {
            type = PERSON_PARENT;
        } else {
            int personLastPosition = personTicketlist.size();
            // With no adult tickets personLastPosition is 0, so position 1 falls through to the
            // senior header below.
            if (personTicketlist.size() > 0 && (position > 0 && position <= personLastPosition)) {
                type = PERSON;
            } else if (position == personLastPosition + 1) {
                type = OLDMAN_PARENT;
            } else {

                // The adult header sits at 0 and the senior header at personLastPosition + 1, and
                // the senior tickets fill the next oldermanTicketList.size() positions, which ends
                // here.
                int oldermanLastPosition = personLastPosition + oldermanTicketList.size() + 1;

                if (position > personLastPosition + 1 && position <= oldermanLastPosition) {
                    type = OLDMAN;
                } else if (position == oldermanLastPosition + 1) {

                    type = CHILDREN_PARENT;
                } else {
                    // One past the child header plus the child count, which equals getItemCount()
                    // - 1 when allTicket matches the three lists.
                    int childLastPosition = oldermanLastPosition + childerTicketList.size() + 1;

                    if (position <= childLastPosition) {
                        type = CHILDREN;
                    }

                    if (position == 1) {
                        Log.d("SubscribeTicket ", "position - + " + position);
                    }

                }

            }

        }
        return type;
    }


    @Override
    public int getItemCount() {
        int count = 0;

        // all tickets plus one header per group
        count += allTicket.size() + 3;
        // Before setData allTicket is empty, so the list reports three rows, one per header.
        return count;
    }

    /**
     * Keeps the three lists by reference and rebuilds allTicket from them; the adult, senior,
     * child append order must match the offsets in onBindViewHolder and the ranges in
     * getItemViewType. Each list must be non-null, since ArrayList.addAll throws on null.
     */
    public void setData(List<TicketInfo> personTicketlist, List<TicketInfo> oldermanTicketList, List<TicketInfo> childerTicketList) {

        this.personTicketlist = personTicketlist;
        this.oldermanTicketList = oldermanTicketList;
        this.childerTicketList = childerTicketList;

        // the new lists replace the earlier ones
        allTicket.clear();
        allTicket.addAll(personTicketlist);
        allTicket.addAll(oldermanTicketList);
        allTicket.addAll(childerTicketList);


        // Every row is redrawn, as the positions of all groups may shift.
        notifyDataSetChanged();

    }


    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header row holding the group icon and title.
     */
    class ParentViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;

        public ParentViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            title = (TextView) itemView.findViewById(R.id.ticket_name);


        }
    }

    /**
     * Ticket row views; booking is looked up as the booking button and held through its TextView
     * type, since only its text is set.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {

        TextView ticketName, electronicTicket, bookingLimit, ticketNotice, useLimit, ticketPrice, booking;

        public ChildViewHolder(View itemView) {
            super(itemView);

            ticketName = (TextView) itemView.findViewById(R.id.ticket_name);
            electronicTicket = (TextView) itemView.findViewById(R.id.electronic_ticket);
            bookingLimit = (TextView) itemView.findViewById(R.id.booking_limit);
            ticketNotice = (TextView) itemView.findViewById(R.id.ticket_notice);
            useLimit = (TextView) itemView.findViewById(R.id.use_limit);
            ticketPrice = (TextView) itemView.findViewById(R.id.ticket_price);
            booking = (Button) itemView.findViewById(R.id.btn_booking);


        }
    }


}
