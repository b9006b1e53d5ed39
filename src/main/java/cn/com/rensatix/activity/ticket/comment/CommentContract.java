/*
 * Joins the comment screen's view and presenter: the presenter fetches pages and totals, and the
 * view receives them through setupCommentTotal, setupData and the completion and error callbacks.
 */
package cn.com.rensatix.activity.ticket.comment;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.BaseView;
import cn.com.rensatix.model.CommentTotalList;
import cn.com.rensatix.model.TicketCommentList;

public interface CommentContract {

    interface View extends BaseView<Presenter> {

        void start();

        void load();

        void loadMore();

        void loadCompleted();

        void error();

        void setupData(TicketCommentList list);

        void loadMoreCompleted();

        /**
         * Receives the first page together with the score totals in one call.
         */
        void setupCommentTotal(TicketCommentList ticketCommentList, CommentTotalList commentTotalList);

    }

    interface Presenter extends BasePresenter {

        void loadData();

        void loadMore();

        void onRefresh();
    }
}
