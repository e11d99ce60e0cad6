package com.lorsabex.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.component.ActivityInjector;
import com.lorsabex.constants.DataCode;
import com.lorsabex.di.component.DaggerActivityInjector;
import com.lorsabex.member.ui.LoginActivity;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.title.TitleBarView;

/**
 * Base of the screens with a title bar. onCreate shows the title bar, whose left button closes the
 * screen until a subclass sets its own listener, and injects the presenter in injectDependencies
 * before attaching it. The subclass then calls setContentLayout, which puts its layout under the
 * title bar and binds the views.
 */
public abstract class BaseMvpActivity<P extends Presenter> extends AppCompatActivity implements MvpView {
    protected P presenter;
    protected App app;
    protected Activity activity;
    protected Context context;
    protected TitleBarView titleBar;
    protected MaterialDialog loadingDialog;

    private FrameLayout contentLayout;
    private TextView tipsView;

    protected abstract void injectDependencies();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        activity = this;
        context = this;
        setContentView(R.layout.activity_base_mvp);
        titleBar = (TitleBarView) findViewById(R.id.base_title_bar);
        contentLayout = (FrameLayout) findViewById(R.id.base_content);
        tipsView = (TextView) findViewById(R.id.base_tips);
        titleBar.setLeftlistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        injectDependencies();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Puts the given layout below the title bar, then binds the views.
     */
    protected void setContentLayout(int layoutResId) {
        getLayoutInflater().inflate(layoutResId, contentLayout, true);
        ButterKnife.bind(this);
    }

    protected ActivityInjector buildComponent() {
        return DaggerActivityInjector.newBuilder()
                .setModule(app.getComponent())
                .build();
    }

    public void setToolbarTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * A single dialog is reused.
     */
    public void showLoading2() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(activity)
                    .content(getResources().getString(R.string.loading_wait))
                    .progress(true, 0)
                    .cancelable(false).show();
        } else {
            loadingDialog.show();
        }
    }

    public void hideLoading2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The tips cover the content area with a single line of text until hideTips.
     */
    public void showDefaultTips() {
        showTipsText(R.string.base_tips_loading);
    }

    public void showTips() {
        showTipsText(R.string.base_tips_net_error);
    }

    public void showEmptyTips() {
        showTipsText(R.string.base_tips_no_data);
    }

    public void showNoData() {
        showTipsText(R.string.base_tips_no_data);
    }

    public void hideTips() {
        tipsView.setVisibility(View.GONE);
    }

    private void showTipsText(int textResId) {
        tipsView.setText(textResId);
        tipsView.setVisibility(View.VISIBLE);
    }

    /**
     * The loading state is the tips' loading text over the content. hideLoading ends it by taking
     * those tips away itself, not through hideTips, which some screens override; tips of another
     * kind (no data, no network) stay.
     */
    @Override
    public void showLoading() {
        showTipsText(R.string.base_tips_loading);
    }

    @Override
    public void hideLoading() {
        endLoadingTips();
    }

    private void endLoadingTips() {
        if (getString(R.string.base_tips_loading).contentEquals(tipsView.getText())) {
            tipsView.setVisibility(View.GONE);
        }
    }

    /**
     * An answer ends the loading dialog and the loading tips, as an error does (a screen's own
     * hideLoading is left to the screen).
     * resultCode is unboxed for the comparison, so a null value throws. On 1003 the presenter is
     * detached first, then the login screen opens and this screen finishes.
     */
    @Override
    public void onResultCode(Integer resultCode) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        endLoadingTips();
        if (resultCode == DataCode._1003.key()) {
            if (presenter != null) {
                presenter.detachView();
            }
            ToastUtils.show(activity, "\u9700\u8981\u91cd\u65b0\u767b\u5f55\uff5e\uff5e");
            startActivity(new Intent(activity, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onError(String error) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        endLoadingTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
