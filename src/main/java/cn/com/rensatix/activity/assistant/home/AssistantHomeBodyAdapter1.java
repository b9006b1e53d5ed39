/*
 * Shows one row per date. Each row holds a nested RecyclerView that lists that date's items
 * through an AssistantHomeBodyAdapterItemAdapter. The timer list fixes the order and count of
 * rows, and hashMap supplies each row's items. setData replaces both collections, and addData
 * appends to them. Every bind builds a fresh inner adapter from the current map.
 */
package cn.com.rensatix.activity.assistant.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.db.realm.ProcessGroupInfo;
import cn.com.rensatix.util.CommentUtil;
import cn.com.rensatix.widget.RecyclerViewLinearLayoutViewItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssistantHomeBodyAdapter1 extends RecyclerView.Adapter<AssistantHomeBodyAdapter1.ViewHolder> {

    /**
     * Dates in row order. Row i shows timer.get(i) and the items stored under that key in hashMap.
     */
    private List<String> timer = new ArrayList<>();

    private HashMap<String, List<ProcessGroupInfo>> hashMap = new HashMap<>();

    private AssistantHomeActivity mContext;

    public AssistantHomeBodyAdapter1(AssistantHomeActivity context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_home_body, null);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A new layout manager and a new inner adapter are set on every bind, so a recycled row
        // shows only the current date's items.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // When the date has no entry in the map, hashMap.get returns null and that null is passed
        // to the inner adapter.
        AssistantHomeBodyAdapterItemAdapter itemAdapter = new AssistantHomeBodyAdapterItemAdapter(mContext, hashMap.get(timer.get(position)));

        RecyclerViewLinearLayoutViewItemDecoration recyclerViewLinearLayoutViewItemDecoration = new RecyclerViewLinearLayoutViewItemDecoration(mContext,LinearLayoutManager.VERTICAL);

        // The inner adapter receives this row's position together with the activity.
        itemAdapter.setOnItemClickListener(position, mContext);

        // A recycled holder already has its divider.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(recyclerViewLinearLayoutViewItemDecoration);
        }

        holder.recyclerView.setAdapter(itemAdapter);

        holder.date.setText(CommentUtil.getDate(timer.get(position)));

        holder.week.setText(CommentUtil.getWeek(timer.get(position)));
    }

    @Override
    public int getItemCount() {
        return timer.size();
    }

    /**
     * Replaces the old rows. The caller's list and map are copied into this adapter's own
     * collections.
     */
    public void setData(List<String> timer, HashMap<String, List<ProcessGroupInfo>> hashMap) {
        this.timer.clear();
        this.timer.addAll(timer);
        this.hashMap.clear();
        this.hashMap.putAll(hashMap);
        notifyDataSetChanged();
    }

    /**
     * Duplicates are not removed. A date already in timer gets a second row, and its map entry is
     * replaced by the new list, so both rows show the new items.
     */
    public void addData(List<String> timer, HashMap<String, List<ProcessGroupInfo>> hashMap) {
        this.timer.addAll(timer);
        this.hashMap.putAll(hashMap);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView date;

        private TextView week;

        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.date = (TextView)itemView.findViewById(R.id.date);

            this.week = (TextView)itemView.findViewById(R.id.week);

            this.recyclerView = (RecyclerView)itemView.findViewById(R.id.recycler_view);
        }


    }
}
