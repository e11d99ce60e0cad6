/*
 * Shows the launch screen: it loads the start image with Glide, reveals the bottom bar, plays the
 * splash animation, and asks its presenter to start a timer. navigateNext, the Navigator callback,
 * picks the next screen from the stored isFirst flag and login state, starts it with a fade, and
 * finishes. The back key is swallowed while the splash is shown.
 */
package com.lorsabex.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorsabex.R;
import com.lorsabex.base.activity.SampleActivity;
import com.lorsabex.main.contract.SplashContract;
import com.lorsabex.main.guide.GuideActivity;
import com.lorsabex.main.splash.SplashPresenter;
import com.lorsabex.member.ui.LoginActivity;
import com.lorsabex.utils.StringUtils;

public class SplashActivity extends SampleActivity< SplashPresenter > implements SplashContract.Navigator {
    @BindView(R.id.splash)
    ImageView splash;
    @BindView(R.id.lin_splash)
    LinearLayout lin_splash;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectSplash(this);
    }

    @Override
    public void navigateNext() {
        Intent intent;
        // If isFirst is false, the user goes to GuideActivity; if it is true, an empty login user
        // id leads to LoginActivity and any other id leads to MainActivity.
        boolean isFirst = app.getHelper().getBoolean("isFirst");
        if (isFirst) {
            if (StringUtils.isEmpty(app.getLoginUserId())) {
                intent = new Intent(this, LoginActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        } else {
            intent = new Intent(this, GuideActivity.class);
        }
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing takes the splash off the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glide.with(SplashActivity.this).load(R.mipmap.start_img).into(splash);
        lin_bottom.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_imageview);
        lin_splash.startAnimation(animation);
        presenter.startTimer();
    }

    /**
     * Consumes only the first back key-down (repeat count 0) by returning true; repeated back
     * events and every other key return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        } else {
            return false;
        }
    }


}
