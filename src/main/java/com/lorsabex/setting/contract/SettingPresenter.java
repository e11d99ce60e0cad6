package com.lorsabex.setting.contract;

import com.lorsabex.base.presenter.Presenter;

/**
 * 设置,约定层
 */
public interface SettingPresenter extends Presenter<SettingView> {
}
