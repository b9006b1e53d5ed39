package cn.com.rensatix.activity.assistant.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.db.realm.ProcessRotateInfo;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 推荐行程: one row per recommended trip (picture, title, tip); a tap hands its title and link on.
 */
public class AssistantNewAdapter extends RecyclerView.Adapter<AssistantNewAdapter.ViewHolder> {
    private List<ProcessRotateInfo> data;
    private Context mContext;
    private OnItemClickListener mListener;

    public AssistantNewAdapter(List<ProcessRotateInfo> data, Context context) {
        this.data = data;
        this.mContext = context;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_new_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProcessRotateInfo info = data.get(position);
        Glide.with(mContext).load(info.getPicUrl()).centerCrop()
                .error(R.drawable.product_image_default)
                .into(holder.image);
        holder.title.setText(info.getTitle());
        holder.tip.setText(info.getTip());
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(info.getTitle(), info.getHref());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView tip;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            tip = (TextView) itemView.findViewById(R.id.tip);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String title, String url);
    }
}
