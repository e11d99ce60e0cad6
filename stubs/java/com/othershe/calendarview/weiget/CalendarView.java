// Stand-in for SheHuan CalendarView (com.othershe.calendarview.weiget.CalendarView): a month grid
// of day views with the library's date range, disabled range, initial month, single choice and
// listeners. Months change with lastMonth()/nextMonth() instead of a ViewPager swipe; no lunar text.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;

/**
 * Shows one month at a time as a vertical stack of week rows, and rebuilds them on init, on each
 * month change and on each tap on an enabled day. The settings take effect only when the grid is
 * next built.
 */
public class CalendarView extends LinearLayout {

    private int[] startDate = {1900, 1};
    private int[] endDate = {2049, 12};
    private int[] disableStartDate;
    private int[] disableEndDate;
    private int[] initDate;
    private int[] singleDate;
    /**
     * The month shown, as {year, month}.
     */
    private int[] shownMonth;

    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * @param startDate first month, "yyyy.M"
     * @param endDate   last month, "yyyy.M"
     */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        this.startDate = parse(startDate);
        this.endDate = parse(endDate);
        return this;
    }

    /**
     * Days before startDate or after endDate ("yyyy.M.d") cannot be chosen.
     */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        this.disableStartDate = parse(startDate);
        this.disableEndDate = parse(endDate);
        return this;
    }

    /**
     * @param date the month shown first, "yyyy.M"
     */
    public CalendarView setInitDate(String date) {
        this.initDate = parse(date);
        return this;
    }

    /**
     * @param date the day chosen at first, "yyyy.M.d"
     */
    public CalendarView setSingleDate(String date) {
        this.singleDate = parse(date);
        return this;
    }

    public DateBean getSingleDate() {
        if (singleDate == null) {
            return null;
        }
        DateBean bean = new DateBean();
        bean.setSolar(singleDate[0], singleDate[1], singleDate[2]);
        bean.setType(1);
        return bean;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        this.singleChooseListener = listener;
    }

    /**
     * Shows the initial month (today's month when none was set), kept inside the date range.
     */
    public void init() {
        int[] month;
        if (initDate != null) {
            month = new int[]{initDate[0], initDate[1]};
        } else {
            Calendar calendar = Calendar.getInstance();
            month = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1};
        }
        if (compareMonth(month, startDate) < 0) {
            month = new int[]{startDate[0], startDate[1]};
        } else if (compareMonth(month, endDate) > 0) {
            month = new int[]{endDate[0], endDate[1]};
        }
        shownMonth = month;
        buildMonth();
    }

    public void lastMonth() {
        if (shownMonth == null) {
            return;
        }
        int[] month = shownMonth[1] == 1 ? new int[]{shownMonth[0] - 1, 12} : new int[]{shownMonth[0], shownMonth[1] - 1};
        changeMonth(month);
    }

    public void nextMonth() {
        if (shownMonth == null) {
            return;
        }
        int[] month = shownMonth[1] == 12 ? new int[]{shownMonth[0] + 1, 1} : new int[]{shownMonth[0], shownMonth[1] + 1};
        changeMonth(month);
    }

    private void changeMonth(int[] month) {
        if (compareMonth(month, startDate) < 0 || compareMonth(month, endDate) > 0) {
            return;
        }
        shownMonth = month;
        buildMonth();
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{month[0], month[1]});
        }
    }

    /**
     * One row per week, Sunday first; each day is a TextView holding its DateBean as tag.
     */
    private void buildMonth() {
        removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(shownMonth[0], shownMonth[1] - 1, 1);
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        int cells = ((firstWeekDay + days + 6) / 7) * 7;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            // Cells before day 1 and after the last day stay blank, so no DateBean here is ever
            // given the previous-month or next-month type.
            int day = i - firstWeekDay + 1;
            if (day >= 1 && day <= days) {
                final DateBean bean = new DateBean();
                bean.setSolar(shownMonth[0], shownMonth[1], day);
                bean.setType(1);
                cell.setText(String.valueOf(day));
                cell.setTag(bean);
                boolean enabled = isEnabledDay(bean.getSolar());
                cell.setEnabled(enabled);
                cell.setTextColor(!enabled ? Color.LTGRAY : isSingle(bean.getSolar()) ? Color.RED : Color.BLACK);
                if (enabled) {
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            singleDate = bean.getSolar().clone();
                            buildMonth();
                            if (singleChooseListener != null) {
                                singleChooseListener.onSingleChoose(v, bean);
                            }
                        }
                    });
                }
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private boolean isSingle(int[] day) {
        return singleDate != null && singleDate.length == 3 && compareDay(day, singleDate) == 0;
    }

    private boolean isEnabledDay(int[] day) {
        if (disableStartDate != null && disableStartDate.length == 3 && compareDay(day, disableStartDate) < 0) {
            return false;
        }
        return disableEndDate == null || disableEndDate.length != 3 || compareDay(day, disableEndDate) <= 0;
    }

    private static int compareMonth(int[] a, int[] b) {
        return a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]);
    }

    private static int compareDay(int[] a, int[] b) {
        int c = compareMonth(a, b);
        return c != 0 ? c : Integer.compare(a[2], b[2]);
    }

    /**
     * "2017.1" gives {2017, 1} and "2018.05.20" gives {2018, 5, 20}.
     */
    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }
}
