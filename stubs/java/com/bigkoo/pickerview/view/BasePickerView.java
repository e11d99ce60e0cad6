/*
 * Stand-in for Android-PickerView 3.x's BasePickerView (com.bigkoo:pickerview is not served by any
 * registry here): the picker is a bottom dialog with a "取消"/"确定" bar over one to six wheels
 * (framework NumberPickers). The bar buttons carry the tags "btnCancel" and "btnSubmit", the
 * wheels the tags of the library's view ids (options1..3, year, month, day, hour, min, second).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class BasePickerView {
    protected Context context;
    protected Dialog dialog;
    protected LinearLayout wheelsLayout;
    protected View clickView;

    protected BasePickerView(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", "btnCancel");
        TextView submit = button("确定", "btnSubmit");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, String tag) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTag(tag);
        button.setTextSize(17);
        button.setTextColor(0xFF057DFF);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 14);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        return button;
    }

    /**
     * Adds one wheel with the given tag; hidden wheels stay in place so indexes keep their meaning.
     */
    protected NumberPicker addWheel(String tag) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setTag(tag);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Shows the texts on the wheel, keeping the selected index when it still fits.
     */
    protected static void setItems(NumberPicker wheel, List<String> texts) {
        int selected = wheel.getValue();
        wheel.setDisplayedValues(null);
        if (texts == null || texts.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(selected, texts.size() - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    /**
     * Called when "确定" is tapped, before the dialog closes.
     */
    protected void returnData() {
    }

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        this.clickView = v;
        show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
