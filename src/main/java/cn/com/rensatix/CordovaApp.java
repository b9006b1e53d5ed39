/*
 * Main Cordova activity that boots the web app, sets up push and analytics SDKs, and routes
 * results from other screens back into the page. onCreate loads the launch URL, reads the
 * installed version and channel, shows the splash advert, then asks the server whether a hot-fix
 * patch is due. checkHotFix compares that answer with the URL and result stored in
 * SharedPreferenceUtils and downloads the patch for Tinker. Deep-link and push targets wait in
 * DataUtil.nextRoutPage at cold start, or go straight to the page through window.rout2Page later.
 * onActivityResult answers contact, barcode, PDF and Tencent-login callbacks held as static fields
 * on DataUtil and BarcodeScanner.
 */
package cn.com.rensatix;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import cn.com.rensatix.model.HotFixModel;
import cn.com.rensatix.model.SplashAdvertisement;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.tinker.Utils;
import cn.com.rensatix.util.AppContant;
import cn.com.rensatix.util.JXPermissionUtil;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.google.analytics.AnalyticsTracker;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.gridsum.tracker.GridsumWebDissector;
import com.phonegap.plugins.barcodescanner.BarcodeScanner;
import com.phonegap.plugins.barcodescanner.CaptureActivity;
import com.tencent.tauth.Tencent;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.umeng.analytics.AnalyticsConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.datautil.DataUtil;
import org.apache.cordova.splashscreen.SplashView;
import org.apache.cordova.utils.Perference;
import org.apache.cordova.utils.SharedPreferenceUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CordovaApp extends CordovaActivity {


    /**
     * Static copy of appView, assigned in onCreate; each new instance of this activity overwrites
     * it.
     */
    public static CordovaWebView mWebview;

    /**
     * Display name of the last picked contact. The choosing dialogs use it as their title and in
     * the callback, so onActivityResult sets it before any dialog opens.
     */
    String contactName = "";
    /**
     * Installed version code as text. It stays "0" if the package lookup fails and is sent to the
     * hot-fix check.
     */
    String versionCode = "0";

    private GoogleAnalytics mGAInstance;
    private Tracker mTracker;


    /**
     * Set to this activity in onCreate and passed to AppService by the advert, hot-fix and upload
     * requests.
     */
    private Context context;


    public static final String WDServiceId = "GWD-002960";
    public static final String DEFAULT_CHANNEL = "_360";

    /**
     * Package looked up for version info. If it does not match the installed package, versionName
     * stays empty and versionCode stays "0".
     */
    public static final String pName = "cn.com.rensatix";

    private String fixType = "1";


    /**
     * Order matters here. init creates appView before loadUrl and the mWebview copy use it, and
     * context is set before initAdv and checkHotFix pass it to AppService.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init();

        // Jpush
        JPushInterface.init(getApplicationContext());

        //baidu tongji
        StatService.start(this);

        // Look for notification params
        getParams(true);

        // Set by <content src="index.html" /> in config.xml
        loadUrl(launchUrl);

        context = this;
        PackageManager pm = getPackageManager();
        String versionName = "";
        // Only versionName and versionCode are read from the package info. On
        // NameNotFoundException both keep their defaults, empty and "0".
        try {
            PackageInfo pinfo = pm.getPackageInfo(pName, PackageManager.GET_CONFIGURATIONS);
            versionName = pinfo.versionName;
            versionCode = pinfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String channel = AppContant.getChannel(context);
        // Hand-built request body for the splash advert; for example, channel _360 gives
        // {channel:"_360"}.
        String channelData = "{channel:\"" + channel + "\"}";
        // Each analytics SDK here and GridSum below are given the same channel value from
        // AppContant.getChannel.
        AnalyticsConfig.setChannel(channel);
        StatService.setAppChannel(this, channel, true);
        StatService.setDebugOn(false);


        //初始化GridSum
        GridsumWebDissector.getInstance().setApplication(getApplication());
        GridsumWebDissector.getInstance().setAppVersion(versionName);
        GridsumWebDissector.getInstance().setChannel(channel);
        GridsumWebDissector.getInstance().setServiceId(WDServiceId);

        mWebview = appView;

        //google analytics
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(getApplicationContext());
        mGAInstance = tracker.getDefaultGoogleAnalytics();
        // The default GA instance set here is used by onResume and onPause to report activity
        // start and stop, so it must exist before they run.
        mGAInstance.enableAdvertisingIdCollection(true);

        // The advert request is started before the hot-fix check; the two run independently.
        initAdv(channelData);

        checkHotFix(versionCode, channel);
    }

    /**
     * 热修复版本更新检查逻辑
     *
     * @param version 当前版本
     * @param channel 渠道号
     *
     */
    private void checkHotFix(String version, String channel) {
        Log.d("CordovaApp", "开始检查是否需要热修复");
        // subscribeOn puts the request on an IO scheduler thread. The filter and onNext are not
        // moved back to the main thread here, so the blocking download in onNext stays off it.
        AppService.getInstance(context)
            .checkHotFix(context, version, channel).subscribeOn(Schedulers.io())
            .filter(new Func1<HotFixModel, Boolean>() {
                @Override
                public Boolean call(HotFixModel hotFixModel) {
                    // Decides whether to download. If update is "1", the URL matches the stored
                    // one and the stored result is SUCCESS, the result is false because that patch
                    // already applied. Same URL without SUCCESS stores the URL again, marks FAIL
                    // and gives true so it is retried. A new URL is stored, marked FAIL and gives
                    // true. Any other update value gives false.
                    Boolean result;
                    //判断是否有更新
                    if (hotFixModel.getContent().getUpdate().equals("1")) {

                        //判断下载URL是否一致 一致不做下载
                        if (hotFixModel.getContent().getUrl()
                            .equals(SharedPreferenceUtils.getNewHotFixUrl(context))) {
                            // Both download branches write FAIL before returning true, so the
                            // stored result reads FAIL for a URL until a success is recorded for
                            // it.
                            if (SharedPreferenceUtils.getHotFixResult(context) == Perference.HOTFIX_RESULT_SUCCESS) {
                                result = false;
                            } else {
                                SharedPreferenceUtils
                                    .setNewHotFixUrl(context, hotFixModel.getContent().getUrl());
                                SharedPreferenceUtils.setHotFixResult(context, Perference.HOTFIX_RESULT_FAIL);
                                result = true;
                            }
                            //如果是新包 不管怎样都下下载  这里要更新URL以及置下载失败为未完成状态
                        } else {
                            SharedPreferenceUtils
                                .setNewHotFixUrl(context, hotFixModel.getContent().getUrl());
                            SharedPreferenceUtils.setHotFixResult(context, Perference.HOTFIX_RESULT_FAIL);
                            result = true;
                        }
                    } else {
                        result = false;
                    }
                    return result;
                }
            })
            .subscribe(new Observer<HotFixModel>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Request or filter failures are only logged. No retry happens until the next
                    // onCreate runs the check again.
                    Log.d(TAG, "HotFitError: " + e.getMessage());
                }

                @Override
                public void onNext(HotFixModel hotFixModel) {
                    if (hotFixModel.getContent().getUpdate().equals("1")) {
                        String url = hotFixModel.getContent().getUrl();
                        fixType = hotFixModel.getContent().getType();
                        // The patch is written to AppContant.getHotFixPath(), and that same path
                        // is handed to Tinker after the download.
                        String filePath = AppContant.getHotFixPath();


                        File file = new File(filePath);

                        // Missing parent directories are created first so the FileOutputStream
                        // below can open the file.
                        if(!file.getParentFile().exists()){
                            file.getParentFile().mkdirs();
                        }

                        // Any earlier patch at that path is deleted, so the new download starts
                        // from an empty file.
                        if(file != null && file.exists()){
                            file.delete();
                        }

                        FileOutputStream fos = null;

                        try {
                            // The output file is opened before connecting. If the response is not
                            // 200, nothing is written and Tinker is not called.
                            fos = new FileOutputStream(file);

                            URL patchUrl = new URL(url);

                            HttpURLConnection urlConn = (HttpURLConnection) patchUrl.openConnection();
                            urlConn.setRequestMethod("GET");
                            urlConn.setDoInput(true);
                            // Each timeout is 10000 ms, so there are 10 s to connect and 10 s for
                            // any stalled read.
                            urlConn.setReadTimeout(10000);   //设置超时时间
                            urlConn.setConnectTimeout(10000);

                            urlConn.connect();
                            if (HttpURLConnection.HTTP_OK == urlConn.getResponseCode()) {

                                InputStream is = urlConn.getInputStream();
                                byte arr[] = new byte[1024];  // 缓冲
                                int length;
                                // Copies in 1024-byte chunks until read returns -1 at end of
                                // stream. For example, a 3000-byte patch takes reads of 1024, 1024
                                // and 952 bytes.
                                while ((length = is.read(arr)) > 0) {

                                    fos.write(arr, 0, length);
                                }

                                // The stream is flushed and closed before Tinker gets the path, so
                                // the patch file is complete on disk when it is read.
                                fos.flush();
                                fos.close();
                                urlConn.disconnect();

                                Log.d("CordovaApp", "下载Ok ");

                                // 开始热修复
                                TinkerInstaller.onReceiveUpgradePatch(getApplicationContext(),AppContant.getHotFixPath());
                            }
                        } catch (FileNotFoundException e) {
                            // Each failure is only logged. The stored result stays FAIL, so the
                            // next launch that sees the same URL downloads again.
                            e.printStackTrace();
                            Log.d("CordovaApp", "文件错误"+e.getMessage());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            Log.d("CordovaApp", "url 出错"+e.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.d("CordovaApp", "IOException "+e.getMessage());
                        }

                    }
                }
            });
    }

    private void initAdv(final String channelData) {
        // The splash is shown before the advert request below starts, so this display does not
        // wait on the network.
        SplashView.showSplashView(this, 8, R.drawable.splash, new SplashView.OnSplashViewActionListener() {
            @Override
            public void onSplashImageClick(String actionUrl) {
                // Tapping the advert asks the page to route to actionUrl through window.rout2Page.
                appView.loadUrl("javascript: window.rout2Page(\"" + actionUrl + "\")");

            }

            @Override
            public void onSplashViewDismiss(boolean initiativeDismiss) {

            }
        });
        //request splash screen advertisement
        AppService.getInstance(context).getSplashAdv(channelData).subscribeOn(Schedulers.io())
                .subscribe(new Observer<SplashAdvertisement>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SplashAdvertisement splashAdvertisement) {
                        // Only a non-null answer whose result code equals
                        // AppService.RESULT_SUCCESS reaches SplashView. Errors and other codes are
                        // dropped.
                        if (splashAdvertisement != null && splashAdvertisement.getResultCode().equals(AppService.RESULT_SUCCESS)) {
                            SplashView.WrapperRestoreSplashData(CordovaApp.this, splashAdvertisement);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each SDK told of resume here is told of pause in onPause, keeping their session and page
        // timing paired.
        JPushInterface.onResume(CordovaApp.this);
        StatService.onResume(this);

        //google log
        mGAInstance.reportActivityStart(this);

        //grid sum
        /**
         * 记录PV
         */
        GridsumWebDissector.getInstance().trackPageView(this);

        // Marks the app as foreground for Utils; onPause sets it back to true.
        Utils.setBackground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        JPushInterface.onPause(CordovaApp.this);
        StatService.onPause(this);
        mGAInstance.reportActivityStop(this);

        /**
         * 记录当前页面停留时间。
         */
        GridsumWebDissector.getInstance().trackHeartBeat();

        Utils.setBackground(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getParams reads getIntent(), so without setIntent the old launch intent would be parsed
        // again.
        setIntent(intent);
        // false means the page is already loaded, so any target is injected directly instead of
        // stored.
        getParams(false);
    }


    public void loadPatch() {
        // Applies a patch from a fixed folder on external storage, not from the hot-fix path that
        // checkHotFix downloads to.
        TinkerInstaller.onReceiveUpgradePatch(getApplicationContext(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/myTinkerDemo/TinkerPatch");
    }

    public void killApp() {
        // The app's other processes are killed first, then this one, so every process starts fresh
        // next time.
        ShareTinkerInternals.killAllOtherProcess(getApplicationContext());
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Reads the current intent for a target page. A "gzl" scheme carries a JSON object as the URI
     * query, and any other intent may carry a pushPage extra.
     */
    private void getParams(boolean isFromOncreat) {
        Intent intent = getIntent();
        if (intent != null) {
            String scheme = intent.getScheme();
            if (scheme != null && scheme.equals("gzl")) {
                Uri uri = intent.getData();
                String queryStr = uri.getQuery();
                if (queryStr != null && queryStr.length() > 0) {
                    try {
                        JSONObject jo = new JSONObject(queryStr);
                        // optString gives an empty string for a missing key, so a link lacking
                        // page or id fails the length check and is ignored.
                        String page = jo.optString("page");
                        String id = jo.optString("id");
                        String recommendCode = jo.optString("myRecommendCode");

                        if (page.length() > 0 && id.length() > 0) {
                            if (isFromOncreat) {
                                // id is stored under the key pdId, and JSONObject.quote escapes
                                // each value. For example, page product, id 7 and code A1 give
                                // {"page":"product","pdId":"7","myRecommendCode":"A1"}.
                                String nextRoutPageJson = "{\"page\":" + JSONObject.quote(page) + ",\"pdId\":" + JSONObject.quote(id) + ",\"myRecommendCode\":" + JSONObject.quote(recommendCode) + "}";
                                DataUtil.nextRoutPage = nextRoutPageJson;
                            } else {
                                // Without a recommend code only "page/id" is sent. With one, a
                                // second string argument carries the code and pdId, so product, 7
                                // and A1 give rout2PageWithContent("product/7",
                                // "{\"myRecommendCode\":\"A1\",\"pdId\":\"7\"}").
                                if (TextUtils.isEmpty(recommendCode)) {
                                    appView.loadUrl("javascript: window.rout2Page(" + JSONObject.quote(page + "/" + id) + ")");
                                } else {
                                    String tempRecommendCode = "{\"myRecommendCode\":" + JSONObject.quote(recommendCode) + ",\"pdId\":" + JSONObject.quote(id) + "}";
                                    appView.loadUrl("javascript: window.rout2PageWithContent(" + JSONObject.quote(page + "/" + id) + "," + JSONObject.quote(tempRecommendCode) + ")");
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // A query that is not a JSON object is ignored once the stack trace is
                        // printed.
                        e.printStackTrace();
                    }
                }

            } else {
                // pushPage is used as is, either stored whole in DataUtil.nextRoutPage or quoted
                // into rout2Page.
                String nextPage = intent.getStringExtra("pushPage");
                if (nextPage != null && nextPage.length() > 0) {
                    if (isFromOncreat) {
                        DataUtil.nextRoutPage = nextPage;
                    } else {
                        appView.loadUrl("javascript: window.rout2Page(" + JSONObject.quote(nextPage) + ")");
                    }
                }
            }

        }
    }


    @Override
    /**
     *Handle the data from system contact
     */

    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // The contact, barcode and PDF branches exclude each other. The Tencent check and the
        // super call still run for every result, so activities started by plugins get their
        // results too.
        System.out.println("############## onActivityResult REQUEST_CODE" + requestCode);
        if (requestCode == DataUtil.REQUEST_CONTACT) {
            if (intent != null) {
                try {
                    final ArrayList<String> userNumbers = new ArrayList<String>();
                    final ArrayList<String> userEmails = new ArrayList<String>();
                    ContentResolver contentResolver = getContentResolver();
                    Uri contactData = intent.getData();
                    // managedQuery ties this cursor to the activity's lifecycle, so it is not
                    // closed here as the phone and email cursors are.
                    Cursor cursor = managedQuery(contactData, null, null, null, null);
                    cursor.moveToFirst();
                    // An empty result answers the page callback with an error before any column is
                    // read.
                    if (cursor.getCount() == 0) {
                        DataUtil.selectContactCallback.error(getString(R.string.search_contacts_failed));
                        return;
                    }
                    contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // contactId keys the phone and email queries below through the contact_id
                    // column.
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    //get number information
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                    while (phoneCursor.moveToNext()) {
                        userNumbers.add(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                    }
                    phoneCursor.close();

                    //get email information
                    Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id=?", new String[]{contactId}, null);
                    while (emailCursor.moveToNext()) {
                        userEmails.add(emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1)));
                    }
                    emailCursor.close();

                    // With zero or one of each kind, the result goes straight to the callback.
                    // More than one of a single kind opens one list for that kind, with the other
                    // value fixed. More than one of both opens a number list and then an email
                    // list. For example, two numbers and one email give a number list paired with
                    // that email.
                    if (userNumbers.size() < 1 && userEmails.size() < 1) {
                        // none number & none emails
                        selectContactCallBack(contactName, "", "");
                    } else if (userNumbers.size() < 1 && userEmails.size() == 1) {
                        // none number & only one email
                        selectContactCallBack(contactName, "", userEmails.get(0));
                    } else if (userNumbers.size() < 1 && userEmails.size() > 1) {
                        // none number & more than one email
                        showChoosingDialog(userEmails, "", false);
                    } else if (userNumbers.size() == 1 && userEmails.size() < 1) {
                        // only one number & none email
                        selectContactCallBack(contactName, userNumbers.get(0), "");
                    } else if (userNumbers.size() == 1 && userEmails.size() == 1) {
                        // only one number & only one email
                        selectContactCallBack(contactName, userNumbers.get(0), userEmails.get(0));
                    } else if (userNumbers.size() == 1 && userEmails.size() > 1) {
                        // only one number & more than one email
                        showChoosingDialog(userEmails, userNumbers.get(0), false);
                    } else if (userNumbers.size() > 1 && userEmails.size() < 1) {
                        // more than one number & none email
                        showChoosingDialog(userNumbers, "", true);
                    } else if (userNumbers.size() > 1 && userEmails.size() == 1) {
                        // more than one number & only one email
                        showChoosingDialog(userNumbers, userEmails.get(0), true);
                    } else if (userNumbers.size() > 1 && userEmails.size() > 1) {
                        // more than one number & more than one  email
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // Picking a number opens the email list with that number fixed. Cancel on
                        // this first list sends nothing to the callback.
                        builder.setTitle(contactName).setItems(userNumbers.toArray(new String[userNumbers.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showChoosingDialog(userEmails, userNumbers.get(which), false);
                            }
                        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();

                    }
                } catch (Exception e) {
                    // Any failure while reading, such as a SecurityException or a null cursor,
                    // reports read_contacts_failed.
                    DataUtil.selectContactCallback.error(getString(R.string.read_contacts_failed));
                }

            } else {
                // A null intent, such as after backing out of the picker, reports
                // search_contacts_failed.
                DataUtil.selectContactCallback.error(getString(R.string.search_contacts_failed));
            }
        } else if (requestCode == BarcodeScanner.REQUEST_CODE) {
            if (intent != null) {
                // A scan reports the Code extra as QR_CODE with cancelled 0, and a cancel reports
                // text "{}" with cancelled 1. Any other result code reports an error, and a null
                // intent sends nothing.
                if (resultCode == CaptureActivity.RESULT_SCANNED) {
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("text", intent.getStringExtra("Code"));
                        jo.put("format", "QR_CODE");
                        jo.put("cancelled", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BarcodeScanner.callbackContext.success(jo);
                } else if (resultCode == RESULT_CANCELED) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("text", "{}");
                        obj.put("format", "QR_CODE");
                        obj.put("cancelled", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BarcodeScanner.callbackContext.success(obj);
                } else {
                    BarcodeScanner.callbackContext.error("Unexpected error");
                }
            }
        } else if (requestCode == DataUtil.REQUEST_PDF) {
            if (intent != null) {
                if (resultCode == RESULT_OK) {
                    // The picked document is copied into the cache dir first, so the upload works
                    // from a local file path instead of the content uri.
                    final Uri uri = intent.getData();
                    final String pdfFileName = copyToCache(uri, getFileName(uri));
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Upload is bound to the negative button and cancel to the positive one.
                    builder.setNegativeButton(R.string.upload, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The upload runs on an IO scheduler thread; its completion, errors
                            // and response body are all ignored.
                            AppService.getInstance(context).uploadPDFFile(pdfFileName)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<ResponseBody>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                        @Override
                                        public void onNext(ResponseBody responseBody) {
                                        }
                                    });
                        }
                    }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        }
        // Tencent login result
        if (requestCode == Tencent.REQUEST_LOGIN) {
            // Tencent login results are passed to DataUtil.baseListener whichever branch above
            // ran.
            Tencent.onActivityResultData(requestCode, resultCode, intent, DataUtil.baseListener);
        }
        // Results of activities that plugins started through cordova.startActivityForResult
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void selectContactCallBack(String contactName, String contactNum, String contactEmail) {
        // Builds the success JSON by hand with quoted values. For example, ("N", "123", "") gives
        // {"contactName":"N","contactNumber":"123","contactEmail":""}.
        DataUtil.selectContactCallback.success("{" + "\"contactName\":" + JSONObject.quote(contactName) + "," + "\"contactNumber\":" + JSONObject.quote(contactNum) + "," + "\"contactEmail\":" + JSONObject.quote(contactEmail) + "}");

    }

    /**
     * @param type true:list show number. false: list show email
     */
    private void showChoosingDialog(final ArrayList<String> list, final String otherValue, final boolean type) {
        // list holds the kind being chosen and otherValue the other field, already fixed. type
        // decides which callback slot each one fills.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(contactName).setItems(list.toArray(new String[list.size()]),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type) {
                            selectContactCallBack(contactName, list.get(which), otherValue);
                        } else {
                            selectContactCallBack(contactName, otherValue, list.get(which));
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel still answers the callback, using the first list entry, so cancelling
                // returns a contact rather than nothing.
                if (type) {
                    selectContactCallBack(contactName, list.get(0), otherValue);
                } else {
                    selectContactCallBack(contactName, otherValue, list.get(0));
                }
            }
        }).create().show();
    }

    /**
     * Returns the display name of a content uri, or its last path segment.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Copies the content of a picked uri into the cache folder and returns that file's path.
     */
    private String copyToCache(Uri uri, String name) {
        // getName keeps only the last path segment, so a name with slashes still lands directly in
        // the cache dir. An existing file of that name is overwritten.
        File file = new File(getCacheDir(), new File(name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until end of stream. On IOException the path is still
            // returned, and that file may be partial or empty.
            for (int length; (length = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the router's request code is forwarded to JXPermissionUtil; other codes get only
        // the Cordova handling in super.
        if (requestCode == RouterManager.mRequestCode) {
            JXPermissionUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
