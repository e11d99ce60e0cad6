/*
 * Presenter contract for the push-message screen, bound to PushView.
 */
package com.lorsabex.jpush.contract;

import com.lorsabex.base.presenter.Presenter;

public interface PushPresenter extends Presenter<PushView> {
}
