/*
 * Shows a night's sleep as a segmented chart with start, end and total times, plus a detail line
 * for a tapped segment. start() clears all text, drops the held data and shows a loading label in
 * place of the chart. showSleep() swaps the label for the chart, then posts, through the view's
 * queue and the handler, a task that stops, draws the segments and fills in the times. The held
 * Sleep is read when that task runs and again on each segment tap. stop() removes both queued
 * stages and zeroes the duration.
 */
package com.lorsabex.widget.main.center;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Sleep;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.widget.main.center.anim.MainSleepView;

import java.util.Date;

/**
 * 睡眠监控
 */

public class SleepView extends LinearLayout {
    @BindView(R.id.txt_loading)
    TextView txtLoading;
    @BindView(R.id.txt_smjk)
    TextView txtSmjk;
    @BindView(R.id.mainsleep)
    MainSleepView mainsleep;
    @BindView(R.id.txt_startime)
    TextView txtStartime;
    @BindView(R.id.txt_sleeptime)
    TextView txtSleeptime;
    @BindView(R.id.txt_endtime)
    TextView txtEndtime;
    @BindView(R.id.line)
    View line;

    /**
     * Total sleep in whole minutes, set by the update task and reset to 0 by stop().
     */
    private int durationMinutes;
    /**
     * Start time of the first segment and end time of the last, in epoch milliseconds as passed to
     * Date.
     */
    private long segmentStart;
    private long segmentEnd;

    public boolean running = false;
    private Handler handler = new Handler();
    private Runnable updateTask;
    private Runnable postRunnable;
    private Sleep sleepData = new Sleep();

    public SleepView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SleepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SleepView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_smjk, this);
        ButterKnife.bind(view);
    }

    public void start() {
        // Clearing the data makes any later segment tap return early until new data arrives.
        sleepData = null;
        txtSmjk.setText(" ");
        txtSleeptime.setText("");
        txtStartime.setText("");
        txtEndtime.setText("");
        running = true;
        line.setVisibility(GONE);
        txtLoading.setVisibility(VISIBLE);
        mainsleep.setVisibility(GONE);
    }


    public void showSleep(Object object) {
        txtLoading.setVisibility(GONE);
        mainsleep.setVisibility(VISIBLE);
        // On null the chart is shown unchanged and the text fields stay blank from start().
        if (object == null) {
            return;
        }
        sleepData = (Sleep) object;


        updateTask = new Runnable() {
            public void run() {
                stop();
                line.setVisibility(VISIBLE);


                //获取睡眠详情

                segmentStart = sleepData.getItems().get(0).getStartTime();
                // The chart span runs from the first item's start to the last item's end, so items
                // must be non-empty and in time order.
                segmentEnd = sleepData.getItems().get(sleepData.getItems().size() - 1).getEndTime();
                // getDuration() is in milliseconds; 27,000,000 ms gives 450 minutes.
                durationMinutes = (int) (sleepData.getDuration() / 1000 / 60);

                mainsleep.setSleepTimes(sleepData.getItems(), segmentStart, segmentEnd);

                txtStartime.setText(DateUtils.format(new Date(segmentStart), "HH:mm"));
                txtEndtime.setText(DateUtils.format(new Date(segmentEnd), "HH:mm"));

                int hour = durationMinutes / 60;
                int minute = durationMinutes % 60;


                // 450 minutes gives hour 7 and minute 30, the full form; 480 gives minute 0, hours
                // only; 45 gives hour 0, minutes only; 0 makes both zero, which takes the
                // hours-only branch and shows 0 hours.
                if (hour != 0 && minute != 0) {
                    txtSleeptime.setText("总睡眠时间:" + hour + "小时" + minute + "分钟");
                } else {
                    if (minute == 0) {
                        txtSleeptime.setText("总睡眠时间:" + hour + "小时");
                    } else if (hour == 0) {
                        txtSleeptime.setText("总睡眠时间:" + minute + "分钟");
                    }
                }


                // The listener is replaced on each update and reads sleepData at tap time, so it
                // reflects the latest data rather than the data present when it was set.
                mainsleep.setSleepClick(new MainSleepView.SleepClickListener() {
                    @Override
                    public void onSegmentClick(int position) {
                        if (sleepData == null) {
                            return;
                        }
                        // position indexes the same items list used to draw the segments.
                        String startTime = DateUtils.format(new Date(sleepData.getItems().get(position).getStartTime()), "HH:mm");
                        String endTime = DateUtils.format(new Date(sleepData.getItems().get(position).getEndTime()), "HH:mm");

                        int state;
                        String stateName = "";
                        state = sleepData.getItems().get(position).getStatus();
                        // Any status outside -1 to 2 leaves the label empty, so only the time
                        // range is shown.
                        switch (state) {
                            case -1:
                                stateName = "信号异常";
                                break;
                            case -2:
                                stateName = "佩戴异常";
                                break;
                            case 0:
                                stateName = "清醒";
                                break;
                            case 1:
                                stateName = "浅度睡眠";
                                break;
                            case 2:
                                stateName = "深度睡眠";
                                break;
                        }


                        txtSmjk.setText(startTime + "-" + endTime + "   " + stateName);
                    }
                });
            }
        };

        this.post(postRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(updateTask, 0);
            }
        });


    }


    public void stop() {
        running = false;

        durationMinutes = 0;
        removeCallbacks(postRunnable);
        if (handler != null && updateTask != null) {
            handler.removeCallbacks(updateTask);
        }
    }

    public void cancel() {
        stop();
    }

    @Override
    public void setVisibility(int visibility) {
        // Segments are cleared when moving to GONE and on any call while already GONE, including
        // the one that shows the view again, so a reshown chart starts empty.
        if (getVisibility() != GONE) {
            if (visibility == GONE) {

                this.running = false;
                cancel();
                mainsleep.clearSegments();

            }
        } else {
            mainsleep.clearSegments();
        }

        super.setVisibility(visibility);
    }
}
