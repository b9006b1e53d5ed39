package cn.com.rensatix.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseActivity;
import cn.com.rensatix.activity.TaiSource.TaiResourcePresenter;
import cn.com.rensatix.model.SelectImageModel;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.util.ToastUtil;
import cn.com.rensatix.widget.MultiImageView;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 不需要游客id的图片上传：选择最多 imageNum 张图片，检查大小后上传，结果回传网页
 */
public class SelectImageActivity extends BaseActivity {

    public static final int REQUEST_CODE_SELECT = 901;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ArrayList<ImageItem> mImages = new ArrayList<>();
    private int mImageNum;
    private MultiImageView mImageView;
    private Button mSubmit;
    private Subscription mSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectImageModel model = getIntent().getParcelableExtra(RouterManager.ARGS);
        setTitle(model.getNavTitle());
        List<SelectImageModel.UploadInfoBean> uploadInfo = model.getUploadInfo();
        if (uploadInfo != null && !uploadInfo.isEmpty()) {
            mImageNum = uploadInfo.get(0).getImageNum();
            ((TextView) findViewById(R.id.tv)).setText(uploadInfo.get(0).getTitle());
        }
        findViewById(R.id.click_upload).setOnClickListener(v -> {
            ImagePicker.getInstance().setSelectLimit(mImageNum);
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT);
        });
        mImageView = (MultiImageView) findViewById(R.id.multi_image);
        mImageView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_from_items", true);
            intent.putExtra("extra_image_items", mImages);
            intent.putExtra("selected_image_position", position);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        });
        mSubmit = (Button) findViewById(R.id.submit);
        mSubmit.setOnClickListener(v -> upload());
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_image_act;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.tai_select_image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT) {
            mImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
            mImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
        } else {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (ImageItem item : mImages) {
            paths.add(item.path);
        }
        mImageView.setList(paths);
    }

    /**
     * 与 TaiResourcePresenter 相同的限制：单张不超过2M，总大小小于10M
     */
    private void upload() {
        List<String> paths = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < mImages.size(); i++) {
            File file = new File(mImages.get(i).path);
            if (!file.isFile()) {
                continue;
            }
            if (file.length() > TaiResourcePresenter.SINGLE_MAX_SIZE) {
                ToastUtil.shortShow(this, "第" + (i + 1) + "张图片大于2M");
                return;
            }
            size += file.length();
            if (size >= TaiResourcePresenter.MAX_SIZE) {
                ToastUtil.shortShow(this, "所有图片总大小不得大于10M");
                return;
            }
            paths.add(file.getPath());
        }
        if (paths.isEmpty()) {
            ToastUtil.shortShow(this, getString(R.string.tai_select_image_first));
            return;
        }
        mSubmit.setEnabled(false);
        mSubscription = AppService.getInstance(this)
                .uploadFileOnly(paths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mSubmit.setEnabled(true);
                    if (AppService.RESULT_SUCCESS.equals(result.getResultCode())) {
                        ToastUtil.longShow(this, "上传图片成功");
                        RouterManager.mCallbackContext.success(new Gson().toJson(result));
                        finish();
                    } else {
                        ToastUtil.longShow(this, "上传图片失败\n" + result.getResultMsg());
                    }
                }, e -> {
                    mSubmit.setEnabled(true);
                    ToastUtil.longShow(this, "上传图片失败\n" + e.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
