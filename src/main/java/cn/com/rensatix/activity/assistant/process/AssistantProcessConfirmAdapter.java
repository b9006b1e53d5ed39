/*
 * Adapts the itinerary day list of ProcessConfirmModel for a RecyclerView. setData appends days
 * and refreshes. onCreateViewHolder inflates one row layout, and onBindViewHolder fills the day
 * label, title, HTML content and the optional hotel and dining sections from the item at that
 * position.
 */
package cn.com.rensatix.activity.assistant.process;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.ProcessConfirmModel;
import cn.com.rensatix.util.DensityUtil;
import cn.com.rensatix.widget.RichTextView.RichTextView;

import java.util.ArrayList;
import java.util.List;

public class AssistantProcessConfirmAdapter extends RecyclerView.Adapter<AssistantProcessConfirmAdapter.ViewHolder> {
	/**
	 * Starts empty and is only appended to, never cleared.
	 */
	private List<ProcessConfirmModel.ContentBean.FinalItineraryInfoListBean> data;
	private Context mContext;

	public AssistantProcessConfirmAdapter(AssistantProcessConfirmActivity context) {
		data = new ArrayList<>();
		mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_process_info, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// The day label is "D" plus the day number, so day 3 shows as "D3".
		holder.tvDate.setText("D"+data.get(position).getDayNum());
		holder.tvTitle.setText(data.get(position).getTitle());
		// Null content is passed as an empty string so setHtml always receives text.
		holder.richTextView.setHtml(data.get(position).getContent() == null ? "" : data.get(position).getContent(), 500);
		// Both visibility branches are set because holders are recycled; without the GONE branch,
		// a row reused from a day with a hotel would keep showing it.
		if (!TextUtils.isEmpty(data.get(position).getHotelDesc())){
			holder.llHotel.setVisibility(View.VISIBLE);
			holder.tvHotel.setText(data.get(position).getHotelDesc());
		}else {
			holder.llHotel.setVisibility(View.GONE);
		}
		// The dining row follows the same show-or-hide rule as the hotel row.
		if (!TextUtils.isEmpty(data.get(position).getDiningDesc())){
			holder.llDining.setVisibility(View.VISIBLE);
			holder.tvDining.setText(data.get(position).getDiningDesc());
		}else {
			holder.llDining.setVisibility(View.GONE);
		}
		int wholeSize = holder.rightWhole.getMeasuredHeight();
		int dateSize = holder.tvDate.getLayoutParams().height;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 10), ViewGroup.LayoutParams.MATCH_PARENT);
		params.height = wholeSize - dateSize;
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public void setData(List<ProcessConfirmModel.ContentBean.FinalItineraryInfoListBean> finalItineraryInfoList) {
		// A null list is ignored and leaves the current rows unchanged; a non-null list is
		// appended and the whole list redrawn.
		if (finalItineraryInfoList != null) {
			data.addAll(finalItineraryInfoList);
			notifyDataSetChanged();
		}
	}

	/**
	 * Looks up each row view once at creation, so binding only sets values.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		TextView tvDate;
		TextView tvTitle;
		RichTextView richTextView;
		LinearLayout rightWhole;
		LinearLayout llHotel;
		TextView tvHotel;
		LinearLayout llDining;
		TextView tvDining;
		public ViewHolder(View itemView) {
			super(itemView);
			tvDate = (TextView) itemView.findViewById(R.id.date);
			tvTitle = (TextView) itemView.findViewById(R.id.title);
			richTextView = (RichTextView) itemView.findViewById(R.id.content);
			rightWhole = (LinearLayout) itemView.findViewById(R.id.ll_right_whole);
			llHotel = (LinearLayout) itemView.findViewById(R.id.ll_hotel);
			tvHotel = (TextView) itemView.findViewById(R.id.hotel);
			llDining = (LinearLayout) itemView.findViewById(R.id.ll_dining);
			tvDining = (TextView) itemView.findViewById(R.id.dining);
		}
	}
}
