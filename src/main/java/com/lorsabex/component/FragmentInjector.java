/*
 * Declares the eight injection entry points, one per fragment type, that FragmentComponent.build()
 * returns; each call fills that fragment's presenter.
 */
package com.lorsabex.component;

import com.lorsabex.main.fragment.ui.CenterFragment;
import com.lorsabex.main.fragment.ui.MainFragment;
import com.lorsabex.main.fragment.ui.MessageFragment;
import com.lorsabex.main.fragment.ui.ReportFragment;
import com.lorsabex.report.ui.DayFragment;
import com.lorsabex.report.ui.MonthFragment;
import com.lorsabex.report.ui.WeekFragment;
import com.lorsabex.report.ui.YearFragment;

public interface FragmentInjector {
    void injectCenter(CenterFragment centerFragment);

    void injectMain(MainFragment mainFragment);

    void injectMessage(MessageFragment messageFragment);

    /**
     * FragmentComponent answers this call with a BindPresenter rather than a report presenter.
     */
    void injectReport(ReportFragment reportFragment);

    void injectDay(DayFragment dayFragment);

    void injectMonth(MonthFragment monthFragment);

    void injectWeek(WeekFragment weekFragment);

    void injectYear(YearFragment yearFragment);
}
