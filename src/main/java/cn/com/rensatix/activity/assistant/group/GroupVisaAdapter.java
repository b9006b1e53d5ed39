/*
 * Lists each tourist's visa progress, showing the tourist's name, the visa country and the status
 * name. The status text turns red when the status code matches the refusal value, and it is grey
 * otherwise. setData appends to the adapter's own list, and the activity passed in is used only as
 * the Context for inflating rows and resolving colours.
 */
package cn.com.rensatix.activity.assistant.group;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.GroupDetailModel;

import java.util.ArrayList;
import java.util.List;

public class GroupVisaAdapter extends RecyclerView.Adapter<GroupVisaAdapter.ViewHolder> {
    private List<GroupDetailModel.ContentBean.VisaProcessInfoListBean> data = new ArrayList<>();
    private Context mContext;

    /**
     * Only the Context role of the activity is used here, so no listener is involved.
     */
    public GroupVisaAdapter(AssistantGroupDetailActivity context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_group_visa, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getTouristName());
        holder.country.setText(data.get(position).getVisaCountry());
        // Refused visas are shown in red
        if (data.get(position).getProcessStatusCode().equals("拒签")) {
            holder.process.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_dark));
        } else {
            // The grey branch resets any red left on a recycled holder from an earlier refused
            // entry.
            holder.process.setTextColor(ContextCompat.getColor(mContext, R.color.assistant_grey_font));
        }

        // The colour is chosen from the status code, but the text shown is the separate status
        // name.
        holder.process.setText(data.get(position).getProcessStatusName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adds entries after the existing ones, so calling it twice shows both batches. Null input
     * changes nothing.
     */
    public void setData(List<GroupDetailModel.ContentBean.VisaProcessInfoListBean> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the name, country and status views for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, country, process;

        public ViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.tourist_name);
            this.country = (TextView) itemView.findViewById(R.id.visa_country);
            this.process = (TextView) itemView.findViewById(R.id.process_status_code);
        }
    }
}
