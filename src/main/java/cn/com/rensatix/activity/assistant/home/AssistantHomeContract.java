/*
 * Declares the view and presenter pair for the home screen. The view can be filled from a local
 * table, from a network response, or from separate lists of rotate and group records. Each of
 * these has a first-page setter and a More setter, and each setter is given the page size. The
 * presenter exposes reference, loadMore, onDestory and removeProcess. A deletion's result comes
 * back to the view through setupRemoveData, framed by showProgressDialog and hideProgressDialog.
 */
package cn.com.rensatix.activity.assistant.home;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.BaseView;
import cn.com.rensatix.db.realm.ProcessAssistantInfoTable;
import cn.com.rensatix.db.realm.ProcessGroupInfo;
import cn.com.rensatix.db.realm.ProcessRotateInfo;
import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.model.RemoveOrderModel;

import java.util.List;

public interface AssistantHomeContract {

    interface View extends BaseView<Presenter> {

        void setupDBData(ProcessAssistantInfoTable data);

        void setupNetworkData(ProcessAssistantInfo data, int pageSize);

        void setupRotateNativeData(List<ProcessRotateInfo> data, int pageSize);

        /**
         * The setters that take a page size receive it alongside the rows, so the view can compare
         * the two.
         */
        void setupGroupNativeData(List<ProcessGroupInfo> data, int pageSize);

        void setupNetworkDataMore(ProcessAssistantInfo data, int pageSize);

        void setupRotateNativeDataMore(List<ProcessRotateInfo> data, int pageSize);

        void setupGroupNativeDataMore(List<ProcessGroupInfo> data, int pageSize);


        void start();

        void showError();

        void showLoading();

        void loadMore();

        void loadimgComplete();

        void setupRemoveData(RemoveOrderModel removeOrderModel);

        void showProgressDialog();

        void hideProgressDialog();
    }

    interface Presenter extends BasePresenter {

        void reference();

        void loadMore();

        void onDestory();

        void removeProcess(String orderCode);
    }
}
