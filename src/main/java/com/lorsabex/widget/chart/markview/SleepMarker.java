/*
 * Marker for SleepLineEntry points that lists total, deep and shallow sleep as hours and minutes.
 * Like BpMarker, it places itself beside the point and flips left or up near the chart's right or
 * bottom edge. refreshContent sets the text and keeps the entry color; draw then computes the
 * placement, picks a background shaped for that side and tints it. refreshContent therefore has to
 * run before draw.
 */
package com.lorsabex.widget.chart.markview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorsabex.R;
import com.lorsabex.widget.chart.entry.SleepLineEntry;

public class SleepMarker extends BaseMarkerView {

    private TextView contentText;
    private RelativeLayout markerLayout;
    private Integer tintColor;

    public SleepMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = (TextView) findViewById(R.id.tvContent);
        markerLayout = (RelativeLayout) findViewById(R.id.rel_marker);
    }

    /**
     * Takes milliseconds and truncates to whole minutes: 5,400,000 gives 1 hour 30 minutes,
     * 7,200,000 gives the hour label alone, and anything under 60,000 gives 0 minutes.
     */
    private String formatDuration(Long duration){
        int hour = (int) (duration/1000/60)/60;
        int minute = (int) (duration/1000/60)%60;
        if(hour==0){
            return minute+"分钟";
        }else if(minute==0){
            return hour+"小时";
        }else{
            return hour+"小时"+minute+"分钟";
        }
    }

    @Override
    public void draw(Canvas canvas, float xpos, float ypos) {
        //根据标记的摆放方向切换背景
        getOffsetForDrawingAtPoint(xpos, ypos);
        // Flags come from the getOffsetForDrawingAtPoint call above, which must run before the background is
        // picked.
        if(placedRight && placedBelow){
            markerLayout.setBackgroundResource(R.drawable.report_left_top);
        }else if(placedRight && !placedBelow){
            markerLayout.setBackgroundResource(R.drawable.report_left_down);
        }else if(!placedRight && !placedBelow){
            markerLayout.setBackgroundResource(R.drawable.report_right_down);
        }else if(!placedRight && placedBelow) {
            markerLayout.setBackgroundResource(R.drawable.report_right_top);
        }
        // The background drawable is replaced above on every draw, so the tint has to be applied
        // again afterwards.
        Drawable tint = DrawableCompat.wrap(markerLayout.getBackground());
        DrawableCompat.setTint(tint, tintColor);
        super.draw(canvas, xpos, ypos);
    }

    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        // Non-SleepLineEntry points throw ClassCastException here.
        SleepLineEntry entry = (SleepLineEntry) e;
        if(entry.getSleep()==null){
            contentText.setText("无数据");
        }else{
            // Total is deep plus shallow; for example, 3,600,000 and 1,800,000 ms give a total of
            // 1 hour 30 minutes.
            contentText.setText(
                    "总睡眠："+ formatDuration(entry.getSleep().getDeepSleep()+ entry.getSleep().getShallowSleep())+"\n"+
                    "深睡眠："+ formatDuration(entry.getSleep().getDeepSleep())+"\n"+
                    "浅睡眠："+ formatDuration(entry.getSleep().getShallowSleep())
            );
        }
        tintColor = entry.getColor();
        // Called after setText so the base class measures the view with the three new lines.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(8, 8);
    }

    @Override
    public MPPointF getOffsetRight() {
        // Puts the right edge 8 px left of the point; a view 200 wide gives x -208.
        return new MPPointF(-getWidth()-8, 8);
    }

    @Override
    public MPPointF getOffsetTop() {
        return new MPPointF(-8, -getHeight()-8);
    }



    public TextView getTvContent() {
        return contentText;
    }
}
