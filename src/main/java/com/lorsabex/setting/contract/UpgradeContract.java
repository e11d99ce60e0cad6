/*
 * Declares the software update view and presenter pair; the view only receives the fetched Upgrade
 * record to display.
 */
package com.lorsabex.setting.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Upgrade;

/**
 * 软件更新-约定层
 */
public interface UpgradeContract {

    interface UpgradeView extends MvpView {
        void showUpgrade(Upgrade upgrade);
    }

    interface UpgradePresenter extends Presenter<UpgradeView> {
    }
}
