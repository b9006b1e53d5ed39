/*
 * A Cordova plugin whose actions either answer at once or start another screen and leave the
 * answer to the host activity's result handling. getNextRoutPage answers at once. The
 * screen-starting actions store their callback and listener in the static fields. selectContact
 * first asks for READ_CONTACTS and only then opens the contact picker. qqLogin hands a listener to
 * the QQ SDK login. selectPDF opens a document chooser filtered to PDFs. Each new selectContact or
 * qqLogin call replaces the static field left by the previous one.
 */
package org.apache.cordova.datautil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import cn.com.rensatix.R;
import cn.com.rensatix.util.JXPermissionUtil;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Web 层取数据、选联系人、QQ 登录、选 PDF 的插件。选择结果由 CordovaApp.onActivityResult 处理。
 */
public class DataUtil extends CordovaPlugin {

    /**
     * The request codes these results come back under.
     */
    public static final int REQUEST_CONTACT = 8;
    public static final int REQUEST_PDF = 11;

    /** 冷启动时由深链或推送带来、等待 Web 层取走的页面 */
    public static String nextRoutPage;
    /**
     * Set by selectContact and kept for the result handling of the contact picker.
     */
    public static CallbackContext selectContactCallback;
    /**
     * Held statically so the host's result handling can hand the login answer to this listener.
     */
    public static IUiListener baseListener;

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) {
        final Activity activity = cordova.getActivity();
        switch (action) {
            case "getNextRoutPage":
                // 只交一次
                String page = nextRoutPage;
                nextRoutPage = null;
                // An absent page is answered as an empty string, not null.
                callbackContext.success(page == null ? "" : page);
                return true;
            case "selectContact":
                selectContactCallback = callbackContext;
                // The picker starts only inside the permission callback, so the order is request,
                // grant, pick. A denial answers the call with the read_contacts_failed text and
                // starts nothing.
                JXPermissionUtil.getInstance().requestPermissions(activity,
                        new String[]{Manifest.permission.READ_CONTACTS}, new JXPermissionUtil.OnPermissionListener() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                                            ContactsContract.Contacts.CONTENT_URI), REQUEST_CONTACT);
                                } else {
                                    callbackContext.error(activity.getString(R.string.read_contacts_failed));
                                }
                            }
                        });
                return true;
            case "qqLogin":
                // Answers with the JSON object as is when the SDK gives one, and with its string
                // form otherwise. A cancel is reported as the error text cancel.
                baseListener = new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        if (response instanceof JSONObject) {
                            callbackContext.success((JSONObject) response);
                        } else {
                            callbackContext.success(String.valueOf(response));
                        }
                    }

                    @Override
                    public void onError(UiError error) {
                        callbackContext.error(error.errorMessage);
                    }

                    @Override
                    public void onCancel() {
                        callbackContext.error("cancel");
                    }
                };
                // args[0]: QQ 开放平台 appId
                Tencent.createInstance(args.optString(0), activity).login(activity, "all", baseListener);
                // Returns before any login result. The answer arrives later through baseListener.
                return true;
            case "selectPDF":
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                // The PDF type plus the OPENABLE category limit the chooser to files that can be
                // opened as streams. The result under REQUEST_PDF carries the file's URI.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                activity.startActivityForResult(intent, REQUEST_PDF);
                return true;
            default:
                return false;
        }
    }
}
