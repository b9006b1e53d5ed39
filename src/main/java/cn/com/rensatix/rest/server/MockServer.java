/*
 * Declares the Retrofit service contract that the mock implements: one form-encoded POST whose
 * four parameters are sent as siteId, customerId, pageSize and pageNum.
 */
package cn.com.rensatix.rest.server;

import cn.com.rensatix.model.ProcessAssistantInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MockServer {
	
	/**
	 * Base URL; Retrofit requires it to end with a slash so the relative POST path resolves
	 * beneath it.
	 */
	String HOST = "http://test.com/";

	@FormUrlEncoded
	@POST("native/queryTravelAssistantGroupList.json")
	Call<ProcessAssistantInfo> getProessAssistantInfo(@Field("siteId") String siteId, @Field("customerId") String customerId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);
}
