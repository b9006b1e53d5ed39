/*
 * Lists a group's departure notices, each with a fixed title and the notice name. Tapping the
 * title, the name or the arrow passes that notice's URL to a listener. The constructor needs the
 * detail activity itself, which serves as both the Context for inflating rows and the click
 * listener.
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
import cn.com.rensatix.widget.ClickImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupNoticeAdapter extends RecyclerView.Adapter<GroupNoticeAdapter.ViewHolder> {
    private List<GroupDetailModel.ContentBean.AttentionListBean> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public GroupNoticeAdapter(AssistantGroupDetailActivity context) {
        this.mContext = context;
        // The activity must implement OnItemClickListener, and this assignment ties every row
        // click to it.
        this.onItemClickListener = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_group_notice, null);
        return new ViewHolder(view);
    }

    /**
     * Appends to the current notices, so repeated calls add more rows. Null is ignored.
     */
    public void setData(List<GroupDetailModel.ContentBean.AttentionListBean> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same fixed title is shown on every row, and only the content differs per notice.
        holder.title.setText("出团注意事项");
        // The position is captured when the row is bound, and all three click targets forward the
        // same attention URL for it.
        holder.title.setOnClickListener(v -> onItemClickListener.onClickItem(data.get(position).getAttentionUrl()));
        holder.content.setText(data.get(position).getAttentionName());
        holder.content.setOnClickListener(v -> onItemClickListener.onClickItem(data.get(position).getAttentionUrl()));
        holder.more.setOnClickListener(v -> onItemClickListener.onClickItem(data.get(position).getAttentionUrl()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ClickImageView more;
        TextView title;
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            more = (ClickImageView) itemView.findViewById(R.id.go_right);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }

    /**
     * Package-private, so only classes in this package, such as the detail activity, can implement
     * it.
     */
    interface OnItemClickListener {
        void onClickItem(String url);
    }
}
