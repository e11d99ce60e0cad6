package com.lorsabex.widget.chart.markview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.d;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.f.e;

import java.lang.ref.WeakReference;

/**
 * Marker drawn at an offset from the point, switching to the right or top offsets when it would
 * pass the chart's right or bottom edge; subclasses read placedRight and placedBelow afterwards.
 */
public class BaseMarkerView extends RelativeLayout implements d {

    /**
     * Weak so the marker does not hold the chart; when it is unset or cleared, the edge checks are
     * skipped.
     */
    private WeakReference<Chart>chartRef;

    private e offset = new e();

    private e drawOffset = new e();


    public BaseMarkerView(Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }


    private void setupLayoutResource(int layoutResource) {
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        // Only the inflated child is sized here; this view gets its own size in a(Entry, ...).
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    protected boolean placedRight = true;
    protected boolean placedBelow = true;

    // 计算绘制偏移，超出图表右边或下边时改用 getOffsetRight / getOffsetTop
    public e a(float posX, float poxY) {
        Chart chartView = getChartView();
        e offset = getOffset();
        float width = getWidth();
        float height = getHeight();
        drawOffset.a = offset.a;
        // Example: width 100, posX 250, offset 8, chart 300 wide gives 358 > 300, so the right
        // offset is used.
        if ((chartView != null && width + posX + drawOffset.a > chartView.getWidth())) {
            offset = getOffsetRight();
            drawOffset.a = offset.a;
            placedRight = false;
        }else{
            placedRight = true;
        }
        drawOffset.b = offset.b;
        if ((chartView != null && height + poxY + drawOffset.b > chartView.getHeight())) {
            offset = getOffsetTop();
            drawOffset.b = offset.b;
            placedBelow = false;
        }else{
            placedBelow = true;
        }

        // Whichever offset was chosen, the marker never starts left of or above the chart origin.
        if (drawOffset.a + posX < 0) {
            drawOffset.a = -posX;
        }

        if (drawOffset.b + poxY < 0) {
            drawOffset.b = -poxY;
        }

        return drawOffset;
    }

    @Override
    public void a(Canvas canvas, float xpos, float ypos) {
        int saveId = canvas.save();
        // Uses the offset from the last a(posX, poxY) call; save and restore keep the translation
        // off later drawing.
        canvas.translate(xpos + drawOffset.a, ypos + drawOffset.b);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public void a(Entry e, com.github.mikephil.charting.c.d highlight) {
        // Re-measures after subclasses set new text, so the edge checks use the current size.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public Chart getChartView() {
        return chartRef == null ? null : chartRef.get();
    }

    public e getOffset() {
        return offset;
    }

    /**
     * Without overrides these return the same offset, so switching changes nothing.
     */
    public e getOffsetRight() {
        return offset;
    }

    public e getOffsetTop() {
        return offset;
    }

    public void setChartView(Chart chart) {
        this.chartRef = new WeakReference<Chart>(chart);
    }

    public void setOffset(float offsetX, float offsetY) {
        offset.a = offsetX;
        offset.b = offsetY;
    }

    /**
     * Null is replaced with a new instance so later reads of offset never hit null.
     */
    public void setOffset(e offset) {
        this.offset = offset;

        if (this.offset == null) {
            this.offset = new e();
        }
    }
}
