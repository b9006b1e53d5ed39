/*
 * Holds shared string and int constants: preference file and key names, server addresses, signing
 * keys, and the numeric codes stored for login state and hotfix results.
 */
package org.apache.cordova.utils;

/**
 * 偏好设置常量
 */
public class Perference {

	public static final String AppName = "MobileApp";
	public static final String TokenName = "MobileApp_Token";
	public static final String UserId = "UserId";
	public static final String UserToken = "UserToken";

	/**
	 * Same literal as the key that DES.main passes to both encryptDES and decryptDES.
	 */
	public static final String DES_SING_KEY = "KEY_HERE";
	public static final String SING_KEY = "YOUR_SIGN_KEY";
	// 服务器URL
	public static final String URL = "http://203.0.113.12/app/";
	public static final String MyCouponURL = "http://203.0.113.11/app/myCoupon/getCoupon.htm";
	// 登陆状态
	public static final String LOG_STATUS = "log_status";
	// 登陆 1
	public static final int LOG_IN = 1;
	// 退出登陆 0
	public static final int LOG_OUT = 0;

	// 全图image URL
	public static final String WHOLE_IMAGE_URL = "whole_image_url";

	public static final String pushMessage = "\u00c3\u00a6\u00c5\u00bd\u00c2\u00a8\u00c3\u00a9\u00e2\u201a\u00ac\u00ef\u00bf\u00bd\u00c3\u00a8\u00ef\u00bf\u00bd\u00c2\u00a5\u00c3\u00a9\u00e2\u20ac\ufffd\u00e2\u201a\u00ac\u00c3\u00a5\u00c2\u00b9\u00c2\u00bf\u00c3\u00a5\u00e2\u20ac\u02dc\u00c5\u00a0";

	// 上次显示的广告索引
	public static final String ADV_LAST_SHOW_INDEX = "adv_last_show_index";

	// 热修复结果
	public static final int HOTFIX_RESULT_SUCCESS = 0;

	/**
	 * SharedPreferenceUtils.getHotFixResult returns this when nothing has been stored, so a hotfix
	 * with no recorded outcome reads as failed.
	 */
	public static final int HOTFIX_RESULT_FAIL = 1;


	/**
	 * Name of the one preferences file that every SharedPreferenceUtils method opens, so it also
	 * holds the login, user, site, mobile and hotfix entries, not just push settings.
	 */
	public static final String PUSH_SETTING = "push_setting";
	// push 消息
	public static final String PUSH_MSG = "push_msg";
	//push 开关
	public static final String PUSH_STATUS = "push_status";
	// user id
	public static final String USER_ID = "user_id";
	// member_id
	public static final String MEMBER_ID = "member_id";
	// site_id
	public static final String SITE_ID = "site_id";
	// user token
	public static final String USER_TOKEN = "user_token";
	// unreadmsg number
	public static final String UNREAD_MSG_NUM = "unread_msg_num";
	// 服务器时间
	public static final String SERVER_DATE = "server_date";
	// 热修复
	public static final String HOTFIX_URL = "hotfix_url";

	/**
	 * Key for the int written by setHotFixResult, which reads back as HOTFIX_RESULT_FAIL when
	 * absent.
	 */
	public static final String HOTFIX_RESULT = "hotfix_result";

	// 手机号
	public static final String MOBILE = "mobile";
}
