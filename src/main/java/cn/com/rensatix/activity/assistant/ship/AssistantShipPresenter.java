/*
 * Holds the order query values given at construction and runs two AppService requests on the io
 * scheduler, delivering each result on the main thread. start() loads the cruise detail: onNext
 * passes the model to setupData, then onCompleted ends loading; if the request fails, only error()
 * runs, because Rx does not call onCompleted after onError. setMeetingJoin saves the meeting
 * choice and hands the reply to setupMeetingData. Both subscriptions are added to one
 * CompositeSubscription, which unsubscribe() clears.
 */
package cn.com.rensatix.activity.assistant.ship;

import android.content.Context;

import cn.com.rensatix.model.SaveMeetingModel;
import cn.com.rensatix.model.ShipDetailModel;
import cn.com.rensatix.rest.AppService;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AssistantShipPresenter implements AssistantShipContract.Presenter{

    private Context mContext;
    private AssistantShipContract.View mView;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    private String orderCode;
    String groupNum;
    String pdId;
    String mobile;
    String userId;

    public AssistantShipPresenter(AssistantShipActivity context, String orderCode, String groupNum, String pdId, String mobile, String userId) {

        this.orderCode = orderCode;
        this.groupNum = groupNum;
        this.pdId = pdId;
        this.mobile = mobile;
        this.userId = userId;

        // The same activity serves as context and view. Calling start() here runs while the
        // activity is still assigning mPresenter.
        mContext = context;
        mView = context;
        mView.start();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() cancels every pending request but keeps the container usable for later
        // additions.
        mSubscriptions.clear();
    }

    @Override
    public void start() {
        // Each call issues a new detail request with the stored query values; nothing in this
        // class prevents overlapping loads.
        mSubscriptions.add(AppService.getInstance(mContext)
                .getShipDetail(orderCode,groupNum,pdId, mobile, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShipDetailModel>() {
                    @Override
                    public void onCompleted() {
                        mView.loadingCompleted();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.error();
                    }

                    @Override
                    public void onNext(ShipDetailModel shipDetailModel) {
                        mView.setupData(shipDetailModel);
                    }

                }));
    }

    @Override
    public void setMeetingJoin(String conferenceId, String touristId , int meetingJoin) {
        // Only a delivered reply reaches setupMeetingData, where the switch rollback happens. A
        // thrown error goes to errorProgress with a fixed message instead.
        mSubscriptions.add(AppService.getInstance(mContext)
                .saveMeetingChoose(conferenceId, touristId, meetingJoin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveMeetingModel>() {
                    @Override
                    public void onCompleted() {
                        mView.completeProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.errorProgress("选择出席说明会失败");
                    }

                    @Override
                    public void onNext(SaveMeetingModel saveMeetingModel) {
                        mView.setupMeetingData(saveMeetingModel);
                    }
                }));
    }
}
