/*
 * Shows five numbered rows. Each row pairs a title from the SelectImageModel's upload info with an
 * upload Button and a MultiImageView of the images chosen for that row. Chosen images live in
 * hashMap, keyed by row position. setImages and setDBSource fill the map and force a full rebind,
 * and getImages returns the same map object for upload. Button taps and image taps are forwarded,
 * with the row position, to the registered OnTaiResourceUploadItemClick, which decides which
 * activity to start.
 */
package cn.com.rensatix.activity.TaiSource;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.SelectImageModel;
import cn.com.rensatix.model.TaiResourceImage;
import cn.com.rensatix.widget.MultiImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaiResourceAdapter extends RecyclerView.Adapter<TaiResourceAdapter.Holder> {

    private Context mContext;
    private OnTaiResourceUploadItemClick listener;
    private TaiResourceContract.Presenter mPresenter;
    /**
     * Keyed by row position, 0 to 4. A missing key or a null value means the row has no images,
     * and bind hides its image strip.
     */
    public HashMap<Integer, List<ImageItem>> hashMap;
    private SelectImageModel model;
    private TaiResourceImage.DataBean bean;

    /**
     * getItemViewType alternates these two values, but onCreateViewHolder inflates the same layout
     * whatever the type.
     */
    public static final int FONT = 1;
    public static final int IMAGE = 2;

    public TaiResourceAdapter(Context context, SelectImageModel model) {
        mContext = context;
        hashMap = new HashMap<>();
        this.model = model;
    }

    public interface OnTaiResourceUploadItemClick {
        public void onItemClick(View view, int position);

        public void previewView(Intent intent, int position);
    }

    public void setOnItemClickListener(OnTaiResourceUploadItemClick listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give FONT and odd positions give IMAGE. For example, position 3 gives 3 %
        // 2 = 1, so IMAGE. The default label shares the case 0 branch.
        int i = position % 2;
        switch (i) {
            default:
            case 0:
                return FONT;
            case 1:
                return IMAGE;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.tai_resource_adapter_item, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at five, so model.getUploadInfo() needs at least five entries, or
        // get(position) in onBindViewHolder throws.
        return 5;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Titles are numbered from 1. Position 0 shows "1、" followed by the first upload entry's
        // title.
        holder.textView.setText((position + 1) + "、" + model.getUploadInfo().get(position).getTitle());
        holder.bind(position);
    }


    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;

        Button button;
        int clickPosition;
        MultiImageView imageView;
        public Holder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv);
            button = (Button) itemView.findViewById(R.id.click_upload);
            imageView = (MultiImageView) itemView.findViewById(R.id.multi_image);
        }


        /**
         * Holders are reused for other rows, so clickPosition and both listeners are reset on
         * every bind. Otherwise a click could report the row the holder showed before.
         */
        public void bind(int position) {
            clickPosition = position;
            button.setOnClickListener(this);
            // Every value stored in hashMap must be an ArrayList, or this cast throws. The
            // ArrayList is then put into the preview intent as a Serializable extra.
            ArrayList<ImageItem> items = (ArrayList<ImageItem>) hashMap.get(position);
            if (items == null) {
                imageView.setVisibility(View.GONE);
            } else {
                List<String> list = new ArrayList<>();
                for (ImageItem item : items) {
                    list.add(item.path);
                }

                imageView.setList(list);
                imageView.setVisibility(View.VISIBLE);

                // Tapping an image builds an ImagePreviewDelActivity intent holding the row's
                // whole list and the tapped index. The intent goes to the listener together with
                // the row position, so the preview result can be routed back to this row.
                imageView.setOnItemClickListener((view, selectedPosition) -> {
                    Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_from_items", true);
                    intent.putExtra("extra_image_items", items);
                    intent.putExtra("selected_image_position", selectedPosition);
                    listener.previewView(intent, clickPosition);
                });
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }



    public void setPresenter(TaiResourceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Replaces the row's list instead of appending to it. A null list is stored as a null value,
     * which bind treats like a missing key.
     */
    public void setImages(int position, ArrayList<ImageItem> images) {
        hashMap.put(position, images);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing map instead of swapping it. Any map already returned by
     * getImages therefore sees the new groups.
     */
    public void setDBSource(HashMap<Integer, List<ImageItem>> groups) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.clear();
        hashMap.putAll(groups);
        notifyDataSetChanged();
    }

    public HashMap<Integer, List<ImageItem>> getImages(){
        return hashMap;
    }
}
