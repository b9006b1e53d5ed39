package cn.com.rensatix.activity.assistant.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.rensatix.R;

import java.util.List;

/**
 * Date list ("yyyy-MM-dd") for a ListView header; the selected day is highlighted.
 */
public class AssistantHomeHeaderListAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> data;
    private int selectItem = 0;

    public AssistantHomeHeaderListAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.data = data;
    }

    public void selectItem(int position) {
        this.selectItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_home_header_item, parent, false);
        String date = data.get(position);
        ((TextView) view.findViewById(R.id.month)).setText(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")) + "月");
        TextView day = (TextView) view.findViewById(R.id.day);
        day.setText(date.substring(date.lastIndexOf("-") + 1));
        day.setBackgroundResource(position == selectItem
                ? R.drawable.assistant_home_header_font_select : R.drawable.assistant_home_header_font_normal);
        view.findViewById(R.id.break_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return view;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
