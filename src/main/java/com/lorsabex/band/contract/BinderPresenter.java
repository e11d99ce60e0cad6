/*
 * Presenter type for BinderView, implemented by BinderCheckPresenter; it adds no methods.
 */
package com.lorsabex.band.contract;

public interface BinderPresenter extends com.lorsabex.base.presenter.Presenter<BinderView> {
}
