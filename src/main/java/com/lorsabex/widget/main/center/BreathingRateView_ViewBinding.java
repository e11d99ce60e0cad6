/*
 * Connects BreathingRateView's progress-bar field to the view in its inflated layout, and nulls it
 * on unbind.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.MainBreatheProgressBar;

public class BreathingRateView_ViewBinding implements Unbinder {
    private BreathingRateView target;

    @UiThread
    public BreathingRateView_ViewBinding(BreathingRateView target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is absent or the view is not a
        // MainBreatheProgressBar.
        target.breatheProgressbar = Utils.findRequiredViewAsType(source, R.id.breatheProgressbar, "field 'breatheProgressbar'", MainBreatheProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreathingRateView target = this.target;
        // this.target is nulled just below, so a second unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.breatheProgressbar = null;
    }
}
