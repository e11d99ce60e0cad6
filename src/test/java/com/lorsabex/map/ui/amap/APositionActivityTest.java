/*
 * Checks the position screen against fixes pushed into the backend through Band after binding a
 * band. With fixes, the text and the single marker must show the newest one, and the scope button
 * opens the fence screen with that fix's coordinates. Without any fix, the button only shows a
 * toast and starts nothing.
 */
package com.lorsabex.map.ui.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.map.Bands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Band;

/** The wearer's current position, as the home button opens it with the AMap provider. */
@RunWith(RobolectricTestRunner.class)
public class APositionActivityTest {

    @Test
    public void showsTheLatestFixThenOpensTheFenceThere() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000001", "861300000000001");
        long now = System.currentTimeMillis();
        // Two fixes are stored: an older LBS fix from 60 s ago and a newer GPS fix from 1 s ago.
        // The screen must pick the newer one.
        Band.of("861300000000001").position(39.0, 116.0, Band.LBS, "旧地址", now - 60_000)
                .position(31.23, 121.47, Band.GPS, "上海市黄浦区", now - 1_000);

        APositionActivity screen = Robolectric.buildActivity(APositionActivity.class, new Intent()).setup().get();
        TextView position = screen.findViewById(R.id.txt_position);
        Screens.waitUntil(() -> position.getText().toString().contains("上海市黄浦区"));
        // The text ends with the address followed by the letter for the fix's source, G here for
        // Band.GPS.
        assertTrue(position.getText().toString().endsWith("上海市黄浦区G"));
        List<Marker> markers = ((MapView) screen.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        // The only marker stands on the newer fix's latitude, not the older 39.0.
        assertEquals(31.23, markers.get(0).getPosition().latitude, 1e-9);

        screen.findViewById(R.id.btn_action_scope).performClick();
        AFenceActivity fence = Screens.next(screen, AFenceActivity.class);
        // The fence screen gets the fix's longitude under the key "long".
        assertEquals(121.47, fence.getIntent().getDoubleExtra("long", 0), 1e-9);
    }

    @Test
    public void withoutAFixTheFenceButtonSaysLocatingFailed() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000011", "861300000000011");

        APositionActivity screen = Robolectric.buildActivity(APositionActivity.class, new Intent()).setup().get();
        Screens.waitUntil(() -> true);
        Screens.click(screen, R.id.btn_action_scope);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        // No fix means no screen is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
