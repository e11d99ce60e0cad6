/*
 * Shows one order, loaded by the id passed as the "orderId" intent extra, lets the user cancel it
 * or pay it again through Alipay or WeChat, and then polls the payment status until it settles.
 * Requests go to the presenter from onCreate, from the buttons and from the payment callbacks.
 * Results come back through the OrderDetailContract.View2 methods below. payHandler takes the
 * Alipay outcome and payResultReceiver takes the WeChat outcome; both record payStartTime, which
 * bounds the poll. Settled states are posted on EventBus as TextHolder or StringHolder events, and
 * this activity subscribes to both to update its status views.
 */
package com.lorsabex.order.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.StringHolder;
import com.lorsabex.event.TextHolder;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.bean.store.OrderDetails;
import com.lorsabex.order.contract.OrderDetailContract;
import com.lorsabex.order.presenter.OrderDetailPresenter;
import com.lorsabex.pay.PayManager;
import com.lorsabex.pay.PayResult;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 订单详情
public class ServiceDetailActivity
        extends BaseMvpActivity<OrderDetailPresenter>
        implements OrderDetailContract.View2 {

    @BindView(R.id.service_sn) TextView serviceSn;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.pay_status) TextView mPayStatus;
    @BindView(R.id.pay_img) ImageView mPayImg;
    @BindView(R.id.order_id) TextView mOrderId;
    @BindView(R.id.order_time) TextView mOrderTime;
    /**
     * mLinContent and lin_bottom are always hidden and shown together, by hideContent and
     * showContent.
     */
    @BindView(R.id.lin_content) LinearLayout mLinContent;
    @BindView(R.id.total_price) TextView mTotalPrice;
    @BindView(R.id.cancle_order) TextView mCancleOrder;
    @BindView(R.id.order_pay) TextView mOrderPay;
    @BindView(R.id.lin_bottom) LinearLayout lin_bottom;
    @BindView(R.id.order_status) TextView order_status;

    /**
     * Set only by showOrder and null until then; the receiver checks for null before using it.
     */
    private Order order;

    private ServiceDetailActivity.OrderDetailAdapter adapter;
    /**
     * Milliseconds from System.currentTimeMillis at the latest reported payment success;
     * showPayStatus stops polling 20 seconds after it.
     */
    private long payStartTime;
    /**
     * Created again on each WeChat repayment in showRePayResult.
     */
    private IWXAPI wxApi; // 微信支付接口


    // 微信支付结果广播接收器
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        // Registered in onCreate for the "org.xz.getparamterSuccess" action, with the outcome in
        // the "attr" extra. Success starts the payment status poll, and cancel or error ends the
        // wait with a failure toast. Any other value is ignored, as are a missing extra and an
        // order that has not loaded yet.
        @Override public void onReceive(Context context, Intent intent) {
            String attr = intent.getStringExtra("attr");
            if (attr == null || order == null) {
                return;
            }

            if (attr.equals("org.xa.wx.oredrsuccess")) { // 微信支付成功
                // Reset before each poll, so the 20-second limit counts from this outcome rather
                // than an earlier attempt.
                payStartTime = System.currentTimeMillis();
                presenter.checkPayStatus(order.getId());
            }

            else if (attr.equals("org.xa.wx.oredrcancle")
                    || attr.equals("org.xa.wx.oredrerror")) {
                onPayFailed();
            }
        }
    };


    // 支付宝支付结果处理
    private Handler payHandler = new Handler() {
        // Only what 2 is handled, and msg.obj must then be a Map<String, String> for PayResult.
        // Status "9000" starts the poll in the same way as the WeChat success path; every other
        // status reports failure.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payStartTime = System.currentTimeMillis();
                        presenter.checkPayStatus(order.getId());
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 8000 同样按支付失败处理
                        }
                        onPayFailed();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Called in onCreate before the order arrives: the loading indicator shows, and the details
     * and the bottom bar stay hidden until showOrder.
     */
    private void hideContent() {
        showLoading2();
        mLinContent.setVisibility(View.GONE);
        lin_bottom.setVisibility(View.GONE);
    }

    private void showContent() {
        hideLoading2();
        mLinContent.setVisibility(View.VISIBLE);
        lin_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Shared end of the Alipay and WeChat failure paths; it clears the loading that
     * showRePayResult showed.
     */
    private void onPayFailed() {
        hideLoading2();
        ToastUtils.show(activity, "支付失败");
    }

    private boolean isWeChatInstalled(IWXAPI wxApi) {
        return wxApi.isWXAppInstalled();
    }


    @Override protected void injectDependencies() {
        buildComponent().injectServiceDetail(this);
    }

    /**
     * The EventBus and receiver registrations made here are undone in onDestroy. Without the
     * EventBus registration, the TextHolder and StringHolder events this activity posts would not
     * update this screen.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_service_detail);
        EventBus.getDefault().register(this);

        IntentFilter intentFilter = new IntentFilter("org.xz.getparamterSuccess");
        registerReceiver(payResultReceiver, intentFilter);

        hideContent();
        setToolbarTitle("订单详情");
        Intent intent = getIntent();
        // A missing extra passes null to the presenter.
        presenter.loadOrderDetail(intent.getStringExtra("orderId"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(payResultReceiver);
    }


    @OnClick({R.id.cancle_order ,R.id.order_pay })
    public void onClick(View view) {
        // Both actions send the id of the order set by showOrder.
        switch (view.getId()) {
            case R.id.cancle_order:
                presenter.cancelOrder(order.getId());
                break;
            case R.id.order_pay:
                presenter.rePayOrder(order.getId());
                break;
        }
    }

    /**
     * May run more than once; each call replaces order and builds a new adapter. Views keep their
     * earlier content when the data does not match a case: a pay way other than 1 or 2, a null
     * order time, or a status outside -1 to 4. getReceive() must be non-null here.
     */
    @Override
    public void showOrder(Order order) {

        showContent();

        this.order = order;

        serviceSn.setText(this.order.getReceive().getName());
        adapter = new OrderDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(order.getDetails());

        if (this.order.getPayWay()==1) {
            mPayStatus.setText("支付宝支付");
            mPayImg.setImageResource(R.mipmap.alipay);
        } else if (this.order.getPayWay()==2) {
            mPayStatus.setText("微信支付");
            mPayImg.setImageResource(R.mipmap.wechat);
        }

        mOrderId.setText("订单编号：" +this.order.getId());
        if(this.order.getOrderTime()!=null){
            // The order time is read as milliseconds since the epoch, the unit Date(long) takes,
            // and shown in the device's time zone.
            mOrderTime.setText("创建时间：" + DateUtils.format(new Date(this.order.getOrderTime()),"yyyy-MM-dd HH:mm:ss"));
        }
        mTotalPrice.setText("¥"+StringUtils.formatPrice(this.order.getTotalMoney()));

        // Only status 1 keeps the cancel and pay buttons; every other status hides them and shows
        // a status text instead.
        if (this.order.getOrderStatus() == 1) {
            // 未付款
            mCancleOrder.setVisibility(View.VISIBLE);
            mOrderPay.setVisibility(View.VISIBLE);
            order_status.setVisibility(View.GONE);
        }

        else {
            mCancleOrder.setVisibility(View.GONE);
            mOrderPay.setVisibility(View.GONE);
            order_status.setVisibility(View.VISIBLE);
            if (this.order.getOrderStatus() == -1) {
                order_status.setText("订单已删除");
            }
            else if (this.order.getOrderStatus() == 0) {
                order_status.setText("订单已取消");
            }
            else if (this.order.getOrderStatus() == 2) {
                order_status.setText("待发货");
            }
            else if (this.order.getOrderStatus() == 3) {
                order_status.setText("订单已完成");
            }
            else if (this.order.getOrderStatus() == 4) {
                order_status.setText("订单已关闭");
            }

        }

    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        SnackbarUtils.show(mPayStatus, msg, 3);
    }

    @Override
    public void showPayStatus(Order order) {
        // While the order is unpaid (status 0), each answer blocks the calling thread for 5
        // seconds and then asks again, until 20 seconds have passed since payStartTime. Ignoring
        // request time, checks go out at about 0, 5, 10, 15 and 20 seconds, and a pending answer
        // to the last one ends the wait with a toast.
        final int payStatus = order.getPayStatus();

        // 等待支付结果
        if (payStatus == 0) {
            if (System.currentTimeMillis() - payStartTime >= 20*1000) {
                LogUtils.log((System.currentTimeMillis() - payStartTime) + "=============等待多久" );
                hideLoading2();
                ToastUtils.show(activity, "获取订单状态失败");
            }else {
                LogUtils.log("==============重新测试");
                try {
                    Thread.sleep(5000);
                    presenter.checkPayStatus(order.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 支付成功
        else if (payStatus == 1) {
            ToastUtils.show(activity, "订单支付成功");
            hideLoading2();
            // Posts the id of this.order, the loaded order, not of the argument;
            // onPaySuccessMessage on this activity receives it and marks the order completed.
            EventBus.getDefault().post(new TextHolder(this.order.getId()));
        }

        // 支付失败
        else if (payStatus == 2) {
            // Statuses 2 and 3 go through onError, so the message appears as a snackbar anchored
            // on mPayStatus; any other status does nothing.
            onError("订单支付失败");
        }

        // 支付关闭
        else if (payStatus == 3) {
            onError("订单支付关闭");
        }
    }

    /**
     * Applies the same view state that showOrder sets for status 3, which a paid recharge order
     * reaches.
     */
    @Subscribe public  void onPaySuccessMessage (TextHolder message){
        mCancleOrder.setVisibility(View.GONE);
        mOrderPay.setVisibility(View.GONE);
        order_status.setVisibility(View.VISIBLE);
        order_status.setText("订单已完成");
    }

    /**
     * Receives the StringHolder that showError posts, and any other StringHolder posted while this
     * activity is registered; the event's content is not read.
     */
    @Subscribe public void onCancleEvent(StringHolder holder){
        mCancleOrder.setVisibility(View.GONE);
        mOrderPay.setVisibility(View.GONE);
        order_status.setVisibility(View.VISIBLE);
        order_status.setText("订单已取消");
    }


    @Override
    public void showError(String msg) {
        // Despite its name, this shows the cancel-success toast and forwards msg in a
        // StringHolder, which onCancleEvent turns into the cancelled state.
        ToastUtils.show(activity, "取消订单成功");
        EventBus.getDefault().post(new StringHolder(msg));
    }

    // 重新唤起支付界面
    @Override public void showRePayResult(Order order) {
        // This loading is cleared only on failure, success, poll timeout or a missing WeChat app.
        showLoading2();
        if (order.getPayWay()==1) {
            new PayManager(payHandler, activity).pay(order.getAliPay());
        } else {
            // Any pay way other than 1 is treated as WeChat. The fields of getWxPay() are copied
            // into the request, packageValue is fixed, and the outcome is handled in
            // payResultReceiver.
            wxApi =  WXAPIFactory.createWXAPI(activity, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");

            if (isWeChatInstalled(wxApi)) {
                PayReq req = new PayReq();
                req.appId = order.getWxPay().getAppId();
                req.partnerId =order.getWxPay().getPartnerId();
                req.prepayId= order.getWxPay().getPrepayId();
                req.nonceStr=order.getWxPay().getNoncestr();
                req.timeStamp=order.getWxPay().getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign=order.getWxPay().getSign();

                wxApi.sendReq(req);
            } else {
                ToastUtils.show(activity, "亲，您还没有安装微信");
                hideLoading2();
            }
        }
    }

    /**
     * Binds each OrderDetails row to item_order_detail: Glide loads the goods picture with a
     * placeholder, and the price is formatted the same way as the order total.
     */
    private class OrderDetailAdapter extends BaseQuickAdapter<OrderDetails, BaseViewHolder> {

        @Override protected void convert(BaseViewHolder helper, OrderDetails details) {
            bindItem(helper, details);
        }

        private void bindItem(BaseViewHolder holder, OrderDetails details) {
            Glide.with(mContext)
                    .load(details.getGoodsPic())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.sh))
                    .into((ImageView) holder.getView(R.id.img));
            String goodsDesc = "";

            if ( details != null  && details.getGoodsDesc() != null){
                // Line breaks are joined with "+", so "red\r\nL" becomes "red+L"; a null
                // description shows as empty text.
                goodsDesc =  details.getGoodsDesc().replace("\r\n", "+");
            }

            holder.setText(R.id.name, details.getGoodsName())
                    .setText(R.id.desc, goodsDesc)
                    .setText(R.id.price, "¥"+StringUtils.formatPrice(details.getPrice()))
                    .setText(R.id.count, "x" + details.getCount());
        }

        public OrderDetailAdapter() {
            super(R.layout.item_order_detail);
        }
    }
}
