/*
 * Declares the home view callbacks that HomePresenter calls after its requests, timers and errors.
 */
package com.lorsabex.main.fragment.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.BandStat;
import com.lorsabex.model.bean.Index;
import com.lorsabex.model.bean.Upgrade;

public interface HomeContract {
    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }

    interface View2 extends MvpView{

        void showBandStat(BandStat bandStat);

        void showIndex(Index index);

        void showUpgrade(Upgrade upgrade);

        /**
         * Typed Object because HomePresenter passes it ten different real-time result types.
         */
        void showData(Object o);

        void showBandStatHistory(BandStat o);

        void hideLoading3();

        void autoRefresh();
    }

}
