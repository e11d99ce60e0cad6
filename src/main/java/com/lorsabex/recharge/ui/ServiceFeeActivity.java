/*
 * Recharge screen for one band: the user picks a card and a quantity, chooses Alipay or WeChat,
 * and pays. Goods come from RechargePresenter.loadGoods. The next button calls recharge with the
 * imei extra, and startPayment launches the chosen pay SDK for the returned order. A successful
 * pay report from either path records payStartTime and starts checkOrder polling. showPayStatus
 * repeats the query until the order is paid, fails or closes, or until 20 seconds pass. orderId,
 * count, payWay and selectedGood are shared across these callbacks.
 */
package com.lorsabex.recharge.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.PaySuccessEvent;
import com.lorsabex.model.bean.store.Good;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.order.ui.ServiceDetailActivity;
import com.lorsabex.recharge.contract.RechargeContract;
import com.lorsabex.recharge.presenter.RechargePresenter;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ServiceFeeActivity extends BaseMvpActivity<RechargePresenter> implements RechargeContract.View2 {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.img_alipay)
    ImageView imgAlipay;

    @BindView(R.id.img_wehat)
    ImageView imgWehat;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.number)
    TextView txtNumber;

    private GoodsAdapter adapter;

    private List<Good> goods = new ArrayList<>();

    private IWXAPI wxApi;

    private Good selectedGood;
    /**
     * Quantity, kept at 1 or more by the minus button. It is reset to 1 when another card is
     * picked, but not when goods load.
     */
    private int count = 1;
    private int payWay = 1;// 默认支付宝
    private String goodsId;
    /**
     * Wall-clock start of the current status poll, set just before the first checkOrder;
     * showPayStatus measures its 20-second limit from it.
     */
    private long payStartTime;
    /**
     * Set from the created order in startPayment and reused by every status poll and by the detail
     * screen opened on failure.
     */
    private String orderId;

    private boolean isWxAppInstalled(IWXAPI api) {
        return api.isWXAppInstalled();
    }

    /**
     * Used when status polling runs past its limit. Like onPayFailed, it still posts
     * PaySuccessEvent so the band list reloads, then opens the order detail screen and closes this
     * one.
     */
    private void onOrderQueryFailed(){
        hideLoading2();
        EventBus.getDefault().post(new PaySuccessEvent());
        ToastUtils.show(activity, "获取订单状态失败");

        Intent intent = new Intent(activity, ServiceDetailActivity.class);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
        finish();
    }

    private void onPayFailed(){
        hideLoading2();
        EventBus.getDefault().post(new PaySuccessEvent());
        ToastUtils.show(activity, "充值失败");

        Intent intent = new Intent(activity, ServiceDetailActivity.class);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
        finish();
    }

    private void onPaySucceeded(){
        hideLoading2();
        EventBus.getDefault().post(new PaySuccessEvent());
        ToastUtils.show(activity, "充值成功");

        finish();
    }

    /**
     * Reads the "attr" extra of the registered broadcast. The success value starts polling the
     * order, the cancel and error values end in onPayFailed, and any other value is ignored.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String attr = intent.getStringExtra("attr");
            if ("org.xa.wx.oredrsuccess".equals(attr)){
                payStartTime = System.currentTimeMillis();
                presenter.checkOrder(orderId);
            }else if ("org.xa.wx.oredrcancle".equals(attr)){
                onPayFailed();
            }else if ("org.xa.wx.oredrerror".equals(attr)){
                onPayFailed();
            }
        }
    };

    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 0x2 is the only message handled; other messages have no effect.
                case 0x2: {
                    Map resultBean = (Map) msg.obj;
                    com.lorsabex.pay.PayResult payResult = new com.lorsabex.pay.PayResult(resultBean);
                    // 支付宝返回此次支付结果
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" starts the order check. Every other status, "8000" included,
                    // takes the failure path, since both inner branches call onPayFailed.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payStartTime = System.currentTimeMillis();
                        presenter.checkOrder(orderId);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            onPayFailed();
                        } else {
                            onPayFailed();
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Unit price times quantity, in the units of getCurrentPrice; for example, 3000 x 2 = 6000. It
     * gives 0 until the goods load and set selectedGood.
     */
    public Long calculateTotal() {
        if (selectedGood == null) {
            return 0L;
        }
        return selectedGood.getCurrentPrice() * count;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        SnackbarUtils.show(listView, message, 3);
        hideLoading2();
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectServiceFee(this);
    }

    @Override
    public void startPayment(Order order) {
        // Stored first so that status polling and the failure screens can refer to this order.
        orderId = order.getId();
        // Pay way 1 goes to Alipay, with alipayHandler receiving its result; any other value goes
        // to WeChat.
        if (order.getPayWay() == 1) {
            final com.lorsabex.pay.PayManager payManager = new com.lorsabex.pay.PayManager(alipayHandler,activity);
            payManager.pay(order.getAliPay());
        }else{
            // On the WeChat path the loading indicator is hidden before the app check, so both
            // outcomes leave it hidden.
            hideLoading2();
            wxApi = WXAPIFactory.createWXAPI(activity,null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");// 将该app注册到微信
            if (isWxAppInstalled(wxApi)) {// 判断app是否安装了微信客户端
                // The request fields are copied one to one from the order's wxPay data;
                // packageValue is the fixed string "Sign=WXPay".
                PayReq payReq = new PayReq();
                payReq.appId = order.getWxPay().getAppId();
                payReq.partnerId = order.getWxPay().getPartnerId();
                payReq.prepayId = order.getWxPay().getPrepayId();
                payReq.nonceStr = order.getWxPay().getNoncestr();
                payReq.timeStamp = order.getWxPay().getTimestamp();
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = order.getWxPay().getSign();

                wxApi.sendReq(payReq);// 调用api接口，发送请求
            } else {
                ToastUtils.show(activity, "亲，您还没有安装微信");
                hideLoading2();
            }
        }
    }

    @Override
    public void showGoods(List<Good> goods) {
        // The first card is selected by default, and the total shows its price for the quantity
        // chosen so far. An empty list selects nothing.
        this.goods = goods;
        // A new adapter is built on each load, so its selection starts at row 0, which matches
        // selectedGood.
        adapter = new GoodsAdapter(ServiceFeeActivity.this, this.goods);
        listView.setAdapter(adapter);
        // Returning here also skips installing the item click listener and leaves goodsId null.
        if (this.goods.isEmpty()) return;
        selectedGood = this.goods.get(0);
        adapter.setSelected(0);
        goodsId = selectedGood.getId();
        txtTotalPrice.setText("¥" + StringUtils.formatPrice(calculateTotal()));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a card resets the quantity to 1, so the total is simply the unit price;
                // for example, moving from 3 of one card to a card priced 2500 shows 2500
                // formatted.
                adapter.setSelected( position);
                selectedGood = (Good) listView.getItemAtPosition(position);
                goodsId = selectedGood.getId();
                count = 1;
                txtNumber.setText(""+count);
                txtTotalPrice.setText("¥" + StringUtils.formatPrice(selectedGood.getCurrentPrice()));
            }

        });
    }

    @Override
    public void showPayStatus(Order order){
        if (order.getPayStatus() == 0) {// 未支付
            // 支付超过20秒,订单查询失败
            if (System.currentTimeMillis() - payStartTime >= 20 * 1000) {
                LogUtils.log(System.currentTimeMillis() - payStartTime + "=============等待多久");
                onOrderQueryFailed();
                return;
            }
            // 重新测试
            LogUtils.log("==============重新测试");
            try {
                Thread.sleep(5 * 1000);
                presenter.checkOrder(orderId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 支付成功
        else if (order.getPayStatus() == 1) {// 已支付
           onPaySucceeded();

        }
        // 支付失败
        else if (order.getPayStatus() == 2) {
            // Statuses 2 and 3 stop polling and show an error without leaving the screen. Any
            // other status is ignored, which also ends polling.
            onError("订单支付失败");
        }
        // 订单关闭
        else if (order.getPayStatus() == 3) {
            onError("订单支付关闭");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_service_fee);
        // The receiver gets pay results only while it is registered, from here until onDestroy.
        registerReceiver(payResultReceiver,new IntentFilter("org.xz.getparamterSuccess"));
        setToolbarTitle("充值");
        // Alipay is the default pay way, and the check icons are set to match it.
        payWay = 1;
        imgAlipay.setVisibility(View.VISIBLE);
        imgWehat.setVisibility(View.GONE);
        presenter.loadGoods();
    }

    /**
     * 我的自定义 GoodsAdapter
     */
    class GoodsAdapter extends BaseAdapter {

        private List<Good> goods;
        private Context context;
        /**
         * Index of the highlighted row. It starts at 0, so the first row shows its mark before
         * setSelected is called.
         */
        private int selected;
        public GoodsAdapter(Context context, List<Good> goods) {
            this.context = context;
            this.goods = goods;
        }

        public void setSelected(int selected) {
            this.selected = selected;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int i) {
            return goods.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private ViewHolder holder;

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated and its views cached in a tag; a reused row reads the cached
            // views back.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_product, null);
                holder = new ViewHolder();
                holder.name = view.findViewById(R.id.name);
                holder.price = view.findViewById(R.id.price);
                holder.desc = view.findViewById(R.id.desc);
                holder.linImg = view.findViewById(R.id.lin_img);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Visibility is set on every bind, because a recycled row may still show the mark from
            // its previous position.
            holder.linImg.setVisibility(selected == i ? View.VISIBLE : View.GONE);
            Good good = goods.get(i);
            holder.name.setText(good.getName());
            holder.price.setText("¥" + StringUtils.formatPrice(good.getCurrentPrice()));
            holder.desc.setText(good.getDesc());

            return view;
        }

        class ViewHolder {
            TextView name;
            TextView price;
            TextView desc;
            LinearLayout linImg;
        }
    }

    @OnClick({R.id.min, R.id.next, R.id.plus, R.id.rel_alipay,R.id.rel_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.min:
                // The count never drops below 1: at 1 it stays 1, and at 3 it becomes 2.
                if (count > 1) {
                    count -= 1;
                } else {
                    count = 1;
                }
                txtNumber.setText(""+count);
                txtTotalPrice.setText("¥" + StringUtils.formatPrice(calculateTotal()));
                break;
            case R.id.plus:
                // No upper bound is applied; for example, with a unit price of 3000, going from 2
                // to 3 shows 9000.
                count += 1;
                txtNumber.setText(""+count);
                txtTotalPrice.setText("¥" + StringUtils.formatPrice(calculateTotal()));
                break;
            case R.id.next:
                // Loading stays shown until a pay callback, onError or the WeChat path of
                // startPayment hides it.
                showLoading2();
                // The "imei" extra comes from the Intent sent by the band list screen.
                presenter.recharge(goodsId,
                        getIntent().getStringExtra("imei"),
                        payWay,
                        count);
                break;
            case R.id.rel_alipay:
                payWay = 1;
                imgAlipay.setVisibility(View.VISIBLE);
                imgWehat.setVisibility(View.GONE);
                break;
            case R.id.rel_wechat:
                payWay = 2;
                imgAlipay.setVisibility(View.GONE);
                imgWehat.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }
}
