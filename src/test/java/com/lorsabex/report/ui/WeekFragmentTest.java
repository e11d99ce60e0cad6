/*
 * Checks the week page of the report tab. Readings at 10:00 today and exactly seven days earlier
 * fall in this week and the one before. The page first shows this week's 80 and 130 under a week
 * number from Calendar.WEEK_OF_YEAR. The left arrow shows the previous week's 70 and 120 and the
 * right arrow returns, and a second right tap past the current week only gives a toast.
 */
package com.lorsabex.report.ui;

import static org.junit.Assert.assertEquals;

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

/** Weekly report: the week of the last reading, a week back and forth, no week past it. */
@RunWith(RobolectricTestRunner.class)
public class WeekFragmentTest {

    @Test
    public void showsTheLastWeekAndStepsBackAndForth() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000501", "861300000000501");
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 10);
        // Seven days back lands in the previous week whatever today's weekday is.
        long today = day.getTimeInMillis(), weekAgo = today - 7 * 24 * 3600_000L;
        Band.of("861300000000501").heartRate(70, weekAgo).bloodPressure(120, 80, weekAgo)
                .heartRate(80, today).bloodPressure(130, 85, today);

        MainActivity main = ReportTab.open();
        WeekFragment page = ReportTab.page(main, 1);
        View view = page.getView();
        TextView hr = view.findViewById(R.id.hr_daily_number), sbp = view.findViewById(R.id.sbp_number);
        Screens.waitUntil(() -> "80".contentEquals(hr.getText()));
        assertEquals("130", sbp.getText().toString());
        assertEquals("2条", ((TextView) view.findViewById(R.id.week_report_count_number)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.hr_daily_status).getVisibility());   // up on the week before
        String week = ((TextView) view.findViewById(R.id.week)).getText().toString();
        // The label continues with a bracketed part after the week number, so only the text before
        // '(' is compared. That number comes from the default-locale Calendar, so the page must
        // number weeks the same way.
        assertEquals("第" + day.get(Calendar.WEEK_OF_YEAR) + "周", week.substring(0, week.indexOf('(')));

        view.findViewById(R.id.img_left).performClick();
        Screens.waitUntil(() -> "70".contentEquals(hr.getText()));
        assertEquals("120", sbp.getText().toString());

        view.findViewById(R.id.img_right).performClick();
        Screens.waitUntil(() -> "80".contentEquals(hr.getText()));
        view.findViewById(R.id.img_right).performClick();
        assertEquals("报告未生成，敬请期待", ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(() -> true);   // ButterKnife takes taps again
    }
}
