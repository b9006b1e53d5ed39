/*
 * Pairs the itinerary-confirmation view callbacks that the presenter drives with a presenter type
 * adding nothing to BasePresenter.
 */
package cn.com.rensatix.activity.assistant.process;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.BaseView;
import cn.com.rensatix.model.ProcessConfirmModel;

public interface AssistantProcessConfirmContract {
	interface View extends BaseView<Presenter> {
		void start();
		void loadingCompleted();
		void error();

		void setupData(ProcessConfirmModel model);
	}

	interface Presenter extends BasePresenter {

	}
}
