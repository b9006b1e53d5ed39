/*
 * Builds Retrofit response converters that parse each body with one shared Gson instance. The
 * whole envelope is parsed into the declared model type, and callers check resultCode themselves.
 * Raw ResponseBody types are declined so that Retrofit's own handling applies.
 */
package cn.com.rensatix.rest.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter of the answers: the whole envelope (resultCode, resultMsg, content) is parsed
 * into the model, and callers check resultCode themselves. ResponseBody stays Retrofit's.
 */
public class GzlConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GzlConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GzlConverterFactory create() {
        return new GzlConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so a raw
        // ResponseBody is left to Retrofit's built-in converter.
        if (type == ResponseBody.class) {
            return null;
        }
        // The adapter is looked up once per declared type when the converter is made, not on every
        // response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    return adapter.fromJson(value.charStream());
                } finally {
                    // Closes the body even when parsing throws, releasing the underlying
                    // connection.
                    value.close();
                }
            }
        };
    }
}
