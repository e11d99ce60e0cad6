/*
 * Stand-in for android-wheel's AbstractWheelTextAdapter (kankan.wheel is not served by any
 * registry here): items are TextViews showing getItemText(index).
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Text size is 16 here, where the library's default is 24.
        view.setTextSize(16);
        view.setTextColor(0xFF585858);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 6);
        view.setPadding(0, pad, 0, pad);
        CharSequence text = getItemText(index);
        view.setText(text == null ? "" : text);
        return view;
    }
}
