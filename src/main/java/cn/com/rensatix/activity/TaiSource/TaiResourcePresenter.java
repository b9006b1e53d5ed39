/*
 * Keeps each row's chosen images in Realm as TaiImageItem records whose type is the row position.
 * queryTaiDB rebuilds them into a map keyed by position, and upload sends that map after checking
 * file sizes. The Realm instance opened in the constructor serves queryTaiDB and updateImages, and
 * onDestory closes it. Upload subscriptions are collected in mSubscriptions so that unsubscribe
 * can cancel them. The constructor also registers itself with the fragment, so creating the
 * presenter is what links the two.
 */
package cn.com.rensatix.activity.TaiSource;

import android.content.Context;
import android.util.Log;

import cn.com.rensatix.db.realm.TaiImageItem;
import cn.com.rensatix.model.TaiResource;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.util.ToastUtil;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TaiResourcePresenter implements TaiResourceContract.Presenter {

    private Context mContext;
    private TaiResourceContract.View mView;
    /**
     * The total limit is 10,485,760 bytes across all files. SINGLE_MAX_SIZE is 2,097,152 bytes per
     * file.
     */
    public static int MAX_SIZE = 1024 * 1024 * 10;
    public static int SINGLE_MAX_SIZE = 1024 * 1024 * 2;

    private Realm realm;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public TaiResourcePresenter(Context context, TaiResourceFragment taiResourceFragment) {
        mContext = context;
        mView = taiResourceFragment;
        taiResourceFragment.setPresenter(this);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void result(int requestCode, int resultCode) {

    }

    @Override
    public void loadResource() {

    }

    @Override
    public void upload(String touristId, HashMap<Integer, List<ImageItem>> hashMap) {


        long size = 0;
        boolean flag = false;

        List<String> paths = new ArrayList<>();
        // Walks each row and each of its images. Paths that are not existing regular files are
        // skipped: they are neither counted nor sent. count is the 1-based index among the row's
        // existing files.
        for(Integer i: hashMap.keySet()){
            int count = 0;
            for(ImageItem item: hashMap.get(i)){
                File file = new File(item.path);
                if(file.exists() && file.isFile()){

                    count++;
                    paths.add(item.path);
                    // One file over 2,097,152 bytes stops the whole upload before any network
                    // call. The toast names group i + 1 and that image's count.
                    if (file.length() > SINGLE_MAX_SIZE) {
                        ToastUtil.shortShow(mContext, "第" + (i + 1) + "组, 第" + count + "张图片大于2M");
                        return;
                    }
                    size+= file.length();

                    // The check uses >=, so reaching exactly 10,485,760 bytes already stops the
                    // upload. For example, five 2,000,000-byte files total 10,000,000 and pass,
                    // but a sixth brings the total to 12,000,000 and aborts.
                    if(size>= MAX_SIZE){
                        ToastUtil.shortShow(mContext, "所有图片总大小不得大于10M");
                        return;
                    }
                }
            }
        }

        if(!flag){

            Log.d("TaiResourcePresenter", size + "总大小");

            mView.showProgress();

            // Both the map and the flat list of existing paths are passed. The request runs on the
            // io scheduler, and callbacks are observed on the main thread so they can show toasts
            // and change views.
            mSubscriptions.add(AppService.getInstance(mContext)
                    .uploadImages(touristId, hashMap, paths)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Observer<TaiResource>() {
                        @Override
                        public void onCompleted() {

                            // Progress is hidden here and in onError, since the stream ends with
                            // one or the other.
                            mView.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {

                            Log.d("TaiResourcePresenter", "error stack trace" + e.getStackTrace() + "\n" + e.getLocalizedMessage());
                            ToastUtil.longShow(mContext, "上传图片失败\n" + e.getMessage());
                            mView.hideProgress();
                        }

                        @Override
                        public void onNext(TaiResource taiResource) {

                            // On a success code the whole response, serialized to JSON, goes to
                            // RouterManager.mCallbackContext. Any other code shows the server's
                            // result message in a toast.
                            if (taiResource.getResultCode().equals(AppService.RESULT_SUCCESS)) {
                                ToastUtil.longShow(mContext, "上传图片成功");
                                String res = new Gson().toJson(taiResource);
                                RouterManager.mCallbackContext.success(res);
                            } else {
                                ToastUtil.longShow(mContext, "上传图片失败\n" + taiResource.getResultMsg());
                            }
                        }
            }));
        }
    }

    /**
     * Records are read sorted by type and grouped into lists by type. Records whose file no longer
     * exists are dropped, and a type with no existing files gets no key at all. For example,
     * records (0, a exists), (0, b missing) and (2, c exists) give {0: [a], 2: [c]}.
     */
    @Override
    public HashMap<Integer, List<ImageItem>> queryTaiDB() {
        HashMap<Integer, List<ImageItem>> hashMap = new HashMap<>();
        RealmResults<TaiImageItem> items = realm
                .where(TaiImageItem.class)
                .findAllSorted("type");


        for (TaiImageItem taiItem : items) {

            if (hashMap.containsKey(taiItem.getType())) {
                List<ImageItem> images = hashMap.get(taiItem.getType());
                ImageItem image = new ImageItem();

                image.path = taiItem.getPath();
                File file = new File(taiItem.getPath());
                if(file.exists() && file.isFile()){
                    images.add(image);
                }
            } else {
                List<ImageItem> images = new ArrayList<>();
                ImageItem image = new ImageItem();
                File file = new File(taiItem.getPath());
                if(file.exists() && file.isFile()){
                    image.path = taiItem.getPath();
                    images.add(image);
                    hashMap.put(taiItem.getType(), images);
                }
            }
        }

        return hashMap;
    }

    @Override
    public void onDestory() {
        // Closes the Realm instance, so queryTaiDB and updateImages must not run after this.
        realm.close();
    }

    @Override
    public void updateImages(int curPosition, ArrayList<ImageItem> images) {
        // A null list leaves the stored records untouched. Otherwise the row's records are
        // replaced rather than merged: old records with this type are deleted in one transaction,
        // and the new ones are inserted in a second. An empty list therefore clears the row, and
        // picking three images for row 2 leaves exactly three records with type 2.
        if (images != null) {
            RealmResults<TaiImageItem> items = realm.where(TaiImageItem.class)
                    .equalTo("type", curPosition)
                    .findAll();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    items.deleteAllFromRealm();
                }
            });
            List<TaiImageItem> list = new ArrayList<>();

            for (ImageItem item : images) {
                TaiImageItem taiImageItem = new TaiImageItem();
                taiImageItem.setPath(item.path);
                taiImageItem.setType(curPosition);
                list.add(taiImageItem);
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(list);
                }
            });
        }
    }


    private void storeTaiImage(HashMap<Integer, List<ImageItem>> hashMap) {

    }

    @Override
    public void start() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes any running upload but keeps the composite usable, so a later
        // upload can still be added to it.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {

    }
}
