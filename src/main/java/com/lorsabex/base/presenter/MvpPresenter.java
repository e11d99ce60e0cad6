package com.lorsabex.base.presenter;

/**
 * The Presenter contract under the name some screen contracts extend.
 *
 * @param <T> View的类型
 */
public interface MvpPresenter<T> extends Presenter<T> {
}
