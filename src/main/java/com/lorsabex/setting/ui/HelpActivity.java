/*
 * Reuses the about-us layout as a swipe-back help page. It retitles the title bar and makes the
 * left title bar action close the activity. No content is loaded into the web view here.
 */
package com.lorsabex.setting.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.widget.title.TitleBarView;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * 帮助页面
 */
public class HelpActivity extends SwipeBackActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView, so the title bar exists before it is configured.
        ButterKnife.bind(this);
        titleBar.setTitle("帮助");
        titleBar.setLeftlistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
