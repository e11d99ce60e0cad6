/*
 * Checks the position history screen with the Google map. It seeds fixes on both sides of
 * midnight, then checks the day label, the list, the suffix letters and the camera as the arrows
 * step from today back to yesterday and then forward past today. A day with no fixes shows the
 * no-data text and hides the content.
 */
package com.lorsabex.map.ui.gmap;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.map.Bands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import backend.Band;

/** One day's positions with the Google provider, the day stepped back and forth. */
@RunWith(RobolectricTestRunner.class)
public class GPositionHistoryActivityTest {

    @Test
    public void listsTodaysPositionsAndStepsTheDay() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000201", "861300000000201");
        Calendar today = Calendar.getInstance();
        // Only the hour and minute are cleared, so start is today at 00:00 plus the current
        // seconds and millis. That still places the fixes below clearly before or inside today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        long start = today.getTimeInMillis();
        // One fix is 12 h before today starts, so it falls yesterday. Two fixes fall 1 h and 2 h
        // into today, so today lists 2 items and yesterday lists 1.
        Band.of("861300000000201").position(30.0, 120.0, Band.LBS, "杭州市西湖区", start - 12 * 3600_000L)
                .position(31.23, 121.47, Band.GPS, "上海市黄浦区", start + 3600_000L)
                .position(31.24, 121.48, Band.WIFI, "上海市静安区", start + 2 * 3600_000L);

        GPositionHistoryActivity screen = Robolectric.buildActivity(GPositionHistoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TextView day = screen.findViewById(R.id.time);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), day.getText().toString());
        // The WIFI fix is shown with the suffix W, as the LBS fix later shows L.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2 && Screens.texts(screen).contains("上海市静安区W"));
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map_view)).getMapAsync(m -> map[0] = m);
        Screens.waitUntil(() -> map[0] != null);
        // The camera sits on 31.23, the earlier of today's two fixes.
        assertEquals(31.23, map[0].getCameraPosition().target.latitude, 1e-9);

        // The left arrow steps back one day to yesterday's single LBS fix, and the camera follows
        // it to 30.0.
        screen.findViewById(R.id.img_left).performClick();
        Screens.waitUntil(() -> Screens.texts(screen).contains("杭州市西湖区L"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(30.0, map[0].getCameraPosition().target.latitude, 1e-9);

        // The first right click returns to today's two items. The second goes to tomorrow, which
        // has no fixes, so the no-data text shows and the content is hidden.
        screen.findViewById(R.id.img_right).performClick();
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.img_right).performClick();
        TextView noData = screen.findViewById(R.id.txt_no_data);
        Screens.waitUntil(() -> "无数据".contentEquals(noData.getText()));
        assertEquals(View.GONE, screen.findViewById(R.id.lin_content).getVisibility());
    }
}
