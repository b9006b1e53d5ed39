/*
 * Wraps the Retrofit APPAPI proxy behind a lazily created singleton, so screens call plain methods
 * and subscribe to the returned Observables. Most methods pass their arguments straight through.
 * The upload methods first turn image or file paths into multipart bodies. The ticket, comment,
 * version and hot-fix methods first build a full request URL from a relative path and a parameter
 * map with RequestUtil.getUrl. Each method only builds the Observable; no request is sent until
 * something subscribes.
 */
package cn.com.rensatix.rest;

import android.content.Context;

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
import cn.com.rensatix.util.RequestUtil;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class AppService {

    public static final String RESULT_SUCCESS = "00100000";
    private static AppService mInstance;

    /**
     * Retrofit proxy created once in the constructor and shared by every method.
     */
    private API.APPAPI mAPI;

    /**
     * Creates the instance on the first call only; the Context passed on later calls is ignored,
     * and the proxy keeps using the Retrofit instance built from the first one.
     */
    public static AppService getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppService(context);
        }
        return mInstance;
    }

    private AppService(Context context) {
        mAPI = RetrofitWrapper.getInstance(context).create(API.APPAPI.class);
    }

    public Observable<SplashAdvertisement> getSplashAdv(String channelData) {
        return mAPI.getSplashAdv(channelData);
    }

    public Observable<ResponseBody> downloadPicFromNewwork(String imgUrl){
        return mAPI.downloadPicFromNewwork(imgUrl);
    }

    /**
     * Flattens the grouped images into one map of parts; group order follows the HashMap's key
     * iteration, not insertion order.
     */
    public Observable<TaiResource> uploadImage(String uid, HashMap<Integer, List<ImageItem>> listHashMap, List<String> fileList) {
        Map<String, RequestBody> map = new HashMap();
        for (Integer key : listHashMap.keySet()) {
            List<ImageItem> list = listHashMap.get(key);

            for (ImageItem item : list) {
                File imgFile = new File(item.path);
                // Retrofit writes the map key inside name="..." of Content-Disposition, and the
                // embedded quote closes that value early, so each key carries its own filename.
                // For example, group key 0 with path /sdcard/a.jpg gives name="file";
                // filename="1_a.jpg". Two images in one group with the same file name yield the
                // same key, so only the later one stays in the map.
                map.put("file\"; filename=\"" + (key + 1) + "_" + imgFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), imgFile));
            }
        }
        return mAPI.uploadImage(uid, map);
    }

    /**
     * Builds the same parts through createFormData, which writes the name and filename itself, so
     * duplicate names become separate parts. For example, key 2 with b.png gives a part named file
     * with filename 3_b.png. fileList only sets the list's initial capacity; the part count comes
     * from the images in listHashMap.
     */
    public Observable<TaiResource> uploadImages(String uid, HashMap<Integer, List<ImageItem>> listHashMap, List<String> fileList) {
        List<MultipartBody.Part> partList = new ArrayList<>(fileList.size());
        for (Integer key : listHashMap.keySet()) {
            List<ImageItem> list = listHashMap.get(key);
            for (ImageItem item : list) {
                File file = new File(item.path);
                partList.add(MultipartBody.Part.createFormData("file", (key + 1) + "_" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
        }
        return mAPI.uploadImages(uid, partList);
    }

    /**
     * One part per path, all named file and keeping the plain file name without a group prefix.
     */
    public Observable<UploadFileOnlyModel> uploadFileOnly(List<String> fileList) {
        List<MultipartBody.Part> partList = new ArrayList<>(fileList.size());
        for (String path : fileList) {
            File file = new File(path);
            partList.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        return mAPI.uploadFileOnly(partList);
    }

    /**
     * Sends the file as raw octet-stream data in a part named aFile, together with a fixed text
     * description part, to the relative path update.
     */
    public Observable<ResponseBody> uploadPDFFile(String filePath) {
        File file = new File(filePath);

        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("application/octet-stream"),
                        file);

// MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("aFile", file.getName(), requestFile);

// add another part within the multipart request
        String descriptionString = "This is a description";
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), descriptionString);
        return mAPI.upload(description, body);
    }

    public Observable<ResponseBody> downloadFile(String url) {
        return mAPI.downloadFile(url);
    }

    public Observable<Result> getTaiProgressStatus(String url) {
        return mAPI.getTaiProgressStatus(url);
    }

    /**
     * Parameters go into a String map that RequestUtil.getUrl combines with the relative ticket
     * path; the resulting URL is the only input to the POST.
     */
    public Observable<TicketDetail> getDetailTicket(Context context, String isSalePromotion, String salePromotionId, String scenicId) {
        String ticketUrl = "ticket/ticketDetailForNative.json";
        HashMap<String, String> params = new HashMap();
        params.put("isSalePromotion", isSalePromotion);
        params.put("salePromotionId", salePromotionId);
        params.put("scenicId", scenicId);
        String url = RequestUtil.getUrl(context, ticketUrl, params);
        return mAPI.getTicketDetail(url);
    }

    /**
     * Page values become strings because the parameter map holds only strings, so pageNumber 2 and
     * pageSize 10 turn into "2" and "10".
     */
    public Observable<TicketCommentList> getTicketCommentList(Context context, String pdId, int pageNumber, int pageSize) {
        String ticketUrl = "comment/commentPageList.json";
        String strPageNumber = Integer.toString(pageNumber);
        String strPageSize = Integer.toString(pageSize);
        HashMap<String, String> params = new HashMap();
        params.put("pdId", pdId);
        params.put("pageNumber", strPageNumber);
        params.put("pageSize", strPageSize);
        String url = RequestUtil.getUrl(context, ticketUrl, params);
        return mAPI.getTicketCommentList(url);
    }

    /**
     * 点评主页获取
     *
     * @param context
     * @param pdId
     * @return
     */
    public Observable<CommentTotalList> getCommentList(Context context, String pdId) {
        String commentUrl = "comment/fidnStatisticsVos.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("pdId", pdId);
        String url = RequestUtil.getUrl(context, commentUrl, params);
        return mAPI.getCommentTotalList(url);
    }

    /**
     * 获取当前的行程
     *
     * @param siteId
     * @param customerId
     * @return
     */
    public Observable<ProcessAssistantInfo> getProessAssistantInfo(String siteId, String customerId, String mobile) {

        return mAPI.getProessAssistantInfo(siteId, customerId, mobile);
    }

    /**
     * 获取小助手酒店信息
     *
     * @param orderCode
     * @return
     */
    public Observable<AssistantHotelModel> getOrderInfo(String orderCode) {
        return mAPI.getOrderInfo(orderCode);
    }

    /**
     * 获取历史行程
     *
     * @param siteId
     * @param customerId
     * @return
     */
    public Observable<ProcessAssistantInfo> getProcessAssistantHistoryInfo(String siteId, String customerId, int pageSize, int pageNum, String mobile) {
        // pageSize comes before pageNum here, matching the APPAPI method's argument order.
        return mAPI.getProessAssistantHistoryInfo(siteId, customerId, pageSize, pageNum, mobile);
    }

    public Observable<GroupDetailModel> getGroupDetail(String orderCode, String groupNum, String pdId, String mobile, String userId) {
        return mAPI.getGroupDetail(orderCode, groupNum, pdId, mobile, userId);
    }

    public Observable<ShipDetailModel> getShipDetail(String orderCode, String groupNum, String pdId, String mobile, String userId) {
        return mAPI.getShipDetail(orderCode, groupNum, pdId, mobile, userId);
    }

    public Observable<SaveMeetingModel> saveMeetingChoose(String conferenceId, String touristId, int attendConferenceFlag) {
        return mAPI.setMettingChoose(conferenceId, touristId, attendConferenceFlag);
    }

    public Observable<RemoveOrderModel> removeOrder(String orderCode) {
        return mAPI.removeOrder(orderCode);
    }

    public Observable<ProcessConfirmModel> processConfirm(String touristId) {
        return mAPI.processConfirm(touristId);
    }

    /**
     * 检查版本更新
     *
     * @param context
     * @return
     */
    public Observable<CheckUpdate> checkUpdate(Context context,String osType, String versionType, String versionNum, String appType) {
        String baseUrl = "version/checkversion.json";
        HashMap<String, String> params = new HashMap();
        params.put("osType", osType);
        params.put("versionType", versionType);
        params.put("versionNum", versionNum);
        String url= RequestUtil.getUrl(context,baseUrl,params);

        return mAPI.checkUpdate(url);
    }


    /**
     * 热修复
     *
     * @param context
     * @return
     */
    public Observable<HotFixModel> checkHotFix(Context context, String versionCode, String channel) {
        String baseUrl = "version/checkhotfix.json";
        HashMap<String, String> params = new HashMap();
        // osType is fixed to Android here rather than passed in, as it is in checkUpdate.
        params.put("osType", "Android");
        params.put("version", versionCode);
        params.put("channel", channel);
        String url= RequestUtil.getUrl(context,baseUrl,params);

        return mAPI.checkHotFix(url);
    }

}
