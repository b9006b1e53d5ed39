/*
 * A lazily created singleton that forwards WeChat token and user-info requests to the WXAPI proxy
 * on the shared Retrofit instance, returning Observables that run when subscribed.
 */
package cn.com.rensatix.rest;

import android.content.Context;

import cn.com.rensatix.model.WXAccessToken;
import cn.com.rensatix.model.WXUserInfo;

import rx.Observable;

public class WXService {

    private static WXService mInstance;

    private API.WXAPI mAPI;

    /**
     * Later calls ignore their Context and return the first instance.
     */
    public static WXService getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WXService(context);
        }
        return mInstance;
    }

    private WXService(Context context) {
        mAPI = RetrofitWrapper.getInstance(context).create(API.WXAPI.class);
    }

    public Observable<WXAccessToken> getAccessToken(String appId, String secret, String code) {
        return mAPI.getAccessToken(appId, secret, code);
    }

    public Observable<WXUserInfo> getUserInfo(String accessToken, String openId){
        return mAPI.getWXUserInfo(accessToken, openId);
    }

}
