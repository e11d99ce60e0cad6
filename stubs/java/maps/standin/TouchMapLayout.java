// Shared by the map stand-ins (AMap, Tencent map, Google maps): the view of a map, a plain FrameLayout that
// hands a tap and a long press to the map, with the point under the finger; the SDK's map view lifecycle
// calls have nothing to do.
package maps.standin;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public abstract class TouchMapLayout extends FrameLayout {
    private final GestureDetector detector;

    protected TouchMapLayout(Context context) {
        this(context, null, 0);
    }

    protected TouchMapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected TouchMapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onMapTap(new Point((int) e.getX(), (int) e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onMapLongPress(new Point((int) e.getX(), (int) e.getY()));
            }
        });
    }

    protected abstract void onMapTap(Point point);

    protected abstract void onMapLongPress(Point point);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }
}
