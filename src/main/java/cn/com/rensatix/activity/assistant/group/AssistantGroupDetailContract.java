/*
 * Links the group detail screen's view callbacks (load states, model rendering and the
 * meeting-join save result) to a presenter that adds nothing beyond BasePresenter.
 */
package cn.com.rensatix.activity.assistant.group;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.BaseView;
import cn.com.rensatix.model.GroupDetailModel;
import cn.com.rensatix.model.SaveMeetingModel;

public interface AssistantGroupDetailContract {

    interface View extends BaseView<Presenter>{
        void start();
        void loadingCompleted();

        void error();

        void setupData(GroupDetailModel groupDetailModel);

        void showProgress();
        void errorProgress(String message);
        void completeProgress();
        void setupMeetingData(SaveMeetingModel saveMeetingModel);
    }

    interface Presenter extends BasePresenter{
    }
}
