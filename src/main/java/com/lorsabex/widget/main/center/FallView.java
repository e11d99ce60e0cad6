/*
 * Shows whether a fall was recorded. showFall() schedules a result one second later: a post on
 * this view's queue which, if still current, posts the task to handler. The task sets the index on
 * fallIndicator and writes a coloured text. For null input this is a fixed message; for a Fall it
 * is the collect time and address. stop() drops the pending task. showWaiting() stops and shows a
 * placeholder text, and hiding the view with GONE calls showWaiting().
 */
package com.lorsabex.widget.main.center;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Fall;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.widget.main.center.anim.IndexHolder;

import java.util.Date;

public class FallView extends LinearLayout {
    @BindView(R.id.img_fall)
    ImageView imgFall;
    @BindView(R.id.img_nofall)
    ImageView imgNofall;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.txt_result)
    TextView txtResult;


    /**
     * Created once in initView(). The result task sets it to 0 for null input and 1 for a Fall.
     */
    private IndexHolder fallIndicator;
    private Handler handler = new Handler();
    public boolean running = false;


    public FallView(Context context) {
        super(context);
        initView();
    }

    public FallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_ddpd, this);
        ButterKnife.bind(view);
        fallIndicator = new IndexHolder();
    }

    /**
     * Nulling updateRunnable also makes a pending stage one in showFall() fail its identity check,
     * so nothing is posted after a stop.
     */
    public void stop() {
        running = false;
        imgFall.clearAnimation();
        imgNofall.clearAnimation();
        if (handler != null && updateRunnable != null) {
            handler.removeCallbacks(updateRunnable);
            updateRunnable = null;
        }
    }

    private Runnable updateRunnable;

    public void showFall(Object object) {
        final Object data = object;
        // data may be null, which means the no-fall result. Otherwise it must be a Fall, or the
        // cast inside throws ClassCastException.
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                // The runnable has already been taken off the queue here. stop() clears the running
                // flag, the image animations and updateRunnable.
                stop();
                if (data == null) {
                    fallIndicator.setIndex(0);
                    txtResult.setTextColor(Color.parseColor("#24d69a"));
                    txtResult.setText("今日无跌倒");
                } else {
                    Fall fall = (Fall) data;
                    // getCollectTime() must not return null, because longValue() is called on it.
                    // The value is read as epoch milliseconds and shown as hours and minutes, for
                    // example 14:05.
                    String fallTime = DateUtils.format(new Date(fall.getCollectTime().longValue()), "HH:mm");
                    String addr = fall.getAddr();
                    fallIndicator.setIndex(1);
                    txtResult.setTextColor(Color.parseColor("#fa5820"));
                    // Puts the time in the first line, then an empty line, then the address.
                    txtResult.setText("今日" + fallTime + "跌倒" + "\n" + "\n" + addr);
                }
            }
        };
        updateRunnable = task;
        post(new Runnable() {
            @Override
            public void run() {
                // If stop() or a newer showFall() has run since, updateRunnable no longer equals
                // task and this stage does nothing. For two calls in a row, only the second one's
                // task is posted.
                if (updateRunnable == task) {
                    handler.postDelayed(task, 1000);
                }
            }
        });
    }


    /**
     * Cancels any pending result before setting the placeholder text, so a late task cannot
     * overwrite it.
     */
    public void showWaiting() {
        stop();
        txtResult.setText("敬请期待...");
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a change from a non-GONE state to GONE resets the view. It runs before super
        // changes the visibility.
        if (getVisibility() != View.GONE && visibility == View.GONE) {//隐藏时停止
            running = false;
            showWaiting();
        }
        super.setVisibility(visibility);
    }
}
