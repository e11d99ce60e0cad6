package com.lorsabex.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the screens without a presenter: sets the layout named by getLayoutId and binds it.
 */
public abstract class BaseActivity extends SupportActivity {
    protected Activity activity;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }
}
