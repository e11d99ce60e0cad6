/*
 * Stand-in for android-wheel's WheelViewAdapter (kankan.wheel is not served by any registry
 * here): gives a WheelView its item count and item views.
 */
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
