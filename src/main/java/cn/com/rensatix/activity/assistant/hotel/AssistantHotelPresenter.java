/*
 * Fetches one order's hotel details by order code through AppService.getOrderInfo on an io thread
 * and delivers the model, completion or error to the view on the main thread. Each constructor
 * takes an activity that serves as both view and context and calls the view's start() right away.
 * The request itself is made only by this presenter's start(), and unsubscribe() cancels it
 * through mSubscriptions.
 */
package cn.com.rensatix.activity.assistant.hotel;

import android.content.Context;

import cn.com.rensatix.activity.assistant.ticket.AssistantTicketActivity;
import cn.com.rensatix.model.AssistantHotelModel;
import cn.com.rensatix.rest.AppService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AssistantHotelPresenter implements AssistantHotelContract.Presenter {

    private AssistantHotelContract.View mView;
    private Context mContext;
    private String orderCode;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public AssistantHotelPresenter(AssistantHotelActivity context, String orderCode) {
        this.mContext = context;
        this.orderCode = orderCode;
        this.mView = context;
        this.mView.start();
    }

    /**
     * The ticket activity is assigned to mView, so it must implement AssistantHotelContract.View.
     * Its orderId is stored as orderCode and sent to getOrderInfo unchanged.
     */
    public AssistantHotelPresenter(AssistantTicketActivity context, String orderId) {
        this.mContext = context;
        this.orderCode = orderId;
        this.mView = context;
        this.mView.start();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    /**
     * Each call adds a new request, so calling it again before a reply arrives leaves both
     * requests live until unsubscribe().
     */
    @Override
    public void start() {
        mSubscriptions.add(AppService.getInstance(mContext).getOrderInfo(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssistantHotelModel>() {
                    @Override
                    public void onCompleted() {
                        // Runs after setupData() on success. A failed request calls error()
                        // instead.
                        mView.loadingComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.error();
                    }

                    @Override
                    public void onNext(AssistantHotelModel assistantHotelModel) {
                        mView.setupData(assistantHotelModel);
                    }
                }));
    }
}
