/*
 * Callbacks a view exposes for loading state, errors and numeric result codes.
 */
package com.lorsabex.base.view;

public interface MvpView {
    void showLoading();

    void onResultCode(Integer resultCode);

    void onError(String error);

    void hideLoading();

}
