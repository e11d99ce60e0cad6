package com.lorsabex.recharge.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.WearerPreview;

import java.util.List;

/**
 * Band list screen contract; the presenter side adds nothing beyond Presenter.
 */
public interface BandListContract {

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }

    interface View2 extends MvpView {

        // 显示设备列表
        void showBands(List<WearerPreview> bands);
    }
}
