/*
 * Marker centered above the point that shows its y value as a whole number with grouping. When a
 * LineEntry has a note, the note follows the number, and a LineEntry's color tints the background.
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
import com.github.mikephil.charting.utils.Utils;
import com.lorsabex.R;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.widget.chart.entry.LineEntry;

public class SampleMarkerView extends MarkerView {

	private TextView contentText;
	private RelativeLayout markerLayout;

	public SampleMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		contentText = (TextView) findViewById(R.id.tvContent);
		markerLayout = (RelativeLayout) findViewById(R.id.rel_marker);
	}


	@Override
	public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
		// Any Entry type is accepted; non-LineEntry points fall to the else branch and show just
		// the number, with no tint call.
		if(e instanceof LineEntry){
			LineEntry entry = (LineEntry) e;
			if(StringUtils.isEmpty(entry.getNote())){
				contentText.setText(""+Utils.formatNumber(e.getY(), 0, true));
			}else{
				// The note is a plain suffix, so the formatted number is followed directly by the
				// note text with no separator.
				contentText.setText(""+Utils.formatNumber(e.getY(), 0, true)+entry.getNote());
			}

			Drawable tint = DrawableCompat.wrap(markerLayout.getBackground());
			DrawableCompat.setTint(tint, entry.getColor());
		}else{
			contentText.setText(""+Utils.formatNumber(e.getY(), 0, true));
		}

		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset() {
		return new MPPointF(-(getWidth() / 2), - getHeight());
	}
}
