/*
 * Empty view contract that only extends MvpView; FirstBindPresenter uses it as its view type.
 */
package com.lorsabex.bind.first.contract;

import com.lorsabex.base.view.MvpView;

public interface FirstBindView extends MvpView {
}
