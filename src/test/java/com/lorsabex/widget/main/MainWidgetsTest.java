/*
 * Feeds a bound band's readings into the backend and checks that each home tile, when clicked,
 * shows its reading in the centre panel, and that the band status popup reports how the band is
 * worn. Bands.bind links the device to an account, and Band.of chains the readings onto it before
 * MainActivity is built, so the screen's first requests find them. The texts helper collects the
 * text of visible views only, so a reading counts as shown only when its panel is visible.
 */
package com.lorsabex.widget.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.map.Bands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Band;

/** The home widgets show what MainFragment feeds them from the band's readings. */
@RunWith(RobolectricTestRunner.class)
public class MainWidgetsTest {

    @Test
    public void eachTileShowsItsReadingAndTheStatusPopupTheBand() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000801", "861300000000801");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        // Only the hour is reset, so night is today's hour 0 at the current minute and second,
        // plus ten minutes. Sleep and sitting span two hours from night, which gives the "2小时"
        // totals below, and the point readings are stamped three hours after night.
        long night = c.getTimeInMillis() + 600_000L, hour = 3600_000L;
        Band.of("861300000000801").sleep(Band.DEEP, night, night + 2 * hour).sedentary(night, night + 2 * hour)
                .heartRate(72, night + 3 * hour).spo2(97, night + 3 * hour).temperature(25.5, 36.6, night + 3 * hour)
                .mood(75, night + 3 * hour).fatigue(30, night + 3 * hour).status(1, 80, 0, 66);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = main.findViewById(R.id.btn_txt1);
        // The first tile's label showing its title means the widgets have been filled from the
        // fetched data.
        Screens.waitUntil(() -> "心率监测".contentEquals(label.getText()));
        View centre = main.findViewById(R.id.fun_layout);
        // Each pair is a tile number, which picks the btn_lin<number> view id, and a text its
        // panel must show. For example, tile 1 shows the heart rate 72, and tile 6 shows the
        // two-hour sleep span.
        String[][] tiles = {{"1", "72"}, {"3", "97％"}, {"6", "总睡眠时间:2小时"}, {"7", "36.6℃"}, {"8", "愉悦"},
                {"9", "轻度疲劳"}, {"10", "今日已坐:2小时"}};
        for (String[] tile : tiles) {
            // The id is looked up by name at runtime because the tiles differ only by their number
            // suffix.
            main.findViewById(app.getResources().getIdentifier("btn_lin" + tile[0], "id", app.getPackageName())).performClick();
            // A tile shows its reading some seconds after it arrives (a delayed post on the main
            // looper), so the looper's clock must run on: it moves by itself only while the
            // button's animation runs, which may be over before a slow answer arrives.
            Screens.waitPassing(() -> texts(centre).contains(tile[1]));
        }

        // The band status area opens a popup whose wear text and battery row come from the status
        // set on the band above.
        main.findViewById(R.id.band_stat_content).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        TextView wear = popup.findViewById(R.id.pop_wear_txt);
        Screens.waitUntil(() -> "佩戴良好".contentEquals(wear.getText()));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.pop_electricity_lin).getVisibility());
    }

    /**
     * Recurses through visible views only: the children of a hidden group are skipped even if they
     * are themselves marked visible.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
