/*
 * Bound service that turns each location fix into a small JSON text and sends it out as an
 * in-process broadcast. onCreate fetches the LocationManager. onBind registers this object as the
 * listener on the network provider, or on GPS when network is off. Each onLocationChanged then
 * builds the payload and broadcasts it under Common.LOCATION_ACTION with the text in the
 * Common.LOCATION extra. onUnbind removes the listener. The manager is set only in onCreate, so
 * the other callbacks depend on it having run first.
 */
package cn.com.rensatix.locationservice;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import cn.com.rensatix.R;

/**
 * 定位服务
 */
public class LocationService extends Service implements LocationListener {

    /**
     * Set in onCreate and used by onBind and onUnbind to add and remove this listener; null until
     * onCreate runs.
     */
    private LocationManager locationManager;

    /**
     * 方法描述：onCreate方法
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("LocationService", "LocationService--onCreate");
        //获取系统定位服务
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 方法描述：onBind方法，开始请求位置更新
     *
     * @param intent 绑定时发送过来的Intent
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("LocationService", "LocationService--onBind");
        // An enabled network provider wins over GPS. A minimum time and distance of 0 ask for
        // every update the provider delivers.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // 如果有可用的网络服务，那就用网络服务定位
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    0, 0, this);
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 否则用GPS
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    0, 0, this);
        } else {
            // 弹出Toast，提示没有可用的定位方式
            Toast.makeText(this, getString(R.string.no_location_provider),
                    Toast.LENGTH_SHORT).show();
        }
        // This plain Binder has no methods and is returned even when no provider is enabled.
        // Clients only learn that the connection exists. Fixes arrive through the local broadcast
        // instead.
        return new Binder();
    }

    /**
     * 方法描述：onStartCommand
     *
     * @param intent
     * @param flags
     * @param startId
     * @return
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service only logs; location updates are requested nowhere but onBind, so a
        // started, unbound service sends no fixes.
        Log.i("LocationService", "LocationService--onStartCommand");
        return START_NOT_STICKY;// 不会重启服务
    }

    /**
     * 方法描述：stopService方法
     */
    @Override
    public boolean stopService(Intent name) {
        // This is the Context method for stopping a service named by the intent, not a lifecycle
        // callback; it only logs before delegating, and the named service need not be this one.
        Log.i("LocationService", "LocationService--stopService");
        return super.stopService(name);
    }

    /**
     * 方法描述：位置更新时回调
     *
     * @param location 位置对象
     */
    @Override
    public void onLocationChanged(Location location) {
        // Runs once per fix from the provider chosen in onBind; with the zero time and distance
        // limits set there, that can be every update the provider delivers. location is used
        // without a null check.
        Log.i("LocationService", "LocationService--onLocationChanged");
        // 经度
        double longitude = location.getLongitude();
        // 纬度
        double latitude = location.getLatitude();
        // Example: latitude 31.2 and longitude 121.5 give {"latitude":"31.2","longitude":"121.5"}.
        // Both values are quoted, so receivers get strings, and doubles are written by
        // Double.toString, so very small values appear in exponent form such as 1.0E-4.
        StringBuilder stringBuilder = new StringBuilder();
        //生成json数据
        stringBuilder.append("{\"latitude\":\"").append(latitude);
        stringBuilder.append("\",\"longitude\":\"").append(longitude);
        stringBuilder.append("\"}");

        //将定位信息通过本地广播发送出去
        Intent intent = new Intent();
        // Receivers must filter on this same action and read this same extra key, or they never
        // see the fix.
        intent.setAction(Common.LOCATION_ACTION);
        intent.putExtra(Common.LOCATION, stringBuilder.toString());
        LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(this);
        // Reaches only receivers registered with LocalBroadcastManager in this app, not receivers
        // registered with the system.
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 方法描述：状态变化时回调
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }


    /**
     * 方法描述：定位提供者开启时回调
     */
    @Override
    public void onProviderEnabled(String provider) {

    }

    /**
     * 方法描述：定位提供者禁用时回调
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * 方法描述：onUnbind方法，停止位置更新
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.i("LocationService", "LocationService--onUnbind");
        // Removes this listener from whichever provider onBind chose; if neither provider was
        // enabled there is nothing registered to remove.
        locationManager.removeUpdates(LocationService.this);
        return super.onUnbind(intent);
    }


    /**
     * 方法描述：onDestroy方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("LocationService", "LocationService--onDestroy");
    }

}
