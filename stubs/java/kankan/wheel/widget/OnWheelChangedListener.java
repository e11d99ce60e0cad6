/*
 * Stand-in for android-wheel's OnWheelChangedListener (kankan.wheel is not served by any
 * registry here): told when a WheelView's current item changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
