/*
 * Holds the attached view from attachView until detachView, and gathers RxJava subscriptions in a
 * CompositeDisposable that is created on first use. detachView clears the view and then disposes
 * every collected subscription. Because clear is used rather than dispose, the container still
 * accepts new subscriptions afterwards.
 */
package com.lorsabex.base.presenter;

import com.lorsabex.App;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T> implements Presenter<T>{

    public DaoHolder dataManager;
    public ApiMangaer apiManager;
    public App app;
    protected T view;
    protected CompositeDisposable disposables;

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        unsubscribe();
    }

    protected void unsubscribe() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
