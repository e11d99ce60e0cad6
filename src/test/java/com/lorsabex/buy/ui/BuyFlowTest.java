/*
 * Drives the band purchase screens under Robolectric against the test server. goodsAndAddress goes
 * from the product page to the goods and address screen with two bands and a full address. The
 * tests then continue through the invoice screen, the confirm screen and payment. Screens started
 * for a result are built by hand from the started intent, and their answers are passed back with
 * receiveResult. Orders are checked in the server state under Server.LOCK, and payment outcomes
 * through toasts and the order detail screen.
 */
package com.lorsabex.buy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.order.ui.ProductDetailActivity;
import com.lorsabex.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;
import backend.Store;

/** Buying a band: product page, goods and address with the region picker, invoice, confirm and pay. */
@RunWith(RobolectricTestRunner.class)
public class BuyFlowTest {

    /** From the product page to a submitted order; paying answers unpaid and the order detail shows it awaiting payment. */
    @Test
    public void buyABandWithACompanyInvoiceLeavesItUnpaid() {
        BuyTwoActivity two = goodsAndAddress("13712000001");
        Screens.click(two, R.id.rel_receipt);
        // The invoice start is taken from the for-result queue. It is also queued as a plain
        // start, which the next line drains so a later Screens.next does not find the invoice
        // screen there.
        ShadowActivity.IntentForResult forResult = shadowOf(two).getNextStartedActivityForResult();
        shadowOf(two).getNextStartedActivity();
        // The invoice screen is built from the intent that was started, so it gets the same
        // extras.
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, forResult.intent).setup().get();
        Screens.click(receipt, R.id.rel_have_receipt);
        Screens.click(receipt, R.id.receipt_radio_company);
        ((EditText) receipt.findViewById(R.id.edit_receipt_title)).setText("某某科技有限公司");
        ((EditText) receipt.findViewById(R.id.edit_receipt_number)).setText("91110000MA01ABCD2X");
        Screens.click(receipt, R.id.confirm);
        assertTrue(receipt.isFinishing());
        // Hands the invoice result back to the goods screen, which then shows the company title.
        shadowOf(two).receiveResult(forResult.intent, shadowOf(receipt).getResultCode(), shadowOf(receipt).getResultIntent());
        assertEquals("某某科技有限公司", ((TextView) two.findViewById(R.id.txt_receipt)).getText().toString());
        Screens.click(two, R.id.rel_receipt);
        // Reopened with the saved company invoice, confirm is clickable at once without retyping
        // anything.
        ReceiptActivity again = Robolectric.buildActivity(ReceiptActivity.class, shadowOf(two).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(two).getNextStartedActivity();
        assertTrue(again.findViewById(R.id.confirm).isClickable());

        Screens.click(two, R.id.next);
        BuyThreeActivity three = Screens.next(two, BuyThreeActivity.class);
        // The order already exists on the server when the confirm screen opens. It travels in the
        // obj extra.
        String orderId = ((Order) three.getIntent().getSerializableExtra("obj")).getId();
        assertTrue(Screens.texts(three).contains("91110000MA01ABCD2X"));
        synchronized (Server.LOCK) {
            Store.Order o = Server.state().orders.get(orderId);
            // One + tap makes a count of 2.
            assertEquals(2, ((Number) o.details.get(0).get("count")).intValue());
            // The region dialog's default choice, 北京市 北京市 东城区, is joined to the typed street with
            // spaces.
            assertEquals("北京市 北京市 东城区 幸福路1号", o.receive.get("address"));
            assertEquals("91110000MA01ABCD2X", o.receipt.get("taxpayer"));
        }

        // Paying here reports 支付失败 and moves to the order detail, closing both purchase screens.
        Screens.click(three, R.id.next);
        ProductDetailActivity detail = Screens.next(three, ProductDetailActivity.class);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(three.isFinishing() && two.isFinishing());
        Screens.waitUntil(() -> detail.findViewById(R.id.order_pay).isShown());
        assertTrue(Screens.texts(detail).contains("订单编号：" + orderId));
        synchronized (Server.LOCK) {
            // payStatus stays 0, so the order is unpaid and the detail keeps its pay button.
            assertEquals(0, (int) Server.state().orders.get(orderId).payStatus);
        }
    }

