/*
 * Empty presenter for the bind settings view, relying only on BasePresenter's behaviour.
 */
package com.lorsabex.bind.first.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.bind.first.contract.BindPresenter;
import com.lorsabex.bind.first.contract.BindViewContract;

public class BindSettingPresenter extends BasePresenter<BindViewContract> implements BindPresenter {

}
