/*
 * Static constants and helpers for file paths, stored user data, manifest metadata, distribution
 * channel, screen width and hot-fix patch storage. Path helpers create the parent directory before
 * returning a path inside it. The PDF cache lives in internal files storage, while the error log
 * and the patch file sit under the external storage root. Host and channel lookups fall back to
 * given defaults. writeHotFixFile writes bytes to the path returned by getHotFixPath and reports
 * success as a boolean.
 */
package cn.com.rensatix.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;

import java.io.File;
import java.io.IOException;

import org.apache.cordova.utils.SharedPreferenceUtils;

public final class AppContant {
    public static final String SUCCESS = "00100000";

    public static final String CHANNEL_NAME = "UMENG_CHANNEL";
    /**
     * Channel that getChannel returns when WalleChannelReader finds no channel written into the
     * installed APK.
     */
    public static final String DEFAULT_CHANNEL = "_360";
    public static final String YL = "YL";
    public static final String PQ = "PQ";
    public static final String QZ = "QZ";
    public static final String ZY = "ZY";
    public static final String SK = "SK";
    public static final String JP = "JP";
    public static final String JD = "JD";
    public static final String DD = "DD";
    public static final String WECHAT_PRODUCT = "http://weixin.travel-app.example/";



    /**
     * Ensures a pdf folder under internal storage and returns a path without creating the file.
     * For example, name "a.pdf" gives filesDir + "/pdf/a.pdf".
     */
    public static String getPdfPath(Context context, String name) {
        String PDF_CACHE = context.getFilesDir().getAbsolutePath()+File.separator+"pdf";
        File file = new File(PDF_CACHE);
        if (!file.exists()) {
            file.mkdir();
        }
        if (!file.isDirectory()) {
            file.mkdir();
        }
        String path = PDF_CACHE + "/"+name;
        return path;
    }

    /**
     * Returns error1.txt inside an app folder at the external storage root. mkdir creates only
     * that last folder level, not any missing parents.
     */
    public static String getExtraErrorInfoPath() {
        String name = "error1.txt";
        String appFolder = getSD() + "/cn.com.rensatix";
        File file = new File(appFolder);
        if (!file.exists()) {
            file.mkdir();
        }
        if (!file.isDirectory()) {
            file.mkdir();
        }
        String path = appFolder + "/" + name;
        return path;
    }

    private static String getSD() { // 获得SD卡路径

        File sdDir = Environment.getExternalStorageDirectory();// 获取根目录

        String sdString = sdDir.toString();

        return sdString;

    }

    public static String getParentPath(Context context){
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getUserId(Context context){
        String userId = SharedPreferenceUtils.getUserId(context);
        return userId;
    }

    public static String getSiteId(Context context){
        return SharedPreferenceUtils.getSiteId(context);
    }

   /**
    * Reads an application meta-data entry and converts it with toString, so integer or boolean
    * values come back as text. The default is kept when the key is absent or the package lookup
    * throws.
    */
   public static String getMetaDataValue(Context context,String key,String defaultHost){
        String host=defaultHost;
       PackageManager pm =context.getPackageManager();
       ApplicationInfo appInfo = null;
       try {
           appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
           if(null!=appInfo&&null!=appInfo.metaData&&null!=appInfo.metaData.get(key)){
               host = appInfo.metaData.get(key).toString();
           }
       } catch (PackageManager.NameNotFoundException e) {
           host=defaultHost;
           e.printStackTrace();
       }
       return host;

    }

    /**
     * Falls back to the built-in default host when the manifest has no "host" meta-data entry.
     */
    public static String getHOST(Context context) {
        String defaultHost = "http://10.3.61.206/";
        String host = getMetaDataValue(context,"host",defaultHost);
        return host;
    }

    public static String getChannel(Context context){
        String channel = WalleChannelReader.getChannel(context,AppContant.DEFAULT_CHANNEL);
        return channel;
    }

    /**
     * widthPixels follows the current orientation, so the value changes when the device rotates.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * Writes through FileUtils.writeFile. It returns false after logging an IOException, and true
     * otherwise.
     */
    public static boolean writeHotFixFile(byte[] bytes){
        String path = getHotFixPath();
        File file = new File(path);
        try {
            FileUtils.writeFile(bytes,file);
        } catch (IOException e) {
            Log.d("CordovaApp","补丁写入失败，reason :"+e.getMessage()+"\n"+e.getStackTrace());
            e.printStackTrace();
            return false;
        }
        Log.d("CordovaApp","补丁写入成功，开始修复: ");
        return true;
    }

    public static String getHotFixPath() {
        // Every call yields the same fixed file under the external storage root.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"gzl_patch_signed_7zip.apk";
        return path;
    }
}
