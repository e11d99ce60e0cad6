/*
 * View contract that PushMsgActivity implements; it adds nothing to MvpView.
 */
package com.lorsabex.jpush.contract;

import com.lorsabex.base.view.MvpView;

public interface PushView extends MvpView {
}
