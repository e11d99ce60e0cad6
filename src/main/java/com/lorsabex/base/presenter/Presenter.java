package com.lorsabex.base.presenter;

/**
 * Presenter的标准接口，负责绑定和解绑View
 *
 * @param <T> View的类型
 */
public interface Presenter<T> {

    /**
     * 绑定View
     * @param view
     */
    public void attachView(T view);

    /**
     * 解绑View
     * onDestroy()时调用解绑View
     */
    public void detachView();
}
