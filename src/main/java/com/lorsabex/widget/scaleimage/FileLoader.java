/*
 * Contract for fetching a URL into a local file for an activity.
 */
package com.lorsabex.widget.scaleimage;

import android.app.Activity;

import java.io.File;

/**
 * 文件加载接口，用来从网络加载文件
 */
public interface FileLoader {
    File load(String url, Activity activity);
}
