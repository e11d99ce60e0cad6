/*
 * Shows a hotline web page inside a WebView and lets the page's script close the screen or open
 * the phone dialer with a number. If there is no network when the screen is created, it shows an
 * error text and a toolbar title and returns before the WebView is configured or loaded, so
 * nothing is fetched. A load that hits a certificate error is cancelled instead of continued.
 */
package com.lorsabex.setting.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.setting.contract.SettingView;
import com.lorsabex.setting.presenter.SettingPresenterImpl;
import com.lorsabex.utils.NetworkUtils;

public class HotLineActivity extends BaseMvpActivity<SettingPresenterImpl> implements SettingView {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.error_txt)
    TextView error_txt;


    @Override
    protected void injectDependencies() {
        buildComponent().injectHotLine(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_service_phone);
        // The inherited title bar is hidden here; a toolbar title is set only on the offline path.
        titleBar.setVisibility(View.GONE);

        if (!NetworkUtils.isConnected()) {
            error_txt.setVisibility(View.VISIBLE);
            setToolbarTitle("客服电话");
            return;
        } else {
            error_txt.setVisibility(View.GONE);
        }

        WebSettings webSettings = webView.getSettings();
        // Script must be enabled for the page to reach the bridge registered under the name
        // android.
        webSettings.setJavaScriptEnabled(true);

        //设置js调用方法
        webView.addJavascriptInterface(new HotLineJsBridge(), "android");
        //覆盖WebView默认通过第三方或系统浏览器打开网页的行为，使网页用WebView打开
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webView.loadUrl("https://app.vendor.example/hotline.html");
    }

    class HotLineJsBridge {

        @JavascriptInterface
        public void back() {
            finish();
        }

        /**
         * 拨打电话
         */
        @JavascriptInterface
        public void callPhone(String phone) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call; the given string is put after tel: as is.
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }


    }
}
