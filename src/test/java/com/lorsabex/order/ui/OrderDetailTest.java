/*
 * Opens the two order detail screens with an orderId extra, using orders made through
 * OrderListActivityTest helpers for a band bound with BoundBand. Paying again fails with a toast
 * and leaves the pay button. Cancelling a goods order sets the order status to 0 on the backend
 * and hides the button. A service order shows as completed only after the backend marks it paid
 * and the screen is opened again.
 */
package com.lorsabex.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.recharge.BoundBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** The detail of one order, as the order list opens it (extra "orderId"): goods or service, paid again or cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * JUnit creates a new instance for each test, so each test reads the application again.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void goodsOrderPaidAgainThenCancelled() {
        BoundBand.bind(app, "13712400001", "861240000000001");
        String orderId = OrderListActivityTest.goodsOrder(app);
        ProductDetailActivity detail = open(ProductDetailActivity.class, orderId);
        // The shipping fields are shown with their labels from the goods order the helper created.
        assertTrue(Screens.texts(detail).contains("收货人：张三"));
        assertTrue(Screens.texts(detail).contains("收货地址：北京市 北京市 东城区 幸福路1号"));

        Screens.click(detail, R.id.order_pay);
        Screens.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment leaves the pay button shown, so the order can be paid again.
        assertTrue(detail.findViewById(R.id.order_pay).isShown());

        Screens.click(detail, R.id.cancle_order);
        Screens.waitUntil(() -> Screens.texts(detail).contains("订单已取消"));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.findViewById(R.id.order_pay).isShown());
        synchronized (Server.LOCK) {
            // The backend's orderStatus is 0 for the cancelled order.
            assertEquals(0, (int) Server.state().orders.get(orderId).orderStatus);
        }
    }

    @Test
    public void serviceOrderPaidAgainStaysUnpaidUntilThePaymentIsNoticed() {
        BoundBand.bind(app, "13712400002", "861240000000002");
        String orderId = OrderListActivityTest.rechargeOrder(app, "861240000000002");
        ServiceDetailActivity detail = open(ServiceDetailActivity.class, orderId);
        // The service order shows the band's IMEI it recharges.
        assertTrue(Screens.texts(detail).contains("861240000000002"));
        Screens.click(detail, R.id.order_pay);
        Screens.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.findViewById(R.id.order_pay).isShown());

        // markOrderPaid returns true when the backend changes the order. The screen is opened
        // again because the open one keeps its earlier state.
        assertTrue(Server.markOrderPaid(orderId));
        ServiceDetailActivity paid = open(ServiceDetailActivity.class, orderId);
        assertTrue(Screens.texts(paid).contains("订单已完成"));
        // A completed order no longer offers cancelling.
        assertFalse(paid.findViewById(R.id.cancle_order).isShown());
    }

    private static <T extends Activity> T open(Class<T> screen, String orderId) {
        T detail = Robolectric.buildActivity(screen, new Intent().putExtra("orderId", orderId)).setup().get();
        // Waiting for the order number text means the order has been loaded before the test goes
        // on.
        Screens.waitUntil(() -> Screens.texts(detail).contains("订单编号：" + orderId));
        return detail;
    }
}
