/*
 * Records whether a binding is currently connected by setting a public flag from the two
 * ServiceConnection callbacks, so callers can read isBinded.
 */
package cn.com.rensatix.locationservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 用于判定活动和service的连接状态
 */
public class MyServiceConnection implements ServiceConnection {
    //判断活动和服务是否已经连接
    public boolean isBinded;


    //当活动和服务成功连接时调用
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        isBinded = true;
    }

    //当与服务的连接意外断开时调用（如服务所在进程被杀掉）
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The system does not call this on a normal unbindService, so the flag stays true after an
        // ordinary unbind.
        isBinded = false;
    }
}
