/*
 * Checks the month page of the report tab against data from `wearAMonth`. The six cards count
 * today's readings, and the left arrow moves to the previous month, which holds a single heart
 * rate. A step further back, and a step past the current month, each give only a toast. The heart
 * rate and pressure alarm cards open lists of the month's abnormal readings. `text` reads a label
 * inside one card, and `row` joins a list row's number and status.
 */
package com.lorsabex.report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.map.Bands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.Band;

/** Monthly report with its six cards, a month back and forth; the month's abnormal lists from the cards. */
@RunWith(RobolectricTestRunner.class)
public class MonthFragmentTest {
    private static final long HOUR = 3600_000L;

    @Test
    public void showsTheLastMonthsCardsAndStepsBackAndForth() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000601", "861300000000601");
        Calendar c = wearAMonth("861300000000601");

        MainActivity main = ReportTab.open();
        View page = ReportTab.<MonthFragment>page(main, 2).getView();
        TextView month = page.findViewById(R.id.month);
        Screens.waitUntil(() -> page.findViewById(R.id.scroll_view_content).getVisibility() == View.VISIBLE);
        // Calendar.MONTH is zero-based, hence the +1 before the month suffix.
        assertEquals((c.get(Calendar.MONTH) + 1) + "月", month.getText().toString());
        // The three heart rates are today's 120, 140 and 80, of which 120 and 140 are the two
        // alarms; the 70 of the month before is not counted.
        assertEquals("3", text(page, R.id.lin_month_hr, R.id.count_number));
        assertEquals("2", text(page, R.id.lin_month_hr, R.id.txt_alarm_number));
        assertEquals("2", text(page, R.id.lin_month_bp, R.id.count_number));
        assertEquals("1", text(page, R.id.lin_month_sleep, R.id.txt_count_day));
        assertEquals("3000", text(page, R.id.lin_month_sport, R.id.txt_count_number));
        assertEquals("1", text(page, R.id.lin_month_fatigue, R.id.txt_status_mild_number));
        // Sedentary from 11:00 to 13:00 counts as 2 hours.
        assertEquals("2", text(page, R.id.lin_month_sedentary, R.id.txt_count_hour));

        page.findViewById(R.id.img_left).performClick();
        // The previous month has only the 70 heart rate, so the count is 1 and the pressure card
        // is hidden.
        c.add(Calendar.MONTH, -1);
        Screens.waitUntil(() -> ((c.get(Calendar.MONTH) + 1) + "月").contentEquals(month.getText())
                && "1".equals(text(page, R.id.lin_month_hr, R.id.count_number)));
        assertEquals(View.GONE, page.findViewById(R.id.lin_month_bp).getVisibility());
        // No data exists before that month, so the left arrow gives a toast and the page does not
        // change.
        page.findViewById(R.id.img_left).performClick();
        assertEquals("无数据", ShadowToast.getTextOfLatestToast());
        // Lets queued work run so that the next tap is taken, for the same reason as the final
        // wait.
        Screens.waitUntil(() -> true);
        page.findViewById(R.id.img_right).performClick();
        Screens.waitUntil(() -> "3".equals(text(page, R.id.lin_month_hr, R.id.count_number)));
        // No report exists past the current month, so the right arrow gives only a toast.
        page.findViewById(R.id.img_right).performClick();
        assertEquals("报告未生成，敬请期待", ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(() -> true);   // ButterKnife takes taps again
    }

    @Test
    public void monthCardsOpenTheMonthsAbnormalHeartRatesAndPressures() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The wearer id is kept to look up the abnormal list that the heart rate screen stores.
        String wearerId = Bands.bind(app, "13913000611", "861300000000611").getWearerId();
        Calendar c = wearAMonth("861300000000611");
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1;

        MainActivity main = ReportTab.open();
        View page = ReportTab.<MonthFragment>page(main, 2).getView();
        Screens.waitUntil(() -> page.findViewById(R.id.scroll_view_content).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.lin_hr_alarm).performClick();
        AbNormalHrActivity hr = Screens.nextOf(main, AbNormalHrActivity.class);
        assertEquals(month, hr.getIntent().getIntExtra("month", 0));
        RecyclerView hrList = hr.findViewById(R.id.recyclerView);
        // Both the adapter count and the laid-out children must reach 2, because `row` reads by
        // child index.
        Screens.waitUntil(() -> hrList.getAdapter().getItemCount() == 2 && hrList.getChildCount() == 2);
        // The serious 140 is listed before the high 120, and the normal 80 is left out.
        assertEquals("140 严重", row(hrList, 0));
        assertEquals("120 偏高", row(hrList, 1));
        // The loaded list is also stored in hrMonthAbNormalDao under year, month and wearer id.
        assertNotNull(app.getComponent().getConfigManager().hrMonthAbNormalDao.find(year, month, wearerId));

        page.findViewById(R.id.lin_bp_alarm).performClick();
        AbNormalBpActivity bp = Screens.nextOf(main, AbNormalBpActivity.class);
        RecyclerView bpList = bp.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> bpList.getChildCount() == 1);
        // Only 190/120 is listed, because the 130/85 reading does not count as abnormal.
        assertEquals("190/120 严重", row(bpList, 0));
    }

    /**
     * Readings of today and a reading of the month before, as the band sends them: three heart
     * rates (120 high, 140 serious), two pressures (190/120 serious), a night, steps, fatigue and
     * two sedentary hours. Returns today.
     */
    private static Calendar wearAMonth(String imei) {
        // The times are taken from 00:30 today. `day` is 00:30 + 9 h + 30 min, which is 10:00, so
        // sleep runs light from 00:30 to 03:30 and deep to 05:30. Heart rates are at 09:00, 09:30
        // and 10:00. Two days before the 1st always lands in the previous month: from a 15 March,
        // 1 March 00:30 minus 48 h is 27 February 00:30.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 30);
        long night = c.getTimeInMillis(), day = night + 9 * HOUR + 1800_000L;
        Calendar before = (Calendar) c.clone();
        before.set(Calendar.DAY_OF_MONTH, 1);
        Band.of(imei).heartRate(70, before.getTimeInMillis() - 2 * 24 * HOUR)
                .sleep(Band.LIGHT, night, night + 3 * HOUR).sleep(Band.DEEP, night + 3 * HOUR, night + 5 * HOUR)
                .heartRate(120, day - HOUR).heartRate(140, day - HOUR / 2).heartRate(80, day)
                .bloodPressure(130, 85, day - HOUR).bloodPressure(190, 120, day)
                .steps(3000, day).fatigue(30, day).sedentary(day + HOUR, day + 3 * HOUR);
        return c;
    }

    /**
     * Looks the id up inside the given card, because ids such as count_number appear in more than
     * one card.
     */
    private static String text(View page, int card, int id) {
        return ((TextView) page.findViewById(card).findViewById(id)).getText().toString();
    }

    /**
     * Joins number and status with a space, e.g. "140" and its status label.
     */
    private static String row(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        return ((TextView) row.findViewById(R.id.number)).getText() + " " + ((TextView) row.findViewById(R.id.status)).getText();
    }
}
