/*
 * Second step of a purchase. It loads the goods through the presenter and lets the user pick one
 * and set a quantity of at least 1. The user then enters a region, address and pay method, adds an
 * optional receipt, and submits an order. The presenter answers through showGoods, showOrder,
 * onResultCode or onError, and the last three clear the submitting guard. A created order opens
 * BuyThreeActivity with the order and the chosen good's name and description. Receipt details
 * round-trip through ReceiptActivity with request code 3000, and any PayFinishEvent on the default
 * EventBus finishes this screen.
 */
package com.lorsabex.buy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.buy.contract.StoreContract;
import com.lorsabex.buy.presenter.StorePresenter;
import com.lorsabex.event.PayFinishEvent;
import com.lorsabex.model.bean.store.Good;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.http.params.store.GoodsParam;
import com.lorsabex.model.http.params.store.ReceiptParam;
import com.lorsabex.model.http.params.store.ReceiveParam;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.NoScrollListView;
import com.lorsabex.widget.citypicker.CityPicker;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认购买
 */
public class BuyTwoActivity extends BaseMvpActivity<StorePresenter> implements StoreContract.View2, OnSelectListener {

    @BindView(R.id.listView)
    NoScrollListView listView;

    @BindView(R.id.number)
    TextView txtNumber;

    @BindView(R.id.txt_name)
    EditText txtName;

    @BindView(R.id.txt_phone)
    EditText txtPhone;

    @BindView(R.id.txt_shengshiqu)
    TextView txtShengshiqu;

    @BindView(R.id.txt_address)
    EditText txtAddress;

    @BindView(R.id.img_alipay)
    ImageView imgAlipay;

    @BindView(R.id.img_wehat)
    ImageView imgWehat;

    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;

    @BindView(R.id.txt_receipt)
    TextView txtReceipt;

    /**
     * Created on the first tap of the region row, then reused for later taps; this activity
     * listens for its selection through onSelected.
     */
    private CityPicker regionPicker;

    /**
     * Replaced by showGoods; the adapter holds this same list object, so getItemAtPosition returns
     * these Good instances.
     */
    private List<Good> goods = new ArrayList<>();

    private GoodsAdapter goodsAdapter;

    /**
     * Null until showGoods runs, which is why getTotalPrice and submitOrder check it.
     */
    private Good selectedGood;

    /**
     * Never below 1: the minus button clamps it and picking another good resets it to 1.
     */
    private int quantity = 1;

    /**
     * 1 after tapping the rel_alipay row, 2 after the rel_wechat row; passed unchanged to
     * presenter.submitOrder.
     */
    private int payType = 1;

    /**
     * 1 while an order request is in flight, 0 otherwise; set in submitOrder and cleared by
     * showOrder, onResultCode and onError.
     */
    private int submitting = 0;

    /**
     * Starts empty and is replaced as a whole on each OK result from ReceiptActivity.
     */
    private ReceiptParam receiptParam = new ReceiptParam();

    /**
     * Unit price times quantity; e.g. a price of 1999 with quantity 3 gives 5997, which
     * StringUtils.formatPrice then formats. Gives 0 until showGoods has set selectedGood.
     */
    public Long getTotalPrice() {
        if (selectedGood == null) {
            return 0L;
        }
        return selectedGood.getCurrentPrice() * quantity;
    }

    @Override
    public void showOrder(Order order) {
        // The order must have at least one detail, since the first detail's picture is passed on
        // as bandImg; quantity and the selected good are read as they stand when the reply
        // arrives.
        hideLoading2();
        Intent intent = new Intent(activity, BuyThreeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", order);
        intent.putExtras(bundle);
        intent.putExtra("number", quantity);
        intent.putExtra("serviceName", selectedGood.getName());
        intent.putExtra("desc", selectedGood.getDesc());
        intent.putExtra("bandImg", order.getDetails().get(0).getGoodsPic());
        startActivity(intent);
        // Cleared after launching the next screen, so coming back here allows a new submit.
        submitting = 0;
    }

    @Override
    public void showGoods(List<Good> goods) {
        this.goods = goods;
        goodsAdapter = new GoodsAdapter(this, this.goods);
        listView.setAdapter(goodsAdapter);
        goodsAdapter.setSelectedPosition(0);
        selectedGood = this.goods.get(0);
        txtTotalPrice.setText("¥" + StringUtils.formatPrice(getTotalPrice()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                goodsAdapter.setSelectedPosition(i);
                selectedGood = (Good) listView.getItemAtPosition(i);
                quantity = 1;
                txtNumber.setText(quantity + "");
                // Quantity was just reset to 1, so the unit price is the total; for a price of
                // 1999 this shows the same text as getTotalPrice would.
                txtTotalPrice.setText("¥" + StringUtils.formatPrice(selectedGood.getCurrentPrice()));
            }
        });
    }

