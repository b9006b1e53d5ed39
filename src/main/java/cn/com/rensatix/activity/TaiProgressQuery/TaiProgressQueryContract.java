/*
 * Defines both sides of the PDF screen: the presenter downloads a URL and releases its resources,
 * and the view toggles progress, renders a local PDF file or reports an error message.
 */
package cn.com.rensatix.activity.TaiProgressQuery;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.BaseView;

import java.io.File;

/**
 * 泰车状态查询
 */

public class TaiProgressQueryContract {

    interface Presenter extends BasePresenter{
        void download(String url);
        void onDestory();
    }

    interface View extends BaseView<Presenter> {

        void showProgress();

        void hideProgress();

        void showPdfFile(File pdfFile);

        void showError(String errorMessage);
    }
}
