/*
 * Checks the home tab of MainActivity against the in-process backend. In the first test the band
 * reports recent heart rates and a blood pressure; the report popup that the home starts by itself
 * must show them, and the band-status popup and a tile are checked after it. The other tests cover
 * a band bound without paid service, a retry while the connection is gone, and a popup whose
 * request is refused because the login token was removed on the server.
 */
package com.lorsabex.main.fragment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.recharge.BoundBand;
import com.lorsabex.report.ui.ReportAlertActivtity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Band;
import backend.Server;

/** The home tab: the index with wearer, banner, tiles and band status; a tile's reading; the report popup. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void homeShowsTheIndexATileReadingAndTheReportPopup() {
        Screens.freshProcess();
        BoundBand.withService(app, "13750000001", "865100000000001");
        long now = System.currentTimeMillis();
        // Heart rates of 70, 74 and 76 at three, two and one minutes back, plus 118/76 one minute
        // back; 76 is the latest heart rate, which the popup and the tile are expected to show.
        Band.of("865100000000001").status(1, 80, 0, 90).heartRate(70, now - 180_000).heartRate(74, now - 120_000)
                .heartRate(76, now - 60_000).bloodPressure(118, 76, now - 60_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ReportAlertActivtity report = Screens.next(main, ReportAlertActivtity.class);
        Screens.waitPassing(() -> Screens.texts(report).contains("118/76"));   // shown a second after it arrives
        assertEquals("76", ((TextView) report.findViewById(R.id.btn_txt1)).getText().toString());
        // The wearer's name and two tile labels must be among the home screen's texts.
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("李四", "心率监测", "跌倒判定")));
        assertTrue(main.findViewById(R.id.banner).isShown());

        Screens.click(main, R.id.band_stat_content);
        // The band-status popup is the latest popup window, and its wear text is awaited because
        // it fills in after the popup opens.
        TextView wear = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_wear_txt);
        Screens.waitUntil(() -> "佩戴良好".equals(wear.getText().toString()));

        Screens.click(main, R.id.btn_lin1);
        Screens.waitPassing(() -> Screens.texts(main).contains("76"));   // the tile's animation runs first
    }

    @Test
    public void aBandWhoseServiceEndedShowsTheExpiry() {
        // Bound without the paid service that withService adds, so the tile answers with the
        // expiry toast.
        BoundBand.bind(app, "13750000002", "865100000000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> main.findViewById(R.id.scrollView).isShown());
        Screens.click(main, R.id.btn_lin1);
        assertEquals("您的守护仪服务已到期，请充值", ShadowToast.getTextOfLatestToast());
    }

    /** Offline, the position tile shows the network error; its retry, with no reading asked for before, stays there. */
    @Test
    public void offlineRetryAfterThePositionTileStaysOnTheNetworkError() {
        BoundBand.withService(app, "13750000003", "865100000000003");
        // The first home screen loads its index while the connection is up.
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> online.findViewById(R.id.scrollView).isShown());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes later requests see no connection, so the home screen built
        // next runs offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.clickText(main, "定位系统");
        assertEquals("网络异常", ((TextView) main.findViewById(R.id.servererror_txt)).getText().toString());
        // The retry is tapped with no reading asked for before, and the error text must stay
        // shown.
        Screens.click(main, R.id.servererror_button);
        assertTrue(main.findViewById(R.id.servererror_txt).isShown());
    }

    /** A refusal other than no data, such as a lapsed login, closes the report popup with the server's message. */
    @Test
    public void theReportPopupClosesWhenTheLoginHasLapsed() {
        BoundBand.withService(app, "13750000004", "865100000000004");
        synchronized (Server.LOCK) {
            // Removing the app's token from the server state makes the popup's request be refused
            // as a lapsed login.
            Server.state().tokens.remove(app.getToken());
        }
        ReportAlertActivtity report = Robolectric.buildActivity(ReportAlertActivtity.class).setup().get();
        Screens.waitUntil(report::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
