/*
 * Stand-in for android-wheel's WheelView (kankan.wheel is not served by any registry here): a
 * vertical strip showing the visible items around the current one (the current one full, the
 * others faded). Tapping an item, or a vertical drag, moves the current item; every change of the
 * current item is reported to the changing listeners, as the library does.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {
    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Out-of-range indexes are ignored, and android-wheel's cyclic mode, which wraps them
        // around, is absent here.
        if (index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            rebuild();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void rebuild() {
        removeAllViews();
        int half = visibleItems / 2;
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item = null;
            if (i >= 0 && i < count) {
                item = viewAdapter.getItem(i, null, this);
            }
            if (item == null) {
                item = new TextView(getContext());
            } else {
                final int index = i;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap makes this item current here, whereas android-wheel reports a
                        // tapped item to its clicking listeners and leaves the current item alone.
                        setCurrentItem(index);
                    }
                });
            }
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int itemHeight = getChildCount() > 0 && getHeight() > 0 ? getHeight() / getChildCount() : 0;
                if (itemHeight > 0) {
                    // The current item moves only when the finger lifts, by the rows dragged,
                    // rounded and clamped to the list, whereas android-wheel scrolls while the
                    // finger moves and keeps flinging after it lifts.
                    int steps = Math.round((downY - event.getY()) / itemHeight);
                    int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
                    if (count > 0 && steps != 0) {
                        setCurrentItem(Math.max(0, Math.min(count - 1, currentItem + steps)));
                    }
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
