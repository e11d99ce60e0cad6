/*
 * Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo:pickerview is not served by
 * any registry here): year/month/day/hour/minute/second wheels as setType chooses, limited to the
 * setRangDate range (default 1900-01-01 to 2100-12-31); "确定" reports the picked Date to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private int dividerColor;
        private int contentSize = 18;
        private int backgroundId;
        private ViewGroup decorView;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String labelYear, String labelMonth, String labelDay, String labelHours,
                                String labelMins, String labelSeconds) {
            this.labels = new String[]{labelYear, labelMonth, labelDay, labelHours, labelMins, labelSeconds};
            return this;
        }

        /**
         * The label-centring flag, divider colour, content size, background id and decor view set
         * below are stored in the builder but never read in this stub, so they change nothing. The
         * library applies them to the picker's looks and to the view the picker is added to, while
         * here the picker always opens as a bottom Dialog.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] TAGS = {"year", "month", "day", "hour", "min", "second"};

    private final OnTimeSelectListener timeSelectListener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Builder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (builder.startDate != null && builder.endDate != null) {
            start.setTimeInMillis(builder.startDate.getTimeInMillis());
            end.setTimeInMillis(builder.endDate.getTimeInMillis());
        } else {
            start.set(1900, 0, 1, 0, 0, 0);
            end.set(2100, 11, 31, 23, 59, 59);
        }
        for (int i = 0; i < 6; i++) {
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            NumberPicker wheel = addWheel(TAGS[i]);
            final boolean month = i == 1;
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (month ? value + 1 : value) + label;
                }
            });
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            final int column = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges(column + 1, picked());
                }
            });
            wheels[i] = wheel;
        }
        Calendar date = Calendar.getInstance();
        if (builder.date != null) {
            date.setTimeInMillis(builder.date.getTimeInMillis());
        }
        setDate(date);
    }

    /**
     * Selects the date on the wheels; a date outside the range is moved to the nearer end.
     */
    public void setDate(Calendar date) {
        Calendar value = clamp(date);
        updateRanges(0, value);
    }

    /**
     * Sets the bounds and value of every wheel from the given column on, so that only dates inside
     * the range can be picked.
     */
    private void updateRanges(int fromColumn, Calendar value) {
        value = clamp(value);
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? start.get(FIELDS[i]) : value.getActualMinimum(FIELDS[i]);
            int max = atEnd ? end.get(FIELDS[i]) : value.getActualMaximum(FIELDS[i]);
            if (i >= fromColumn) {
                NumberPicker wheel = wheels[i];
                wheel.setMinValue(Math.min(min, wheel.getMinValue()));
                wheel.setMaxValue(Math.max(max, wheel.getMaxValue()));
                wheel.setValue(value.get(FIELDS[i]));
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
                wheel.setValue(value.get(FIELDS[i]));
            }
            atStart = atStart && value.get(FIELDS[i]) == start.get(FIELDS[i]);
            atEnd = atEnd && value.get(FIELDS[i]) == end.get(FIELDS[i]);
        }
    }

    private Calendar picked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, wheels[0].getValue());
        calendar.set(Calendar.MONTH, wheels[1].getValue());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), maxDay));
        calendar.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        calendar.set(Calendar.MINUTE, wheels[4].getValue());
        calendar.set(Calendar.SECOND, wheels[5].getValue());
        return clamp(calendar);
    }

    private Calendar clamp(Calendar date) {
        Calendar value = Calendar.getInstance();
        long millis = Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), date.getTimeInMillis()));
        value.setTimeInMillis(millis);
        return value;
    }

    @Override
    protected void returnData() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(picked().getTime(), clickView);
        }
    }
}
