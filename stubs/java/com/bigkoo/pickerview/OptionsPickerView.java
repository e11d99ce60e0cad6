/*
 * Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo:pickerview is not served by
 * any registry here): up to three option wheels, linked (setPicker) or independent (setNPicker);
 * "确定" reports the selected indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener optionsSelectListener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;

    private boolean linkage;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Builder builder) {
        super(builder.context);
        this.optionsSelectListener = builder.optionsSelectListener;
        wheel1 = addWheel("options1");
        wheel2 = addWheel("options2");
        wheel3 = addWheel("options3");
        setItems(wheel1, null);
        setItems(wheel2, null);
        setItems(wheel3, null);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    updateLinkedWheel2();
                }
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    updateLinkedWheel3();
                }
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * Linked data: the second wheel shows options2Items.get(first), the third
     * options3Items.get(first).get(second).
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.linkage = true;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setItems(wheel1, texts(options1Items));
        updateLinkedWheel2();
    }

    /**
     * Independent data: each wheel shows its own list; a null list hides its wheel.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.linkage = false;
        setItems(wheel1, texts(options1Items));
        setItems(wheel2, texts(options2Items));
        setItems(wheel3, texts(options3Items));
    }

    public void setSelectOptions(int option1) {
        select(wheel1, option1);
        if (linkage) {
            updateLinkedWheel2();
        }
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        select(wheel2, option2);
        if (linkage) {
            updateLinkedWheel3();
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        setSelectOptions(option1, option2);
        select(wheel3, option3);
    }

    @Override
    protected void returnData() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), clickView);
        }
    }

    private void updateLinkedWheel2() {
        if (options2Items != null && wheel1.getValue() < options2Items.size()) {
            setItems(wheel2, texts(options2Items.get(wheel1.getValue())));
        } else {
            setItems(wheel2, null);
        }
        updateLinkedWheel3();
    }

    private void updateLinkedWheel3() {
        int first = wheel1.getValue();
        int second = wheel2.getValue();
        if (options3Items != null && first < options3Items.size() && options3Items.get(first) != null
                && second < options3Items.get(first).size()) {
            setItems(wheel3, texts(options3Items.get(first).get(second)));
        } else {
            setItems(wheel3, null);
        }
    }

    private static void select(NumberPicker wheel, int index) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(index, wheel.getMaxValue())));
    }

    private static <E> List<String> texts(List<E> items) {
        if (items == null) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        for (E item : items) {
            texts.add(String.valueOf(item));
        }
        return texts;
    }
}
