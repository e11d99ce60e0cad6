/*
 * First step of a three-screen calibration flow: it shows a layout, and its next button opens
 * StepTwoActivity, passing on the wearerId and type extras unchanged. It is registered on the
 * default EventBus from onCreate to onDestroy. Any CountHolder event, which StepThreeActivity
 * posts after a successful save, finishes it, so the whole flow closes together.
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

public class StepOneActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.next)
    TextView next;

    @Override
    protected int getLayoutId() {
        return R.layout.act_bp_step1;
    }

    @Subscribe
    public void onBPCalEvent(CountHolder count) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must be matched by the unregister in onDestroy, or the bus keeps this
        // finished activity alive and still delivers events to it.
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
                Intent intent = new Intent(activity, StepTwoActivity.class);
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
