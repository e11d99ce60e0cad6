package com.lorsabex.setting.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.setting.contract.SettingPresenter;
import com.lorsabex.setting.contract.SettingView;

/**
 * 设置逻辑层
 */
public class SettingPresenterImpl extends BasePresenter<SettingView> implements SettingPresenter {
}
