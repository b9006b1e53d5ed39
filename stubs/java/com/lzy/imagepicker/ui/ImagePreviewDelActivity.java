package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the lzy ImagePicker library (not served): pages through the ImageItems given under
 * EXTRA_IMAGE_ITEMS (the list the caller passes, as with EXTRA_FROM_ITEMS true), starting at
 * EXTRA_SELECTED_IMAGE_POSITION; "删除" removes the image shown. Going back (or deleting the last
 * one) answers RESULT_CODE_BACK (1005) with the images left under EXTRA_IMAGE_ITEMS.
 */
public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> mImageItems;
    private ViewPager mViewPager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mViewPager = new ViewPager(this);
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(v -> deleteCurrent());
        root.addView(delete, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewDelActivity.this);
                Glide.with(ImagePreviewDelActivity.this).load(new File(mImageItems.get(position).path)).fitCenter().into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        mViewPager.setCurrentItem(getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0), false);
        updateTitle();
    }

    private void deleteCurrent() {
        if (mImageItems.isEmpty()) {
            return;
        }
        // The shown image is removed at once on "删除". The library's preview screen first asks for
        // confirmation in a dialog.
        mImageItems.remove(mViewPager.getCurrentItem());
        if (mImageItems.isEmpty()) {
            onBackPressed();
        } else {
            mViewPager.getAdapter().notifyDataSetChanged();
            updateTitle();
        }
    }

    private void updateTitle() {
        setTitle(mImageItems.isEmpty() ? "" : (mViewPager.getCurrentItem() + 1) + "/" + mImageItems.size());
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        super.onBackPressed();
    }
}
