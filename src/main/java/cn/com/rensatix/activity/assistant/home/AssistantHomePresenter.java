/*
 * Drives the travel-assistant home screen. start() requests assistant info from AppService on an
 * io thread, and the reply is mapped on the main thread into either ProcessGroupInfo rows (when
 * the content reports hasList) or ProcessRotateInfo rows, which are then handed to the view. The
 * isLoadMore flag is set by reference() and loadMore() before they call start(), and it decides
 * whether the view's first-load methods or its append methods receive those rows. removeProcess()
 * deletes an order with a progress dialog around the request. The subscriptions made by start()
 * and removeProcess() both go into mSubscriptions, which unsubscribe() clears.
 */
package cn.com.rensatix.activity.assistant.home;

import android.content.Context;

import cn.com.rensatix.db.realm.ProcessAssistantInfoTable;
import cn.com.rensatix.db.realm.ProcessGroupInfo;
import cn.com.rensatix.db.realm.ProcessRotateInfo;
import cn.com.rensatix.db.realm.dao.ProcessAssistantDao;
import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.model.RemoveOrderModel;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AssistantHomePresenter implements AssistantHomeContract.Presenter {

    /**
     * The same activity object is stored here and in mContext, so view callbacks and AppService
     * lookups share one instance.
     */
    private AssistantHomeContract.View mView = null;

    private Context mContext = null;

    private Observable<ProcessAssistantInfo> networkObservable;

    private Observable<ProcessAssistantInfoTable> dbObservable;

    /**
     * Together with mobile and siteId, this is passed on each start() call to
     * getProessAssistantInfo.
     */
    public String customId;
    private String mobile;
    private String siteId;

    private ProcessAssistantDao dao;

    /**
     * Holds the start() and removeProcess() subscriptions. clear() unsubscribes them but leaves
     * the composite open, so later requests can still be added after unsubscribe().
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Passed unchanged, as 10, to every setup* view method.
     */
    private int pageSize = 10;
    private int pageNum = 0;
    /**
     * This is read inside onNext when a reply arrives, not when the request is sent. A reference()
     * or loadMore() call made while a request is in flight therefore decides where that earlier
     * reply goes.
     */
    private boolean isLoadMore = false;

    /**
     * The view's start() is called at once, before any request exists. Nothing is fetched until
     * the presenter's own start() runs.
     */
    public AssistantHomePresenter(AssistantHomeActivity context, String customId, String mobile, String siteId) {
        this.mView = context;
        this.mContext = context;
        this.customId = customId;
        this.mobile = mobile;
        this.siteId = siteId;
        this.mView.start();

        dbObservable = Observable.<ProcessAssistantInfoTable>create(subscriber -> {
            ProcessAssistantInfoTable processAssistantInfoTable = getAssistantInfo(customId, siteId);
            if (processAssistantInfoTable != null) {
                subscriber.onNext(processAssistantInfoTable);
            }
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io());

        networkObservable = AppService
                .getInstance(mContext)
                .getProessAssistantInfo(siteId, customId, mobile);
    }

    private ProcessAssistantInfoTable getAssistantInfo(String customId, String siteId) {
        return dao.getInfo(customId, siteId);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void start() {
        // Each call builds a new request from the current siteId, customId and mobile and adds it
        // to mSubscriptions. Repeated calls can therefore have several requests in flight at the
        // same time.
        mSubscriptions.add(AppService
                .getInstance(mContext)
                .getProessAssistantInfo(siteId, customId, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(info -> {
                    // list stays null for a null reply or for null content, and onNext then
                    // ignores the result.
                    List list = null ;
                    // A null reply fails this instanceof test, which is what keeps null out of the
                    // getContent() calls below.
                    if (info instanceof  ProcessAssistantInfo) {
                        //从网络获取
                        // isHasList picks the branch. A reply that has content but whose hasList
                        // is false goes to the rotating-ads branch.
                        if (info != null && info.getContent() != null && info.getContent().isHasList()) {
                            // Each entry of groupInfoNativeVo.content becomes one
                            // ProcessGroupInfo, kept in the same order.
                            List<ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean> infoList = info.getContent().getGroupInfoNativeVo().getContent();
                             list = new ArrayList<>();
                            for(ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean contentBean : infoList) {
                                ProcessGroupInfo groupInfo = new ProcessGroupInfo();
                                groupInfo.realmSet$groupNum( contentBean.getGroupNum());
                                groupInfo.realmSet$groupName(contentBean.getGroupName());
                                groupInfo.realmSet$departureDateStr(contentBean.getDepartureDateStr());
                                groupInfo.realmSet$departureDate(contentBean.getDepartureDate());
                                groupInfo.realmSet$returnDateStr(contentBean.getReturnDateStr());
                                groupInfo.realmSet$returnDate(contentBean.getReturnDate());
                                groupInfo.realmSet$prdScheduleId(contentBean.getPrdScheduleId());
                                groupInfo.realmSet$prdId(contentBean.getPrdId());
                                groupInfo.realmSet$prdName(contentBean.getPrdName());
                                groupInfo.realmSet$groupStatus(contentBean.getGroupName());
                                groupInfo.realmSet$groupStatus(contentBean.getGroupStatus());
                                groupInfo.realmSet$groupStatusCode(contentBean.getGroupStatusCode());
                                groupInfo.realmSet$groupType(contentBean.getGroupType());
                                groupInfo.realmSet$groupTypeCode(contentBean.getGroupTypeCode());
                                groupInfo.realmSet$orderCode(contentBean.getOrderCode());
                                groupInfo.realmSet$orderId(contentBean.getOrderId());
                                groupInfo.realmSet$orderStatus(contentBean.getOrderStatus());
                                groupInfo.realmSet$orderStatusCode(contentBean.getOrderStatusCode());
                                groupInfo.realmSet$travelDays(contentBean.getTravelDays());
                                groupInfo.realmSet$imgUrl(contentBean.getImgUrl());
                                groupInfo.realmSet$hasComment(contentBean.isHasComment());
                                groupInfo.realmSet$orderConfirmNumber(contentBean.getOrderConfirmNumber());
                                groupInfo.realmSet$pdType(contentBean.getPdType());
                                groupInfo.realmSet$isOwn(contentBean.getIsOwn());

                                // newsContent, ftmUpdateDate and firstTitle are stored as
                                // toString() of the reply values, with null turned into "". The
                                // same null-to-"" rule applies to orderType below.
                                groupInfo.realmSet$newsContent(contentBean.getNewsContent() == null ? "" : contentBean.getNewsContent().toString());
                                groupInfo.realmSet$ftmUpdateDate(contentBean.getFtmUpdateDate() == null ? "" :contentBean.getFtmUpdateDate().toString());
                                groupInfo.realmSet$touristId(contentBean.getTouristId());
                                groupInfo.realmSet$firstTitle(contentBean.getFirstTitle() == null ? "" : contentBean.getFirstTitle().toString());

                                groupInfo.realmSet$orderType(contentBean.getOrderType() == null ? "" : contentBean.getOrderType());
                                groupInfo.realmSet$hasSuggestion(contentBean.isHasSuggestion());
                                groupInfo.realmSet$hasJourneyOfSecondInfo(contentBean.isHasJourneyOfSecondInfo());


                                list.add(groupInfo);
                            }

                        } else if(info != null && info.getContent() != null) {
                            // One ProcessRotateInfo is built per ad, in reply order, copying
                            // position, title, href, picUrl, tip, moduleId and site. An empty ad
                            // list yields an empty list.
                            List<ProcessAssistantInfo.ContentBeanX.CmRotateAdsVoForNativeBean> infoList = info.getContent().getCmRotateAdsVoForNative();
                            list = new ArrayList<ProcessRotateInfo>();
                            for(int i=0;i<infoList.size();i++){
                                ProcessRotateInfo rotateInfo = new ProcessRotateInfo();
                                rotateInfo.realmSet$position(infoList.get(i).getPosition());
                                rotateInfo.realmSet$title(infoList.get(i).getTitle());
                                rotateInfo.realmSet$href(infoList.get(i).getHref());
                                rotateInfo.realmSet$picUrl(infoList.get(i).getPicUrl());
                                rotateInfo.realmSet$tip(infoList.get(i).getTip());
                                rotateInfo.realmSet$moduleId(infoList.get(i).getModuleId());
                                rotateInfo.realmSet$site(infoList.get(i).getSite());

                                list.add(rotateInfo);
                            }
                        }
                    }
                    return list;
                })

                .subscribe(new Subscriber<Object>() {
                    // By the Rx contract this runs only after a successful stream, following
                    // onNext. A failed request reaches onError and showError() instead, so
                    // loadimgComplete() is not called then.
                    @Override
                    public void onCompleted() {
                        AssistantHomePresenter.this.mView.loadimgComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AssistantHomePresenter.this.mView.showError();
                    }

                    @Override
                    public void onNext(Object rows) {
                        // A null result from map is dropped here, so a reply without content ends
                        // with only loadimgComplete(). The type of the first element decides
                        // whether the group or the rotating-ad view methods receive the list; an
                        // empty list goes to the rotating-ad ones.
                        if(rows != null && rows instanceof ArrayList){
                            // Example: a reply with three group rows while isLoadMore is false
                            // goes to setupGroupNativeData(rows, 10). The same rows after
                            // loadMore() go to setupGroupNativeDataMore(rows, 10).
                            if(!((ArrayList) rows).isEmpty() && ((ArrayList) rows).get(0) instanceof ProcessGroupInfo){
                                if(!isLoadMore){
                                    AssistantHomePresenter.this.mView.setupGroupNativeData((List<ProcessGroupInfo>) rows,pageSize);
                                }else{
                                    AssistantHomePresenter.this.mView.setupGroupNativeDataMore((List<ProcessGroupInfo>) rows,pageSize);
                                }
                            } else {
                                if(!isLoadMore){
                                    AssistantHomePresenter.this.mView.setupRotateNativeData((List<ProcessRotateInfo>) rows,pageSize);
                                }else{
                                    AssistantHomePresenter.this.mView.setupRotateNativeDataMore((List<ProcessRotateInfo>) rows,pageSize);
                                }
                            }
                        }
                    }
                }));

    }

    private void updateDB(ProcessAssistantInfo assistantInfo) {
        dao.update(customId, siteId, assistantInfo);
    }

    /**
     * The progress dialog is shown before the request and hidden on either completion or error.
     * After an error, setupRemoveData is not called and a failure toast is shown.
     */
    @Override
    public void removeProcess(String orderCode) {
        mView.showProgressDialog();
        mSubscriptions.add(AppService
                .getInstance(mContext)
                .removeOrder(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RemoveOrderModel>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        ToastUtil.shortShow(mContext, "删除失败");
                    }

                    @Override
                    public void onNext(RemoveOrderModel removeOrderModel) {
                        // The RemoveOrderModel is passed through as received, so any status it
                        // carries is left for the view to interpret.
                        mView.setupRemoveData(removeOrderModel);
                    }
                }));
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void reference() {
        // Clearing isLoadMore makes the next reply go to the first-load view methods. pageNum is
        // reset to 0 before the request is re-issued.
        isLoadMore = false;
        pageNum = 0;
        start();
    }

    @Override
    public void loadMore() {
        // isLoadMore makes onNext hand the next reply to the ...More view methods, and start()
        // re-issues the request.
        isLoadMore = true;
        pageNum++;
        start();
    }
}
