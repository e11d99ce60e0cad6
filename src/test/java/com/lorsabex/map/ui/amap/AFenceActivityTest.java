/*
 * Drives the fence screen under Robolectric against the in-process backend. Each test binds a
 * wearer with Bands, opens the screen through open, and reads the stored fence back through fence;
 * both helpers hold Server.LOCK around their work. The manager test taps the map to pick the
 * centre, drags the scale to set the radius, confirms, and then turns the fence off with the
 * switch. The other two tests view the screen through a second account added by Bands.join. Touch
 * input is built from MotionEvent sequences in tap and dragRuler.
 */
package com.lorsabex.map.ui.amap;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.map.Bands;
import com.lorsabex.model.http.params.GeoFencingParam;
import com.lorsabex.utils.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Server;

/** The geo-fence with the AMap provider; only the manager may change it. */
@RunWith(RobolectricTestRunner.class)
public class AFenceActivityTest {

    @Test
    public void managerSetsCentreAndRadiusThenSwitchesTheFenceOff() {
        App app = (App) RuntimeEnvironment.getApplication();
        String wearerId = Bands.bind(app, "13913000301", "861300000000301").getWearerId();
        AFenceActivity screen = open(31.23, 121.47);
        MapView mapView = screen.findViewById(R.id.map_view);
        AMap map = mapView.getMap();
        // With no saved fence, the wearer's place is the only marker, so the wait ends once
        // exactly one marker is on the map.
        Screens.waitUntil(() -> map.getMapScreenMarkers().size() == 1);   // no fence yet: the wearer's place

        // The manager's switch turns editing on, and the next assertion checks this by the confirm
        // button becoming visible.
        screen.findViewById(R.id.switchButton).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_confirm).getVisibility());
        // The expected centre is read from the projection at the same pixel the tap uses, so the
        // assertion below compares with what the map maps that pixel to.
        LatLng tapped = map.getProjection().fromScreenLocation(new Point(100, 150));
        tap(mapView, 100, 150);
        View ruler = screen.findViewById(R.id.horizontal_scale);
        // dragRuler starts at half the ruler's width and height, and frame creates a bitmap of the
        // view's size, so both need the ruler laid out first.
        Screens.waitUntil(() -> ruler.getWidth() > 0);
        // dx is ten times the pixel width of 5 dp; by the comment each step is 50 m, a 500 m
        // change that the assertion below expects to end at a radius of 3500.
        dragRuler(ruler, 10 * DensityUtil.dp2px(app, 5));   // ten ticks of 50 m
        screen.findViewById(R.id.txt_confirm).performClick();
        Screens.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // On the backend, status is 1 after confirming and 0 after switching off, as the two
        // assertions on it show.
        Map<String, Object> fence = fence(wearerId);
        assertEquals(1, fence.get("status"));
        // The backend keeps the latitude as a String, so it is parsed before the comparison within
        // 1e-9.
        assertEquals(tapped.latitude, Double.parseDouble((String) fence.get("lat")), 1e-9);
        assertEquals(3500, fence.get("radius"));

        // Clearing the toast keeps the next wait from being met by the earlier toast, which has
        // the same text.
        ShadowToast.reset();
        screen.findViewById(R.id.switchButton).performClick();
        Screens.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, fence(wearerId).get("status"));
        // Once the fence is off, the confirm button is hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.txt_confirm).getVisibility());
    }

    @Test
    public void anotherMemberSeesTheFenceButCannotChangeIt() {
        App app = (App) RuntimeEnvironment.getApplication();
        String wearerId = Bands.bind(app, "13913000311", "861300000000311").getWearerId();
        GeoFencingParam saved = new GeoFencingParam();
        saved.wearerId = wearerId;
        saved.lat = "30.5";
        saved.lng = "114.3";
        saved.radius = 1000;
        saved.status = 1;
        // The fence is saved through the client API with the binding account's token before the
        // second account joins; blockingFirst waits for the reply.
        app.getComponent().getApiManager().settingApi.saveFence(app.getToken(), saved).blockingFirst();
        Bands.join(app, "13913000312", "13913000311", "861300000000311");

        // The screen is opened at a point different from the saved centre, so a marker at 30.5 can
        // only come from the stored fence.
        AFenceActivity screen = open(30.6, 114.2);
        AMap map = ((MapView) screen.findViewById(R.id.map_view)).getMap();
        Screens.waitUntil(() -> map.getMapScreenMarkers().size() == 1);
        assertEquals(30.5, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        // All four controls that change the fence must be gone for this viewer.
        for (int id : new int[]{R.id.switchButton, R.id.horizontal_scale, R.id.txt_confirm, R.id.change_location}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    @Test
    public void anotherMemberTappingTheMapOfAWearerWithoutAFenceMovesItsPlace() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000321", "861300000000321");
        Bands.join(app, "13913000322", "13913000321", "861300000000321");

        AFenceActivity screen = open(30.6, 114.2);
        MapView mapView = screen.findViewById(R.id.map_view);
        AMap map = mapView.getMap();
        Screens.waitUntil(() -> map.getMapScreenMarkers().size() == 1);   // no fence: the wearer's place, no circle
        LatLng tapped = map.getProjection().fromScreenLocation(new Point(100, 150));
        tap(mapView, 100, 150);
        // The wait polls until the single marker sits on the tapped latitude, which shows the tap
        // moved the wearer's place.
        Screens.waitUntil(() -> Math.abs(map.getMapScreenMarkers().get(0).getPosition().latitude - tapped.latitude) < 1e-9);
    }

    /** Opens the screen as the position screen does; the server answers after the first frame, as over a network. */
    private static AFenceActivity open(double lat, double lng) {
        // The extras use the keys "lat" and "long", the same key APositionActivityTest reads the
        // longitude from.
        Intent intent = new Intent().putExtra("lat", lat).putExtra("long", lng);
        synchronized (Server.LOCK) {
            // Per the doc comment, holding the lock during setup keeps the server from answering
            // until the first frame is done.
            return Robolectric.buildActivity(AFenceActivity.class, intent).setup().get();
        }
    }

    /**
     * Both events share one down time, so the view treats them as a single tap, 50 ms long, at one
     * point.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags the ruler dx pixels to the left, a frame drawn after each move as on a device. */
    private static void dragRuler(View ruler, int dx) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the centre of the ruler.
        int y = ruler.getHeight() / 2, x = ruler.getWidth() / 2;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A single move covers the whole dx, then a frame is drawn before the finger lifts.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - dx, y, 0));
        frame(ruler);
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - dx, y, 0));
        frame(ruler);
    }

    private static void frame(View view) {
        // Bitmap.createBitmap fails on a zero width or height, which is why the test waits for the
        // ruler's layout first.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fence(String wearerId) {
        synchronized (Server.LOCK) {
            // Reads the wearer's fence map under the server lock; an unknown wearerId would make
            // get return null and throw here.
            return Server.state().wearers.get(wearerId).fence;
        }
    }
}
