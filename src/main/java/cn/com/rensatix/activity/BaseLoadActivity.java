/*
 * Base activity that puts a subclass's content view into a shared layout that also holds a loading
 * animation and an error view. onCreate binds these views and wires the error buttons, then calls
 * initView, which adds the subclass content, and after that initData, which gets and starts the
 * subclass presenter. start, loadingCompleted and loadingError each make exactly one of the
 * loading image, the content and the error view visible. Tapping the error view starts the
 * presenter again as a retry.
 */
package cn.com.rensatix.activity;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.R;
import cn.com.rensatix.util.ActivityUtils;
import cn.com.rensatix.util.SystemBarTintManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 活动的基类 用于初始化数据显示一些错误信息
 */
public abstract class BaseLoadActivity extends AppCompatActivity {
    private RelativeLayout errorView;   //错误模型
    private LinearLayout rootView;      //根模型
    private SimpleDraweeView gif;       //进度条模型
    private LayoutInflater inflater;    //填充器

    protected SystemBarTintManager tintManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        inflater = LayoutInflater.from(this);
        rootView = (LinearLayout) findViewById(R.id.root_view);
        errorView = (RelativeLayout) findViewById(R.id.error_view);
        gif = (SimpleDraweeView) findViewById(R.id.gif);
        Button btnLastPage = (Button) errorView.findViewById(R.id.btn_last_page);
        btnLastPage.setOnClickListener(v -> finish());
        Button btnHome = (Button) errorView.findViewById(R.id.btn_home);
        // Hands this activity to ActivityUtils.homePage.
        btnHome.setOnClickListener(v -> ActivityUtils.homePage(this));
        // Retries by starting the presenter again; nothing happens if getPresenter returned null.
        errorView.setOnClickListener(v -> {
            if (basePresenter != null) {
                basePresenter.start();
            }
        });
        // initView runs first, so the content view exists before the presenter starts and may
        // update it.
        initView();
        initData();
    }


    /**
     * Assigned in initData; it stays null when a subclass supplies no presenter.
     */
    private BasePresenter basePresenter;

    /**
     * 初始化数据
     */
    protected void initData() {
        basePresenter = getPresenter();
        if (basePresenter != null) {
            basePresenter.start();
        }
    }

    /**
     * 初始化视图
     */
    protected void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = setContentViewToRoot();
        // The content fills the root layout in both directions.
        rootView.addView(contentView, params);
    }

    /**
     * 开始
     */
    protected void start() {
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + getPackageName() + "/" + R.drawable.loading))
                .build();
        gif.setController(draweeController);
        gif.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * 切换状态栏颜色
     *
     * @param resId 状态栏资源
     */
    protected void setStatusBarResource(int resId) {
        // tintManager is never assigned in this class, so it must be set before this is called.
        tintManager.setStatusBarTintResource(resId);
    }

    /**
     * 加载完成显示
     */
    protected void loadingCompleted() {
        gif.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * 错误显示
     */
    protected void loadingError() {
        gif.setVisibility(View.GONE);
        rootView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载主体内容
     */
    protected abstract View setContentViewToRoot();

    /**
     * 获取presenter
     */
    protected abstract BasePresenter getPresenter();

    /**
     * 返回标题plus
     */
    protected abstract int setToolbarTitle();

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves the other window flags as
            // they are.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private View inflateView(int resource) {
        // Inflating with a null parent means the root layout parameters from the XML are not
        // applied.
        return inflater.inflate(resource, null);
    }
}
