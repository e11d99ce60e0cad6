/*
 * Shows an order passed in the launching Intent, starts its payment and then polls the presenter
 * for the order's pay status. onCreate reads the order, count, service name, description and image
 * from the extras and fills the views. The next button starts either PayManager for pay way 1 or a
 * WeChat PayReq for any other way. Results come back through alipayHandler or payResultReceiver,
 * which set payStartTime and call checkPayStatus. showOrder then retries or ends in
 * onPaySucceeded, onOrderStatusError or onPayFailed, and each of these hides the loading view,
 * posts PayFinishEvent, opens the next screen and finishes.
 */
package com.lorsabex.buy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.buy.contract.OrderPayStatusContract;
import com.lorsabex.buy.presenter.OrderPayStatusPresenter;
import com.lorsabex.event.PayFinishEvent;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.pay.PayManager;
import com.lorsabex.pay.PayResult;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单确定
 */
public class BuyThreeActivity extends BaseMvpActivity<OrderPayStatusPresenter> implements OrderPayStatusContract.View2 {

    /**
     * Set once in onCreate from the obj extra; every payment and status call uses its id.
     */
    private Order order;
    private int number = 0;
    private String serviceName;
    private IWXAPI wxApi;

    @BindView(R.id.product_img)
    ImageView productImg;

    @BindView(R.id.product_number)
    TextView productNumber;

    @BindView(R.id.product_service)
    TextView productService;

