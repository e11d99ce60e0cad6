/*
 * Declares the callbacks an other-bind screen receives (the bind result, per-second countdown
 * values and the end of the countdown) and a presenter interface typed on that view.
 */
package com.lorsabex.bind.other.contract;

import com.lorsabex.base.presenter.MvpPresenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.MemberWearRef;

/**
 * describe : 通过MVP设计模式
 */
public interface OtherBindContract   {


    interface View2 extends MvpView {

        /**
         * 显示绑定结果
         * @param memberWearRef
         */
        void showBindResult(MemberWearRef memberWearRef);

        /**
         * 更新倒计时
         * @param second
         */
        void updateCountdown(Integer second);

        /**
         * 一分钟倒计时完成
         */
        void onCountdownFinished();
    }

    interface Presenter extends  MvpPresenter<View2> {
    }
}
