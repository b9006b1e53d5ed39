/*
 * Public fields for a token response; expires_in is an int and reads 0 until it is set.
 */
package cn.com.rensatix.model;

public class WXAccessToken {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
