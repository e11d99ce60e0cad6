/*
 * Presenter contract for a BindViewContract view that adds nothing to Presenter.
 */
package com.lorsabex.bind.first.contract;

import com.lorsabex.base.presenter.Presenter;

public interface BindPresenter extends Presenter<BindViewContract> {

}
