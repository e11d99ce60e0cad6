/*
 * Exercises each history screen against the in-process backend: a bound band is seeded with
 * readings at fixed offsets from the start of today, the screen is opened either from the home
 * screen or directly, and days are stepped with img_left and img_right. Loads finish
 * asynchronously, so every check on rows or texts first polls its condition with
 * Screens.waitUntil. HOUR, TODAY and YESTERDAY anchor every timestamp, so each reading lands on a
 * known day whatever the hour the test runs. The helpers home, number and text open the home
 * screen and read the views that the assertions compare.
 */
package com.lorsabex.history.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.model.bean.MapType;
import com.lorsabex.setting.ui.BPCalActivity;
import com.lorsabex.recharge.BoundBand;
import com.lorsabex.report.ui.ReportAlertActivtity;
import com.lorsabex.utils.DateUtils;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Band;

/** History from the home screen: heart rate, blood pressure, sleep, sport, sedentary and falls, a day at a time. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Milliseconds in one hour (3600 × 1000); every seeded time is TODAY or YESTERDAY plus a
     * multiple of this.
     */
    private static final long HOUR = 3600_000L;
    /**
     * TODAY is the start of the current day as DateUtils.getDayStart gives it; for example,
     * YESTERDAY + 10 * HOUR is 10:00 on the previous day.
     */
    private static final long TODAY = DateUtils.getDayStart(new Date()).getTime(), YESTERDAY = TODAY - 24 * HOUR;

    private final App app = (App) RuntimeEnvironment.getApplication();

    /** From the home screen's heart rate tile; a reading sent while the history is open shows once the day is shown again. */
    @Test
    public void heartRateDayBackAndForth() {
        BoundBand.withService(app, "13712300001", "861230000000001");
        // Two readings today (08:00 and 09:00) and one yesterday (10:00); band is kept so that a
        // reading can be added after the screen has loaded.
        Band band = Band.of("861230000000001").heartRate(72, TODAY + 8 * HOUR).heartRate(80, TODAY + 9 * HOUR).heartRate(65, YESTERDAY + 10 * HOUR);
        MainActivity main = home();
        Screens.clickText(main, "心率监测");
        Screens.click(main, R.id.history_button);
        // Screens.next hands back the activity that the history button started, so rows and chart
        // are read from the real screen.
        HrHistoryActivity hr = Screens.next(main, HrHistoryActivity.class);
        RecyclerView rows = hr.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> rows.getChildCount() == 2);
        // Row 0 holds 80, the 09:00 reading, so rows run newest first.
        assertEquals("80", number(rows, 0));
        assertTrue(hr.findViewById(R.id.chart).isShown());
        // Added after today's page has loaded; the checks below expect it only when today is
        // requested again.
        band.heartRate(90, TODAY + 10 * HOUR);

        Screens.click(hr, R.id.img_left);
        Screens.waitUntil(() -> rows.getChildCount() == 1 && "65".equals(number(rows, 0)));
        assertEquals(DateUtils.format(new Date(YESTERDAY), "yyyy-MM-dd"), text(hr, R.id.time));
        // Two days back has no readings: the no-data text shows, the chart is hidden and the list
        // is empty.
        Screens.click(hr, R.id.img_left);
        Screens.waitUntil(() -> "暂无数据".equals(text(hr, R.id.txt_desc)));
        assertFalse(hr.findViewById(R.id.chart).isShown());
        assertEquals(0, rows.getChildCount());

        // Stepping right from the empty day lands on yesterday again, with its single row.
        Screens.click(hr, R.id.img_right);
        Screens.waitUntil(() -> rows.getChildCount() == 1);
        // Today is reached twice, the second time after a step left and back. Each arrival must
        // show all three readings with 90 first, and the swipe-refresh indicator must be stopped,
        // so the load has finished before the asserts.
        for (int visit = 0; visit < 2; visit++) {
            Screens.click(hr, R.id.img_right);
            Screens.waitUntil(() -> rows.getChildCount() == 3 && !((SwipeRefreshLayout) hr.findViewById(R.id.swipeLayout)).isRefreshing());
            assertEquals("90", number(rows, 0));
            assertEquals(DateUtils.format(new Date(TODAY), "yyyy-MM-dd"), text(hr, R.id.time));
            if (visit == 0) {
                Screens.click(hr, R.id.img_left);
                Screens.waitUntil(() -> rows.getChildCount() == 1);
            }
        }
        assertEquals(3, rows.getAdapter().getItemCount());   // the day's stored page was replaced, not added to
        // Stepping right from today is refused with a toast, and the date stays on today, so no
        // later day is shown.
        Screens.click(hr, R.id.img_right);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(DateUtils.format(new Date(TODAY), "yyyy-MM-dd"), text(hr, R.id.time));
    }

    /** Started without extras, as the home screen and the end of a calibration start it; a manager gets the calibration link. */
    @Test
    public void bloodPressureWithItsCalibrationLink() {
        // The wearer id is kept to compare with the extra that the calibration link sends.
        String wearerId = BoundBand.withService(app, "13712300002", "861230000000002").getWearerId();
        Band band = Band.of("861230000000002").bloodPressure(118, 76, TODAY + 8 * HOUR).bloodPressure(135, 88, TODAY + 9 * HOUR);
        BpHistoryActivity bp = Robolectric.buildActivity(BpHistoryActivity.class).setup().get();
        RecyclerView rows = bp.findViewById(R.id.recyclerView);
        // Two rows for today's two readings, newest first: row 0 is the 09:00 reading (135/88) and
        // row 1 the 08:00 one (118/76).
        Screens.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("收缩压：135", ((TextView) rows.getChildAt(0).findViewById(R.id.highnumber)).getText().toString());
        assertEquals("舒张压：76", ((TextView) rows.getChildAt(1).findViewById(R.id.lownumber)).getText().toString());
        // The third reading is sent only after today's first load.
        band.bloodPressure(120, 80, TODAY + 10 * HOUR);
        // Yesterday has no blood-pressure readings, so each step left shows the no-data text. Each
        // step back must end with three items and the refresh stopped.
        for (int visit = 0; visit < 2; visit++) {   // the day's stored page is replaced, not added to
            Screens.click(bp, R.id.img_left);
            Screens.waitUntil(() -> "暂无数据".equals(text(bp, R.id.txt_desc)));
            Screens.click(bp, R.id.img_right);
            Screens.waitUntil(() -> rows.getAdapter().getItemCount() == 3 && !((SwipeRefreshLayout) bp.findViewById(R.id.swipeLayout)).isRefreshing());
        }
        // The screen ends on an empty day, so the calibration link is checked while there is no
        // data shown.
        Screens.click(bp, R.id.img_left);
        Screens.waitUntil(() -> "暂无数据".equals(text(bp, R.id.txt_desc)));

        // The calibration intent must carry the wearer id and type 1; passing 0 as the default
        // makes a missing type fail the check.
        Screens.clickText(bp, "校准");
        Intent calibration = shadowOf(bp).getNextStartedActivity();
        assertEquals(BPCalActivity.class.getName(), calibration.getComponent().getClassName());
        assertEquals(wearerId, calibration.getStringExtra("wearerId"));
        assertEquals(1, calibration.getIntExtra("type", 0));
    }

    /**
     * One night straddling midnight: light 23:00–01:00, deep 01:00–03:30 (7 * HOUR / 2), awake
     * 03:30–04:00, light 04:00–06:00. The expected total of 6 h 30 is 2 h + 2 h 30 + 2 h, with the
     * 30 awake minutes left out. Light sleep sums to 4 h 0, and the start reads 23:00 because
     * TODAY - HOUR is 23:00 on the previous day.
     */
    @Test
    public void sleepOfLastNight() {
        BoundBand.withService(app, "13712300003", "861230000000003");
        Band.of("861230000000003").sleep(Band.LIGHT, TODAY - HOUR, TODAY + HOUR).sleep(Band.DEEP, TODAY + HOUR, TODAY + 7 * HOUR / 2)
                .sleep(Band.AWAKE, TODAY + 7 * HOUR / 2, TODAY + 4 * HOUR).sleep(Band.LIGHT, TODAY + 4 * HOUR, TODAY + 6 * HOUR);
        SleepHistoryActivity sleep = Robolectric.buildActivity(SleepHistoryActivity.class).setup().get();
        Screens.waitUntil(() -> sleep.findViewById(R.id.sleepview).isShown());
        assertEquals("23:00", text(sleep, R.id.txt_star_time));
        assertEquals("6 30", text(sleep, R.id.txt_all_hours) + " " + text(sleep, R.id.txt_all_min));
        assertEquals("2 30", text(sleep, R.id.txt_deep_hour) + " " + text(sleep, R.id.txt_deep_min));
        assertEquals("4 0", text(sleep, R.id.txt_shallow_hour) + " " + text(sleep, R.id.txt_shallow_min));
        assertEquals("30", text(sleep, R.id.txt_sober_min));
        assertFalse(sleep.findViewById(R.id.lin_sober).isShown());
        // The day before has no sleep, so the sleep view is hidden behind the no-data text.
        Screens.click(sleep, R.id.img_left);
        Screens.waitUntil(() -> "暂无数据".equals(text(sleep, R.id.txt_desc)));
        assertFalse(sleep.findViewById(R.id.sleepview).isShown());
    }

    /**
     * Steps of 800 at 08:00, 1200 at 08:30 and 500 at 15:00 make a day total of 2500. The two
     * morning readings share row 0 (800 + 1200 = 2000) and the 15:00 one makes the second row.
     */
    @Test
    public void stepsOfADay() {
        BoundBand.withService(app, "13712300004", "861230000000004");
        Band.of("861230000000004").steps(800, TODAY + 8 * HOUR).steps(1200, TODAY + 17 * HOUR / 2).steps(500, TODAY + 15 * HOUR);
        SportHistoryActivity sport = Robolectric.buildActivity(SportHistoryActivity.class).setup().get();
        RecyclerView rows = sport.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("2500", text(sport, R.id.movement_count));
        assertEquals("2000步", ((TextView) rows.getChildAt(0).findViewById(R.id.movement_steps)).getText().toString());
        // On an empty day the total falls back to 0, and the list is both hidden and emptied.
        Screens.click(sport, R.id.img_left);
        Screens.waitUntil(() -> "暂无数据".equals(text(sport, R.id.txt_desc)));
        assertEquals("0", text(sport, R.id.movement_count));
        assertFalse(rows.isShown());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * Sitting still from 09:00 to 11:00, active from 11:00 to 12:00, and sitting again from 12:00
     * to 12:30 (25 * HOUR / 2). The total is 2 h + 30 min, the start is the first stretch's 09:00,
     * and the 2 h stretch is row 0; the active hour adds nothing.
     */
    @Test
    public void sittingStillOfADay() {
        BoundBand.withService(app, "13712300005", "861230000000005");
        Band.of("861230000000005").sedentary(TODAY + 9 * HOUR, TODAY + 11 * HOUR).active(TODAY + 11 * HOUR, TODAY + 12 * HOUR)
                .sedentary(TODAY + 12 * HOUR, TODAY + 25 * HOUR / 2);
        SedentaryHistoryActivity sedentary = Robolectric.buildActivity(SedentaryHistoryActivity.class).setup().get();
        RecyclerView rows = sedentary.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("久坐时间:2小时30分钟", text(sedentary, R.id.sedentary_all_time));
        assertEquals("09:00", text(sedentary, R.id.txt_start_ime));
        assertEquals("2小时", ((TextView) rows.getChildAt(0).findViewById(R.id.sedentary_minute)).getText().toString());
        // The previous day has no records, so its list is empty.
        Screens.click(sedentary, R.id.img_left);
        Screens.waitUntil(() -> "暂无数据".equals(text(sedentary, R.id.txt_desc)));
        assertEquals(0, rows.getChildCount());
    }

    /**
     * The fall history opens on the map the settings chose: AMap (0), Tencent (1) or Google (2).
     * Before the band's first fall, each ends its loading (Google's then says there is no data).
     */
    @Test
    public void lastFallOnTheChosenMap() {
        // Each of the three screens is first built directly, before any fall exists, with the
        // index in this array matching the map status set later.
        BoundBand.withService(app, "13712300006", "861230000000006");
        Class<?>[] screens = {AFallHistoryActivity.class, TFallHistoryActivity.class, GFallHistoryActivity.class};
        for (Class<?> screen : screens) {
            Activity none = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // A screen has finished its first load once the loading tip is no longer among its
            // texts.
            Screens.waitUntil(() -> !Screens.texts(none).contains(none.getString(R.string.base_tips_loading)));
            assertEquals(screen == GFallHistoryActivity.class, Screens.texts(none).contains("暂无数据"));
        }
        // The band's only fall, at 10:00 today, with a GPS fix.
        Band.of("861230000000006").fall(39.9, 116.4, Band.GPS, "北京市东城区幸福路1号", TODAY + 10 * HOUR);
        // A map-type row is stored first so that updateStatus below has a row to change; status 0
        // to 2 picks the screen at the same index.
        MapType mapType = new MapType();
        mapType.setId("1");
        mapType.setStatus(0);
        app.getComponent().getConfigManager().mapTypeDao.save(mapType);
        for (int status = 0; status < screens.length; status++) {
            app.getComponent().getConfigManager().mapTypeDao.updateStatus(status);
            MainActivity main = home();
            Screens.clickText(main, "跌倒判定");
            Screens.click(main, R.id.history_button);
            // Robolectric only records the started intent, so the screen is built from that intent
            // to run it as the history button would.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[status].getName(), started.getComponent().getClassName());
            Activity fall = Robolectric.buildActivity(screens[status].asSubclass(Activity.class), started).setup().get();
            // The address shows with a trailing G for the GPS source; the position screen in
            // MapProviderTest shows W for a Wi-Fi fix.
            Screens.waitUntil(() -> "北京市东城区幸福路1号G".equals(text(fall, R.id.address)));
            assertEquals(DateUtils.format(new Date(TODAY + 10 * HOUR), "yyyy-MM-dd HH:mm:ss"), text(fall, R.id.date));
        }
    }

    /** The home screen, once it has loaded the member's bands and opened the realtime report a second later, as it does. */
    private static MainActivity home() {
        // The home screen starts the report popup by itself, so the wait holds until some activity
        // has been started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Taking the popup's intent off the queue lets a later Screens.next or
        // getNextStartedActivity see the screen that the test itself opened.
        assertEquals(ReportAlertActivtity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return main;
    }

    /**
     * position is the index among the list's laid-out children, not an adapter position; this
     * holds here because every day has only a few rows.
     */
    private static String number(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.number)).getText().toString();
    }

    /**
     * The view with that id must be a TextView, or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
