/*
 * Shows a ship detail model's attention entries as RecyclerView rows. Each row has the same fixed
 * title, the entry's name as content, and an arrow icon. The owning AssistantShipActivity supplies
 * both the inflation context and the click callback, so tapping a row's icon hands that entry's
 * attention URL back to the activity. Rows come only from setData, which adds to the held list
 * rather than replacing it.
 */
package cn.com.rensatix.activity.assistant.ship;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.ShipDetailModel;
import cn.com.rensatix.widget.ClickImageView;

import java.util.ArrayList;
import java.util.List;

public class ShipNoticeAdapter extends RecyclerView.Adapter<ShipNoticeAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<ShipDetailModel.ContentBean.AttentionListBean> data=new ArrayList<>();

    /**
     * Callback the host activity implements, since the constructor stores the same activity as
     * both context and listener; it receives the attention URL of the tapped row.
     */
    interface OnItemClickListener{
        void onClickItem(String url);
    }

    public ShipNoticeAdapter(AssistantShipActivity assistantShipActivity) {
        this.mContext=assistantShipActivity;
        this.onItemClickListener= assistantShipActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_group_notice,null);
        return new ViewHolder(view);
    }

   /**
    * Appends, so two calls show both batches one after the other; a null list is ignored and
    * triggers no refresh.
    */
   public void setData(List<ShipDetailModel.ContentBean.AttentionListBean> list){
        if(list!=null){
            data.addAll(list);
            notifyDataSetChanged();
        }
   }

    @Override
    public void onBindViewHolder(ShipNoticeAdapter.ViewHolder holder, final int position) {
        // Every row gets the same constant title; only the content text and click URL vary per
        // item.
        holder.title.setText("出团注意事项");
        holder.content.setText(data.get(position).getAttentionName());
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClickItem(data.get(position).getAttentionUrl());
            }
        });    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ClickImageView more;
        TextView title,content;
        public ViewHolder(View itemView) {
            super(itemView);
            more=(ClickImageView)itemView.findViewById(R.id.go_right);
            title=(TextView)itemView.findViewById(R.id.title);
            content=(TextView)itemView.findViewById(R.id.content);
        }
    }
}
