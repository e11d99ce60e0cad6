/*
 * View type with no callbacks of its own beyond MvpView.
 */
package com.lorsabex.band.contract;

import com.lorsabex.base.view.MvpView;

public interface BinderView extends MvpView {
}
