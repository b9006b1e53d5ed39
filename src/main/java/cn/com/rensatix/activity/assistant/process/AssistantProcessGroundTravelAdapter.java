/*
 * Adapts the supplier travel list of ProcessConfirmModel for a RecyclerView. setData appends
 * entries and refreshes, and onBindViewHolder shows each entry's travel name, phase, guide name
 * and guide phone, hiding the divider under the last row.
 */
package cn.com.rensatix.activity.assistant.process;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.ProcessConfirmModel;

import java.util.ArrayList;
import java.util.List;

public class AssistantProcessGroundTravelAdapter extends RecyclerView.Adapter<AssistantProcessGroundTravelAdapter.ViewHolder> {
	/**
	 * Starts empty and only grows through setData.
	 */
	private List<ProcessConfirmModel.ContentBean.FinalTravelListForSupplierBean> data;
	private Context mContext;

	public AssistantProcessGroundTravelAdapter(AssistantProcessConfirmActivity context) {
		data = new ArrayList<>();
		mContext = context;
	}

	/**
	 * A null list is ignored; otherwise entries are appended to the existing ones rather than
	 * replacing them.
	 */
	public void setData(List<ProcessConfirmModel.ContentBean.FinalTravelListForSupplierBean> list) {
		if (list != null) {
			data.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_process_ground, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.tvTravelName.setText(data.get(position).getTravelName());
		holder.tvTravelPhase.setText(data.get(position).getTravelPhase());
		holder.tvGuideUsername.setText(data.get(position).getGuideName());
		holder.tvGuidePhone.setText(data.get(position).getGuidePhone());
		// The divider is hidden only on the last row: with three entries, position 2 hides it
		// while 0 and 1 show it. The VISIBLE branch resets rows recycled from a former last
		// position.
		if (position == data.size() - 1) {
			holder.breakLine.setVisibility(View.GONE);
		} else {
			holder.breakLine.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	/**
	 * Caches the row's views once, so binding only assigns values.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		TextView tvTravelName;
		TextView tvTravelPhase;
		TextView tvGuideUsername;
		TextView tvGuidePhone;
		View breakLine;
		public ViewHolder(View itemView) {
			super(itemView);
			tvTravelName = (TextView) itemView.findViewById(R.id.place_travel_name);
			tvTravelPhase = (TextView) itemView.findViewById(R.id.travel_phase);
			tvGuideUsername = (TextView) itemView.findViewById(R.id.guide_username);
			tvGuidePhone = (TextView) itemView.findViewById(R.id.guide_phone);
			breakLine = itemView.findViewById(R.id.break_line);
		}
	}
}
