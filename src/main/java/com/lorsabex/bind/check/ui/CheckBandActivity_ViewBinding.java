/*
 * Connects CheckBandActivity to its layout. The constructor looks up the views by id, stores them
 * in the activity's fields, and attaches debounced click listeners to the next and scanCode views,
 * both of which call target.click. unbind reverses every step and refuses to run twice.
 */
package com.lorsabex.bind.check.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class CheckBandActivity_ViewBinding implements Unbinder {
    private CheckBandActivity target;

    private View nextView;
    private View scanCodeView;

    @UiThread
    public CheckBandActivity_ViewBinding(final CheckBandActivity target, View source) {
        this.target = target;

        target.imei = Utils.findRequiredViewAsType(source, R.id.imei, "field 'imei'", EditText.class);
        target.pin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pin'", EditText.class);

        // The next view is both stored in nextBtn and given a click listener, so it is looked up
        // once and then cast.
        View next = Utils.findRequiredView(source, R.id.next, "field 'nextBtn' and method 'click'");
        target.nextBtn = Utils.castView(next, R.id.next, "field 'nextBtn'", RelativeLayout.class);
        nextView = next;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        // scanCode only gets a click listener; the activity has no field for it.
        View scanCode = Utils.findRequiredView(source, R.id.scanCode, "method 'click'");
        scanCodeView = scanCode;
        scanCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because target was already cleared. Clearing the fields and
        // removing the listeners stops the views and the binding from keeping references to the
        // activity.
        CheckBandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imei = null;
        target.pin = null;
        target.nextBtn = null;

        nextView.setOnClickListener(null);
        nextView = null;

        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
    }
}
