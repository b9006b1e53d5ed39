/*
 * Shows local image files in a grid of three per row. setList clears the view and builds one
 * horizontal row for every three entries. Each cell gets an ImageView that Glide fills from the
 * file path, and the last row is padded with empty Views so every cell keeps the same width. A tap
 * reports the entry's index in the list through the listener. The listener is read at tap time, so
 * it can be set before or after setList.
 */
package cn.com.rensatix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 多图显示：本地图片按每行三张排列，点击回调图片的序号
 */
public class MultiImageView extends LinearLayout {

    public static final int COLUMNS = 3;

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setList(List<String> list) {
        removeAllViews();
        // The cell height is 90dp in pixels and the margin is a twentieth of it. At density 3 that
        // gives 270px cells with 13px margins.
        int size = (int) (90 * getResources().getDisplayMetrics().density);
        int margin = size / 20;
        LinearLayout row = null;
        // 最后一行不足三张时补空位，保持图片大小一致
        for (int i = 0; i < list.size() || i % COLUMNS != 0; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            // Zero width with weight 1 splits each row into equal thirds, whatever size the images
            // are.
            LayoutParams params = new LayoutParams(0, size, 1);
            params.setMargins(margin, margin, margin, margin);
            // Past the end of the list only blanks are added. With 4 paths the loop runs i = 0..5,
            // so the second row gets one image and two blanks. An empty list adds no rows at all.
            if (i >= list.size()) {
                row.addView(new View(getContext()), params);
                continue;
            }
            ImageView imageView = new ImageView(getContext());
            row.addView(imageView, params);
            Glide.with(getContext()).load(new File(list.get(i))).centerCrop().into(imageView);
            // Copied into a final local for the lambda. The listener itself is looked up again on
            // each tap.
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            });
        }
    }
}
