/*
 * Lists the per-item scores from the totals in a grid inside the comment header, skipping the
 * first entry, which the header shows itself. Position i binds list entry i + 1, so there is one
 * row fewer than there are entries.
 */
package cn.com.rensatix.activity.ticket.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.CommentTotalList;

import java.util.List;

public class CommentHeaderAdapter extends RecyclerView.Adapter<CommentHeaderAdapter.ItemViewholder> {
    private Context context;
    private List<CommentTotalList.ContentBean> list;
    public CommentHeaderAdapter(Context context, List<CommentTotalList.ContentBean> list) {
        this.context = context;
        // Stored by reference, so later changes to the caller's list show on the next bind.
        this.list = list;
    }
    @Override
    public ItemViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_ticket_comment_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewholder holder, int position) {
        // the first entry holds the overall score and is shown in the header itself
        holder.name.setText(list.get(position + 1).getName() + ": ");
        holder.score.setText(list.get(position + 1).getScore() + "分");
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; otherwise there is one row for each entry after the first.
        return list == null ? 0 : list.size() - 1;
    }
    class ItemViewholder extends RecyclerView.ViewHolder{
        TextView name;
        TextView score;
        public ItemViewholder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.comment_name);
            score = (TextView) itemView.findViewById(R.id.comment_score);
        }
    }
}
