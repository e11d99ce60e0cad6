package com.lorsabex.di.api;

import android.support.v4.app.Fragment;

/**
 * Holds the fragment a FragmentInjector is built for.
 */
public class FragmentHolder {
    private final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
