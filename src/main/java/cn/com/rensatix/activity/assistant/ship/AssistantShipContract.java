/*
 * Defines the contract between the cruise detail screen and its presenter. The presenter adds a
 * meeting save call to the base presenter, and the view receives detail data, meeting save
 * results, progress callbacks and load state changes.
 */
package cn.com.rensatix.activity.assistant.ship;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.BaseView;
import cn.com.rensatix.model.SaveMeetingModel;
import cn.com.rensatix.model.ShipDetailModel;

public class AssistantShipContract {

    interface Presenter extends BasePresenter {
        /**
         * meetingJoin is 1 to join the meeting and 0 to decline it, as sent by the switch
         * listener.
         */
        void setMeetingJoin(String conferenceId,String touristId , int meetingJoin);
    }

    interface View extends BaseView<Presenter> {
        void showProgress();

        void errorProgress(String message);

        void completeProgress();

        // 设置集团信息接口数据
        void setupData(ShipDetailModel result);

        // 设置集团会面信息数据
        void setupMeetingData(SaveMeetingModel saveMeetingModel);

        // 开始加载
        void start();

        // 加载完成，移除加载进度条
        void loadingCompleted();

        // 获取网络出错时显示错误界面
        void error();
    }
}
