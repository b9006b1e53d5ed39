/*
 * Lists the electronic ticket codes of an order. Each row shows a code image loaded by URL through
 * Glide and the ticket number beneath it. Entries come either from the constructor that takes a
 * list or from setData; both add to the internal list and skip a null list. On each bind, the
 * row's container is given the full screen width, so every row spans the screen.
 */
package cn.com.rensatix.activity.assistant.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.AssistantHotelModel;
import cn.com.rensatix.util.AppContant;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {
    private Context mContext;
    private List<AssistantHotelModel.ContentBean.TicketMessageInfosBean> data=new ArrayList<>();

    public TicketAdapter(AssistantTicketActivity assistantTicketActivity) {
        this.mContext=assistantTicketActivity;
    }

    /**
     * Copies the given entries at construction; no change notification is sent here, since nothing
     * has been bound yet.
     */
    public TicketAdapter(AssistantTicketActivity assistantTicketActivity, List<AssistantHotelModel.ContentBean.TicketMessageInfosBean> list) {
        this.mContext=assistantTicketActivity;
        if(list!=null){
            data.addAll(list);
        }
    }

    @Override
    public TicketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_ticket,null);
        return new TicketAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketAdapter.ViewHolder holder, int position) {
        Glide.with(mContext).load(data.get(position).getMessageUrl()).into(holder.qrImage);
        holder.qrValue.setText(data.get(position).getTicketNum());
        // The params start as MATCH_PARENT by WRAP_CONTENT, then the width is replaced by the
        // value AppContant reports. For example, a reported width of 1080 makes every row 1080
        // wide, whatever the parent measures.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = AppContant.getScreenWidth(mContext);
        holder.whole.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate entries; a null list is ignored
     * and triggers no refresh.
     */
    public void setData(List<AssistantHotelModel.ContentBean.TicketMessageInfosBean> list){
        if(list!=null){
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView qrImage;
        TextView qrValue;
        RelativeLayout whole;
        public ViewHolder(View itemView) {
            super(itemView);
            qrImage=(ImageView)itemView.findViewById(R.id.qr_code);
            qrValue=(TextView)itemView.findViewById(R.id.qr_code_value);
            whole=(RelativeLayout)itemView.findViewById(R.id.whole);
        }
    }
}
