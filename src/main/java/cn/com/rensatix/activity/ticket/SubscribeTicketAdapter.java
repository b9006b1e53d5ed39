/*
 * Adapter for one ticket group in a RecyclerView, chosen by the type passed to setData. The row
 * count is the size of that group's list, or one when the list is empty so a placeholder row can
 * appear. A single adapter-wide EMPTY or FILL flag decides which layout every row uses.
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
import cn.com.rensatix.model.TicketInfo;

import java.util.List;

public class SubscribeTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater mInfalter;

    /**
     * Group selected by the latest setData call; getItemCount switches on it, so setData must come
     * first.
     */
    private SubscribeTicketAdapter.TICKET_TYPE mType;


    private List<TicketInfo> personList, oldermanList, childrenList;


    /**
     * Row kinds; their ordinals, EMPTY 0 and FILL 1, are the view-type values.
     */
    public enum ITEM_TYPE {EMPTY, FILL}

    /**
     * One flag for the whole adapter, not per position, so each row gets the same view type.
     */
    private ITEM_TYPE itemType;



    public SubscribeTicketAdapter(Context context) {

        mInfalter = LayoutInflater.from(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // viewType is an ITEM_TYPE ordinal from getItemViewType; any value other than EMPTY's gets
        // the ticket row layout.
        if (viewType == ITEM_TYPE.EMPTY.ordinal()) {

            holder = new EmptyViewHolder(mInfalter.inflate(R.layout.adapter_ticket_item_empty, null));

        } else {
            holder = new ItemViewHolder(mInfalter.inflate(R.layout.adapter_subscribe_item, null));
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof EmptyViewHolder) {
        } else if (holder instanceof ItemViewHolder) {

        }

    }

    @Override
    public int getItemCount() {

        int count = 0;

        // an empty list still shows one placeholder row
        switch (mType) {
            case PERSON:
                // Example: three adult tickets give 3 rows; an empty adult list gives 1 row, which
                // getItemViewType marks EMPTY.
                count = personList.size() == 0 ? 1 : personList.size();
                break;
            case OLDERMAN:
                count = oldermanList.size() == 0 ? 1 : oldermanList.size();
                break;
            case CHILDREN:
                count = childrenList.size() == 0 ? 1 : childrenList.size();
                break;
            default:
                count = personList.size() == 0 ? 1 : personList.size();
        }


        return count;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvTicketTime, tvTicketType, tvTicketExplain, tvUseTimeLimit, tvPrice;
        private Button btnSubscribe;

        public ItemViewHolder(View itemView) {
            super(itemView);

        }
    }


    public static class EmptyViewHolder extends RecyclerView.ViewHolder {


        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    public enum TICKET_TYPE {
        PERSON, OLDERMAN, CHILDREN;

    }


    /**
     * Stores the list only in the slot of the given group and makes that group current; the other
     * groups' lists are left as they were.
     */
    public void setData(TICKET_TYPE type, List<TicketInfo> ticketInfoList) {
        this.mType = type;
        switch (mType) {
            case PERSON:
                personList = ticketInfoList;
                break;
            case OLDERMAN:
                oldermanList = ticketInfoList;
                break;
            case CHILDREN:
                childrenList = ticketInfoList;

                break;
        }
        if (ticketInfoList == null) {
            itemType = ITEM_TYPE.EMPTY;
        }


        // The flag follows the latest list: empty gives EMPTY, any tickets give FILL.
        if (ticketInfoList.size() == 0) {
            itemType = ITEM_TYPE.EMPTY;
        }


        if (ticketInfoList.size() > 0) {
            itemType = ITEM_TYPE.FILL;
        }

        notifyDataSetChanged();

    }


    @Override
    public int getItemViewType(int position) {


        // Same value for every position, taken from the flag set in setData.
        return itemType.ordinal();
    }
}
