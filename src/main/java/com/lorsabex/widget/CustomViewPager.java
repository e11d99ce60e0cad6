/*
 * A ViewPager whose swiping is off until setScanScroll(true) is called. While it is disabled, both
 * touch hooks return false without calling the ViewPager code, so page changes can only come from
 * code such as setCurrentItem.
 */
package com.lorsabex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    private boolean scanScrollEnabled = false;//默认不能滑动

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //如果允许滑动，则拦截滑动事件
        return scanScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while scrolling is disabled super is never called, drags never
        // reach ViewPager's scrolling, and the event goes on to other handlers.
        return scanScrollEnabled && super.onTouchEvent(ev);
    }

    /**
     * Can be switched at any time and takes effect from the next touch event.
     */
    public void setScanScroll(boolean scanScrollEnabled) {
        this.scanScrollEnabled = scanScrollEnabled;
    }
}
