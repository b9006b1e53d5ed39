/*
 * Builds backend request URLs from the host, a path and query parameters.
 */
package cn.com.rensatix.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class RequestUtil {

    /**
     * The backend URL of path with params as URL-encoded query; null values are left out.
     */
    public static String getUrl(Context context, String path, HashMap<String, String> params) {
        StringBuilder url = new StringBuilder(AppContant.getHOST(context)).append(path);
        // Uses '&' when the path already has a query, so for example "/a?x=1" plus b=2 becomes
        // "/a?x=1&b=2".
        char sep = path.contains("?") ? '&' : '?';
        // The TreeMap orders keys, so {b=2, a=1} always gives "?a=1&b=2"; a null key would throw
        // here.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            try {
                url.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                // UTF-8 is always supported on the platform, so this is not expected to be
                // reached.
                throw new IllegalStateException(ex);
            }
            sep = '&';
        }
        return url.toString();
    }
}
