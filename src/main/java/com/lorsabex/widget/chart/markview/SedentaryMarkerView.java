/*
 * Marker centered above a SedentaryLineEntry point that shows its duration as hours and minutes,
 * or a placeholder when the duration is missing. Its background is tinted with the entry color.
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
import com.lorsabex.widget.chart.entry.SedentaryLineEntry;

public class SedentaryMarkerView extends MarkerView {

    private TextView contentText;
    private RelativeLayout markerLayout;

    public SedentaryMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = (TextView) findViewById(R.id.tvContent);
        markerLayout = (RelativeLayout) findViewById(R.id.rel_marker);
    }

    /**
     * Treats duration as milliseconds and drops leftover seconds. 5,400,000 ms is 90 minutes,
     * which gives 1 hour 30 minutes; 3,600,000 gives the hour label alone; anything under a minute
     * gives 0 minutes.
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
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
    	// Set on every refresh; the single-argument setTextSize uses sp units.
    	contentText.setTextSize(10);
        SedentaryLineEntry entry = (SedentaryLineEntry) e;
        // Null is checked first so the zero comparison never unboxes a null.
        if(entry.getDuration()==null||entry.getDuration()==0){
        	contentText.setText("无数据");
		}else{
			contentText.setText(formatDuration(entry.getDuration()));
		}

        Drawable tint = DrawableCompat.wrap(markerLayout.getBackground());
        DrawableCompat.setTint(tint, entry.getColor());

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), - getHeight());
    }
}
