/*
 * Shows a title bar and a web view from the about-us layout. onCreate only inflates and binds the
 * views; it loads no content and wires no title bar actions.
 */
package com.lorsabex.setting.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.widget.title.TitleBarView;

/**
 * 关于我们
 */
public class AboutAsActivity extends Activity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
    }
}
