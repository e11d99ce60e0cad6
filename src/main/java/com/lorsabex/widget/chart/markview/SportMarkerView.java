/*
 * Marker centered above a point that shows its y value as a whole step count and tints its
 * background with the LineEntry color.
 */
package com.lorsabex.widget.chart.markview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorsabex.R;
import com.lorsabex.widget.chart.entry.LineEntry;

public class SportMarkerView extends MarkerView {

    private TextView contentText;
    private RelativeLayout markerLayout;

    public SportMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = (TextView) findViewById(R.id.tvContent);
        markerLayout = (RelativeLayout) findViewById(R.id.rel_marker);
    }

    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        // The int cast truncates toward zero, so 1234.9 shows as 1234.
        contentText.setText((int)e.getY()+ "步");
        Drawable tint = DrawableCompat.wrap(markerLayout.getBackground());
        // The text is already set before this cast, so a non-LineEntry point updates the text and
        // then throws ClassCastException.
        LineEntry entry = (LineEntry) e;
        DrawableCompat.setTint(tint, entry.getColor());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left and the full height up puts the view's bottom center on the
        // point.
        return new MPPointF(-(getWidth() / 2), - getHeight());
    }
}
