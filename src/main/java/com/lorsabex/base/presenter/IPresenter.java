package com.lorsabex.base.presenter;

/**
 * The Presenter contract under the name some screen contracts extend.
 *
 * @param <T> View的类型
 */
public interface IPresenter<T> extends Presenter<T> {
}
