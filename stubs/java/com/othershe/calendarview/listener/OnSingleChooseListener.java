// Stand-in for SheHuan CalendarView (com.othershe.calendarview.listener.OnSingleChooseListener).
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnSingleChooseListener {
    /**
     * @param view the day view that was tapped
     * @param date the chosen day
     */
    void onSingleChoose(View view, DateBean date);
}
