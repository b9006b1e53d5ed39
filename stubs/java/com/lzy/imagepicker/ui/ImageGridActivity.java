package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the lzy ImagePicker library (not served): a grid of the images on the device, of
 * which the user picks up to ImagePicker's select limit; "完成" answers RESULT_CODE_ITEMS (1004)
 * with the picked ImageItems (paths) under EXTRA_RESULT_ITEMS, in the order picked.
 * The images are those MediaStore lists, newest first, then the image files (jpg, jpeg, png, gif,
 * webp, bmp) under the shared DCIM and Pictures folders that MediaStore has not listed (yet), newest
 * first; files that no longer exist are left out.
 */
public class ImageGridActivity extends Activity {
    private static final String[] IMAGE_ENDINGS = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private final ArrayList<ImageItem> mImages = new ArrayList<>();
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private int mSelectLimit;
    private Button mComplete;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("图片");
        mSelectLimit = ImagePicker.getInstance().getSelectLimit();
        mImages.addAll(findImages());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        grid.setEmptyView(empty);
        mComplete = new Button(this);
        mComplete.setOnClickListener(v -> {
            Intent data = new Intent();
            // The picked items are passed back only in this Intent. The library's picker also
            // keeps the selection on the ImagePicker instance, and this stub does not.
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(mSelected));
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        });
        root.addView(mComplete, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);

        int size = getResources().getDisplayMetrics().widthPixels / 3;
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(ImageGridActivity.this);
                    cell.setLayoutParams(new GridView.LayoutParams(size, size));
                    ImageView image = new ImageView(ImageGridActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    TextView check = new TextView(ImageGridActivity.this);
                    check.setText("✓");
                    check.setTextColor(Color.WHITE);
                    check.setGravity(Gravity.CENTER);
                    check.setBackgroundColor(0x8800A000);
                    cell.addView(check, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                ImageItem item = mImages.get(position);
                // Thumbnails load here straight through Glide. The library draws them with the
                // ImageLoader the app sets on ImagePicker.
                Glide.with(ImageGridActivity.this).load(new File(item.path)).centerCrop().into((ImageView) cell.getChildAt(0));
                cell.getChildAt(1).setVisibility(mSelected.contains(item) ? View.VISIBLE : View.GONE);
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(mImages.get(position)));
        updateComplete();
    }

    private void toggle(ImageItem item) {
        if (mSelected.contains(item)) {
            mSelected.remove(item);
        } else if (mSelected.size() >= mSelectLimit) {
            Toast.makeText(this, "最多选择" + mSelectLimit + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(item);
        }
        mAdapter.notifyDataSetChanged();
        updateComplete();
    }

    private void updateComplete() {
        mComplete.setText("完成(" + mSelected.size() + "/" + mSelectLimit + ")");
        mComplete.setEnabled(!mSelected.isEmpty());
    }

    private List<ImageItem> findImages() {
        Map<String, File> files = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        files.put(path, new File(path));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // The library lists only what MediaStore returns, with a folder chooser and an optional
        // camera cell. This stub has neither of those, and it also walks the DCIM and Pictures
        // folders.
        List<File> shared = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), shared);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), shared);
        shared.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : shared) {
            files.putIfAbsent(file.getPath(), file);
        }
        List<ImageItem> images = new ArrayList<>();
        for (File file : files.values()) {
            if (file.isFile()) {
                ImageItem item = new ImageItem();
                item.path = file.getPath();
                images.add(item);
            }
        }
        return images;
    }

    private static void collect(File dir, List<File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, found);
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                for (String ending : IMAGE_ENDINGS) {
                    if (name.endsWith(ending)) {
                        found.add(child);
                        break;
                    }
                }
            }
        }
    }
}
