package com.lorsabex.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lorsabex.App;
import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.component.ActivityInjector;
import com.lorsabex.di.component.DaggerActivityInjector;

/**
 * Base of a screen without a title bar: the subclass names its whole layout in getLayoutId. The
 * presenter is injected and attached after the views are bound.
 */
public abstract class SampleActivity<P extends Presenter> extends AppCompatActivity {
    protected P presenter;
    protected App app;

    protected abstract int getLayoutId();

    protected abstract void injectDependencies();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        app = (App) getApplication();
        injectDependencies();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected ActivityInjector buildComponent() {
        return DaggerActivityInjector.newBuilder()
                .setModule(app.getComponent())
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
