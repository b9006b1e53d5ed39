/*
 * Backs a list of Baidu map search results in which each row shows a numbered name, an address and
 * a navigation icon. setData supplies the items and the current location and then redraws the
 * list. getView fills the rows, and one shared click listener maps a tapped icon back to its item.
 * That listener starts Baidu Map navigation from the stored location to the item's point, and when
 * the Baidu Map app cannot navigate, showDialog offers to install the latest version.
 */
package cn.com.rensatix.activity.third;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.OpenClientUtil;

import java.util.ArrayList;
import java.util.List;

public class MapSearchAdapter extends BaseAdapter {

    // 自定义内容适配器
    private List<?> list = new ArrayList<>();
    private int searchType = -1;
    private Context mContext;

    public MapSearchAdapter(Context context) {
        mContext = context;
    }
    private LatLng mCurrentLoc;
    /**
     * The old list is always one the adapter owns (a copy or the initial empty list), so clearing
     * it never touches a caller's list. A fresh copy then replaces it, so later edits to the
     * passed list do not appear until setData is called again. A null list leaves getCount at
     * zero.
     */
    public void setData(int searchType, List<?> list, LatLng currentLoc) {
        this.searchType = searchType;
        if (this.list == null){
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list = list == null ? null : new ArrayList<>(list);
        mCurrentLoc = currentLoc;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the view-holder pattern: a new row is inflated once and its child views are cached in a
     * Traffic tag, while a recycled row reuses them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Traffic traffic;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.map_listview_item_traffic, null, false);
            traffic = new Traffic();
            traffic.name = (TextView) convertView.findViewById(R.id.name);
            traffic.distance = (TextView) convertView.findViewById(R.id.distance);
            traffic.navigation = (ImageView) convertView.findViewById(R.id.navigation);
            convertView.setTag(traffic);
        }else {
            traffic = (Traffic) convertView.getTag();
        }
        // The tag has to be reset on every bind, because a recycled row may now stand for a
        // different position, and the listener reads it.
        traffic.navigation.setTag(position);
        traffic.navigation.setOnClickListener(listener);
        if (list.get(position) instanceof PoiInfo) {
            PoiInfo poiInfo = (PoiInfo) list.get(position);
            // position+1 is added as an int before concatenation, so position 0 shows "1、"
            // followed by the name. Items that are not PoiInfo leave the recycled row's old text.
            traffic.name.setText(position+1+"、"+poiInfo.name);
            traffic.distance.setText(poiInfo.address);
        }
        return convertView;
    }

    /**
     * Holds a row's child views so that getView avoids repeated findViewById calls.
     */
    private static class Traffic{
        TextView name;
        TextView distance;
        ImageView navigation;
    }

    /**
     * One instance serves every row, and the icon's tag gives the position in the current list.
     */
    public View.OnClickListener listener = v->{
        int position = (int) v.getTag();
        if (list.get(position) instanceof PoiInfo) {
            PoiInfo info = (PoiInfo) list.get(position);
            LatLng loc = new LatLng(info.location.latitude, info.location.longitude);
            //从当前位置导航到所选地点
            NaviParaOption para = new NaviParaOption()
                    .startPoint(mCurrentLoc).endPoint(loc);
            try {
                // Navigation starts at the location passed with the last setData call.
                BaiduMapNavigation.openBaiduMapNavi(para, mContext);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
                // Reached when the Baidu Map app is missing or cannot navigate.
                showDialog();
            }
        }
    };
    /**
     * The confirm button opens the latest Baidu Map app through OpenClientUtil, and cancel only
     * dismisses the dialog.
     */
    public void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", (dialog, which) -> {
            dialog.dismiss();
            OpenClientUtil.getLatestBaiduMapApp(mContext);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }
}
