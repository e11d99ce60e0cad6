/*
 * Shows one order's details and lets an unpaid order be cancelled or paid again through Alipay or
 * WeChat. onCreate hides the content behind a loading view and asks the presenter for the order
 * named by the "orderId" intent extra. showOrder then fills the views and stores the order, which
 * the click handler, the broadcast receiver and the Alipay handler all read later. A successful
 * payment starts a status poll in showPayStatus, which checks again every five seconds until the
 * status changes or twenty seconds pass. Outcomes are posted on EventBus, and this screen also
 * subscribes to update its own status label.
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
import com.lorsabex.model.bean.store.OrderReceipt;
import com.lorsabex.model.bean.store.OrderReceive;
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

public class ProductDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements
		OrderDetailContract.View2 {

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.txt_name)
	TextView mTxtName;
	@BindView(R.id.txt_phone)
	TextView mTxtPhone;
	@BindView(R.id.pay_status)
	TextView mPayStatus;
	@BindView(R.id.pay_img)
	ImageView mPayImg;
	@BindView(R.id.order_id)
	TextView mOrderId;
	@BindView(R.id.order_time)
	TextView mOrderTime;
	@BindView(R.id.lin_content)
	LinearLayout mLinContent;
	@BindView(R.id.total_price)
	TextView mTotalPrice;
	@BindView(R.id.cancle_order)
	TextView mCancleOrder;
	@BindView(R.id.order_pay)
	TextView mOrderPay;
	@BindView(R.id.txt_address)
	TextView txt_address;
	@BindView(R.id.lin_bottom)
	LinearLayout lin_bottom;
	@BindView(R.id.txt_danhao)
	TextView txt_danhao;
	@BindView(R.id.lin_receive)
	LinearLayout lin_receive;
	@BindView(R.id.order_status)
	TextView order_status;
	/**
	 * Start of the current status poll; showPayStatus stops retrying once 20 seconds have passed
	 * since this moment.
	 */
	private long payStartTime;
	private OrderDetailAdapter adapter;
	/**
	 * Set by showOrder and null until then, so the receiver ignores broadcasts that arrive
	 * earlier; onClick and payHandler expect it to be set already.
	 */
	private Order order;
	/**
	 * Created again on every WeChat repayment in showRePayResult.
	 */
	private IWXAPI wxApi;
	@BindView(R.id.lin_receipt)
	LinearLayout linReceipt;
	@BindView(R.id.receipt_title)
	TextView receiptTitle;
	@BindView(R.id.receipt_number)
	TextView receiptNumber;

	@Override protected void injectDependencies() {
		buildComponent().injectProductDetail(this);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_product_detail);
		// Each registration here is paired with an unregister in onDestroy, so this activity stops
		// receiving once it is destroyed.
		EventBus.getDefault().register(this);
		// WeChat payment outcomes arrive as this broadcast, carrying an "attr" extra that
		// payResultReceiver reads.
		registerReceiver(payResultReceiver, new IntentFilter("org.xz.getparamterSuccess"));
		// Content stays hidden until showOrder calls showContent.
		hideContent();
		setToolbarTitle("订单详情");
		String id = getIntent().getStringExtra("orderId");
		presenter.loadOrderDetail(id);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		unregisterReceiver(payResultReceiver);
	}

	/**
	 * Reads the "attr" extra as the payment outcome. The success value starts a status poll timed
	 * from now, the cancel and error values report failure, and a null extra or any other value is
	 * ignored.
	 */
	private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String param = intent.getStringExtra("attr");
			if (param == null || order == null) {
				return;
			}
			if ("org.xa.wx.oredrsuccess".equals(param)) {
				payStartTime = System.currentTimeMillis();
				presenter.checkPayStatus(order.getId());
			} else if ("org.xa.wx.oredrcancle".equals(param) || "org.xa.wx.oredrerror".equals(param)) {
				onPayFailed();
			}
		}
	};

	/**
	 * Shows the loading view and hides the details and bottom bar; showContent does exactly the
	 * reverse.
	 */
	private void hideContent() {
		showLoading2();
		mLinContent.setVisibility(View.GONE);
		lin_bottom.setVisibility(View.GONE);
	}

	private boolean isWeChatInstalled(IWXAPI wxapi) {
		return wxapi.isWXAppInstalled();
	}

	private void showContent() {
		hideLoading2();
		mLinContent.setVisibility(View.VISIBLE);
		lin_bottom.setVisibility(View.VISIBLE);
	}

	/**
	 * Ends the loading state begun in showRePayResult.
	 */
	private void onPayFailed() {
		hideLoading2();
		ToastUtils.show(activity, "支付失败");
	}

	/**
	 * Builds a new adapter on each call, then fills the receipt, receiver, payment-way, id, time,
	 * total and status views. The receipt block appears only when a title exists, and its taxpayer
	 * line only when a taxpayer number exists. A payWay other than 1 or 2 leaves the payment views
	 * as they were.
	 */
	@Override
	public void showOrder(Order order) {

		adapter = new OrderDetailAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		mRecyclerView.setAdapter(adapter);
		adapter.setNewData(order.getDetails());

		showContent();
		// Kept for later clicks, payment broadcasts and handler messages.
		this.order = order;

		OrderReceipt orderReceipt = this.order.getReceipt();
		if (null != orderReceipt && !StringUtils.isEmpty(orderReceipt.getTitle())) {
			linReceipt.setVisibility(View.VISIBLE);
			receiptTitle.setText("发票抬头：" + orderReceipt.getTitle());
			if (StringUtils.isEmpty(orderReceipt.getTaxpayer())) {
				receiptNumber.setVisibility(View.GONE);
			} else {
				receiptNumber.setVisibility(View.VISIBLE);
				receiptNumber.setText("纳税人识别号：" + orderReceipt.getTaxpayer());
			}
		} else {
			linReceipt.setVisibility(View.GONE);
		}

		// Without receive data, the receiver and courier views keep their layout defaults.
		OrderReceive orderReceive = this.order.getReceive();
		if (null != orderReceive) {
			mTxtName.setText("收货人：" + orderReceive.getName());
			mTxtPhone.setText(orderReceive.getPhone());
			txt_address.setText("收货地址：" + orderReceive.getAddress());

			if (!StringUtils.isEmpty(this.order.getReceive().getCourierNo())) {
				lin_receive.setVisibility(View.VISIBLE);
				txt_danhao.setText(this.order.getReceive().getCourierNo());
			} else {
				lin_receive.setVisibility(View.GONE);
			}
		}

		// 支付方式，1：支付宝支付，2：微信支付
		if (this.order.getPayWay() == 1) {
			mPayStatus.setText("支付宝支付");
			mPayImg.setImageResource(R.mipmap.alipay);
		} else if (this.order.getPayWay() == 2) {
			mPayStatus.setText("微信支付");
			mPayImg.setImageResource(R.mipmap.wechat);
		}
		mOrderId.setText("订单编号：" + this.order.getId());
		if (null != this.order.getOrderTime()) {
			mOrderTime.setText("创建时间：" + DateUtils.format(new Date(this.order.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
		}
		mTotalPrice.setText("¥" + StringUtils.formatPrice(this.order.getTotalMoney()));

		//订单状态0取消，1为未付款，2为未发货，3为订单完成，-1是删除订单

		if (this.order.getOrderStatus() == 1) {
			mCancleOrder.setVisibility(View.VISIBLE);
			mOrderPay.setVisibility(View.VISIBLE);
			order_status.setVisibility(View.GONE);
		} else {
			mCancleOrder.setVisibility(View.GONE);
			mOrderPay.setVisibility(View.GONE);
			order_status.setVisibility(View.VISIBLE);
			if (this.order.getOrderStatus() == -1) {
				order_status.setText("订单已删除");
			} else if (this.order.getOrderStatus() == 0) {
				order_status.setText("订单已取消");
			} else if (this.order.getOrderStatus() == 2) {
				order_status.setText("待发货");
			} else if (this.order.getOrderStatus() == 3) {
				order_status.setText("订单已完成");
			} else if (this.order.getOrderStatus() == 4) {
				order_status.setText("订单已关闭");
			}
		}

	}

	@Override
	public void onError(String error) {
		super.onError(error);
		SnackbarUtils.show(mRecyclerView, error, 3);
	}

	private class OrderDetailAdapter extends BaseQuickAdapter<OrderDetails, BaseViewHolder> {
		public OrderDetailAdapter() {
			super(R.layout.item_order_detail);
		}

		@Override
		protected void convert(BaseViewHolder baseViewHolder, OrderDetails orderDetails) {
			bindDetail(baseViewHolder, orderDetails);
		}

		protected void bindDetail(BaseViewHolder holder, OrderDetails details) {
			Glide.with(mContext).load(details.getGoodsPic()).apply(new RequestOptions().placeholder(R.mipmap.sh)).into((ImageView) holder.getView(R.id.img));
			// Windows line breaks become "+", so "Red\r\nXL" shows as "Red+XL"; a null description
			// shows as empty.
			String desc = details == null || details.getGoodsDesc() == null ? "" : details.getGoodsDesc().replace("\r\n", "+");

			holder.setText(R.id.name, details.getGoodsName())
					.setText(R.id.desc, desc)
					.setText(R.id.price, "¥" + StringUtils.formatPrice(details.getPrice()))
					.setText(R.id.count, "x" + details.getCount());
		}
	}

	/**
	 * Status 0 means still waiting. With a poll started at time T, a reply seen at T+3 s sleeps
	 * five seconds and checks again, and the first reply seen at or after T+20 s ends the poll
	 * with a failure toast. Status 1 posts a TextHolder, status 2 or 3 goes through onError, and
	 * any other value does nothing.
	 */
	@Override
	public void showPayStatus(Order res) {
		if (res.getPayStatus() == 0) {//支付状态，0:等待用户支付，1：支付成功，2：支付失败，3：支付关闭
			if (System.currentTimeMillis() - payStartTime >= 20 * 1000) {
				LogUtils.log((System.currentTimeMillis() - payStartTime) + "=============等待多久");
				hideLoading2();
				ToastUtils.show(activity, "获取订单状态失败");
			} else {
				LogUtils.log("==============重新测试");
				try {
					// Waits five seconds before asking again, so checks are spaced at least that
					// far apart.
					Thread.sleep(5000);
					presenter.checkPayStatus(res.getId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (res.getPayStatus() == 1) {
			ToastUtils.show(activity, "订单支付成功");
			hideLoading2();
			// Also reaches onPaySuccessMessage here, which switches the label to awaiting
			// shipment.
			EventBus.getDefault().post(new TextHolder(order.getId()));
		} else if (res.getPayStatus() == 2) {
			onError("订单支付失败");
		} else if (res.getPayStatus() == 3) {
			onError("订单支付关闭");
		}
	}

	/**
	 * Called with the cancel result: shows a success toast and posts a StringHolder, which
	 * onCancleEvent here receives.
	 */
	@Override
	public void showError(String res) {
		ToastUtils.show(activity, "取消订单成功");
		EventBus.getDefault().post(new StringHolder(res));
	}

	/**
	 * Both buttons are visible only while the order is unpaid, and showOrder has set order by
	 * then.
	 */
	@OnClick({R.id.cancle_order, R.id.order_pay})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancle_order:
				presenter.cancelOrder(order.getId());
				break;
			case R.id.order_pay:
				presenter.rePayOrder(order.getId());
				break;
		}
	}

	@Override
	public void showRePayResult(Order res) {
		showLoading2();
		//支付方式，1：支付宝支付，2：微信支付
		if (res.getPayWay() == 1) {
			PayManager pay = new PayManager(payHandler, activity);
			pay.pay(res.getAliPay());
		} else {
			wxApi = WXAPIFactory.createWXAPI(activity, null);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			if (isWeChatInstalled(wxApi)) {
				PayReq req = new PayReq();
				req.appId = res.getWxPay().getAppId();
				req.partnerId = res.getWxPay().getPartnerId();
				req.prepayId = res.getWxPay().getPrepayId();
				req.nonceStr = res.getWxPay().getNoncestr();
				req.timeStamp = res.getWxPay().getTimestamp();
				// The package field takes this fixed value in a WeChat app-payment request.
				req.packageValue = "Sign=WXPay";
				req.sign = res.getWxPay().getSign();
				wxApi.sendReq(req);
			} else {
				// With WeChat not installed, no request is sent and no result will come back, so
				// loading ends here.
				ToastUtils.show(activity, "亲，您还没有安装微信");
				hideLoading2();
			}

		}
	}

	/**
	 * Ignores the holder's contents, so any TextHolder posted on the bus switches this screen to
	 * awaiting shipment.
	 */
	@Subscribe
	public void onPaySuccessMessage(TextHolder holder) {
		mCancleOrder.setVisibility(View.GONE);
		mOrderPay.setVisibility(View.GONE);
		order_status.setVisibility(View.VISIBLE);
		order_status.setText("待发货");
	}

	/**
	 * Likewise, any StringHolder switches the screen to cancelled, whatever it carries.
	 */
	@Subscribe
	public void onCancleEvent(StringHolder holder) {
		mCancleOrder.setVisibility(View.GONE);
		mOrderPay.setVisibility(View.GONE);
		order_status.setVisibility(View.VISIBLE);
		order_status.setText("订单已取消");
	}

	/**
	 * Receives PayManager results and acts only on what == 2, whose obj is a map of result fields.
	 * Status "9000" starts a status poll timed from now, and any other status reports failure.
	 */
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 1:
					break;
				case 2:
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					// 判断resultStatus 为9000则代表支付成功
					String resultStatus = payResult.getResultStatus();
					if (TextUtils.equals(resultStatus, "9000")) {
						payStartTime = System.currentTimeMillis();
						presenter.checkPayStatus(order.getId());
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
}
