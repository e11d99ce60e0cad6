/*
 * Runs a ball animation and then shows a mood description on it. init() gives the ball view its
 * animation layout and text. showMood() queues a step that runs 3000 ms after its posted runnable,
 * calls stop() and passes the description to the ball view. stop() removes pending steps only,
 * stopAndReset() also stops the ball view, and going GONE calls stopAndReset().
 */
package com.lorsabex.widget.main.center;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Mood;
import com.lorsabex.widget.main.center.anim.MainBallView;

public class MoodView extends FrameLayout {

	@BindView(R.id.animLayout)
	LinearLayout animLayout;
	@BindView(R.id.animTxt)
	TextView animTxt;
	@BindView(R.id.ballView)
	MainBallView ballView;

	public boolean running = false;
	private Runnable updateRunnable;
	private Runnable postRunnable;
	private Handler handler = new Handler();

	public MoodView(Context context) {
		super(context);
		init();
	}

	public MoodView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MoodView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_qxzt, this);
		ButterKnife.bind(view);

		// Binding must come first, since these fields are null until ButterKnife fills them.
		ballView.setAnimLayout(animLayout);
		ballView.setAnimTxt(animTxt);
	}

	public void start() {
		running = true;
		ballView.start();
	}

	/* 最终结果返回 */
	public void showMood(Object data) {
		// data must be a Mood; null passes the cast but throws when the runnable calls getDesc.
		final Mood mood = (Mood) data;

		updateRunnable = new Runnable() {
			@Override
			public void run() {
				stop();
				ballView.setValue(mood.getDesc());
			}
		};

		// Both runnables are stored so stop() can remove whichever is still pending.
		post(postRunnable = new Runnable() {
			@Override
			public void run() {
				handler.postDelayed(updateRunnable, 3000);
			}
		});
	}

	public void stop() {
		running = false;
		removeCallbacks(postRunnable);
		if ((handler != null) && (updateRunnable != null)) {
			handler.removeCallbacks(updateRunnable);
		}
	}

	/**
	 * Clears pending result steps before stopping the ball view's own animation.
	 */
	public void stopAndReset() {
		stop();
		ballView.stop();
	}

	@Override
	public void setVisibility(int visibility) {
		if (getVisibility() != GONE && visibility == GONE) {
			running = false;
			stopAndReset();
		}
		super.setVisibility(visibility);
	}

}
