package com.lorsabex.utils;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.constants.DataCode;
import com.lorsabex.model.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Observer of an API stream that reports failures to the view: transport failures and code 999
 * as a message through onError, any other code through onResultCode. A page load (showTips true,
 * the default) then ends the view's loading state with hideLoading. Nothing is reported once the
 * presenter has detached the view.
 */
public abstract class ApiObserver<T> extends DisposableObserver<T> {
    private final MvpView view;
    private final boolean showTips;

    public ApiObserver(MvpView view) {
        this(view, true);
    }

    public ApiObserver(MvpView view, boolean showTips) {
        this.view = view;
        this.showTips = showTips;
    }

    @Override
    public void onError(Throwable e) {
        if (view == null) {
            return;
        }
        if (e instanceof HttpException || e instanceof IOException) {
            view.onError("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getCode() != null && apiException.getCode() == DataCode._999.key()) {
                view.onError(apiException.getMessage());
            } else {
                view.onResultCode(apiException.getCode());
            }
        } else {
            view.onError("\u6570\u636e\u5f02\u5e38");
        }
        if (showTips) {
            view.hideLoading();
        }
    }

    @Override
    public void onComplete() {

    }
}
