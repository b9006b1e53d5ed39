/*
 * Serves MockServer calls from memory: the constructor parses the sample once, and each request
 * wraps that same object in a Call through Retrofit's BehaviorDelegate, which applies its
 * simulated network behavior.
 */
package cn.com.rensatix.rest.server;

import cn.com.rensatix.model.ProcessAssistantInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.mock.BehaviorDelegate;

public class MockImplement implements MockServer {

	private final BehaviorDelegate<MockServer> delegate;
    private ProcessAssistantInfo info;
	
	public MockImplement(BehaviorDelegate<MockServer> delegate) {
		this.delegate = delegate;
		info = MockData.getProgressGroupInfo();
	}
	
	@Override
	public Call<ProcessAssistantInfo> getProessAssistantInfo(@Field("siteId") String siteId, @Field("customerId") String customerId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum) {
		// The values passed to the delegate proxy do not affect the response; only info is
		// returned.
		return delegate.returningResponse(info).getProessAssistantInfo("gz", "1-111", 1, 1);
	}

}
