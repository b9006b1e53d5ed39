/*
 * Acts as the image loader for Banner: each page's image is loaded through Glide, with a default
 * product picture while loading.
 */
package cn.com.rensatix.util;

import android.content.Context;
import android.widget.ImageView;

import cn.com.rensatix.R;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图(Banner)的图片加载器，用 Glide 加载每一页的图片。
 */
public class AppGlideModule extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.drawable.product_image_default).crossFade().into(imageView);
    }
}
