/*
 * Drives the order list screen under Robolectric against the in-test `Server`. A member with a
 * bound band first sees no adapter at all. Three orders are then created unpaid through the app's
 * store API: two goods orders and one recharge. The test cancels one row through its confirm
 * dialog, sees paying another fail, recreates the screen and sends the pay-success broadcast, then
 * opens each row's detail. `row` and `text` find a row by order id and read a label from it, and
 * `goodsOrder` and `rechargeOrder` send the params the buy screens send.
 */
package com.lorsabex.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.http.params.store.GoodsParam;
import com.lorsabex.model.http.params.store.RechargeParam;
import com.lorsabex.model.http.params.store.ReceiveParam;
import com.lorsabex.model.http.params.store.SubmitOrderParam;
import com.lorsabex.recharge.BoundBand;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** My orders: the list (none at first), cancel and pay again on a row, a payment noticed after the list was recreated, and a row's detail, goods or service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class OrderListActivityTest {

    @Test
    public void listCancelPayAgainAndOpenTheDetails() {
        App app = (App) RuntimeEnvironment.getApplication();
        BoundBand.bind(app, "13712100001", "861210000000001");
        ActivityController<OrderListActivity> empty = Robolectric.buildActivity(OrderListActivity.class).setup();
        OrderListActivity none = empty.get();
        // Waits for the loading tip to vanish, so the null adapter checked next is the finished
        // empty load and not one still in flight.
        Screens.waitUntil(() -> !Screens.texts(none).contains(none.getString(R.string.base_tips_loading)));
        // With no orders the list never gets an adapter, so a null adapter is the empty state.
        assertNull(((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter());
        // Destroyed before any order exists, so the next controller loads all three orders from
        // the start.
        empty.destroy();
        // All three orders use payWay 1 and stay unpaid; the recharge order is for the band bound
        // above, which is why its detail later shows that band's IMEI.
        String toCancel = goodsOrder(app), toPay = goodsOrder(app), service = rechargeOrder(app, "861210000000001");

        ActivityController<OrderListActivity> shown = Robolectric.buildActivity(OrderListActivity.class).setup();
        OrderListActivity list = shown.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waiting for an adapter holding exactly 3 items makes sure every order is loaded before
        // rows are looked up by id.
        Screens.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals("充值", text(row(rows, service), R.id.order_name));
        assertEquals("待支付", text(row(rows, toCancel), R.id.order_status));

        // The cancel button only opens a dialog; the cancel is sent when the dialog's positive
        // action is clicked.
        row(rows, toCancel).findViewById(R.id.order_cancle).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitUntil(() -> "订单已取消".equals(text(row(rows, toCancel), R.id.order_status)));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertFalse(row(rows, toCancel).findViewById(R.id.oredr_pay).isShown());
        // Server state is read under `Server.LOCK` because the app's requests reach it from other
        // threads; orderStatus 0 is what the server keeps for the cancelled order.
        synchronized (Server.LOCK) {
            assertEquals(0, (int) Server.state().orders.get(toCancel).orderStatus);
        }

        row(rows, toPay).findViewById(R.id.oredr_pay).performClick();
        // The pay tap ends in the failure toast, and the row and the server's payStatus 0 both
        // show the order still unpaid.
        Screens.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待支付", text(row(rows, toPay), R.id.order_status));
        synchronized (Server.LOCK) {
            assertEquals(0, (int) Server.state().orders.get(toPay).payStatus);
        }

        // Recreating drops the old activity instance, so the success handling below can only use
        // state the activity saved before it went away.
        shown.recreate();   // while the pay app runs: the order paid is known by its saved id alone
        RecyclerView again = shown.get().findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        // The order is marked paid at the server before the broadcast is sent, so the server
        // already holds it as paid when the screen reacts.
        assertTrue(Server.markOrderPaid(toPay));
        // Only the action and the attr extra are sent; the intent names no order.
        app.sendBroadcast(new Intent("org.xz.getparamterSuccess").putExtra("attr", "org.xa.wx.oredrsuccess"));
        Screens.waitUntil(() -> "待发货".equals(text(row(again, toPay), R.id.order_status)));
        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());

        // A goods row opens the product detail and the recharge row opens the service detail, and
        // each detail is identified by its order number text.
        row(again, toPay).performClick();
        ProductDetailActivity goods = Screens.next(shown.get(), ProductDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(goods).contains("订单编号：" + toPay));
        row(again, service).performClick();
        ServiceDetailActivity detail = Screens.next(shown.get(), ServiceDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(detail).contains("订单编号：" + service));
        assertTrue(Screens.texts(detail).contains("861210000000001"));
        // The service order was never paid, so its detail still shows a pay button.
        assertTrue(detail.findViewById(R.id.order_pay).isShown());
    }

    /**
     * Finds the order's index in the adapter data and returns the item view bound at that index,
     * or throws AssertionError for an unknown id. The view holder exists only for rows that are
     * laid out, and the h1000dp qualifier gives the screen room for the three rows.
     */
    static View row(RecyclerView rows, String orderId) {
        List<?> orders = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < orders.size(); i++) {
            if (((Order) orders.get(i)).getId().equals(orderId)) {
                return rows.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for order " + orderId);
    }

    /**
     * Trims the label so that spaces around the text do not affect the comparisons.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    /** An unpaid order of one band, paid by Alipay, as the buy screens submit it. */
    static String goodsOrder(App app) {
        SubmitOrderParam param = new SubmitOrderParam();
        param.receive = new ReceiveParam();
        param.receive.name = "张三";
        param.receive.phone = "13712100001";
        param.receive.address = "北京市 北京市 东城区 幸福路1号";
        GoodsParam goods = new GoodsParam();
        goods.goodsId = "1001";
        goods.count = 1;
        param.goodses = Collections.singletonList(goods);
        param.payWay = 1;
        // `blockingFirst` waits for the first response; the returned id is the key used by `row`
        // and by `Server.state().orders`.
        return app.getComponent().getApiManager().storeApi.createOrder(app.getToken(), param).blockingFirst().getData().getId();
    }

    /** An unpaid year of service for a band, paid by Alipay, as the service fee screen submits it. */
    static String rechargeOrder(App app, String imei) {
        RechargeParam param = new RechargeParam();
        param.imei = imei;
        param.payWay = 1;
        param.goods = new GoodsParam();
        param.goods.goodsId = "2001";
        param.goods.count = 1;
        return app.getComponent().getApiManager().storeApi.recharge(app.getToken(), param).blockingFirst().getData().getId();
    }
}
