/*
 * RecyclerView adapter that picks each row's kind from the row position alone, while the String
 * list only supplies the row count. setData swaps in the list and redraws every row.
 * getItemViewType maps the position to one of four layouts, and onCreateViewHolder inflates that
 * layout and wraps it in a holder class of the matching kind.
 */
package cn.com.rensatix.activity.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;

import java.util.List;

/**
 * The view type is the row position, so each of the first rows gets its own layout; rows after
 * the fourth all take the TITLE (comment) layout.
 */
public class F2Adapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType only yields 0 to 3, so BANNER, NAME, MAP and TITLE are the
     * only values onCreateViewHolder receives.
     */
    public static final int BANNER = 0x00;
    public static final int NAME = 0x01;
    public static final int MAP = 0x02;
    public static final int TITLE = 0x03;
    public static final int PERSON = 0x04;
    public static final int OLDERMAN = 0x05;
    public static final int CHILDREN = 0x06;
    public static final int SCENIC = 0x07;
    public static final int COMMENT = 0x08;

    private LayoutInflater mInflater;
    /**
     * Only its size is used, to give the row count.
     */
    private List<String> list;

    public F2Adapter1(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list reference rather than a copy and redraws all rows. It must run before
     * the RecyclerView asks for getItemCount, which reads list.size() directly.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case matches a value getItemViewType can return, so holder is not left null. For
        // example, position 5 maps to TITLE and gets the comment layout.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case BANNER:
                View viewroot = mInflater.inflate(R.layout.adapter_item_f2_info, parent, false);
                holder = new InfoViewHolder(viewroot);
                break;
            case NAME:
                viewroot = mInflater.inflate(R.layout.adapter_item_f2_subscribe, parent, false);
                holder = new SubscribeViewHolder(viewroot);
                break;
            case MAP:
                viewroot = mInflater.inflate(R.layout.adapter_item_f2_scenic, parent, false);
                holder = new ScenicViewHolder(viewroot);
                break;
            case TITLE:
                viewroot = mInflater.inflate(R.layout.adapter_item_f2_comment, parent, false);
                holder = new CommentViewHolder(viewroot);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A row's kind is recognised by its holder's class, which onCreateViewHolder chose from
        // the view type.
        if (holder instanceof InfoViewHolder) {
        } else if (holder instanceof SubscribeViewHolder) {
        } else if (holder instanceof ScenicViewHolder) {
        } else if (holder instanceof CommentViewHolder) {
        }
    }

    /**
     * Row 0 is BANNER, row 1 NAME, row 2 MAP and row 3 TITLE; every later row is TITLE as well,
     * since onCreateViewHolder has a layout only for these four.
     */
    @Override
    public int getItemViewType(int position) {
        return Math.min(position, TITLE);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Caches the view with id name from the info layout, so binding needs no lookup.
         */
        TextView tv;

        public InfoViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.name);
        }
    }

    class SubscribeViewHolder extends RecyclerView.ViewHolder {

        public SubscribeViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ScenicViewHolder extends RecyclerView.ViewHolder {

        public ScenicViewHolder(View itemView) {
            super(itemView);
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
