/*
 * Lists the user's orders, lets unpaid ones be cancelled or paid again, and follows a payment
 * until its final status is known. onCreate registers for EventBus events and a payment broadcast,
 * then asks the presenter for orders; the results arrive in showOrders, which builds a new
 * OrderAdapter. Cancel and pay actions go through the presenter. showPayStatus starts a payment
 * through PayManager or the WeChat SDK. A reported success from payHandler or payResultReceiver
 * leads to queryOrderStatus and the polling in showOrder. Cancel and pay outcomes are posted as
 * StringHolder and TextHolder events, which change the shared orders list in place before the
 * adapter is refreshed.
 */
package com.lorsabex.order.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.StringHolder;
import com.lorsabex.event.TextHolder;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.bean.store.OrderDetails;
import com.lorsabex.order.contract.OrderListContract;
import com.lorsabex.order.presenter.OrderListPresenter;
import com.lorsabex.pay.PayManager;
import com.lorsabex.pay.PayResult;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderListActivity extends BaseMvpActivity<OrderListPresenter> implements OrderListContract.View2 {

  /**
   * Set by OrderListActivity_ViewBinding and set back to null by its unbind.
   */
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  private OrderAdapter orderAdapter;
  /**
   * Replaced in showOrders and given to the adapter there; both EventBus handlers change statuses
   * inside it and then call notifyDataSetChanged.
   */
  private List<Order> orders = new ArrayList<>();
  /**
   * Overwritten by each bindOrderItem call, so it holds the details of whichever row was bound
   * last.
   */
  private List<OrderDetails> orderDetails = new ArrayList<>();
  /**
   * Set in showPayStatus; queryOrderStatus reads its id first and only falls back to the value
   * stored in the app helper when it or its id is null.
   */
  private Order currentOrder;
  private IWXAPI wxApi;
  /**
   * Set when a payment reports success; showOrder stops polling once 20000 ms have passed since
   * this time.
   */
  private long payStartTime;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_order_list);
    // Both registrations are undone in onDestroy; the receiver listens for the
    // "org.xz.getparamterSuccess" action.
    EventBus.getDefault().register(this);
    registerReceiver(payResultReceiver, new IntentFilter("org.xz.getparamterSuccess"));
    // The tips stay up until showOrders either hides them (orders present) or calls hideLoading
    // (null or empty result).
    showDefaultTips();
    presenter.loadOrders(DateUtils.format(new Date()));
    setToolbarTitle("订单");

  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    unregisterReceiver(payResultReceiver);
  }



  /**
   * Raw adapter type: convert casts each item to Order, so the data list must hold only Order
   * objects.
   */
  private class OrderAdapter extends BaseQuickAdapter {

    public OrderAdapter() {
      super(R.layout.item_order);
    }

    @Override protected void convert( BaseViewHolder holder, Object item) {
      bindOrderItem(holder,(Order) item);
    }

    protected void bindOrderItem(BaseViewHolder holder, final Order order) {
      // Type 1 gets the goods label; every other type value gets the recharge label.
      holder.setText(R.id.order_name, order.getType() == 1 ? "商品" : "充值");
      // Rows are recycled, so both buttons are hidden first; only status 1 (awaiting payment)
      // shows them again.
      holder.getView(R.id.order_cancle).setVisibility(View.GONE);
      holder.getView(R.id.oredr_pay).setVisibility(View.GONE);
      if (order.getOrderStatus() == -1) {
        holder.setText(R.id.order_status, "订单已删除");
      } else if (order.getOrderStatus() == 0) {
        holder.setText(R.id.order_status, "订单已取消");
      } else if (order.getOrderStatus() == 1) {
        holder.setText(R.id.order_status, "待支付");
        holder.getView(R.id.order_cancle).setVisibility(View.VISIBLE);
        holder.getView(R.id.oredr_pay).setVisibility(View.VISIBLE);
      } else if (order.getOrderStatus() == 2) {
        holder.setText(R.id.order_status, "待发货 ");
      } else if (order.getOrderStatus() == 3) {
        holder.setText(R.id.order_status, "订单已完成 ");
      } else if (order.getOrderStatus() == 4) {
        holder.setText(R.id.order_status, "订单已关闭 ");
      }

      orderDetails = order.getDetails();
      LinearLayout layout = holder.getView(R.id.lin_order);
      // Removes detail rows inflated for whatever order this recycled holder showed before.
      layout.removeAllViews();
      for (int i = 0; i < orderDetails.size(); i++) {
        // Inflated with no parent; the row is attached by the addView at the end of each pass.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView desc = (TextView) view.findViewById(R.id.desc);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView count = (TextView) view.findViewById(R.id.count);
        Glide.with(mContext)
            .load(order.getDetails().get(i).getGoodsPic())
            .apply(new RequestOptions().placeholder(R.mipmap.sh))
            .into(img);
        name.setText(order.getDetails().get(i).getGoodsName());
        if (order.getDetails().get(i).getGoodsDesc() != null){
          // CRLF breaks become "+" so a multi-line description stays on one line; with a null
          // description the view keeps its layout default.
          desc.setText(order.getDetails().get(i).getGoodsDesc().replace("\r\n","+"));
        }

        price.setText("¥" + StringUtils.formatPrice(order.getDetails().get(i).getPrice()));
        count.setText("x" + order.getDetails().get(i).getCount());
        layout.addView(view);
      }

      // Counts detail lines, not units: two lines with counts 3 and 1 show 2.
      holder.setText(R.id.product_number, "共" + orderDetails.size() + "件商品");
      holder.setText(R.id.product_price, "¥" + StringUtils.formatPrice(order.getTotalMoney()));
      holder.getView(R.id.order_cancle).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          //取消订单
          new MaterialDialog.Builder(mContext).content("是否要取消支付此账单?").positiveText("确定").negativeText("取消").onAny(
              new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                  if (which == DialogAction.POSITIVE) {
                    presenter.cancelOrder(order.getId());
                  }
                }
              }).show();
        }
      });
      holder.getView(R.id.oredr_pay).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          presenter.rePayOrder(order.getId());
        }
      });
    }
  }

  @Override public void showOrders(List<Order> orders) {
    // On null or empty input the loading tips go away, and the current list and adapter are left
    // unchanged.
    if (orders == null || orders.size() == 0) {
      hideLoading();
      return;
    }
    // Every non-empty result builds a new adapter and layout manager, replacing the old ones.
    hideTips();
    this.orders = orders;
    orderAdapter = new OrderAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(orderAdapter);
    orderAdapter.setNewData(this.orders);
    orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent;
        // Type 1 opens ProductDetailActivity and any other type opens ServiceDetailActivity,
        // passing the order id as "orderId".
        if (OrderListActivity.this.orders.get(position).getType()==1){
          intent = new Intent(activity, ProductDetailActivity.class);
        }else {
          intent = new Intent(activity, ServiceDetailActivity.class);
        }
        intent.putExtra("orderId", OrderListActivity.this.orders.get(position).getId());
        startActivity(intent);
      }
    });
  }

  @Override public void onResultCode(Integer resultCode) {
    super.onResultCode(resultCode);
    hideLoading();
  }

  @Override public void onError(String e) {
    super.onError(e);
    // After the base handling, the message is also shown as a snackbar on the list.
    SnackbarUtils.show(recyclerView, e, 3);
  }

  @Override protected void injectDependencies() {
    buildComponent().injectOrderList(this);
  }

  /**
   * Stores the order and also saves its id in the app helper, so queryOrderStatus can still find
   * it. payWay 1 goes through PayManager, whose result comes back to payHandler. Any other value
   * uses the WeChat SDK, whose outcome arrives through payResultReceiver.
   */
  @Override public void showPayStatus(Order order) {
    currentOrder = order;
    app.getHelper().put("orderId", order.getId());
    showLoading2();
    if (order.getPayWay() == 1) {
      //支付宝支付
      PayManager payManager = new PayManager(payHandler, activity);
      payManager.pay(order.getAliPay());
    } else {
      //微信支付
      wxApi = WXAPIFactory.createWXAPI(activity, null);
      wxApi.registerApp("YOUR_WECHAT_APP_ID");
      // If WeChat is missing or its supported API level is too low, a toast is shown and the
      // progress from showLoading2 is closed.
      if(isWxPayAvailable(wxApi)){
        PayReq request = new PayReq();
        request.appId = order.getWxPay().getAppId();
        request.partnerId = order.getWxPay().getPartnerId();
        request.prepayId = order.getWxPay().getPrepayId();
        request.nonceStr = order.getWxPay().getNoncestr();
        request.timeStamp = order.getWxPay().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = order.getWxPay().getSign();
        wxApi.sendReq(request);
      } else {
        ToastUtils.show(activity, "亲，您还没有安装微信");
        hideLoading2();
      }
    }
  }

  /**
   * Shows the cancel-success toast and posts the id as a StringHolder; onCancleEvent then marks
   * the matching order.
   */
  @Override public void showError(String orderId) {
    ToastUtils.show(activity, "取消订单成功");
    EventBus.getDefault().post(new StringHolder(orderId));
  }

  @Subscribe
  public void onCancleEvent(StringHolder holder){
    // Linear search by id: the first match is set to status 0 (cancelled) and the loop stops; with
    // no match, the list is still refreshed unchanged.
    for (int i = 0; i < orders.size(); i++) {
      if (orders.get(i).getId().equals(holder.value)){
        orders.get(i).setOrderStatus(0);
        break;
      }
    }
    orderAdapter.notifyDataSetChanged();
  }

  /**
   * The "attr" extra decides the outcome: success restarts the poll timer and queries the status,
   * cancel or error shows a failure, and any other value is ignored.
   */
  private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      String attr = intent.getStringExtra("attr");
      if ("org.xa.wx.oredrsuccess".equals(attr)){
        payStartTime = System.currentTimeMillis();
        queryOrderStatus();
      }else if ("org.xa.wx.oredrcancle".equals(attr) || "org.xa.wx.oredrerror".equals(attr)){
        showPayFailure();
      }
    }


  };

  private void queryOrderStatus(){
    //查询账单状态
    String id;
    if (currentOrder != null && currentOrder.getId() != null){
      id = currentOrder.getId();
    }else{
      id = app.getHelper().getString("orderId");
    }
    presenter.checkPayStatus(id);
  }

  private boolean isWxPayAvailable(IWXAPI iwxapi){
    // Both checks must pass: the app must be installed and its supported API level must reach
    // PAY_SUPPORTED_SDK_INT.
    return iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
  }

  private Handler payHandler = new Handler() {
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Only what == 2 carries a payment result; other messages are ignored.
      switch (msg.what) {

        case 2: {
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultInfo, "9000")) {
            payStartTime = System.currentTimeMillis();
            queryOrderStatus();
          } else if (TextUtils.equals(resultInfo, "8000")) {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            showPayFailure();
          } else {
            // 其他值就可以判断为支付失败
            showPayFailure();
          }
          break;
        }
      }
    }
  };

  private void showPayFailure(){
    // Closes the progress that showPayStatus opened with showLoading2.
    hideLoading2();
    ToastUtils.show(activity, "支付失败");
  }

  /**
   * Status 0 means the order is still unpaid, so the check is repeated. If responses are instant,
   * checks run at about 0, 5, 10, 15 and 20 s, and the one at 20 s (elapsed >= 20000) gives up
   * with a toast. Status 1 reports success. Statuses 2 and 3 go to onError. Any other value does
   * nothing.
   */
  @Override public void showOrder(Order order) {
    if (order.getPayStatus() == 0){
      //待支付，延迟查询
      if (System.currentTimeMillis() - payStartTime  >= 20000L){
        LogUtils.log(System.currentTimeMillis() - payStartTime + "=============等待多久");
        hideLoading2();
        ToastUtils.show(activity, "获取订单状态失败");
        return;
      }else {
        LogUtils.log("==============重新测试");
        try {
          // The 5000 ms pause runs on the thread that delivered this callback, before the next
          // checkPayStatus request.
          Thread.sleep(5000L);
          presenter.checkPayStatus(order.getId());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return;
    }else if (order.getPayStatus() == 1){
      //支付成功
      ToastUtils.show(activity,"订单支付成功");
      hideLoading2();
      // Handled by onPaySuccessMessage, which updates the row in the list.
      EventBus.getDefault().post(new TextHolder(order.getId()));
    }else if (order.getPayStatus() == 2){
      onError("订单支付失败");
    }else if (order.getPayStatus() ==3){
      onError("订单支付关闭");
    }

  }

  /**
   * A paid order of type 1 becomes status 2 and any other type becomes status 3. bindOrderItem
   * labels these awaiting shipment and completed.
   */
  @Subscribe
  public void onPaySuccessMessage(TextHolder holder){
    for (int i = 0; i < orders.size(); i++) {

      if (orders.get(i).getId().equals(holder.text)) {
        if (orders.get(i).getType() == 1) {
          orders.get(i).setOrderStatus(2);
        } else {
          orders.get(i).setOrderStatus(3);
        }

        break;
      }
    }
    orderAdapter.notifyDataSetChanged();
  }
}
