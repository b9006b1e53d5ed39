/*
 * Acts as a Cordova plugin for the web layer: known action names are passed to RouterManager with
 * the first argument as a JSON string and the callback. Any other name is refused.
 */
package cn.com.rensatix.route;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Web 层打开原生页面的插件：把 action、JSON 参数和回调交给 RouterManager。
 */
public class RouterPlugin extends CordovaPlugin {

    /**
     * Whitelist of the route names this plugin forwards; a new route must be added here or it is
     * refused.
     */
    private static final Set<String> ACTIONS = new HashSet<>(Arrays.asList(
            RouterManager.nativeCallBack, RouterManager.ASSISTANT_HOME, RouterManager.PIWIK,
            RouterManager.TICKET_DETAIL, RouterManager.UPLOAD_IMAGE, RouterManager.CONSUMER,
            RouterManager.Check_Update, RouterManager.Assistant));

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // RouterManager 不认识的 action 会被忽略，这里先答错误
        if (!ACTIONS.contains(action)) {
            // A false return makes Cordova report an invalid action to the caller.
            return false;
        }
        // getString(0) throws JSONException when the web layer sends no first argument.
        RouterManager.dispatch(cordova.getActivity(), action, args.getString(0), callbackContext);
        return true;
    }
}
