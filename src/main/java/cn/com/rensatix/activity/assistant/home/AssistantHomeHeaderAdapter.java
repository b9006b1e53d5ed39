/*
 * Shows a row of date cells, each with a month label and a day number, cut out of strings of the
 * form year-month-day. One index, selectItem, marks the highlighted cell, which is drawn larger
 * and with a different background. A tap reports the cell's current layout position to the
 * listener. Calling selectItem redraws every cell with the new highlight.
 */
package cn.com.rensatix.activity.assistant.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AssistantHomeHeaderAdapter extends RecyclerView.Adapter<AssistantHomeHeaderAdapter.ViewHolder> {

    private List<String> data = new ArrayList<>();

    private Context mContext;

    public OnItemClickListener mListener;

    /**
     * Index of the highlighted cell. It is 0 until selectItem changes it, so the first date starts
     * highlighted.
     */
    private int selectItem = 0;

    public AssistantHomeHeaderAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        mListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_home_header_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * A null list is ignored, and the current dates are kept.
     */
    public void setData(List<String> list) {
        if (list != null) {
            this.data.clear();
            this.data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addData(List<String> list) {
        if (list != null) {
            this.data.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (mListener != null) {
            // The position is read from the holder at tap time rather than captured at bind time,
            // so a cell that has moved since binding reports where it is now. A listener set after
            // binding takes effect only when the cell is bound again.
            holder.tvDay.setOnClickListener(view -> {
                int clickedPosition = holder.getLayoutPosition();
                mListener.onClick(clickedPosition);
            });
        }


        String date = data.get(position);

        // The month is the text between the first and last dash. For text of the form year-03-07
        // this gives 03.
        String month = date.substring(date.indexOf("-") + 1, date.lastIndexOf("-"));

        if (month.startsWith("0")) {
            // Drops the zero, so 03 is shown as 3. Months 10 to 12 do not start with 0 and are
            // left unchanged.
            month = month.replace("0","");
        }

        // The day is everything after the last dash, kept with any leading zero, for example 07.
        String day = date.substring(date.lastIndexOf("-") + 1);

        holder.tvMonth.setText(month + "月");

        holder.tvDay.setText(day);

        // The first cell hides its divider, so lines appear only between cells.
        if (position == 0)
            holder.breakLine.setVisibility(View.GONE);
        else
            holder.breakLine.setVisibility(View.VISIBLE);

        // Both branches set text size, background and dimensions, so a recycled holder never keeps
        // the look of its earlier position. A selected cell gets 18sp text in a 47dp square, and
        // every other cell gets 14sp text in a 40dp square.
        if (selectItem == position) {
            holder.tvDay.setTextSize(18);
            holder.tvDay.setBackgroundResource(R.drawable.assistant_home_header_font_select);

            ViewGroup.LayoutParams params = holder.tvDay.getLayoutParams();
            params.height = DensityUtil.dip2px(mContext, 47);
            params.width = DensityUtil.dip2px(mContext, 47);
            holder.tvDay.setLayoutParams(params);
        }
        else {
            holder.tvDay.setTextSize(14);
            holder.tvDay.setBackgroundResource(R.drawable.assistant_home_header_font_normal);

            ViewGroup.LayoutParams params = holder.tvDay.getLayoutParams();
            params.height = DensityUtil.dip2px(mContext, 40);
            params.width = DensityUtil.dip2px(mContext, 40);
            holder.tvDay.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void selectItem(int position) {
        this.selectItem = position;
        // Redraws every cell, since both the previously selected cell and the newly selected one
        // change appearance.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMonth;

        TextView tvDay;

        View breakLine;


        public ViewHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView)itemView.findViewById(R.id.month);

            tvDay = (TextView)itemView.findViewById(R.id.day);

            breakLine = itemView.findViewById(R.id.break_line);
        }
    }

    public interface OnItemClickListener{
        void onClick(int pos);
    }
}