    /**
     * 出错
     */
    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // Every result code reaching here gets the same fixed failure message; clearing the guard
        // lets the user tap submit again.
        SnackbarUtils.show(txtName, "创建订单失败", 3);
        submitting = 0;
        hideLoading2();
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // Unlike onResultCode, this shows the message supplied by the presenter.
        SnackbarUtils.show(txtName, message, 3);
        submitting = 0;
        hideLoading2();
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectBuyTwo(this);
    }

    @Override
    public void onSelected() {
        // Joins province, city and district with single spaces and leaves a trailing space;
        // submitOrder trims only for its empty check, so that space stays in the address it sends.
        txtShengshiqu.setText(regionPicker.getProvinceName() + " " + regionPicker.getCityName() + " " + regionPicker.getDistrictName() + " ");
    }

    @OnClick({R.id.min, R.id.plus, R.id.rel_shengshiqu, R.id.rel_alipay, R.id.rel_wechat, R.id.next, R.id.rel_receipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.min:
                // Clamps at 1: from 3 a tap gives 2, from 1 it stays 1. The plus branch has no
                // upper bound.
                if (quantity <= 1) {
                    quantity = 1;
                } else {
                    quantity--;
                }
                txtNumber.setText(quantity + "");
                txtTotalPrice.setText("¥" + StringUtils.formatPrice(getTotalPrice()));
                break;
            case R.id.plus:
                quantity++;
                txtNumber.setText(quantity + "");
                txtTotalPrice.setText("¥" + StringUtils.formatPrice(getTotalPrice()));
                break;
            case R.id.rel_shengshiqu:
                if (regionPicker == null) {
                    regionPicker = new CityPicker(this);
                    regionPicker.setListener(this);
                }
                regionPicker.show();
                break;
            case R.id.rel_alipay:
                payType = 1;
                imgAlipay.setVisibility(View.VISIBLE);
                imgWehat.setVisibility(View.GONE);
                break;
            case R.id.rel_wechat:
                payType = 2;
                imgAlipay.setVisibility(View.GONE);
                imgWehat.setVisibility(View.VISIBLE);
                break;
            case R.id.next:
                submitOrder();
                break;
            case R.id.rel_receipt:
                Intent intent = new Intent(activity, ReceiptActivity.class);
                // Earlier values are passed only when a subject was parsed, so a result with an
                // empty subject makes the form reopen without the previous title and taxpayer.
                if (null != receiptParam && null != receiptParam.subject) {
                    intent.putExtra("subject", receiptParam.subject);
                    intent.putExtra("title", receiptParam.title);
                    intent.putExtra("taxpayer", receiptParam.taxpayer);
                }
                // 3000 must match the case in onActivityResult, or the result is ignored.
                startActivityForResult(intent, 3000);
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failing field with a toast. Each field's
     * trimmed text must be non-empty, and the phone must pass NetworkUtils.isMobileNumber. The
     * guard is set before the request, so a second tap during loading does nothing, as does a
     * tap before the goods have loaded.
     */
    public void submitOrder() {
        if (submitting == 1 || selectedGood == null) {
            return;
        }
        if (txtName.getText().toString().trim().length() <= 0) {
            ToastUtils.show(activity, "收货人不能为空");
            return;
        }
        if (txtPhone.getText().toString().trim().length() <= 0) {
            ToastUtils.show(activity, "收货人电话不能为空");
            return;
        }
        if (!NetworkUtils.isMobileNumber(txtPhone.getText().toString().trim())) {
            ToastUtils.show(activity, "收货人电话不正确");
            return;
        }
        if (txtShengshiqu.getText().toString().trim().length() <= 0) {
            ToastUtils.show(activity, "收货人所在地区不能为空");
            return;
        }
        if (txtAddress.getText().toString().trim().length() <= 0) {
            ToastUtils.show(activity, "收货人详细地址不能为空");
            return;
        }
        submitting = 1;
        showLoading2();
        ReceiveParam receiveParam = new ReceiveParam();
        // Name and phone are sent untrimmed even though the checks above trimmed them.
        receiveParam.name = txtName.getText().toString();
        // The region text is joined directly to the detail address; for region "A B C " and
        // address "Road 1" the result is "A B C Road 1".
        receiveParam.address = txtShengshiqu.getText().toString() + txtAddress.getText().toString();
        receiveParam.phone = txtPhone.getText().toString();
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.goodsId = selectedGood.getId();
        goodsParam.count = quantity;
        presenter.submitOrder(receiptParam, receiveParam, goodsParam, payType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result keeps the previous receipt unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3000:
                receiptParam = new ReceiptParam();
                if (!StringUtils.isEmpty(data.getStringExtra("subject"))) {
                    // subject must be numeric text here; Integer.parseInt throws
                    // NumberFormatException otherwise. When it is empty, subject stays unset on
                    // the new object.
                    receiptParam.subject = Integer.parseInt(data.getStringExtra("subject"));
                }
                receiptParam.title = data.getStringExtra("title");
                receiptParam.taxpayer = data.getStringExtra("taxpayer");
                txtReceipt.setText(receiptParam.title);
                break;
            default:
                break;
        }
    }

    /**
     * Shows each good's name, formatted price and description; only the row at selectedPosition
     * shows its lin_img container, which marks the chosen good.
     */
    class GoodsAdapter extends BaseAdapter {

        private Context context;

        private List<Good> goods;

        /**
         * Holds only the row being bound in the current getView call; it carries no state between
         * calls.
         */
        private GoodsAdapter.ViewHolder holder;

        private int selectedPosition;

        public GoodsAdapter(Context context, List<Good> goods) {
            this.context = context;
            this.goods = goods;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // Redraws every row so the marker moves to the new position.
            notifyDataSetChanged();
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
            // Position doubles as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are inflated once and their child views cached in the tag; recycled rows reuse
            // them.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_product, null);
                holder = new GoodsAdapter.ViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.name);
                holder.priceView = (TextView) view.findViewById(R.id.price);
                holder.descView = (TextView) view.findViewById(R.id.desc);
                holder.imageContainer = (LinearLayout) view.findViewById(R.id.lin_img);
                view.setTag(holder);
            } else {
                holder = (GoodsAdapter.ViewHolder) view.getTag();
            }

            // Both branches set visibility because a recycled row may still show another
            // position's marker.
            if (selectedPosition == i) {
                holder.imageContainer.setVisibility(View.VISIBLE);
            } else {
                holder.imageContainer.setVisibility(View.GONE);
            }

            Good good = goods.get(i);
            holder.nameView.setText(good.getName());
            holder.priceView.setText("¥" + StringUtils.formatPrice(good.getCurrentPrice()));
            holder.descView.setText(good.getDesc());
            return view;
        }

        class ViewHolder {

            TextView nameView;

            TextView priceView;

            TextView descView;

            LinearLayout imageContainer;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_buy_two);
        EventBus.getDefault().register(this);
        setToolbarTitle("购买");
        // The pay method starts as Alipay, matching the icons shown. Registering on EventBus lets
        // a PayFinishEvent close this screen; onDestroy unregisters.
        payType = 1;
        imgAlipay.setVisibility(View.VISIBLE);
        imgWehat.setVisibility(View.GONE);
        // Goods are requested after the views and pay method are set, so showGoods can fill the
        // list as soon as the reply arrives.
        presenter.loadGoods();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessage(PayFinishEvent message) {
        finish();
    }
}
