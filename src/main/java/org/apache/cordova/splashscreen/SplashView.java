/*
 * Covers the activity with a full-screen splash built from saved advertisements. It counts down
 * once per second on the main thread and removes itself when the count reaches zero, when skip is
 * tapped, or when the advertisement is tapped. The saving side and the showing side meet in one
 * SharedPreferences file. WrapperRestoreSplashData downloads images into files/splash and writes a
 * JSON list of file paths and action URLs. showSplashView reads that list on the next start and
 * picks the entry after the last one shown. dismiss acts only once, whichever path triggers it,
 * and tells the listener whether the user caused it.
 */
package org.apache.cordova.splashscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.SplashAdvertisement;

import org.apache.cordova.utils.Perference;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 启动页：盖在页面上，显示上次保存的广告图（多条时轮流显示），没有则显示默认图；
 * 倒计时结束或点“跳过”后消失，点广告图交出广告链接。
 */
public class SplashView extends FrameLayout {

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        void onSplashViewDismiss(boolean initiativeDismiss);
    }

    private static final String SP_NAME = "splash";
    private static final String KEY_ADS = "splash_ads";
    private static final String DIR = "splash";

    /**
     * Bound to the main looper, so ticks and the view changes they make run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mSkip;
    private final OnSplashViewActionListener mListener;
    /**
     * Seconds left, decremented by each tick.
     */
    private int mSeconds;
    /**
     * Guards dismiss, so the countdown, the skip tap and the image tap together still remove the
     * view and notify only once.
     */
    private boolean mDismissed;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Decrements first. With seconds 3, the ticks at 1s and 2s show 2 and 1, and the tick
            // at 3s dismisses. A value of 1 or less dismisses on the first tick.
            if (--mSeconds <= 0) {
                dismiss(false);
            } else {
                mSkip.setText(getContext().getString(R.string.splash_skip, mSeconds));
                // Reposts itself. dismiss removes it from the handler.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private SplashView(Activity activity, int seconds, Bitmap adImage, int defaultDrawableRes,
                       final String actionUrl, OnSplashViewActionListener listener) {
        super(activity);
        mSeconds = seconds;
        mListener = listener;
        // Clickable so taps on the splash are consumed and do not reach the page beneath.
        setClickable(true);

        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (adImage != null) {
            image.setImageBitmap(adImage);
            // The image responds to taps only when an advertisement image decoded and it has a
            // link. The default image never responds.
            if (!TextUtils.isEmpty(actionUrl)) {
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onSplashImageClick(actionUrl);
                        }
                        // Tapping the advertisement counts as a user dismissal, made after the
                        // link has been handed on.
                        dismiss(true);
                    }
                });
            }
        } else {
            // Used when no saved advertisement decoded, including an empty list or a file
            // BitmapFactory cannot read.
            image.setImageResource(defaultDrawableRes);
        }
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSkip = new TextView(activity);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        mSkip.setPadding(padding, padding / 2, padding, padding / 2);
        mSkip.setBackgroundColor(0x80000000);
        mSkip.setTextColor(0xFFFFFFFF);
        // Shows the starting count. Each tick then rewrites it.
        mSkip.setText(activity.getString(R.string.splash_skip, seconds));
        mSkip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        skipParams.setMargins(padding, padding * 3, padding, padding);
        addView(mSkip, skipParams);
    }

    /**
     * 在 activity 上显示启动页，seconds 秒后自动消失。
     */
    public static void showSplashView(Activity activity, int seconds, int defaultDrawableRes,
                                      OnSplashViewActionListener listener) {
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        Bitmap adImage = null;
        String actionUrl = null;
        try {
            // A missing entry reads as an empty list, so a first launch shows the default image.
            JSONArray ads = new JSONArray(sp.getString(KEY_ADS, "[]"));
            if (ads.length() > 0) {
                // Round-robin: the stored index starts at -1, so the first show picks 0, and with
                // 3 ads the picks run 0, 1, 2, 0. The modulo keeps a stale index in range if the
                // list shrank. The index is saved before decoding, so a bad entry is passed over
                // next time.
                int index = (sp.getInt(Perference.ADV_LAST_SHOW_INDEX, -1) + 1) % ads.length();
                sp.edit().putInt(Perference.ADV_LAST_SHOW_INDEX, index).apply();
                JSONObject ad = ads.getJSONObject(index);
                // A missing file key throws JSONException. The catch then leaves the default image
                // and no link.
                adImage = BitmapFactory.decodeFile(ad.getString("file"));
                actionUrl = ad.optString("actionUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SplashView view = new SplashView(activity, seconds, adImage, defaultDrawableRes, actionUrl, listener);
        // Added on top of the current content view, so the page stays underneath.
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The first tick comes one second after the splash appears.
        view.mHandler.postDelayed(view.mTick, 1000);
    }

    /**
     * 保存广告供下次启动显示：下载广告图到本地，记下图片文件和广告链接。请在子线程调用。
     */
    public static void WrapperRestoreSplashData(Context context, SplashAdvertisement splashAdvertisement) {
        // All images share one directory, so anything not in the new list can be deleted
        // afterwards.
        File dir = new File(context.getFilesDir(), DIR);
        dir.mkdirs();
        JSONArray ads = new JSONArray();
        Set<String> kept = new HashSet<>();
        List<SplashAdvertisement.ContentBean> content = splashAdvertisement.getContent();
        if (content != null) {
            for (SplashAdvertisement.ContentBean bean : content) {
                String imgUrl = bean.getImgUrl();
                if (TextUtils.isEmpty(imgUrl)) {
                    continue;
                }
                // Named by the hex hash of the URL, so the same URL maps to the same file and an
                // image already on disk is reused without fetching.
                File file = new File(dir, Integer.toHexString(imgUrl.hashCode()));
                // Entries whose download fails are left out of the saved list.
                if (file.exists() || download(imgUrl, file)) {
                    try {
                        ads.put(new JSONObject().put("file", file.getAbsolutePath())
                                .put("actionUrl", bean.getActionUrl()));
                        kept.add(file.getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Every file not kept this time is deleted. That also clears leftover .tmp files and
        // images of advertisements no longer in the list.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!kept.contains(f.getName())) {
                    f.delete();
                }
            }
        }
        // Written even when the list is empty, so dropping all advertisements brings the default
        // image back.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_ADS, ads.toString()).apply();
    }

    private static boolean download(String url, File file) {
        // The copy goes to a .tmp file and is renamed only after it completes. A file under the
        // final name therefore only ever appears in full, which is what the exists check relies
        // on.
        File temp = new File(file.getPath() + ".tmp");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any status other than 200 counts as a failure, and nothing is written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                return false;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int length;
                // read gives -1 at the end of the stream and never 0 for a non-empty buffer, so >
                // 0 ends the copy exactly at the end.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } finally {
                conn.disconnect();
            }
            return temp.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            temp.delete();
            return false;
        }
    }

    private void dismiss(boolean initiativeDismiss) {
        // Later calls return at once.
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        // Removes any pending tick so the countdown cannot fire after removal.
        mHandler.removeCallbacks(mTick);
        // The view is removed only while it is attached to a ViewGroup parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mListener != null) {
            // The argument is false when the countdown ran out, and true for the skip or image
            // tap.
            mListener.onSplashViewDismiss(initiativeDismiss);
        }
    }
}
