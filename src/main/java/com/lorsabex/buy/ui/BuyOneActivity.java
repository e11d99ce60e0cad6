/*
 * Shows a product page in a WebView when the device is online, or an error text when it is not,
 * and lets the user go back or continue to BuyTwoActivity. It registers on the default EventBus in
 * onCreate and unregisters in onDestroy. While it is alive, any PayFinishEvent, such as the ones
 * BuyThreeActivity posts when a payment ends, finishes this screen even if it sits lower in the
 * back stack.
 */
package com.lorsabex.buy.ui;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.event.PayFinishEvent;
import com.lorsabex.utils.NetworkUtils;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyOneActivity extends SwipeBackActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.error_txt)
    TextView error_txt;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.next)
    Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_one);
        ButterKnife.bind(this);
        // Registered at creation, so a PayFinishEvent from a later screen of the flow closes this
        // one too; onDestroy removes the registration.
        EventBus.getDefault().register(this);

        title.setText("安心守护仪");
        // Connectivity is checked only once here; if offline, the WebView is never loaded and
        // nothing retries later.
        if (!NetworkUtils.isConnected()) {
            error_txt.setVisibility(View.VISIBLE);
        } else {
            error_txt.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();//证书校验失败时中止加载
                }
            });
            // String.format gets no arguments here, so url is just the literal address.
            final String url = String.format("https://app.shop.example/product.html");
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessage(PayFinishEvent event){
        finish();
    }

    /**
     * One handler serves both buttons and picks the action by view id; the binding class routes
     * both clicks here.
     */
    @OnClick({R.id.actionbar_left, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_left:
                finish();
                break;
            case R.id.next:
                startActivity(new Intent(BuyOneActivity.this, BuyTwoActivity.class));
                break;
        }
    }
}