    /** WeChat is not installed here; once the order is paid (marked at the server), WeChat's answer leads to the pay result. */
    @Test
    public void aPaidOrderShowsThePayResult() {
        BuyTwoActivity two = goodsAndAddress("13712000002");
        Screens.click(two, R.id.rel_wechat);
        Screens.click(two, R.id.next);
        BuyThreeActivity three = Screens.next(two, BuyThreeActivity.class);
        String orderId = ((Order) three.getIntent().getSerializableExtra("obj")).getId();
        Screens.click(three, R.id.next);
        // Without WeChat installed, the confirm screen stays open and shows a toast.
        assertEquals("亲，您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(three.isFinishing());

        // Marks the order paid directly at the server.
        assertTrue(Server.markOrderPaid(orderId));
        // The WeChat callback screen is opened by hand and given an OK response. That response
        // must lead to the pay result with 支付成功.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        PayResultActivity result = Screens.next(three, PayResultActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Screens.click(result, R.id.order);
        ProductDetailActivity detail = Screens.next(result, ProductDetailActivity.class);
        // A paid order shows 待发货 and hides the pay button.
        Screens.waitUntil(() -> Screens.texts(detail).contains("待发货"));
        assertFalse(detail.findViewById(R.id.order_pay).isShown());
    }

    /** The receiver's name, phone and region are checked before an order is sent; a company invoice needs a valid 18-character tax number. */
    @Test
    public void theAddressAndTheInvoiceAreChecked() {
        String memberId = Accounts.logIn((App) RuntimeEnvironment.getApplication(), "13712000003").getId();
        BuyTwoActivity two;
        synchronized (Server.LOCK) {   // + before the goods have loaded counts in the total they then show
            two = Robolectric.buildActivity(BuyTwoActivity.class).setup().get();
            two.findViewById(R.id.plus).performClick();
        }
        // Two bands at ¥1299.00 each give the total of ¥2598.00, which is the same as in
        // goodsAndAddress.
        Screens.waitUntil(() -> ((ListView) two.findViewById(R.id.listView)).getCount() > 0);
        assertEquals("¥2598.00", ((TextView) two.findViewById(R.id.txt_total_price)).getText().toString());
        // Checks run in the order name, phone, region. Each tap reports only the first field that
        // fails.
        Screens.click(two, R.id.next);
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.txt_name)).setText("张三");
        ((EditText) two.findViewById(R.id.txt_phone)).setText("1371200");
        Screens.click(two, R.id.next);
        assertEquals("收货人电话不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.txt_phone)).setText("13712000003");
        ((EditText) two.findViewById(R.id.txt_address)).setText("幸福路1号");
        Screens.click(two, R.id.next);
        assertEquals("收货人所在地区不能为空", ShadowToast.getTextOfLatestToast());
        synchronized (Server.LOCK) {
            // None of the refused submits created an order for this member.
            assertTrue(Server.state().orders.values().stream().noneMatch(o -> o.userId.equals(memberId)));
        }

        // A fresh invoice screen with no extras tests the tax-number rules on their own.
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class).setup().get();
        Screens.click(receipt, R.id.rel_have_receipt);
        Screens.click(receipt, R.id.receipt_radio_company);
        ((EditText) receipt.findViewById(R.id.edit_receipt_title)).setText("某某科技有限公司");
        ((EditText) receipt.findViewById(R.id.edit_receipt_number)).setText("91110000MA01ABCD2");
        // With 17 characters, confirm stays off.
        assertFalse(receipt.findViewById(R.id.confirm).isClickable());
        ((EditText) receipt.findViewById(R.id.edit_receipt_number)).setText("91110000ma01abcd2x");
        assertTrue(receipt.findViewById(R.id.confirm).isClickable());
        Screens.click(receipt, R.id.confirm);
        assertTrue(Screens.texts(receipt).contains("统一社会征信代码不合法"));
        assertFalse(receipt.isFinishing());
    }

    /** A logged-in member on the goods and address screen, reached from the product page, with two bands, a name, phone, region and address. */
    private static BuyTwoActivity goodsAndAddress(String phone) {
        // Logs in the member whose phone also fills the receiver field below.
        Accounts.logIn((App) RuntimeEnvironment.getApplication(), phone);
        BuyOneActivity one = Robolectric.buildActivity(BuyOneActivity.class).setup().get();
        Screens.click(one, R.id.next);
        BuyTwoActivity two = Screens.next(one, BuyTwoActivity.class);
        ListView goods = two.findViewById(R.id.listView);
        // The goods list must load before + is tapped, so that the tap counts toward the total.
        Screens.waitUntil(() -> goods.getCount() > 0);
        Screens.click(two, R.id.plus);
        ((EditText) two.findViewById(R.id.txt_name)).setText("张三");
        ((EditText) two.findViewById(R.id.txt_phone)).setText(phone);
        ((EditText) two.findViewById(R.id.txt_address)).setText("幸福路1号");
        Screens.click(two, R.id.rel_shengshiqu);
        // Accepts the region dialog's default choice with ok.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Two bands are on the order.
        assertEquals("¥2598.00", ((TextView) two.findViewById(R.id.txt_total_price)).getText().toString());
        return two;
    }
}
