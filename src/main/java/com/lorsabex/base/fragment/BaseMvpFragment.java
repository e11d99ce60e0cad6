/*
 * Base for plain support-library fragments that have a presenter. onCreateView inflates the
 * layout, binds it with ButterKnife, runs initViews, attaches the presenter and then calls
 * initData, so data loading repeats each time the view is recreated. onDestroy detaches and drops
 * the presenter, then unbinds the views.
 */
package com.lorsabex.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;

public abstract class BaseMvpFragment<T extends Presenter> extends Fragment implements MvpView {
    protected Activity activity;
    protected T presenter;

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract int getLayoutId();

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

        // The presenter must already be set at this point, or this view is never attached to it.
        if (presenter != null) {
            presenter.attachView(this);
        }

        // Runs last, so the widgets are bound and the presenter already holds this view when
        // loading starts.
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (unbinder!= null){
            unbinder.unbind();
        }
    }

}
