/*
 * Checks the day page of the report tab. A band gets readings at 10:00 yesterday and at 10:00
 * today, and the page first shows today's values. Picking yesterday in the popup calendar reloads
 * the values and the date label, and the why link opens a page that closes. A second test binds
 * two bands and switches wearer on the home screen's segment tabs, expecting the second band's
 * heart rate and the choice stored as the selected member-wear ref. `ReportTab` opens the tab and
 * returns the visible page, and `cell` scans the calendar grid.
 */
package com.lorsabex.report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.map.Bands;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.weiget.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import backend.Band;

/**
 * Daily report: the day of the last reading, then a day picked from the calendar; the why
 * page; the report follows the wearer chosen on the home screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DayFragmentTest {

    @Test
    public void showsTheLastDayThenTheDayPickedFromTheCalendar() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000401", "861300000000401");
        Calendar day = Calendar.getInstance();
        // At 10:00, exactly 24 hours back is 10:00 yesterday, so each reading falls well inside
        // its own day.
        day.set(Calendar.HOUR_OF_DAY, 10);
        long today = day.getTimeInMillis(), yesterday = today - 24 * 3600_000L;
        Band.of("861300000000401").heartRate(66, yesterday).bloodPressure(118, 76, yesterday)
                .heartRate(80, today).bloodPressure(150, 95, today).steps(3000, today);

        MainActivity main = ReportTab.open();
        DayFragment page = ReportTab.page(main, 0);
        TextView normalHr = page.getView().findViewById(R.id.normal_hr), sbp = page.getView().findViewById(R.id.sbp);
        // The page loads asynchronously, so the test waits on the heart rate text before asserting
        // the other fields.
        Screens.waitUntil(() -> "80".contentEquals(normalHr.getText()));
        assertEquals("150", sbp.getText().toString());
        assertEquals("95", ((TextView) page.getView().findViewById(R.id.dbp)).getText().toString());
        assertEquals("3000", ((TextView) page.getView().findViewById(R.id.steps)).getText().toString());

        page.getView().findViewById(R.id.lin_show_cal).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        CalendarView calendar = popup.getContentView().findViewById(R.id.calendar);
        day.setTimeInMillis(yesterday);
        // Yesterday can only have a larger day of month than today when today is the 1st. For
        // example, on 1 May yesterday is 30 April, so the calendar is first paged back a month.
        if (day.get(Calendar.DAY_OF_MONTH) > Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            calendar.lastMonth();
        }
        cell(calendar, day.get(Calendar.DAY_OF_MONTH)).performClick();
        // Clicking a day cell also closes the popup.
        assertTrue(!popup.isShowing());
        Screens.waitUntil(() -> "118".contentEquals(sbp.getText()));
        assertEquals("66", normalHr.getText().toString());
        // %tF formats the timestamp as yyyy-MM-dd, the form the time label is compared against.
        assertEquals(String.format("%tF", yesterday), ((TextView) page.getView().findViewById(R.id.time)).getText().toString());

        page.getView().findViewById(R.id.lin_why).performClick();
        WhyActivity why = Screens.nextOf(main, WhyActivity.class);
        why.findViewById(R.id.close).performClick();
        assertTrue(why.isFinishing());
    }

    @Test
    public void followsTheWearerChosenOnTheHomeTabs() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000411", "861300000000411", "861300000000412");
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 10);
        Band.of("861300000000411").heartRate(70, day.getTimeInMillis());
        Band.of("861300000000412").heartRate(90, day.getTimeInMillis());

        MainActivity main = ReportTab.open();
        TextView normalHr = ReportTab.<DayFragment>page(main, 0).getView().findViewById(R.id.normal_hr);
        Screens.waitUntil(() -> "70".contentEquals(normalHr.getText()));
        main.findViewById(R.id.main).performClick();
        SegmentTabLayout wearers = main.findViewById(R.id.lin_top_equipments).findViewById(R.id.segmentTabLayout);
        Screens.waitUntil(wearers::isShown);
        // The second title selects the second bound band, so 90 replaces 70. The same choice is
        // saved in selMemberWearRefDao under that wearer id.
        wearers.getTitleView(1).performClick();
        Screens.waitUntil(() -> "90".contentEquals(normalHr.getText()));
        assertEquals(app.getMemberWearRefs().get(1).getWearerId(),
                app.getComponent().getConfigManager().selMemberWearRefDao.getSelMemberWearRef().getWearerId());
    }

    /** The calendar's cell of that day of the shown month. */
    private static View cell(CalendarView calendar, int dayOfMonth) {
        // Scans every cell of every calendar row and returns the first cell whose DateBean tag has
        // the day number at index 2 of its solar date. Cells without a DateBean tag are skipped,
        // and AssertionError is thrown when no cell matches.
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                Object tag = row.getChildAt(c).getTag();
                if (tag instanceof DateBean && ((DateBean) tag).getSolar()[2] == dayOfMonth) {
                    return row.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }
}
