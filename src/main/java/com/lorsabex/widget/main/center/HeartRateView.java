/*
 * Shows a heart rate value on an animated child after a measuring animation. start() records the
 * start time and starts the animation. showHeartRate() schedules the value: after 8000 ms if it
 * arrived within 8 seconds of start, otherwise with no extra delay. That step stops the animation
 * before showing the value, and stop() cancels anything still pending.
 */
package com.lorsabex.widget.main.center;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Hr;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.widget.main.center.anim.MainHeartRateView;

public class HeartRateView extends RelativeLayout {

	@BindView(R.id.heartRateView)
	MainHeartRateView heartRateView;

	private long delayMillis = 0;
	/**
	 * Milliseconds from currentTimeMillis at the last start(); stays 0 until start() runs.
	 */
	private long startTime = 0;

	private Runnable updateRunnable;
	private Runnable postRunnable;
	private Handler handler = new Handler();
	public boolean running = false;

	public HeartRateView(Context context) {
		super(context);
		init();
	}

	public HeartRateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeartRateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_xljc, this);
		ButterKnife.bind(view);
	}

	public void start() {
		startTime = System.currentTimeMillis();
		running = true;
		heartRateView.startAnim();
	}

	public void showHeartRate(Object data) {
		// If start ran at T and data arrives at T+3000, elapsed 3000 is under 8000, so the delay
		// is a full 8000 and the value shows about 11 s after start. Data at T+9000 gives delay 0,
		// and with no start() startTime is 0, so delay is 0.
		if ((System.currentTimeMillis() - startTime) < 8000) {
			delayMillis = 8000;
			LogUtils.log("==================点击心率获取速度不足8秒");
		}
		else {
			delayMillis = 0;
			LogUtils.log("==================点击心率获取速度超过8秒");
		}

		// data must be an Hr; another type throws ClassCastException here, while null passes the
		// cast and fails later in the runnable at getHr.
		final Hr hr = (Hr) data;
		updateRunnable = new Runnable() {
			@Override
			public void run() {
				stop();
				heartRateView.showValue(hr.getHr() + "");
			}
		};

		post(postRunnable = new Runnable() {
			@Override
			public void run() {
				handler.postDelayed(updateRunnable, delayMillis);
			}
		});
	}

	/**
	 * Stops the child's animation and removes whichever result step is still queued.
	 */
	public void stop() {
		running = false;
		heartRateView.stopAnim();
		removeCallbacks(postRunnable);
		if ((handler != null) && (updateRunnable != null)) {
			handler.removeCallbacks(updateRunnable);
		}
	}

	public void pause() {
		stop();
	}

	@Override
	public void setVisibility(int visibility) {
		// Only a change to GONE from another state pauses; other changes pass straight through.
		if (getVisibility() != GONE && visibility == GONE) {
			running = false;
			pause();
		}
		super.setVisibility(visibility);
	}

}
