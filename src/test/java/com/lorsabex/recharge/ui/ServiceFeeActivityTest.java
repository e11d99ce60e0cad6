/*
 * Walks a member through paying a band's service fee. A member with no bands loads an empty band
 * list. A freshly bound band has an ended service, and the home heart rate tile answers it with an
 * expiry toast. The band's card opens the fee screen, where the plus taps set the totals checked,
 * and next creates the recharge order and opens its detail after a failed pay. Marking that order
 * paid at the server moves the service end more than 700 days on, and the tile then shows a
 * different toast.
 */
package com.lorsabex.recharge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.order.ui.ServiceDetailActivity;
import com.lorsabex.recharge.BoundBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** Paying the service fee of a band (a member with none sees an empty list): from the band list to the service fee screen; once paid, the band's service runs on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFeeActivityTest {
    private static final String IMEI = "861220000000001";

    @Test
    public void payTheServiceFeeOfAnExpiredBand() {
        App app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13712200002");
        BandListSaveActivity none = Robolectric.buildActivity(BandListSaveActivity.class).setup().get();
        Screens.waitUntil(() -> !Screens.texts(none).contains(none.getString(R.string.base_tips_loading)));
        BoundBand.bind(app, "13712200001", IMEI);
        // The end time is kept to show that an unpaid order leaves it as it is and that a paid
        // order moves it past this value plus 700 days.
        long ended = Server.serviceEndTime(IMEI);
        assertEquals("您的守护仪服务已到期，请充值", tapHeartRateTile());

        BandListSaveActivity bands = Robolectric.buildActivity(BandListSaveActivity.class).setup().get();
        RecyclerView rows = bands.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(Screens.texts(bands).contains(IMEI));
        rows.getChildAt(0).findViewById(R.id.cardView).performClick();
        ServiceFeeActivity fee;
        // The lock holds off the server's answer to the card request, so the plus tap lands while
        // the screen is still loading.
        synchronized (Server.LOCK) {   // + before the cards have loaded counts in the total they then show
            fee = Screens.next(bands, ServiceFeeActivity.class);
            Screens.click(fee, R.id.plus);
        }
        assertEquals(IMEI, fee.getIntent().getStringExtra("imei"));
        ListView cards = fee.findViewById(R.id.listView);
        Screens.waitUntil(() -> cards.getCount() == 2);
        // Each plus adds 120 to the total: 240.00 after the early tap, and 360.00 after the next
        // one.
        assertEquals("¥240.00", ((TextView) fee.findViewById(R.id.txt_total_price)).getText().toString());
        Screens.click(fee, R.id.plus);
        assertEquals("¥360.00", ((TextView) fee.findViewById(R.id.txt_total_price)).getText().toString());

        // Next creates the recharge order; its pay attempt fails with a toast, but the detail
        // still opens with the order's id and a pay button.
        Screens.click(fee, R.id.next);
        ServiceDetailActivity detail = Screens.next(fee, ServiceDetailActivity.class);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(() -> detail.findViewById(R.id.order_pay).isShown());
        String orderId = detail.getIntent().getStringExtra("orderId");
        assertTrue(Screens.texts(detail).contains(IMEI));
        // An order that is created but unpaid leaves the service end where it was.
        assertEquals(ended, (long) Server.serviceEndTime(IMEI));

        assertTrue(Server.markOrderPaid(orderId));
        // 700L makes the product a long: 700 × 24 × 3600 × 1000 = 60,480,000,000 ms, which is
        // beyond the int range.
        assertTrue(Server.serviceEndTime(IMEI) > ended + 700L * 24 * 3600 * 1000);
        assertNotEquals("您的守护仪服务已到期，请充值", tapHeartRateTile());
        // The home screen reloaded in `tapHeartRateTile` sets expire to 0 on the selected
        // member-wear ref.
        assertEquals(0, (int) app.getMemberWearRef().getExpire());
    }

    /** Opens the home screen, lets it load the member's bands, taps the heart rate tile and returns the latest toast. */
    private static String tapHeartRateTile() {
        // Builds a new MainActivity on each call so it loads the bands and their service state
        // again, and waits for the scroll view and the tile label before clicking.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> main.findViewById(R.id.scrollView).isShown() && Screens.texts(main).contains("心率监测"));
        Screens.clickText(main, "心率监测");
        return ShadowToast.getTextOfLatestToast();
    }
}
