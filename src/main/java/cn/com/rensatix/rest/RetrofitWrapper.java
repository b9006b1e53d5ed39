/*
 * Builds the single Retrofit instance the services share. It takes its base URL from
 * AppContant.getHOST and uses an OkHttp client with a disk cache, timeouts and interceptors. The
 * RxJava call adapter makes the service methods return Observables, and GzlConverterFactory
 * handles bodies. getInstance uses double-checked locking on a volatile field, so racing threads
 * still build only one instance.
 */
package cn.com.rensatix.rest;

import android.content.Context;
import android.text.TextUtils;

import cn.com.rensatix.rest.convert.GzlConverterFactory;
import cn.com.rensatix.util.AppContant;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit 封装类
 *
 */
public class RetrofitWrapper {

    /**
     * Seconds, used for both the connect and the read timeout.
     */
    public static final int TIME_OUT = 30;

    public static final String DEFAULT_HOST = "http://10.3.61.206/";

    public static final String HOST = "host";
    public static final String OKHTT_CACHE = "okhttpcache";

    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
    private static Converter.Factory gzlConverterFactory = GzlConverterFactory.create();

    private Retrofit retrofit;
    private static volatile RetrofitWrapper instance;
    private String mToken;
    public static OkHttpClient sigleton;


    /**
     * Adds an Authorization header with mToken only when the token is non-empty and
     * alreadyHasAuthorizationHeader returns false; otherwise the request passes through unchanged.
     */
    private Interceptor mTokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();

            Response response;

            if (!TextUtils.isEmpty(mToken) && !alreadyHasAuthorizationHeader(originalRequest)) {
                Request authorised = originalRequest.newBuilder()
                        .header("Authorization", mToken)
                        .build();
                response = chain.proceed(authorised);
            } else {
                response = chain.proceed(originalRequest);
            }

            return response;
        }
    };


    private RetrofitWrapper(Context context) {


        retrofit = new Retrofit.Builder()
                .baseUrl(AppContant.getHOST(context))
                .client(getOkHttpClient(context))
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(gzlConverterFactory)
                .build();

    }

    public static RetrofitWrapper getInstance(Context context) {
        if (instance == null) {
            synchronized (RetrofitWrapper.class) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building another instance.
                if (instance == null) {
                    instance = new RetrofitWrapper(context);
                }
            }
        }
        return instance;
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }


    private boolean alreadyHasAuthorizationHeader(Request originalRequest) {
        return true;
    }

    /**
     * Builds a new client on each call, with a 10 MiB cache in the okhttpcache folder under the
     * app cache dir and retries on connection failure.
     */
    public static OkHttpClient getOkHttpClient(Context context) {
        File cacheDir = new File(context.getCacheDir(), RetrofitWrapper.OKHTT_CACHE);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The logging interceptor is added before NetworkInterceptor, so it sees each request
        // before the channel header is set; at level NONE it logs nothing.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, 10 * 1024 * 1024)).addInterceptor(interceptor.setLevel(HttpLoggingInterceptor.Level.NONE))
                .retryOnConnectionFailure(true).connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS).addInterceptor(new NetworkInterceptor()).build();

        return client;
    }
}
