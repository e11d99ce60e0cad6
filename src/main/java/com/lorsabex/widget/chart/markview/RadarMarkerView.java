/*
 * Marker that shows a LineEntry's note, or a placeholder when StringUtils.isEmpty reports the note
 * empty. Its background is tinted with the entry color, and it is centered above the point.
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
import com.lorsabex.utils.StringUtils;
import com.lorsabex.widget.chart.entry.LineEntry;

public class RadarMarkerView extends MarkerView {

    private TextView contentText;
    private RelativeLayout markerLayout;

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = (TextView) findViewById(R.id.tvContent);
        markerLayout = (RelativeLayout) findViewById(R.id.rel_marker);
    }


    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        // Only LineEntry points are handled; any other Entry type throws ClassCastException.
        LineEntry entry = (LineEntry) e;
        if(StringUtils.isEmpty(entry.getNote())){
            contentText.setText("无数据");
        }else{
            contentText.setText(entry.getNote());
        }

        Drawable tint = DrawableCompat.wrap(markerLayout.getBackground());
        DrawableCompat.setTint(tint, entry.getColor());
        // Runs after the text is set so the base class lays out the view with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centered horizontally and raised an extra 10 px above the point; a width of 80 and a
        // height of 40 give (-40, -50).
        return new MPPointF(-(getWidth() / 2), - getHeight()-10);
    }

}
