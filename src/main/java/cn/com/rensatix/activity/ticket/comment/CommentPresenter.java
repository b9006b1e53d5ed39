/*
 * Fetches a ticket's comments with RxJava and delivers the results to the view on the main thread.
 * start() zips the first page with the score totals and passes both to setupCommentTotal.
 * loadData, onRefresh and loadMore fetch one page at pageNumber through getData and pass it to
 * setupData. Every request is added to one CompositeSubscription, which unsubscribe() clears.
 * pageNumber is shared by these paths: they reset or advance it before a request, and a failed
 * request rolls it back.
 */
package cn.com.rensatix.activity.ticket.comment;

import android.content.Context;

import cn.com.rensatix.model.CommentMerger;
import cn.com.rensatix.model.CommentTotalList;
import cn.com.rensatix.model.TicketCommentList;
import cn.com.rensatix.rest.AppService;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CommentPresenter implements CommentContract.Presenter {

    /**
     * Page length sent with each request; the activity compares each page's size against it to
     * decide whether more pages exist.
     */
    public static int pageSize = 10;
    /**
     * Overwritten by the constructor argument.
     */
    String pdid = "ff8080814cbc8a34014cdb74c7160cf5";
    /**
     * Zero-based index of the page that getData asks for.
     */
    int pageNumber = 0;
    private CommentContract.View mView;
    private Context mContext;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();


    private Observable commentListObservable;
    private Observable commentTotalObservable;

    public CommentPresenter(Context context, CommentActivity view, String pdid) {
        this.mContext = context;
        this.mView = view;
        this.pdid = pdid;

        // Both observables are built once, here, so the list request in start() always asks for
        // page 0, whatever pageNumber holds later.
        commentListObservable = AppService.getInstance(mContext).getTicketCommentList(mContext, pdid, pageNumber, pageSize);
        commentTotalObservable = AppService.getInstance(mContext).getCommentList(mContext,pdid);

    }

    @Override
    public void start() {
        mView.start();
        pageNumber = 0;


        Observable<CommentMerger> combined = Observable
                .zip(commentListObservable, commentTotalObservable, (ticketCommentList, commentTotalList) -> {
                    return new CommentMerger((TicketCommentList) ticketCommentList, (CommentTotalList) commentTotalList);
                });


        // Requests run on the io scheduler and callbacks return on the main thread, where views
        // may be updated.
        mSubscriptions.add(combined.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommentMerger>() {

                    @Override
                    public void onCompleted() {
                        mView.loadCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.error();

                    }

                    @Override
                    public void onNext(CommentMerger commentMerger) {
                        mView.setupCommentTotal(commentMerger.ticketCommentList, commentMerger.commentTotalList);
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

    @Override
    public void loadData() {
        // Resets paging so that the fetch asks for page 0.
        pageNumber = 0;
        getData();

    }

    @Override
    public void loadMore() {
        // Incremented before the request, so after page 0 the next call asks for page 1. A failed
        // request takes the increment back, so the same page is asked for again.
        pageNumber++;
        getData();

    }

    @Override
    public void onRefresh() {
        pageNumber = 0;
        getData();

    }

    private void getData() {
        // A new request is built on each call from the current pageNumber, unlike the requests
        // built in the constructor.
        mSubscriptions.add(AppService.getInstance(mContext).getTicketCommentList(mContext, pdid, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TicketCommentList>() {
                    @Override
                    public void onCompleted() {
                        mView.loadCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an advance is undone; a failed page 0 leaves pageNumber at 0.
                        if (pageNumber > 0) {
                            pageNumber--;
                        }
                        mView.error();
                        // Called on failure too, so the footer's loading state ends.
                        mView.loadMoreCompleted();
                    }

                    @Override
                    public void onNext(TicketCommentList commentList) {

                        // After this, loadMoreCompleted ends the footer state, and onCompleted
                        // then reports loadCompleted.
                        mView.setupData(commentList);
                        mView.loadMoreCompleted();
                    }
                }));

    }
}
