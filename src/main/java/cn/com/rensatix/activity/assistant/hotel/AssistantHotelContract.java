/*
 * Pairs the hotel detail view with its presenter: the view takes loading-state callbacks plus
 * setupData() for the fetched AssistantHotelModel, and the presenter adds nothing beyond
 * BasePresenter.
 */
package cn.com.rensatix.activity.assistant.hotel;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.BaseView;
import cn.com.rensatix.model.AssistantHotelModel;

public interface AssistantHotelContract {
    interface View extends BaseView<Presenter> {

        void showProgress();

        void hideProgress();

        void showError(String msg);

        void start();

        void loadingComplete();

        void error();

        void setupData(AssistantHotelModel assistantHotelModel);
    }

    interface Presenter extends BasePresenter {
    }

}
