package com.lorsabex.setting.contract;

import com.lorsabex.base.view.MvpView;

/**
 * 设置,约定层
 */
public interface SettingView extends MvpView {
}
