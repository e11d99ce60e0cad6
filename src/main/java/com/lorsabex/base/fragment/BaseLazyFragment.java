/*
 * Base for fragments built on the Fragmentation library's SupportFragment that pair a presenter
 * with ButterKnife-bound views. onCreateView caches the activity, inflates the layout from
 * getLayoutId, binds the fields and runs initViews, and only then attaches the presenter.
 * onResultCode and onError both close the shared loading dialog, and one specific result code also
 * sends the user to LoginActivity. onDestroy detaches and drops the presenter, then releases the
 * ButterKnife bindings.
 */
package com.lorsabex.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.component.FragmentComponent;
import com.lorsabex.component.FragmentInjector;
import com.lorsabex.constants.DataCode;
import com.lorsabex.di.api.FragmentHolder;
import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.member.ui.LoginActivity;
import com.lorsabex.utils.ToastUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Unlike BaseMvpFragment, initData is called from onLazyInitView rather than from onCreateView.
 */
public abstract class BaseLazyFragment<T extends Presenter> extends SupportFragment implements MvpView {
    /**
     * Cached in onCreateView and null before then, so the loading dialog and the login redirect
     * only work once the view has been created.
     */
    protected Activity activity;
    /**
     * Must be assigned, for example through FragmentPresenterInjector, before onCreateView runs,
     * or it is never attached to this view.
     */
    protected T presenter;

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract int getLayoutId();

    /**
     * Built lazily by showLoadingDialog and reused after that; onResultCode and onError close it
     * only while it is showing.
     */
    protected MaterialDialog loadingDialog;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    public void onResultCode(Integer resultCode) {
        // The dialog is closed for every result code, not only for the one handled below.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (resultCode == DataCode._1003.key()) {
            // The presenter is detached before leaving. With BasePresenter this clears its view
            // reference and disposes pending subscriptions before the activity finishes.
            if (presenter != null) {
                presenter.detachView();
            }
            ToastUtils.show(activity, "\u9700\u8981\u91cd\u65b0\u767b\u5f55\uff5e\uff5e");
            startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onError(String error) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private Unbinder unbinder;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(getLayoutId(), container, false);

        //绑定控件
        unbinder = ButterKnife.bind(this, rootView);

        //初始化视图控件
        initViews();

        // Attaching after initViews means the presenter first sees this view only once its bound
        // widgets exist.
        if (presenter != null) {
            presenter.attachView(this);
        }

        return rootView;
    }

    /**
     * Joins the application-wide component with a FragmentHolder built around this fragment; a
     * subclass can supply a different module by overriding createModule.
     */
    protected FragmentInjector buildComponent() {
        return FragmentComponent.builder()
                .appComponent(App.getInstance().getComponent())
                .fragmentHolder(createModule())
                .build();
    }

    protected FragmentHolder createModule() {
        return new FragmentHolder(this);
    }

    public void onLazyLoad() {

    }

    public void onLazyUnload() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after detaching stops a later onResultCode call from detaching the
        // presenter a second time.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (unbinder!= null){
            unbinder.unbind();
        }
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            // The dialog is indeterminate (progress(true, 0)) and cannot be cancelled by the user,
            // so it closes only through hideLoadingDialog or a result or error callback.
            loadingDialog = new MaterialDialog.Builder(activity)
                    .content(getResources().getString(R.string.loading_wait))
                    .progress(true, 0)
                    .cancelable(false).show();
        } else {
            loadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
