package com.lorsabex.recharge.contract;

import com.lorsabex.base.presenter.MvpPresenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.WearerPreview;

import java.util.List;

/**
 * Band list screen contract; the presenter side adds nothing beyond MvpPresenter.
 */
public interface BandListContract {

    interface Presenter extends MvpPresenter {
    }

    interface View2 extends MvpView {

        // 显示设备列表
        void showBands(List<WearerPreview> bands);
    }
}
