package com.lorsabex.base.activity;

import com.lorsabex.App;
import com.lorsabex.base.presenter.Presenter;

/**
 * Fills the activity fields from outside. It must run before the presenter is attached in
 * onCreate.
 */
public final class BaseMvpActivityInjector<P extends Presenter> {
    public static <P extends Presenter> void setApp(BaseMvpActivity<P> instance, App app) {
        instance.app = app;
    }

    public static <P extends Presenter> void setPresenter(BaseMvpActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
