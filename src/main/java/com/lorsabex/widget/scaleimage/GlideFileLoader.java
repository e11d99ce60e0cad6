/*
 * Downloads the URL through Glide at original size and blocks until the file is ready, so it must
 * run off the main thread; failures are rethrown unchecked.
 */
package com.lorsabex.widget.scaleimage;

import android.app.Activity;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 自定义文件加载器
 *
 * @see FileLoader
 */
public class GlideFileLoader implements FileLoader {
    @Override
    public File load(String url, Activity activity) {
        try {
            return Glide.with(activity).download(url)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
