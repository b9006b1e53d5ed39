package cn.com.rensatix.activity.assistant.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.GroupDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists each guarantee's name and content. Used by the group and the cruise screens.
 */
public class GroupGuarantAdapter extends RecyclerView.Adapter<GroupGuarantAdapter.ViewHolder> {
    private List<GroupDetailModel.ContentBean.GuaranteeInfoBean> data = new ArrayList<>();
    private Context mContext;

    public GroupGuarantAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_group_guarant, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getGuaranteeName());
        holder.content.setText(data.get(position).getGuaranteeContent());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adds to the current items instead of replacing them. A null list is ignored.
     */
    public void setData(List<GroupDetailModel.ContentBean.GuaranteeInfoBean> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, content;

        public ViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.guarantee_name);
            this.content = (TextView) itemView.findViewById(R.id.guarantee_content);
        }
    }
}
