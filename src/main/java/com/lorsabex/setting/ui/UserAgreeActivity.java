/*
 * Shows the user agreement page in a WebView under a title bar whose left button closes the
 * screen. Views are bound with ButterKnife right after setContentView into the about-us layout,
 * which therefore has to contain title_bar and webview. A certificate error cancels the load
 * instead of continuing it.
 */
package com.lorsabex.setting.ui;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.widget.title.TitleBarView;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * 用户协议
 */
public class UserAgreeActivity extends SwipeBackActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come after setContentView, or the required view lookups throw.
        ButterKnife.bind(this);
        titleBar.setTitle("用户协议");
        titleBar.setLeftlistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings webSettings = webview.getSettings();
        // Script is enabled, but no bridge object is added to this page.
        webSettings.setJavaScriptEnabled(true);
        //覆盖WebView默认通过第三方或系统浏览器打开网页的行为，使网页用WebView打开
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        webview.loadUrl("https://app.vendor.example/agreement.html");
    }

}
