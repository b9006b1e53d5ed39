/*
 * Declares the HTTP endpoints as Retrofit service interfaces; RetrofitWrapper turns them into
 * implementations whose calls return RxJava Observables. APPAPI covers the app's own server. Its
 * relative paths resolve against the base URL the Retrofit instance was built with, while methods
 * taking @Url let the caller supply the whole address. WXAPI holds two WeChat OAuth calls whose
 * absolute URLs bypass that base URL. Form-encoded methods send each @Field as a name=value pair
 * in the body, and multipart methods send files as separate parts.
 */
package cn.com.rensatix.rest;

import cn.com.rensatix.model.AssistantHotelModel;
import cn.com.rensatix.model.CheckUpdate;
import cn.com.rensatix.model.CommentTotalList;
import cn.com.rensatix.model.GroupDetailModel;
import cn.com.rensatix.model.HotFixModel;
import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.model.ProcessConfirmModel;
import cn.com.rensatix.model.RemoveOrderModel;
import cn.com.rensatix.model.Result;
import cn.com.rensatix.model.SaveMeetingModel;
import cn.com.rensatix.model.ShipDetailModel;
import cn.com.rensatix.model.SplashAdvertisement;
import cn.com.rensatix.model.TaiResource;
import cn.com.rensatix.model.TicketCommentList;
import cn.com.rensatix.model.TicketDetail;
import cn.com.rensatix.model.UploadFileOnlyModel;
import cn.com.rensatix.model.WXAccessToken;
import cn.com.rensatix.model.WXUserInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public class API {

    public interface APPAPI {

        @GET
        @Streaming
        Observable<ResponseBody> download(@Url String fileUrl);

        @GET
        Observable<ResponseBody> downloadPicFromNewwork(@Url String imgUrl);

        @FormUrlEncoded
        @POST("adviertisementList/getAdviertisementListWithChannel.json")
        Observable<SplashAdvertisement> getSplashAdv(@Field("data") String channelData);

        /**
         * Each map key becomes a part name, and AppService.uploadImage builds keys that also carry
         * a filename; touristId travels as a request header, not as a part.
         */
        @Multipart
        @POST("materiaUpload/uploadFile.json")
        Observable<TaiResource> uploadImage(@Header("touristId") String uid,
                                            @PartMap Map<String, RequestBody> map);

        /**
         * Same endpoint as uploadImage, but the caller builds complete parts, so file names come
         * from MultipartBody.Part.createFormData.
         */
        @Multipart
        @POST("materiaUpload/uploadFile.json")
        Observable<TaiResource> uploadImages(@Header("touristId") String uid,@Part List<MultipartBody.Part> partList);

        @Multipart
        @POST("materiaUpload/uploadFileOnly.json")
        Observable<UploadFileOnlyModel> uploadFileOnly(@Part List<MultipartBody.Part> partList);

        /**
         * Two parts: one named description, and a prebuilt file part that carries its own name and
         * filename.
         */
        @Multipart
        @POST("update")
        Observable<ResponseBody> upload(@Part("description") RequestBody description, @Part MultipartBody.Part file);

        @GET
        @Streaming
        Observable<ResponseBody> downloadFile(@Url String url);

        @GET
        Observable<Result> getTaiProgressStatus(@Url String url);

        /**
         * POST with no body fields; AppService passes a URL already built from its parameters.
         */
        @POST
        Observable<TicketDetail> getTicketDetail(@Url String url);

        @POST
        Observable<TicketCommentList> getTicketCommentList(@Url String url);

        @POST
        Observable<CommentTotalList> getCommentTotalList(@Url String url);

        @FormUrlEncoded
        @POST("native/queryTravelAssistantGroupList.json")
        Observable<ProcessAssistantInfo> getProessAssistantInfo(@Field("siteId") String siteId, @Field("customerId") String customerId, @Field("mobile") String mobile);

        @FormUrlEncoded
        @POST("native/queryTravelAssistantByOrderCode.json")
        Observable<AssistantHotelModel> getOrderInfo(@Field("orderCode") String orderCode);

        /**
         * pageSize and pageNum are ints, and Retrofit sends their decimal text as form values.
         */
        @FormUrlEncoded
        @POST("native/queryTravelAssistantGroupListHistory.json")
        Observable<ProcessAssistantInfo> getProessAssistantHistoryInfo(@Field("siteId") String siteId, @Field("customerId") String customerId, @Field("pageSize") int pageSize,
                                                                       @Field("pageNum") int pageNum, @Field("mobile") String mobile);

        /**
         * Takes the same five fields as getShipDetail but posts to a different path and maps the
         * reply to GroupDetailModel.
         */
        @FormUrlEncoded
        @POST("native/queryTravel.json")
        Observable<GroupDetailModel> getGroupDetail(@Field("orderCode") String orderCode, @Field("groupNum") String groupNum, @Field("pdId") String pdId,
                                                    @Field("mobile") String mobile, @Field("userId") String userId);

        @FormUrlEncoded
        @POST("native/queryCruise.json")
        Observable<ShipDetailModel> getShipDetail(@Field("orderCode") String orderCode, @Field("groupNum") String groupNum, @Field("pdId") String pdId,
                                                  @Field("mobile") String mobile, @Field("userId") String userId);

        @FormUrlEncoded
        @POST("native/saveMeeting.json")
        Observable<SaveMeetingModel> setMettingChoose(@Field("conferenceId") String conferenceId, @Field("touristId") String touristId, @Field("attendConferenceFlag") int attendConferenceFlag);

        @FormUrlEncoded
        @POST("native/cancelOrder.json")
        Observable<RemoveOrderModel> removeOrder(@Field("orderCode") String orderCode);

        @FormUrlEncoded
        @POST("native/JourneyOfSecondInfoList.json")
        Observable<ProcessConfirmModel> processConfirm(@Field("touristId") String touristId);

        @POST()
        Observable<CheckUpdate> checkUpdate(@Url String url);

        @POST()
        Observable<HotFixModel> checkHotFix(@Url String url);

    }

    public interface WXAPI {

        @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
        Observable<WXAccessToken> getAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code);

        @GET("https://api.weixin.qq.com/sns/userinfo?")
        Observable<WXUserInfo> getWXUserInfo(@Query("access_token") String token, @Query("openid") String openid);

    }

}
