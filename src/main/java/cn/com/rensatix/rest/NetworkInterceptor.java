/*
 * An OkHttp interceptor that stamps every outgoing request with the app's channel value as a
 * channel header before passing it down the chain.
 */
package cn.com.rensatix.rest;

import cn.com.rensatix.AppContext;
import cn.com.rensatix.util.AppContant;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    private final static Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        String channel= AppContant.getChannel(AppContext.context);

        // header() replaces any channel header already on the request rather than adding a second
        // one.
        Request newRequest = request.newBuilder().header("channel",channel).build();
        return chain.proceed(newRequest);
    }

    // Token是否需要刷新
    private boolean isTokenExpired(Response response) {
        return false;
    }

    private String getNetToken() throws IOException {
        return "";
    }

}
