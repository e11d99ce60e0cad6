// Stand-in for SheHuan CalendarView (com.othershe.calendarview.listener.OnPagerChangeListener).
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /**
     * @param date the month now shown, as {year, month}
     */
    void onPagerChanged(int[] date);
}
