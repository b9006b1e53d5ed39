/*
 * Declares the view and presenter pair for a paged history list. The presenter loads pages and
 * deletes an order by its code. The view receives the first page, each later page and the result
 * of a deletion, along with progress, completion and error signals.
 */
package cn.com.rensatix.activity.assistant.history;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.BaseView;
import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.model.RemoveOrderModel;

public interface AssistantHistoryContract {

    interface View extends BaseView<Presenter> {

        void setupData(ProcessAssistantInfo data, int pageSize);

        void setupMoreData(ProcessAssistantInfo data, int pageSize);

        void showProgress();

        void hideProgress();

        void loadingComplete();

        void showError(String message);

        /**
         * error takes no text, while showError is given the message to display.
         */
        void error();

        void start();

        void setupRemoveData(RemoveOrderModel removeOrderModel);

        void showProgressDialog();

        void hideProgressDialog();

    }

    interface Presenter extends BasePresenter{
        void loadMore();

        void loadMoreComplete();

        void removeProcess(String orderCode);

    }

}
