/*
 * Draws a circle outline and, when showWave is set, a filled sine wave clipped to a circle just
 * inside that outline. Each setter stores its value and calls invalidate, so every animated change
 * leads to one onDraw. onDraw rebuilds the wave path from the current shift, level and amplitude,
 * and never caches geometry between frames. The border's stroke width is also subtracted from the
 * radius, so the wave and the outline shrink together as the border gets wider.
 */
package com.lorsabex.widget.main.center.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Blood-oxygen module: a round glass with a sine wave of water in it. WaveAnimatorController drives
 * the wave through the properties waveShiftRatio, waterLevelRatio and amplitudeRatio, which
 * ObjectAnimator sets by name, so their setters must keep these names.
 */
public class MainWaveView extends View {
    /**
     * Horizontal shift of the wave, 0..1 of its length.
     */
    private float waveShiftRatio = 0f;
    /**
     * Water height, 0 (empty) .. 1 (full).
     */
    private float waterLevelRatio = 0.5f;
    /**
     * Wave height as a fraction of the view height.
     */
    private float amplitudeRatio = 0.05f;
    private boolean showWave;
    private Paint borderPaint;
    private Paint wavePaint;
    /**
     * Both paths are reused for every frame and reset at the start of each draw, so onDraw
     * allocates no new Path.
     */
    private Path wavePath = new Path();
    private Path clipPath = new Path();

    public MainWaveView(Context context) {
        super(context);
        init();
    }

    public MainWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.parseColor("#8841b6ff"));
    }

    /**
     * The stroke width also sets the radius, because onDraw subtracts it. A width of 0 draws no
     * outline at all.
     */
    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // For a 200x300 view with a 4 px border, the radius is 100 - 4 = 96. A zero-sized view
        // gives a radius of zero or less, so nothing is drawn.
        float radius = Math.min(width, height) / 2f - borderPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        if (showWave) {
            // Saving here and restoring afterwards removes the circular clip before the border is
            // drawn, so the outline is not cut by it.
            int save = canvas.save();
            clipPath.reset();
            clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            // With a height of 300, a level of 0.5 puts the waterline at y = 150, a level of 1
            // puts it at the top (0), and a level of 0 puts it at the bottom.
            float waterY = height * (1f - waterLevelRatio);
            // The default ratio of 0.05 on a 300 px view gives 15 px, so the crests swing between
            // y = 135 and y = 165.
            float amplitude = height * amplitudeRatio;
            wavePath.reset();
            wavePath.moveTo(0, height);
            // The curve is sampled every 4 px. The closing lineTo reaches the right edge even when
            // the width is not a multiple of 4. The width is never 0 here, because that case has
            // already returned.
            for (int x = 0; x <= width; x += 4) {
                // One full sine period spans the view's width. A shift of 0.25 moves the wave by a
                // quarter of it, and a shift of 1 looks the same as 0.
                double angle = 2 * Math.PI * ((float) x / width + waveShiftRatio);
                wavePath.lineTo(x, waterY + (float) (amplitude * Math.sin(angle)));
            }
            // The path runs from the bottom-left corner, along the curve, and back down to the
            // bottom-right corner, so the fill covers everything below the wave.
            wavePath.lineTo(width, height);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
            canvas.restoreToCount(save);
        }
        // The default Paint stroke width is 0, so no outline is drawn until setBorder gives it a
        // positive width.
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawCircle(cx, cy, radius, borderPaint);
        }
    }
}
