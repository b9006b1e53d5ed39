/*
 * An OkHttpClient subclass that adds nothing and changes no behaviour.
 */
package cn.com.rensatix.rest;

import okhttp3.OkHttpClient;

public class AppClient extends OkHttpClient {

}
