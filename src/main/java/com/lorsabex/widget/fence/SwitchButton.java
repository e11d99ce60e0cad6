package com.lorsabex.widget.fence;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch of the fence and settings screens. A tap toggles it and tells the listener;
 * setChecked only changes the state shown, so code that restores a stored state (showFence, the
 * settings) does not act as if the user had switched.
 */
public class SwitchButton extends View implements View.OnClickListener {

    public interface CheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private boolean checked;
    private CheckedChangeListener checkedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int checkedColor = Color.parseColor("#41b6ff");
    private int uncheckedColor = Color.parseColor("#dddddd");

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readChecked(attrs);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readChecked(attrs);
        init();
    }

    /**
     * A layout sets the starting state with android:checked; unchecked otherwise.
     */
    private void readChecked(AttributeSet attrs) {
        checked = attrs != null && attrs.getAttributeBooleanValue(ANDROID_NS, "checked", false);
    }

    private void init() {
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    /**
     * The user's switch: flips the state and tells the listener.
     */
    public void toggle() {
        checked = !checked;
        invalidate();
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * Shows the given state without telling the listener.
     */
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float radius = height / 2f;
        // track
        paint.setColor(checked ? checkedColor : uncheckedColor);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // thumb, on the right when checked
        paint.setColor(Color.WHITE);
        float cx = checked ? width - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }
}
