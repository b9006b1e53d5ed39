/*
 * Loads a history list one page at a time through AppService and passes each page to the view, and
 * deletes single orders by code. Each request runs on the io scheduler and reports on the Android
 * main thread. Every request is added to one CompositeSubscription, so unsubscribe cancels all
 * pending work at once. start reloads from page 0, and loadMore moves pageNum forward by one. That
 * index is the only paging state shared between the two calls.
 */
package cn.com.rensatix.activity.assistant.history;

import android.content.Context;

import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.model.RemoveOrderModel;
import cn.com.rensatix.rest.AppService;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AssistantHistoryPresenter implements AssistantHistoryContract.Presenter {

    private AssistantHistoryContract.View mView;

    private Context mContext;

    private String siteId;

    private String customerId;

    private int pageSize;

    /**
     * Zero-based index of the last page requested. start sets it to 0, and each loadMore adds one
     * before its request is made.
     */
    private int pageNum;

    private String mobile;

    /**
     * Holds every request this presenter starts, so that unsubscribe can cancel all of them
     * together.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public AssistantHistoryPresenter(AssistantHistoryActivity assistantHistoryActivity, String siteId, String customerId, String mobile) {

        this.mView = assistantHistoryActivity;

        this.mContext = assistantHistoryActivity;

        this.siteId = siteId;

        this.customerId = customerId;

        this.pageNum = 0;

        // Rows per page, fixed at 10. It goes both to the service and to the view with every page.
        this.pageSize = 10;

        this.mobile = mobile;
        // The view's start runs before the constructor returns, by which point every field is
        // already set.
        mView.start();
    }


    @Override
    public void start() {

        // Resets paging so that a repeated start reloads from the first page. The next loadMore
        // then asks for page 1.
        pageNum = 0;

        mSubscriptions.add(AppService.getInstance(mContext).getProcessAssistantHistoryInfo(siteId, customerId, pageSize, pageNum, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProcessAssistantInfo>() {

                    @Override
                    public void onCompleted() {
                        // Only the first-page load reports loadingComplete. The onCompleted of
                        // loadMore does nothing.
                        mView.loadingComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.error();
                    }

                    @Override
                    public void onNext(ProcessAssistantInfo info) {
                        mView.setupData(info, pageSize);
                    }

                }));
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the pending requests and empties the set, but the set stays usable,
        // so later calls can still add new requests.
        mSubscriptions.clear();
    }

    @Override
    public void loadMore() {

        // The index is incremented before the request is built. For example, after start has asked
        // for page 0, two calls to loadMore ask for pages 1 and 2.
        pageNum ++;

        mSubscriptions.add(AppService.getInstance(mContext).getProcessAssistantHistoryInfo(siteId, customerId, pageSize, pageNum, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProcessAssistantInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed page is asked for again by the next loadMore.
                        pageNum --;
                        mView.error();
                    }

                    @Override
                    public void onNext(ProcessAssistantInfo info) {
                        mView.setupMoreData(info, pageSize);
                    }

                }));
    }

    @Override
    public void loadMoreComplete() {
    }

    @Override
    public void removeProcess(String orderCode) {
        // The dialog is hidden on both completion and error, so it does not stay up however the
        // request ends.
        mView.showProgressDialog();

        mSubscriptions.add(AppService.getInstance(mContext).removeOrder(orderCode)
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
                        // The view gets a fixed message here, not the text of the Throwable.
                        mView.showError("删除失败");
                    }

                    @Override
                    public void onNext(RemoveOrderModel removeOrderModel) {
                        mView.setupRemoveData(removeOrderModel);
                    }

                }));
    }
}
