/*
 * Marker centered above a highlighted point. It shows the point's y value with an hour suffix and,
 * for LineEntry points, tints its background with the entry color.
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

public class HourMarkerView extends MarkerView {

    private TextView contentText;
    private RelativeLayout markerLayout;

    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        Drawable tint = DrawableCompat.wrap(markerLayout.getBackground());

        // Uses float-to-string conversion, so 7.5 shows as 7.5 and 8 shows as 8.0 before the
        // suffix.
        contentText.setText(e.getY()+ "小时");
        // Other entry types get the text but no tint call.
        if(e instanceof LineEntry){
            LineEntry entry = (LineEntry) e;
            DrawableCompat.setTint(tint, entry.getColor());
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left and the full height up, so an 80 by 40 view gives (-40, -40)
        // and its bottom center sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public HourMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = (TextView) findViewById(R.id.tvContent);
        markerLayout = (RelativeLayout) findViewById(R.id.rel_marker);
    }
}
