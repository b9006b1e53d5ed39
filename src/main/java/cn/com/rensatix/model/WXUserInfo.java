/*
 * Public profile fields; sex is an int code, and the privilege list stays null until it is set.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * 微信用户信息
 */
public class WXUserInfo {
    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public List<String> privilege;
    public String unionid;
}
