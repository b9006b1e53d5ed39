/*
 * Loads a ticket product's detail, one page of its comments and its comment totals as three
 * requests, and hands them to a TicketDetailView as one TicketDetailMerger. The constructor builds
 * the three observables from the values carried by JumpTicketDetail. start subscribes to them, and
 * unsubscribe cancels every subscription that start has added. The view receives start first, then
 * either setupData followed by loadingComplete, or error.
 */
package cn.com.rensatix.activity.ticket;

import android.content.Context;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.model.CommentTotalList;
import cn.com.rensatix.model.TicketCommentList;
import cn.com.rensatix.model.TicketDetail;
import cn.com.rensatix.model.TicketDetailMerger;
import cn.com.rensatix.model.routeModel.JumpTicketDetail;
import cn.com.rensatix.rest.AppService;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TicketDetailPresenter implements BasePresenter {
    TicketDetailView mView;
    private Context mContext;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private Observable ticketDetailObservable;
    private Observable commentListObservable ;
    private Observable commentTotalObservable ;
    String isSalePromotion = "0";
    String salePromotionId = "";
    String scenicId = "4028802350af2ad70150cb1042007a1d";
    String pdid = "ff8080814cbc8a34014cdb74c7160cf5";
    int pageNumber = 0;
    int pageSize    = 10;

    /**
     * The activity passed in serves as both the view and the Context for AppService. The request
     * parameters declared above are overwritten here before any observable is built.
     */
    public TicketDetailPresenter(TicketDetailActivity ticketDetailActivity, JumpTicketDetail jumpTicketDetail) {
        mView = ticketDetailActivity;
        mContext = ticketDetailActivity;

        isSalePromotion = jumpTicketDetail.getIsSalePromotion();
        salePromotionId = jumpTicketDetail.getSalePromotionId();
        scenicId = jumpTicketDetail.getScenicId();
        pdid = jumpTicketDetail.getScenicId();

        ticketDetailObservable = AppService.getInstance(mContext).getDetailTicket(mContext,
                                                                                  isSalePromotion,
                                                                                  salePromotionId,
                                                                                  scenicId);
        commentListObservable = AppService.getInstance(mContext).getTicketCommentList(mContext,pdid,pageNumber,pageSize);
        commentTotalObservable = AppService.getInstance(mContext).getCommentList(mContext,pdid);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every added subscription and leaves the composite usable for a later
        // start.
        mSubscriptions.clear();
    }

    @Override
    public void start() {
        mView.start();
        // zip waits for one item from each request and combines them, so the view gets data only
        // after all three have produced a result. The casts are needed because the observables are
        // raw types.
        Observable<TicketDetailMerger> combined = Observable.zip(ticketDetailObservable, commentListObservable, commentTotalObservable,
                (ticketDetail, ticketCommentList, commentTotalList) ->new TicketDetailMerger((TicketDetail)ticketDetail,
                        (TicketCommentList)ticketCommentList,(CommentTotalList)commentTotalList));

        // Each call to start adds another subscription, and unsubscribe clears it together with
        // any earlier ones.
        mSubscriptions.add(combined.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TicketDetailMerger>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from any of the three requests ends the zip and is reported
                        // here; setupData is then not called.
                        mView.error();
                    }

                    @Override
                    public void onNext(TicketDetailMerger data) {
                        mView.setupData(data);
                        mView.loadingComplete();
                    }
                }));
    }
}
