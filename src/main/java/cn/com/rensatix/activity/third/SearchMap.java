package cn.com.rensatix.activity.third;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseActivity;
import cn.com.rensatix.locationservice.Common;
import cn.com.rensatix.locationservice.LocationService;
import cn.com.rensatix.locationservice.MyServiceConnection;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图：显示目的地和附近的交通站点（距离、导航），定位服务提供当前位置
 */
public class SearchMap extends BaseActivity implements OnGetPoiSearchResultListener {

    public static final String KEYWORD = "交通";
    /**
     * 搜索半径，单位米
     */
    public static final int RADIUS = 5000;
    public static final int REQUEST_LOCATION = 1;

    private LatLng mDestination;
    private LatLng mCurrentLoc;
    private List<PoiInfo> mPois = new ArrayList<>();
    private MapSearchAdapter mAdapter;
    private MyServiceConnection mConnection = new MyServiceConnection();
    private boolean mBound;

    /**
     * LocationService 通过本地广播发送当前位置 {"latitude":"..","longitude":".."}
     */
    private BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                JSONObject location = new JSONObject(intent.getStringExtra(Common.LOCATION));
                mCurrentLoc = new LatLng(location.getDouble("latitude"), location.getDouble("longitude"));
                showPois();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String city = extras.getString("city");
        if (!TextUtils.isEmpty(city)) {
            setTitle(city);
        }
        ((TextView) findViewById(R.id.hotel_name)).setText(extras.getString("hotelName"));
        ((TextView) findViewById(R.id.hotel_addr)).setText(extras.getString("hotelAddr"));
        mDestination = new LatLng(Double.parseDouble(extras.getString("lat")), Double.parseDouble(extras.getString("lon")));

        mAdapter = new MapSearchAdapter(this);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(mAdapter);
        findViewById(R.id.navigation).setOnClickListener(v -> {
            try {
                BaiduMapNavigation.openBaiduMapNavi(new NaviParaOption().startPoint(mCurrentLoc).endPoint(mDestination), this);
            } catch (BaiduMapAppNotSupportNaviException e) {
                mAdapter.showDialog();
            }
        });

        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        poiSearch.searchNearby(new PoiNearbySearchOption().keyword(KEYWORD).location(mDestination).radius(RADIUS));

        LocalBroadcastManager.getInstance(this).registerReceiver(mLocationReceiver, new IntentFilter(Common.LOCATION_ACTION));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            bindLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_map;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.map_title;
    }

    private void bindLocation() {
        mBound = bindService(new Intent(this, LocationService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            bindLocation();
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        mPois = result.getAllPoi() == null ? new ArrayList<>() : result.getAllPoi();
        showPois();
    }

    /**
     * 列表按离目的地由近到远排列；有定位后显示离当前位置的距离，否则显示离目的地的距离
     */
    private void showPois() {
        LatLng from = mCurrentLoc == null ? mDestination : mCurrentLoc;
        String prefix = getString(mCurrentLoc == null ? R.string.map_distance_destination : R.string.map_distance_me);
        List<PoiInfo> rows = new ArrayList<>();
        for (PoiInfo poi : mPois) {
            PoiInfo row = new PoiInfo();
            row.name = poi.name;
            row.location = poi.location;
            row.address = prefix + formatDistance(DistanceUtil.getDistance(from, poi.location));
            rows.add(row);
        }
        mAdapter.setData(0, rows, mCurrentLoc);
    }

    private static String formatDistance(double meters) {
        return meters < 1000 ? Math.round(meters) + "米" : String.format(Locale.CHINA, "%.1f公里", meters / 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocationReceiver);
        if (mBound) {
            unbindService(mConnection);
            mConnection.isBinded = false;
        }
    }
}
