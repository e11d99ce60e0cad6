package com.lorsabex.di.api;

import android.app.Activity;

/**
 * Holds the activity an ActivityInjector is built for.
 */
public class ActivityHolder {
    private final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
