/*
 * Pairs the QR screen's presenter with a view that receives the imei once its check succeeds.
 */
package com.lorsabex.bind.qrcode.contract;

import com.lorsabex.base.presenter.IPresenter;
import com.lorsabex.base.view.IView;

public interface QrCodeContract {
    interface Presenter extends IPresenter<View2> {

    }

    interface View2 extends IView {

        void onCheckSuccess(String imei);
    }

}
