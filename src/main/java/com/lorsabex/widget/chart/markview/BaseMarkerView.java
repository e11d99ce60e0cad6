/*
 * Marker view that inflates a layout into itself and draws it beside a highlighted chart point.
 * refreshContent re-measures the view so that later size reads match the new content.
 * getOffsetForDrawingAtPoint combines that size, the chart size and the three offset getters into
 * a stored draw offset, and records in placedRight and placedBelow which side it chose. draw then
 * translates by that stored offset. BpMarker and SleepMarker override the getters to flip near an
 * edge and read the flags to choose a background.
 */
package com.lorsabex.widget.chart.markview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class BaseMarkerView extends RelativeLayout implements IMarker {

    /**
     * Held weakly so the marker does not keep the chart alive. getChartView returns null before
     * setChartView is called or once the chart is collected, and in that case the edge checks
     * never flip the marker.
     */
    private WeakReference<Chart>chartRef;

    private MPPointF offset = new MPPointF();

    /**
     * A single instance is reused and returned by every getOffsetForDrawingAtPoint call, so
     * callers share it and draw reads its latest values.
     */
    private MPPointF drawOffset = new MPPointF();


    public BaseMarkerView(Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }


    private void setupLayoutResource(int layoutResource) {
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        // Only the inflated child is sized here; this view gets its own size in refreshContent.
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    /**
     * Set by each getOffsetForDrawingAtPoint call; true means the default offset was kept on that
     * axis.
     */
    protected boolean placedRight = true;
    protected boolean placedBelow = true;

    // 计算绘制偏移，超出图表右边或下边时改用 getOffsetRight / getOffsetTop
    public MPPointF getOffsetForDrawingAtPoint(float posX, float poxY) {
        Chart chartView = getChartView();
        MPPointF offset = getOffset();
        float width = getWidth();
        float height = getHeight();
        drawOffset.x = offset.x;
        // Example: a marker 120 wide at point x 400 with offset x 8 in a 500-wide chart gives 528
        // > 500, so the right-edge offset is used and placedRight becomes false.
        if ((chartView != null && width + posX + drawOffset.x > chartView.getWidth())) {
            offset = getOffsetRight();
            drawOffset.x = offset.x;
            placedRight = false;
        }else{
            placedRight = true;
        }
        // Read after the x switch, so when the marker flipped horizontally its y also comes from
        // getOffsetRight.
        drawOffset.y = offset.y;
        if ((chartView != null && height + poxY + drawOffset.y > chartView.getHeight())) {
            offset = getOffsetTop();
            drawOffset.y = offset.y;
            placedBelow = false;
        }else{
            placedBelow = true;
        }

        // Final clamp so the marker never starts past the left or top edge; for example, posX 5
        // with offset -208 becomes -5.
        if (drawOffset.x + posX < 0) {
            drawOffset.x = -posX;
        }

        if (drawOffset.y + poxY < 0) {
            drawOffset.y = -poxY;
        }

        return drawOffset;
    }

    @Override
    public void draw(Canvas canvas, float xpos, float ypos) {
        int saveId = canvas.save();
        // Uses the offset from the last getOffsetForDrawingAtPoint call; save and restore keep the translation
        // off later drawing.
        canvas.translate(xpos + drawOffset.x, ypos + drawOffset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        // This must run before placement, because the getWidth and getHeight values set here feed
        // the overflow checks.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public Chart getChartView() {
        return chartRef == null ? null : chartRef.get();
    }

    public MPPointF getOffset() {
        return offset;
    }

    public MPPointF getOffsetRight() {
        return offset;
    }

    public MPPointF getOffsetTop() {
        return offset;
    }

    public void setChartView(Chart chart) {
        this.chartRef = new WeakReference<Chart>(chart);
    }

    public void setOffset(float offsetX, float offsetY) {
        offset.x = offsetX;
        offset.y = offsetY;
    }

    public void setOffset(MPPointF offset) {
        this.offset = offset;

        if (this.offset == null) {
            this.offset = new MPPointF();
        }
    }
}
