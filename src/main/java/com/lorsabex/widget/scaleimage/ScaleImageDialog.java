/*
 * Shows pictures full screen in a ViewPager, either from local files or from URLs that a
 * FileLoader downloads in the background. setImages supplies URLs before show2 builds one page per
 * picture and binds the shared pageViews list to ScaleImagePagerAdapter. Page changes update
 * currentIndex and the counter, which the save and delete buttons use. Downloaded files are kept
 * in cachedFiles by page index so save can add them to the media store.
 */
package com.lorsabex.widget.scaleimage;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorsabex.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可缩放图片的dialog
 * 支持两种模式：1.图片的文件路径，2.图片的网络链接
 * 网络链接模式，需要实现FileLoader接口，用于网络加载文件
 */
public class ScaleImageDialog {

    private List<String> pictureUrls;
    /**
     * Pages in file mode; delete removes the entry at currentIndex so it stays aligned with
     * pageViews.
     */
    private List<File> localFiles;

    private FileLoader fileLoader;
    private Activity activity;

    private Dialog dialog;
    private ImageView deleteButton;
    private ImageView saveButton;
    private TextView countView;
    private ViewPager viewPager;

    /**
     * 图片缓存地址
     */
    private List<File> cachedFiles;
    /**
     * Index of the visible page, set by onPageSelected and setImages, read by save and delete.
     */
    private int currentIndex;

    /**
     * 初始加载哪张图片
     */
    private int startPosition;
    /**
     * The same list object is held by pagerAdapter, so removing a view here changes its page count
     * directly.
     */
    private List<View> pageViews;
    private ScaleImagePagerAdapter pagerAdapter;
    /**
     * 要加载的图片方式
     * 0:网络加载
     * 1：从文件中加载
     */
    private byte mode;
    private OnImageDeleteListener deleteListener;

    public ScaleImageDialog(Activity activity, FileLoader fileLoader) {
        this.activity = activity;
        this.fileLoader = fileLoader;

        initViews();
    }

    private void initViews() {
        RelativeLayout rootView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_scale_image, null);
        ImageView close = (ImageView) rootView.findViewById(R.id.scale_image_close);
        deleteButton = (ImageView) rootView.findViewById(R.id.scale_image_delete);
        saveButton = (ImageView) rootView.findViewById(R.id.scale_image_save);
        countView = (TextView) rootView.findViewById(R.id.scale_image_count);
        viewPager = (ViewPager) rootView.findViewById(R.id.scale_image_view_pager);

        dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
        dialog.setContentView(rootView);

        //事件绑定
        close.setOnClickListener(v -> dialog.dismiss());
        // Removes the visible picture from localFiles, reports its index, detaches its view and
        // updates the counter; notifyDataSetChanged then makes the adapter rebuild the pages. With
        // three pages and index 1 visible, the counter becomes 2/2.
        deleteButton.setOnClickListener(v -> {
            int size = pageViews.size();
            localFiles.remove(currentIndex);
            if (deleteListener != null) deleteListener.onDelete(currentIndex);
            viewPager.removeView(pageViews.remove(currentIndex));
            if (currentIndex != size) {
                String content = String.valueOf(currentIndex + 1) + "/" +
                        String.valueOf(pageViews.size());
                countView.setText(content);
            }
            pagerAdapter.notifyDataSetChanged();
        });
        saveButton.setOnClickListener(v -> {
            // Nothing is saved while the visible page's picture has not loaded.
            if (cachedFiles.get(currentIndex) == null) return;
            try {
                // The image is saved from cachedFiles at the visible page index, where its load
                // put it.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        cachedFiles.get(currentIndex).getAbsolutePath(),
                        cachedFiles.get(currentIndex).getName(),
                        null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            Snackbar.make(viewPager, "图片保存成功", Snackbar.LENGTH_SHORT)
                    .show();
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                String content = String.valueOf(position + 1) + "/" +
                        String.valueOf(pageViews.size());
                countView.setText(content);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 显示dialog，并按加载方式生成图片页面
     */
    public void show2() {
        // Each call builds a fresh page list and adapter, dropping pages from an earlier call.
        dialog.show();

        pageViews = new ArrayList<>();
        pagerAdapter = new ScaleImagePagerAdapter(pageViews, dialog);

        if (mode == 0) {
            // Holds the cachedFiles list of the current setImages call, so a later setImages does
            // not get files from these downloads.
            List<File> files = cachedFiles;
            for (String s : pictureUrls) {
                FrameLayout layout = (FrameLayout) activity.getLayoutInflater()
                        .inflate(R.layout.view_scale_image, null);
                SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) layout
                        .findViewById(R.id.scale_image_view);

                pageViews.add(layout);
                // Captured per page so its download fills its own slot; the third URL writes index
                // 2.
                int index = pageViews.size() - 1;

                // Downloads run one after another in URL order; a failed load is only printed and
                // leaves its page blank and its slot null.
                BackgroundExecutor.getExecutor().execute(() -> {
                    try {
                        File file = fileLoader.load(s, activity);
                        // This runs on the executor thread. The file goes in at its page's index,
                        // in the list of the setImages call that this page was made for.
                        files.set(index, file);
                        // The view must be changed on the UI thread, so setting the image is
                        // posted there.
                        activity.runOnUiThread(() -> imageView.setImage(ImageSource
                                .uri(Uri.fromFile(file))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            viewPager.setAdapter(pagerAdapter);
        } else if (mode == 1) {
            for (File file : localFiles) {
                FrameLayout layout = (FrameLayout) activity.getLayoutInflater()
                        .inflate(R.layout.view_scale_image, null);
                SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) layout
                        .findViewById(R.id.scale_image_view);

                pageViews.add(layout);
                imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
            }
            viewPager.setAdapter(pagerAdapter);
        }

        // Works in both modes because every page exists before this call.
        viewPager.setCurrentItem(startPosition);
    }

    /**
     * The URLs are copied, so later changes to the caller's list do not affect the dialog. This
     * also switches to network mode and starts a new list of cached files, one entry per URL.
     */
    public void setImages(List<String> pictureUrls, int startPosition) {
        // The dialog's own list is reused across calls and refilled.
        if (this.pictureUrls == null) {
            this.pictureUrls = new ArrayList<>();
        } else {
            this.pictureUrls.clear();
        }
        this.pictureUrls.addAll(pictureUrls);
        mode = 0;
        // Hidden in URL mode because delete removes from localFiles.
        deleteButton.setVisibility(View.GONE);

        // Synchronized because download threads write slots while the UI thread reads them; every
        // slot starts null, which save treats as not loaded.
        cachedFiles = Collections.synchronizedList(
                new ArrayList<>(Collections.nCopies(pictureUrls.size(), (File) null)));

        // The counter and currentIndex are written here because onPageSelected may not fire when
        // the start page is already current, e.g. startPosition 0.
        this.startPosition = startPosition;
        currentIndex = startPosition;
        String content = String.valueOf(startPosition + 1) + "/" +
                String.valueOf(pictureUrls.size());
        countView.setText(content);
    }


    /**
     * Called by delete with the removed picture's index, after it leaves localFiles and before its
     * view is detached.
     */
    public interface OnImageDeleteListener {
        void onDelete(int position);
    }
}
