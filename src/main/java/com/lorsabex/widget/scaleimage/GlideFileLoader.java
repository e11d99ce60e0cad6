package com.lorsabex.widget.scaleimage;

import android.app.Activity;

import com.bumptech.glide.c_2;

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
            return (File) c_2.a(activity).a(url)
                    .b(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            com.google.a.a.a.a.a.a_2.a(e);
        }

        return null;
    }
}
