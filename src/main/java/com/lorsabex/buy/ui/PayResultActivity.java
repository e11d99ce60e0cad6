/*
 * Shows a fixed success image after payment, titled "支付结果". The hardware back key is consumed. The
 * screen is left through the title bar's left button, which just finishes, or through the order
 * button. That button opens ProductDetailActivity with the orderId string this screen was started
 * with, then finishes.
 */
package com.lorsabex.buy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.order.ui.ProductDetailActivity;
import com.lorsabex.widget.title.TitleBarView;

public class PayResultActivity extends AppCompatActivity {

    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    @BindView(R.id.result_img)
    ImageView result_img;

    @OnClick({R.id.order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order:
                Intent intent = new Intent(PayResultActivity.this, ProductDetailActivity.class);
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        title_bar.setTitle("支付结果");
        title_bar.setLeftlistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        result_img.setBackground(getResources().getDrawable(R.mipmap.success));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key's down event stops the default back handling; other keys
        // fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
