/*
 * Presenter for PushMsgActivity that adds no behaviour of its own beyond BasePresenter while
 * fulfilling PushPresenter.
 */
package com.lorsabex.jpush.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.jpush.contract.PushPresenter;
import com.lorsabex.jpush.contract.PushView;

public class PushPresenterImpl extends BasePresenter< PushView > implements PushPresenter {
}
