/*
 * Lists changes made to a group, with each row showing the message, the reason and the creation
 * time. Rows come from the adapter's own list, which setData appends to. Times are formatted
 * through CommentUtil, in the same way as in the timeline adapter.
 */
package cn.com.rensatix.activity.assistant.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.GroupDetailModel;
import cn.com.rensatix.util.CommentUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupChangeAdapter extends RecyclerView.Adapter<GroupChangeAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until data arrives.
     */
    private List<GroupDetailModel.ContentBean.AppUpdatedTeamVoListBean> data = new ArrayList<>();
    private Context mContext;

    public GroupChangeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_group_change, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each of the three fields is set on every bind, so a recycled row never shows another
        // entry's text.
        holder.message.setText(data.get(position).getMessage());
        holder.reason.setText(data.get(position).getReason());
        holder.timer.setText(CommentUtil.millisecondsToDateAndTimelimitMinute(data.get(position).getCreateDate()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adds to the existing rows instead of replacing them, and ignores null.
     */
    public void setData(List<GroupDetailModel.ContentBean.AppUpdatedTeamVoListBean> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row's three text views, found once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView message, reason, timer;

        public ViewHolder(View itemView) {
            super(itemView);
            this.message = (TextView) itemView.findViewById(R.id.message);
            this.reason = (TextView) itemView.findViewById(R.id.reason);
            this.timer = (TextView) itemView.findViewById(R.id.timer);
        }
    }
}
