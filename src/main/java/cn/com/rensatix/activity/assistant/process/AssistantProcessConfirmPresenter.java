/*
 * Fetches the confirmation data for one tourist and feeds it to the view. start() requests
 * AppService.processConfirm on the IO scheduler and delivers the result on the main thread. The
 * result is routed to setupData, loadingCompleted or error. Each request joins a
 * CompositeSubscription that unsubscribe() clears.
 */
package cn.com.rensatix.activity.assistant.process;

import android.content.Context;

import cn.com.rensatix.model.ProcessConfirmModel;
import cn.com.rensatix.rest.AppService;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AssistantProcessConfirmPresenter implements AssistantProcessConfirmContract.Presenter {

	private AssistantProcessConfirmContract.View mView;
	private Context mContext;
	private String mTouristId;
	/**
	 * clear() leaves this container usable, so start() can still add new requests after
	 * unsubscribe().
	 */
	private CompositeSubscription mSubscriptions = new CompositeSubscription();


	public AssistantProcessConfirmPresenter(AssistantProcessConfirmActivity assistantProcessConfirmActivity, String touristId) {
		this.mContext = assistantProcessConfirmActivity;
		this.mView = assistantProcessConfirmActivity;
		this.mTouristId = touristId;
		// Notifies the view during construction, before any request has been made.
		mView.start();
	}

	@Override
	public void start() {
		mSubscriptions.add(AppService.getInstance(mContext)
				.processConfirm(mTouristId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ProcessConfirmModel>() {
					@Override
					public void onCompleted() {
						mView.loadingCompleted();
					}

					@Override
					public void onError(Throwable e) {
						mView.error();
					}

					@Override
					public void onNext(ProcessConfirmModel processConfirmModel) {
						mView.setupData(processConfirmModel);
					}
				}));
	}

	@Override
	public void subscribe() {

	}

	@Override
	public void unsubscribe() {
		mSubscriptions.clear();
	}
}
