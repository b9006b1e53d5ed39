/*
 * A private constructor sets up a Retrofit client for MockServer.HOST and a default
 * NetworkBehavior for simulated calls.
 */
package cn.com.rensatix.rest.server;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.mock.NetworkBehavior;

public class MockRetrofit {
	private MockRetrofit(Context context){
		Retrofit retrofit = new Retrofit.Builder().baseUrl(MockServer.HOST).build();
		NetworkBehavior behavior = NetworkBehavior.create();
	}
}
