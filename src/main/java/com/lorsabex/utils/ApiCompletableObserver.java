package com.lorsabex.utils;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.constants.DataCode;
import com.lorsabex.model.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Observer of an API call whose result is only success or failure: the subclass overrides
 * onComplete. Transport failures and code 999 go to onError(String), any other code to the
 * view's onResultCode. Nothing is reported once the presenter has detached the view.
 */
public class ApiCompletableObserver extends DisposableObserver<Object> {
    private final MvpView view;

    public ApiCompletableObserver(MvpView view) {
        this.view = view;
    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onError(Throwable e) {
        if (view == null) {
            return;
        }
        if (e instanceof HttpException || e instanceof IOException) {
            onError("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getCode() != null && apiException.getCode() == DataCode._999.key()) {
                onError(apiException.getMessage());
            } else {
                view.onResultCode(apiException.getCode());
            }
        } else {
            onError("\u6570\u636e\u5f02\u5e38");
        }
    }

    /**
     * The message of a failed call; shown by the view unless overridden.
     */
    public void onError(String msg) {
        view.onError(msg);
    }

    @Override
    public void onComplete() {

    }
}
