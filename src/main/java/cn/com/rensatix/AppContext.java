/*
 * Process-wide static Context and Application holders, both null until assigned.
 */
package cn.com.rensatix;

import android.app.Application;
import android.content.Context;

public class AppContext {
    public static Context context = null;
    public static Application application = null;
}
