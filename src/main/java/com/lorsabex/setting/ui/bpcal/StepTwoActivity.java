/*
 * Middle step of the calibration flow, built like StepOneActivity: its next button opens
 * StepThreeActivity with the same wearerId and type extras it received, defaulting type to 0.
 * While alive it listens on the default EventBus and finishes on any CountHolder, which
 * StepThreeActivity posts after saving.
 */
package com.lorsabex.setting.ui.bpcal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseActivity;
import com.lorsabex.event.CountHolder;
import com.lorsabex.widget.title.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StepTwoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.next)
    TextView next;

    @Override
    protected int getLayoutId() {
        return R.layout.act_bp_step2;
    }

    @Subscribe
    public void onBPCalEvent(CountHolder count) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the CountHolder from step three
        // would not close this screen.
        EventBus.getDefault().register(this);
        titleBarView.setTitle("设置校准值");
        titleBarView.setLeftlistener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, StepThreeActivity.class);
                // Extras are passed on one screen at a time, so a missing wearerId arrives at step
                // three as null.
                intent.putExtra("wearerId", getIntent().getStringExtra("wearerId"));
                intent.putExtra("type",getIntent().getIntExtra("type",0));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
