/*
 * Reads and writes small app state in one private SharedPreferences file named by
 * Perference.PUSH_SETTING: the push switch and message, user and member ids, token, site, mobile
 * number, unread count, login flag and hotfix data. Each method reopens the file by name, and
 * Android returns the same cached instance for that name within a process, so getters see values
 * set earlier. Most setters persist with commit, which writes synchronously on the calling thread;
 * setMemberId, setSiteId and setMobile use apply. Getters fall back to a per-key default when the
 * key is absent.
 */
package org.apache.cordova.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 共享参数工具类
 */
public class SharedPreferenceUtils {


    /**
     * A null isOpen throws NullPointerException when it is unboxed for putBoolean.
     */
    public static void setPushStatus(Context context, Boolean isOpen) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        sp.edit().putBoolean(Perference.PUSH_STATUS, isOpen).commit();
    }

    /**
     * Defaults to true, so push counts as on until it is explicitly turned off.
     */
    public static boolean getPushStatus(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        return sp.getBoolean(Perference.PUSH_STATUS, true);
    }

    public static void setPushMsg(Context context, String message) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        sp.edit().putString(Perference.PUSH_MSG, message).commit();
    }

    public static String getPushMsg(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        return sp.getString(Perference.PUSH_MSG, "");
    }

    /**
     * Passing null removes the stored id, after which getUserId returns "".
     */
    public static void setUserId(Context context, String userId) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        sp.edit().putString(Perference.USER_ID, userId).commit();
    }

    /**
     * Returns "" when no token has been saved, for example before any setUserToken call or after
     * it was given null.
     */
    public static String getUserToken(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        return sp.getString(Perference.USER_TOKEN, "");
    }

    public static void setUserToken(Context context, String userToken) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        sp.edit().putString(Perference.USER_TOKEN, userToken).commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        return sp.getString(Perference.USER_ID, "");
    }

    public static String getMemberId(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        return sp.getString(Perference.MEMBER_ID, "");
    }

    public static void setMemberId(Context context, String memberId) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        // apply returns before the disk write finishes, yet a getMemberId call in the same process
        // already sees the new value.
        sp.edit().putString(Perference.MEMBER_ID, memberId).apply();
    }

    public static void setUnReadMsgNum(Context context, int num) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        sp.edit().putInt(Perference.UNREAD_MSG_NUM, num).commit();
    }

    /**
     * Returns 0 when no count has been stored.
     */
    public static int getUnreadMsgNum(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        return sp.getInt(Perference.UNREAD_MSG_NUM, 0);
    }

    public static void setLogOut(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        // Stores the int code LOG_OUT rather than removing the key, and Logging then reads false.
        sp.edit().putInt(Perference.LOG_STATUS, Perference.LOG_OUT).commit();
    }

    public static void setLogIn(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        sp.edit().putInt(Perference.LOG_STATUS, Perference.LOG_IN).commit();
    }

    /**
     * True only when the stored status equals LOG_IN; a missing entry defaults to LOG_OUT and
     * yields false, as does any other stored int.
     */
    public static boolean Logging(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        return (sp.getInt(Perference.LOG_STATUS, Perference.LOG_OUT) == Perference.LOG_IN);
    }

    public static void setSiteId(Context context, String siteId) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        sp.edit().putString(Perference.SITE_ID, siteId).apply();
    }

    public static String getSiteId(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        // Falls back to "gz" when no site has been stored, so an unset site still yields a usable
        // value.
        return sp.getString(Perference.SITE_ID, "gz");
    }

    public static void setMobile(Context context, String mobile) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        sp.edit().putString(Perference.MOBILE, mobile).apply();
    }

    public static String getMobile(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        // Returns "" when no mobile number has been saved.
        return sp.getString(Perference.MOBILE, "");
    }

    public static String getNewHotFixUrl(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        // "" means no hotfix URL has been saved.
        return sp.getString(Perference.HOTFIX_URL, "");
    }

    public static void setNewHotFixUrl(Context context, String hotFixUrl) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        sp.edit().putString(Perference.HOTFIX_URL, hotFixUrl).commit();
    }

    public static int getHotFixResult(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        // An absent result defaults to HOTFIX_RESULT_FAIL (1), not HOTFIX_RESULT_SUCCESS (0).
        return sp.getInt(Perference.HOTFIX_RESULT, Perference.HOTFIX_RESULT_FAIL);
    }

    public static void setHotFixResult(Context context, int result) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(Perference.PUSH_SETTING, Context.MODE_PRIVATE);
        // Any int is stored as given; nothing here limits it to the two HOTFIX_RESULT codes.
        sp.edit().putInt(Perference.HOTFIX_RESULT, result).commit();
    }


}
