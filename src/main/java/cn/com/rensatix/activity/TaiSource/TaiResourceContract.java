/*
 * Pairs a View that shows or hides progress with a Presenter that loads saved images, stores each
 * row's changes and uploads them, using maps keyed by row position.
 */
package cn.com.rensatix.activity.TaiSource;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.BaseView;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface TaiResourceContract {

    public interface View extends BaseView<Presenter> {
        void show();

        void showProgress();

        void hideProgress();

    }

    public interface Presenter extends BasePresenter {
        void result(int requestCode, int resultCode);
        void loadResource();
        void upload(String touristId, HashMap<Integer,List<ImageItem>> hashMap);

        HashMap<Integer,List<ImageItem>> queryTaiDB();
        void onDestory();

        void updateImages(int curPosition, ArrayList<ImageItem> images);
    }

}
