/*
 * Marker that shows BpReportItem.Chart values for a BpLineEntry and places itself beside the
 * point, flipping left or up near the chart's right or bottom edge. refreshContent sets the text
 * and stores the entry color. draw later computes the placement, swaps in a background shaped for
 * that side and tints it with that color, so refreshContent must run before draw.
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
import com.lorsabex.widget.chart.entry.BpLineEntry;

public class BpMarker extends BaseMarkerView {

    private TextView contentText;
    private RelativeLayout markerLayout;
    private Integer tintColor;

    public BpMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = (TextView) findViewById(R.id.tvContent);
        markerLayout = (RelativeLayout) findViewById(R.id.rel_marker);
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
        // setBackgroundResource installs a new drawable on each draw, so the tint is applied again
        // here afterwards.
        Drawable tint = DrawableCompat.wrap(markerLayout.getBackground());
        DrawableCompat.setTint(tint, tintColor);
        super.draw(canvas, xpos, ypos);
    }

    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        // Any entry that is not a BpLineEntry throws ClassCastException here.
        BpLineEntry entry = (BpLineEntry) e;
        if(entry.getReport()==null){
            contentText.setText("无数据");
        }else{
            contentText.setText(
                    "收缩压：最高" + entry.getReport().getMaxSbp() + "/" + "最低" + entry.getReport().getMinSbp() + "\n" +
                            "舒张压：最高" + entry.getReport().getMaxDbp() + "/" + "最低" + entry.getReport().getMinDbp() + "\n" +
                            "平均值：收缩压" + entry.getReport().getAvgSbp() + "/" + "舒张压" + entry.getReport().getAvgDbp() + "\n" +
                            "平均压差：" + entry.getReport().getAvgDiff()
            );
        }
        // Kept for draw, which tints only after it has chosen the background.
        tintColor = entry.getColor();
        // Called after setText so the re-measure in the base class includes the new lines.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(8, 8);
    }

    @Override
    public MPPointF getOffsetRight() {
        // Puts the marker's right edge 8 px left of the point; for example, a width of 200 gives x
        // -208.
        return new MPPointF(-getWidth()-8, 8);
    }

    @Override
    public MPPointF getOffsetTop() {
        // The base class uses only the y part; a height of 100 gives -108, so the bottom sits 8 px
        // above the point.
        return new MPPointF(-8, -getHeight()-8);
    }

    public TextView getTvContent() {
        return contentText;
    }
}
