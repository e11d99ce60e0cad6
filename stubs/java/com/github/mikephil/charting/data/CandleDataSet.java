// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): candles with their shadows, as the library's data.CandleDataSet. Its y range runs from the lowest
// low to the highest high.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

/**
 * A candle data set whose calcMinMax skips null entries and widens the x range by each entry's x
 * and the y range by its low and high; its colours start at COLOR_SKIP.
 */
public class CandleDataSet extends LineScatterCandleRadarDataSet<CandleEntry> implements ICandleDataSet {
    private static final int COLOR_SKIP = 1122867;

    private float mShadowWidth = 3f;
    private int mShadowColor = COLOR_SKIP;
    private int mIncreasingColor = COLOR_SKIP;
    private int mDecreasingColor = COLOR_SKIP;
    private int mNeutralColor = COLOR_SKIP;
    private boolean mShowCandleBar = true;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected void calcMinMax(CandleEntry e) {
        if (e == null) {
            return;
        }
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getLow());
        mYMax = Math.max(mYMax, e.getHigh());
    }

    /** Shadow width in dp, kept between 0.5 and 12 as the library does. */
    public void setShadowWidth(float width) {
        mShadowWidth = Math.max(0.5f, Math.min(12f, width));
    }

    public float getShadowWidth() {
        return mShadowWidth;
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public int getNeutralColor() {
        return mNeutralColor;
    }

    public void setShowCandleBar(boolean show) {
        mShowCandleBar = show;
    }

    public boolean getShowCandleBar() {
        return mShowCandleBar;
    }
}
