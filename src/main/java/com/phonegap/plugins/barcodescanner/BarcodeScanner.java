/*
 * Handles only the scan action. It keeps the caller's callback in a static field and starts
 * CaptureActivity for a result under REQUEST_CODE.
 */
package com.phonegap.plugins.barcodescanner;

import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * 扫码插件：打开扫码页，结果由 CordovaApp.onActivityResult 通过 callbackContext 返回。
 */
public class BarcodeScanner extends CordovaPlugin {

    public static final int REQUEST_CODE = 0xba7c0de;

    public static CallbackContext callbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        if (!"scan".equals(action)) {
            // Returning false tells Cordova the action is unknown.
            return false;
        }
        // Static so the activity's result handling can reach it. A second scan replaces the
        // earlier callback.
        BarcodeScanner.callbackContext = callbackContext;
        cordova.getActivity().startActivityForResult(
                new Intent(cordova.getActivity(), CaptureActivity.class), REQUEST_CODE);
        return true;
    }
}
