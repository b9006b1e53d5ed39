/*
 * Routes requests between a Cordova web view and native Android screens. The string-based dispatch
 * parses a JSON payload with Gson according to the action name, then starts an activity, records
 * an analytics event or runs an update check. The Model-based dispatch takes an already built
 * model and shows a share dialog or a map screen. In the other direction, the start and page
 * methods build javascript: URLs that call functions on window and load them into the shared
 * CordovaApp.mWebview, and most of them then bring CordovaApp to the front. Each dispatch call
 * overwrites the static mCallbackContext, so only the latest caller's callback is kept.
 */
package cn.com.rensatix.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.CordovaApp;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.TaiSource.TaiResourceActivity;
import cn.com.rensatix.activity.assistant.group.AssistantGroupDetailActivity;
import cn.com.rensatix.activity.assistant.history.AssistantHistoryActivity;
import cn.com.rensatix.activity.assistant.home.AssistantHomeActivity;
import cn.com.rensatix.activity.assistant.hotel.AssistantHotelActivity;
import cn.com.rensatix.activity.assistant.process.AssistantProcessConfirmActivity;
import cn.com.rensatix.activity.assistant.ship.AssistantShipActivity;
import cn.com.rensatix.activity.assistant.ticket.AssistantTicketActivity;
import cn.com.rensatix.activity.help.MessageActivity;
import cn.com.rensatix.activity.help.UpdateDialogActivity;
import cn.com.rensatix.activity.photo.SelectImageActivity;
import cn.com.rensatix.activity.third.SearchMap;
import cn.com.rensatix.activity.ticket.TicketDetailActivity;
import cn.com.rensatix.model.CheckUpdate;
import cn.com.rensatix.model.SelectImageModel;
import cn.com.rensatix.model.routeModel.CheckUpdateModel;
import cn.com.rensatix.model.routeModel.JumpAssistantHome;
import cn.com.rensatix.model.routeModel.JumpNative;
import cn.com.rensatix.model.routeModel.JumpSearchMap;
import cn.com.rensatix.model.routeModel.JumpShare;
import cn.com.rensatix.model.routeModel.JumpTicketDetail;
import cn.com.rensatix.model.routeModel.JumpTicketingBooking;
import cn.com.rensatix.model.routeModel.Model;
import cn.com.rensatix.piwik.PiWikHelper;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.util.IntentUtil;
import cn.com.rensatix.widget.RichTextView.RichTextView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.quavenia.ui.view.JXInitActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.utils.SharedPreferenceUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RouterManager {

    public static final String TAG = "RouteManager";
    /**
     * Action names that the string-based dispatch switches on, plus ARGS, the bundle key under
     * which parcelable models are handed to the started activity.
     */
    public static final String nativeCallBack = "nativeCallBack";
    public static final String ASSISTANT_HOME = "TravelAssistant";
    public static final String PIWIK = "piwik";
    public static final String TICKET_DETAIL = "TicketDetail";
    public static final String UPLOAD_IMAGE = "uploadImage";
    public static final String CONSUMER = "consumer";
    public static final String Check_Update = "check_update";
    public static final String ARGS = "ARGS";
    public static final String TICKET_BOOKING = "TICKET_BOOKING";
    public static final String SHARE = "share";
    public static final String Assistant = "Assistant";
    /**
     * Shared by every dispatch overload and reassigned on each call, including to null by the
     * three-argument Model overload.
     */
    public static CallbackContext mCallbackContext;
    public static final String SAVE_ID = "";

    /**
     * Convenience form with no callback; it clears mCallbackContext because it forwards null.
     */
    public static void dispatch(Context context, String action, Model model) {
        dispatch(context, action, model, null);
    }

    /**
     * The param string must be valid JSON for the model type that the action expects, except for
     * PIWIK, which passes it through untouched. An action that matches no case does nothing, while
     * a null action throws a NullPointerException from the string switch.
     */
    public static void dispatch(Context context, String action, String param, CallbackContext callbackContext) {
        Bundle bundle = new Bundle();
        mCallbackContext = callbackContext;

        Log.d("DispatchManager", "来自cordova请求action: " + action + "\n" + "data:" + param);
        switch (action) {
            case nativeCallBack:
                // nativePage selects the screen by simple class name; see jumpNative for the names
                // that are accepted.
                JumpNative jumpNative = new Gson().fromJson(param, JumpNative.class);
                String page = jumpNative.getNativePage();
                jumpNative(context, page);
                break;
            case ASSISTANT_HOME:
                JumpAssistantHome jumpAssistantHome = new Gson().fromJson(param, JumpAssistantHome.class);
                bundle.putString("customer_id", jumpAssistantHome.getUserId());
                // Unlike the Assistant case below, site_id comes from stored preferences rather
                // than from the payload.
                bundle.putString("site_id", SharedPreferenceUtils.getSiteId(context));
                bundle.putString("mobile", jumpAssistantHome.getMobile());
                IntentUtil.start(context, AssistantHomeActivity.class, bundle);
                break;
            case PIWIK:
                PiWikHelper.record(context, param);
                break;
            case TICKET_DETAIL:
                JumpTicketDetail jumpTicketDetail = new Gson().fromJson(param, JumpTicketDetail.class);
                bundle.putParcelable(ARGS, jumpTicketDetail);
                IntentUtil.start(context, TicketDetailActivity.class, bundle);
                break;
            case UPLOAD_IMAGE:
                // normalise single quotes so Gson can parse the payload
                param = param.replace("'", "\"");
                SelectImageModel model = new Gson().fromJson(param, SelectImageModel.class);
                // The choice depends only on touristId: an empty or null id opens
                // SelectImageActivity, and any other value opens TaiResourceActivity, both
                // receiving the same parsed model under ARGS.
                if (TextUtils.isEmpty(model.getTouristId())) {
                    bundle.putParcelable(ARGS, model);
                    IntentUtil.start(context, SelectImageActivity.class, bundle);
                } else {
                    bundle.putParcelable(ARGS, model);
                    IntentUtil.start(context, TaiResourceActivity.class, bundle);
                }
                break;
            case Assistant:
                JumpAssistantHome assistantHome = new Gson().fromJson(param, JumpAssistantHome.class);
                bundle.putString("customer_id", assistantHome.getUserId());
                // Same extras as ASSISTANT_HOME, but here site_id is read from the JSON payload.
                bundle.putString("site_id", assistantHome.getSiteId());
                bundle.putString("mobile", assistantHome.getMobile());
                IntentUtil.start(context, AssistantHomeActivity.class, bundle);
                break;
            case CONSUMER:
                IntentUtil.start(context, JXInitActivity.class);
                break;
            case Check_Update:
                // Declared final so that the anonymous subscriber can read getNewestCheck() when
                // the result arrives.
                final CheckUpdateModel update = new Gson().fromJson(param, CheckUpdateModel.class);

                // The request runs on an IO thread and its result is delivered on the main thread,
                // so starting an activity in onNext happens on the UI thread. An error ends the
                // request without showing anything.
                AppService.getInstance(context).checkUpdate(context, update.getOsType(), update.getVersionType(), update.getVersionNum(), update.getAppType())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CheckUpdate>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CheckUpdate app) {
                                // The extras are filled before the branch below picks the target
                                // class, so both screens receive identical data.
                                Intent intent = new Intent(context, UpdateDialogActivity.class);
                                intent.putExtra(Check_Update, update.getNewestCheck());
                                intent.putExtra("force_update", app.getContent().getIsNeedUpdate());
                                intent.putExtra("isNeedUpdate", app.getContent().getStatus());
                                intent.putExtra("url", app.getContent().getUrlFromCDN());
                                intent.putExtra("content", app.getContent().getRemark());
                                intent.putExtra("version", app.getContent().getVersion());
                                // With status "true", MessageActivity opens unless newestCheck is
                                // "0", in which case nothing is shown; with any other status,
                                // UpdateDialogActivity opens. A null status throws here.
                                if (app.getContent().getStatus().equals("true")) {
                                    if (!update.getNewestCheck().equals("0")) {
                                        context.startActivity(intent.setClass(context, MessageActivity.class));
                                    }
                                }else{
                                    context.startActivity(intent);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Maps a simple activity name to its class and starts it with no extras. Unknown names are
     * ignored, and a null name throws from the string switch.
     */
    private static void jumpNative(Context context, String classAddress) {
        switch (classAddress) {
            case "AssistantGroupDetailActivity":
                IntentUtil.start(context, AssistantGroupDetailActivity.class);
                break;
            case "AssistantHistoryActivity":
                IntentUtil.start(context, AssistantHistoryActivity.class);
                break;
            case "AssistantHomeActivity":
                IntentUtil.start(context, AssistantHomeActivity.class);
                break;
            case "AssistantHotelActivity":
                IntentUtil.start(context, AssistantHotelActivity.class);
                break;
            case "AssistantProcessConfirmActivity":
                IntentUtil.start(context, AssistantProcessConfirmActivity.class);
                break;
            case "AssistantShipActivity":
                IntentUtil.start(context, AssistantShipActivity.class);
                break;
            case "AssistantTicketActivity":
                IntentUtil.start(context, AssistantTicketActivity.class);
                break;
        }
    }

    /**
     * Casts the model to the type implied by the action, so a mismatched model throws a
     * ClassCastException. The action names here are literals rather than the constants above.
     */
    public static void dispatch(Context context, String action, Model model, CallbackContext callbackContext) {
        Bundle bundle = new Bundle();
        mCallbackContext = callbackContext;
        switch (action) {
            case "showShare":
                JumpShare jumpShare = (JumpShare) model;
                // The SDK is initialised on each share request, before the share dialog is built.
                ShareSDK.initSDK(context);
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle(jumpShare.getTitle());
                oks.setTitleUrl(jumpShare.getUrl());
                oks.setText(jumpShare.getContent());
                oks.setImageUrl(jumpShare.getImgUrl());
                oks.setUrl(jumpShare.getUrl());
                oks.setComment("我是测试评论文本");
                oks.setSite(context.getString(R.string.app_name));
                oks.setSiteUrl(jumpShare.getUrl());

                oks.setDialogMode();
                oks.show(context);
                break;
            case "showMap":
                // Copies the map fields into the bundle as strings and starts SearchMap directly
                // with an Intent rather than through IntentUtil.
                JumpSearchMap map = (JumpSearchMap) model;
                bundle.putString("city", map.getCity());
                bundle.putString("type", map.getType());
                bundle.putString("lat", map.getLat());
                bundle.putString("lon", map.getLon());
                bundle.putString("hotelName", map.getHotelName());
                bundle.putString("hotelAddr", map.getHotelAddr());
                Intent i = new Intent(context, SearchMap.class);
                i.putExtras(bundle);
                context.startActivity(i);

        }
    }

    /**
     * Forwards a null context; the only handled action never reads the context, so no activity is
     * started.
     */
    public static void nativeToH5Dispatch(String action, Model model) {
        nativeToH5Dispatch(null, action, model);
    }

    public static void nativeToH5Dispatch(Context context, String action, Model model) {
        switch (action) {
            case TICKET_BOOKING:
                JumpTicketingBooking booking = (JumpTicketingBooking) model;
                // The web route is the page name plus the product id, for example pdid 42 gives
                // "ticketBookingPage/42", while the whole model is serialised as the content
                // argument.
                String page = "ticketBookingPage" + "/" + booking.getPdid();
                String args = new Gson().toJson(model);
                start(page, args);
                break;
            default:
                break;
        }
    }

    /**
     * Only updates the web view; unlike the three-argument start, it does not bring CordovaApp to
     * the front.
     */
    public static void start(String page, String args) {
        Log.d("RouteManager", "page:" + page + "\n" + " args:" + args);
        String url = "javascript: window.rout2PageWithContent(" + jsString(page) + "," + jsString(args) + ")";
        CordovaApp.mWebview.loadUrl(url);
    }

    private static String jsString(String value) {
        return new Gson().toJson(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * The script is loaded before CordovaApp is started, so the route is already requested when
     * the web screen is shown.
     */
    public static void start(Context context, String page, String args) {
        Log.d("RouteManager", "page:" + page + "\n" + " args:" + args);
        String url = "javascript: window.rout2PageWithContent(" + jsString(page) + "," + jsString(args) + ")";
        CordovaApp.mWebview.loadUrl(url);
        transferCordovaApp(context);
    }

    /**
     * page is loaded as a complete URL without escaping; callers such as loginPage and homePage
     * pass a ready-made javascript: URL.
     */
    public static void start(Context context, String page) {
        CordovaApp.mWebview.loadUrl(page);
        transferCordovaApp(context);
    }

    public static final int mRequestCode = 100001;

    /**
     * Uses a fixed route literal, so no escaping through jsString is needed.
     */
    public static void loginPage(Context context) {
        String url = "javascript: window.rout2Page(\"loginpage/ibm\")";
        start(context, url);
    }

    public static void homePage(Context context) {
        String url = "javascript: window.rout2Page(\"homepage\")";
        start(context, url);
    }

    /**
     * Calls window.loadWhite in the web view and leaves the current activity in front.
     */
    public static void loadLoading() {
        String url = "javascript: window.loadWhite()";
        CordovaApp.mWebview.loadUrl(url);
    }

    /**
     * Single-argument route call; targetURL is escaped with jsString before being placed in the
     * script.
     */
    public static void startSimplePage(Context context, String targetURL) {
        CordovaApp.mWebview.loadUrl("javascript: window.rout2Page(" + jsString(targetURL) + ")");
        transferCordovaApp(context);
    }

    /**
     * Same script as start(context, page, args), with the recommend code passed as the content
     * argument, and without logging.
     */
    public static void startMyRecommand(Context context, String targetURL, String tempRecommendCode) {
        CordovaApp.mWebview.loadUrl("javascript: window.rout2PageWithContent(" + jsString(targetURL) + "," + jsString(tempRecommendCode) + ")");
        transferCordovaApp(context);
    }

    /**
     * Every web-routing method that takes a context calls this after loading its script.
     */
    public static void transferCordovaApp(Context context) {
        IntentUtil.start(context, CordovaApp.class);
    }

    /**
     * The context must be an activity: it hosts the dialog.
     */
    public static AlertDialog showUpdateDailog(final Context context, String strVersion, String strContent, String forceUpdate, final String url) {
        // The layout is inflated without a parent, because the dialog supplies its own window.
        View view = LayoutInflater.from(context).inflate(
                R.layout.update_popupwindow, null);
        // The dialog is shown before its views are filled in; they still update because the dialog
        // displays this same view instance. It cannot be cancelled with back or an outside touch.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.normal_dialog)
                .setView(view).setCancelable(false).show();
        TextView tv = (TextView) view.findViewById(R.id.version);
        tv.setText(strVersion);
        final ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RichTextView contentTv = (RichTextView) view.findViewById(R.id.content);
        // The content string is rendered as HTML rather than as plain text.
        contentTv.setHtml(strContent, 500);
        // The close icon is visible only when forceUpdate is exactly 否; for any other value it is
        // hidden, and since the dialog is not cancellable, nothing shown here dismisses it. A null
        // forceUpdate throws.
        if (forceUpdate.equals("否")) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        Button btnDownload = (Button) view.findViewById(R.id.download);

        // Starting the download leaves the dialog open.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.excuteDownload(context, url);
            }

        });
        // The already shown dialog is returned so that the caller can dismiss it.
        return dialog;
    }
}
