/*
 * Loads one tour group's details and records a tourist's choice about attending a meeting, passing
 * the results to the group detail screen. The constructor stores the request parameters and uses
 * the activity as both the Context for AppService and the View. start() and setMeetingJoin() each
 * run their request on the io scheduler and deliver results on the Android main thread. Both keep
 * their subscriptions in one CompositeSubscription, which unsubscribe() cancels together.
 */
package cn.com.rensatix.activity.assistant.group;

import android.content.Context;

import cn.com.rensatix.model.GroupDetailModel;
import cn.com.rensatix.model.SaveMeetingModel;
import cn.com.rensatix.rest.AppService;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AssistantGroupDetailPresenter implements AssistantGroupDetailContract.Presenter {
    /**
     * Request parameters for getGroupDetail, fixed at construction; start() reuses them on every
     * call.
     */
    private String orderCode;
    String groupNum;
    String pdId;
    String mobile;
    String userId;

    private Context mContext;
    private AssistantGroupDetailContract.View mView;
    /**
     * Holds every request in flight so unsubscribe() can cancel all of them at once.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public AssistantGroupDetailPresenter(AssistantGroupDetailActivity context, String orderCode, String groupNum, String pdId, String mobile, String userId) {
        this.orderCode = orderCode;
        this.groupNum = groupNum;
        this.pdId = pdId;
        this.mobile = mobile;
        this.userId = userId;

        mContext = context;
        mView = context;
        // The fields are assigned before this call, so anything it triggers sees the request
        // parameters already set.
        mView.start();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes each pending request but leaves the composite usable, so start()
        // can add new requests later.
        mSubscriptions.clear();
    }

    @Override
    public void start() {
        mSubscriptions.add(AppService.getInstance(mContext)
                .getGroupDetail(orderCode, groupNum, pdId, mobile, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GroupDetailModel>() {
                    @Override
                    public void onCompleted() {
                        mView.loadingCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Rx contract onCompleted does not follow an error, so the view
                        // gets either loadingCompleted or error, not both.
                        mView.error();
                    }

                    @Override
                    public void onNext(GroupDetailModel groupDetailModel) {
                        mView.setupData(groupDetailModel);
                    }
                }));
    }

    public void setMeetingJoin(String conferenceId, String touristId, int flag) {
        // The progress state shown here ends in either completeProgress or errorProgress,
        // depending on how the save request ends.
        mView.showProgress();
        mSubscriptions.add(AppService.getInstance(mContext)
                .saveMeetingChoose(conferenceId, touristId, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveMeetingModel>() {
                    @Override
                    public void onCompleted() {
                        mView.completeProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.errorProgress("选择出席说明会失败");
                    }

                    @Override
                    public void onNext(SaveMeetingModel saveMeetingModel) {
                        mView.setupMeetingData(saveMeetingModel);
                    }
                }));
    }
}
