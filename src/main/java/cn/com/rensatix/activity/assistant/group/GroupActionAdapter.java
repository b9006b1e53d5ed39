/*
 * Shows a group's timeline log as a list, with the first row highlighted and each row showing the
 * entry's content and creation time. The activity supplies the data through setData, which appends
 * to the adapter's own list. onBindViewHolder chooses the icon and text colour by position alone.
 */
package cn.com.rensatix.activity.assistant.group;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.GroupDetailModel;
import cn.com.rensatix.util.CommentUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupActionAdapter extends RecyclerView.Adapter<GroupActionAdapter.ViewHolder> {
    /**
     * Owned by the adapter and starts empty, so the list shows no rows until setData is called.
     */
    private List<GroupDetailModel.ContentBean.TimeLineLogListBean> data = new ArrayList<>();
    private Context mContext;

    public GroupActionAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends rather than replaces: passing 3 entries and then 2 gives 5 rows. A null argument is
     * ignored and does not refresh the list.
     */
    public void setData(List<GroupDetailModel.ContentBean.TimeLineLogListBean> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_group_action, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The newest entry is highlighted
        if (position == 0) {
            holder.ivImage.setImageResource(R.drawable.group_action_select);
            holder.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.assistant_black_font));
        } else {
            // Both branches set the icon and the colour because holders are recycled, and a holder
            // last bound at position 0 would otherwise keep the highlight.
            holder.ivImage.setImageResource(R.drawable.group_action_normal);
            holder.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.assistant_grey_font));
        }

        holder.tvContent.setText(data.get(position).getContent());

        holder.tvDate.setText(CommentUtil.millisecondsToDateAndTimelimitMinute(data.get(position).getCreateDate()));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the three child views once per inflated row so that binding does not search the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvContent;
        public TextView tvDate;
        public ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivImage = (ImageView) itemView.findViewById(R.id.action_image);
            this.tvContent = (TextView) itemView.findViewById(R.id.content);
            this.tvDate = (TextView) itemView.findViewById(R.id.date);
        }
    }
}