    @BindView(R.id.product_desc)
    TextView productDesc;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.pay_name)
    TextView payName;

    @BindView(R.id.pay_img)
    ImageView payImg;

    @BindView(R.id.order_number)
    TextView orderNumber;

    @BindView(R.id.pay_number)
    TextView payNumber;

    @BindView(R.id.create_time)
    TextView createTime;

    @BindView(R.id.total_price)
    TextView totalPrice;

    @BindView(R.id.rel_receipt_title)
    RelativeLayout relReceiptTitle;

    @BindView(R.id.rel_receipt_number)
    RelativeLayout relReceiptNumber;

    @BindView(R.id.txt_receipt_title)
    TextView textReceiptTitle;

    @BindView(R.id.txt_receipt_number)
    TextView textReceiptNumber;

    /**
     * Marks when the current status polling began; showOrder keeps retrying while less than 20
     * seconds have passed since then.
     */
    private long payStartTime;

    /**
     * Receives the action registered in onCreate; its attr extra picks the outcome, and attr
     * values other than the three listed do nothing.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A reported success only starts polling; the order counts as paid only once showOrder
            // sees status 1.
            if (intent.getStringExtra("attr").equals("org.xa.wx.oredrsuccess")){
                payStartTime = System.currentTimeMillis();
                presenter.checkPayStatus(order.getId());
            } else if (intent.getStringExtra("attr").equals("org.xa.wx.oredrcancle") ||
                    intent.getStringExtra("attr").equals("org.xa.wx.oredrerror")){
                onPayFailed();
            }
        }
    };

    /**
     * Fills the views from order and the Intent extras, so order and its receive data must be
     * present before this runs.
     */
    private void bindOrderInfo(){
        productNumber.setText("x" + number);
        productService.setText(serviceName);
        productDesc.setText(getIntent().getStringExtra("desc"));
        name.setText(order.getReceive().getName());
        phone.setText(order.getReceive().getPhone());
        address.setText("收货地址：" + order.getReceive().getAddress());
        payNumber.setVisibility(View.GONE);

        // Each receipt row is shown only when its own text is non-empty, so a receipt that has a
        // title but no taxpayer shows one row.
        if (order.getReceipt() != null){
            if (!StringUtils.isEmpty(order.getReceipt().getTitle())){
                relReceiptTitle.setVisibility(View.VISIBLE);
                textReceiptTitle.setText(order.getReceipt().getTitle());
            } else {
                relReceiptTitle.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(order.getReceipt().getTaxpayer())){
                relReceiptNumber.setVisibility(View.VISIBLE);
                textReceiptNumber.setText(order.getReceipt().getTaxpayer());
            } else {
                relReceiptNumber.setVisibility(View.GONE);
            }
        } else {
            relReceiptTitle.setVisibility(View.GONE);
            relReceiptNumber.setVisibility(View.GONE);
        }

        // Pay way 1 or 2 sets the label and icon, and any other value keeps the layout defaults.
        // The pay number appears only for way 2 with a non-null pay no, since payNumber was hidden
        // above.
        if (order.getPayWay().intValue() == 1){
            payName.setText("支付宝支付");
            payImg.setImageResource(R.mipmap.alipay);
        } else if (order.getPayWay().intValue() == 2){
            payName.setText("微信支付");
            payImg.setImageResource(R.mipmap.wechat);
            if (order.getPayNo() != null){
                payNumber.setVisibility(View.VISIBLE);
                payNumber.setText("交易编号：" + order.getPayNo());
            }
        }

        orderNumber.setText("订单编号：" + order.getId());
        // The order time is passed to Date as milliseconds; if it is null, the layout's own text
        // stays.
        if (order.getOrderTime() != null){
            createTime.setText("创建时间：" + com.lorsabex.utils.DateUtils.format(new Date(order.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
        }
        totalPrice.setText("¥" + com.lorsabex.utils.StringUtils.formatPrice(order.getTotalMoney()));
    }

    /**
     * Status 0 is polled again while under 20 s since payStartTime and gives up after that: a
     * reply at 3 s waits 5 s and checks again, while one at 21 s goes to onOrderStatusError.
     * Status 1 succeeds, 2 and 3 show a message without leaving the screen, and any other value
     * does nothing.
     */
    @Override
    public void showOrder(Order order) {
        if (order.getPayStatus().intValue() == 0){
            if (System.currentTimeMillis() - payStartTime < 20*1000){
                LogUtils.log("==============重新测试");
                try {
                    // Waits 5 seconds on the calling thread before the next status request.
                    Thread.sleep(5*1000);
                    presenter.checkPayStatus(this.order.getId());
                } catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                LogUtils.log((System.currentTimeMillis() - payStartTime) + "=============等待多久");
                onOrderStatusError();
            }
        } else if (order.getPayStatus().intValue() == 1) {
            onPaySucceeded();
        } else if (order.getPayStatus().intValue() == 2){
            onError("订单支付失败");
        } else if (order.getPayStatus().intValue() == 3){
            onError("订单支付关闭");
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Besides the base handling, the message also appears in a Snackbar attached through
        // payName.
        super.onError(errorMsg);
        SnackbarUtils.show(payName, errorMsg, 3);
    }

    /**
     * 判断微信客户端是否安装
     */
    private boolean isWxInstalled(IWXAPI api) {
        return api.isWXAppInstalled();
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectBuyThree(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_buy_three);
        // Only this one action is listened for; the result itself travels in the attr extra.
        registerReceiver(payResultReceiver, new IntentFilter("org.xz.getparamterSuccess"));
        setToolbarTitle("确认订单");
        // The extras must hold an Order under obj, otherwise getExtras or the later order calls
        // fail.
        order = (Order) getIntent().getExtras().get("obj");
        // Defaults to 0 when the extra is missing, which displays as x0.
        number = getIntent().getIntExtra("number", 0);
        serviceName = getIntent().getStringExtra("serviceName");
        // The sh image shows while the product image loads.
        Glide.with(activity).load(getIntent().getStringExtra("bandImg")).apply(new RequestOptions()
                .placeholder(R.mipmap.sh))
                .into(productImg);
        bindOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(payResultReceiver);
    }

    /**
     * Reached when polling passes 20 s without a settled status; opens the order detail screen
     * with the order id.
     */
    private void onOrderStatusError(){
        hideLoading2();
        EventBus.getDefault().post(new PayFinishEvent());
        ToastUtils.show(activity, "获取订单状态失败");
        Intent intent = new Intent(activity, com.lorsabex.order.ui.ProductDetailActivity.class);
        intent.putExtra("orderId", order.getId());
        startActivity(intent);
        finish();
    }

    /**
     * Uses the same close-out steps as onOrderStatusError and differs only in its toast.
     */
    private void onPayFailed(){
        hideLoading2();
        EventBus.getDefault().post(new PayFinishEvent());
        ToastUtils.show(activity, "支付失败");
        Intent intent = new Intent(activity, com.lorsabex.order.ui.ProductDetailActivity.class);
        intent.putExtra("orderId", order.getId());
        startActivity(intent);
        finish();
    }

    /**
     * Opens PayResultActivity with the order id rather than the detail screen.
     */
    private void onPaySucceeded() {
        hideLoading2();
        EventBus.getDefault().post(new PayFinishEvent());
        ToastUtils.show(activity, "支付成功");
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("orderId", order.getId());
        startActivity(intent);
        finish();
    }

    /**
     * Receives PayManager results as what 2 carrying a Map; other message codes are ignored.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only 9000 starts status polling; 8000 and every other status go to
                    // onPayFailed.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        payStartTime = System.currentTimeMillis();
                        presenter.checkPayStatus(BuyThreeActivity.this.order.getId());
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        onPayFailed();
                    } else {
                        onPayFailed();
                    }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the loading view before paying. Pay way 1 hands the order's aliPay data to PayManager,
     * and every other value is treated as WeChat.
     */
    @OnClick(R.id.next)
    public void onViewClicked() {
        showLoading2();
        if (order.getPayWay().intValue() == 1){
            PayManager payManager = new PayManager(alipayHandler, activity);
            payManager.pay(order.getAliPay());
        } else {
            // A new IWXAPI is created and registered on each click, before any request is sent.
            wxApi = WXAPIFactory.createWXAPI(activity, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without the WeChat client no result will come back, so the loading view is
                    // hidden right here.
                    if (isWxInstalled(wxApi)) {
                        PayReq request = new PayReq();
                        request.appId = order.getWxPay().getAppId();
                        request.partnerId = order.getWxPay().getPartnerId();
                        request.prepayId = order.getWxPay().getPrepayId();
                        request.nonceStr = order.getWxPay().getNoncestr();
                        request.timeStamp = order.getWxPay().getTimestamp();
                        // The SDK expects this fixed package value; the other fields, including
                        // sign, are copied from the order's wxPay data.
                        request.packageValue = "Sign=WXPay";
                        request.sign = order.getWxPay().getSign();
                        wxApi.sendReq(request);
                    } else {
                        ToastUtils.show(activity, "亲，您还没有安装微信");
                        hideLoading2();
                    }
                }
            });
        }
    }
}
