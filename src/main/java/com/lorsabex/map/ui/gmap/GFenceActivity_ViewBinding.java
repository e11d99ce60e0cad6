/*
 * Connects GFenceActivity's layout views to its fields and click handler, and undoes this on
 * unbind. The constructor finds each required view by id and casts it into the activity's field.
 * For change_location, txt_confirm and rel_fence_back it installs a DebouncingOnClickListener that
 * calls onViewClicked. Those three views are kept here so unbind can remove their listeners.
 * unbind also nulls the activity's fields and may run only once.
 */
package com.lorsabex.map.ui.gmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.fence.HorizontalScaleScrollView;
import com.lorsabex.widget.fence.SwitchButton;

public class GFenceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null here marks bindings already released.
     */
    private GFenceActivity target;

    private View changeLocationView;
    private View relFenceBackView;
    private View txtConfirmView;

    @UiThread
    public GFenceActivity_ViewBinding(final GFenceActivity target, View source) {
        this.target = target;

        View view;
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
        // change_location is both a field and a click source, so the view is looked up once, cast
        // into the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.change_location, "field 'changeLocation' and method 'onViewClicked'");
        target.changeLocation = Utils.castView(view, R.id.change_location, "field 'changeLocation'", LinearLayout.class);
        changeLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.horizontalScale = Utils.findRequiredViewAsType(source, R.id.horizontal_scale, "field 'horizontalScale'", HorizontalScaleScrollView.class);
        view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onViewClicked'");
        target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
        txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rel_fence_back only receives clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.rel_fence_back, "method 'onViewClicked'");
        relFenceBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GFenceActivity target = this.target;
        // A second unbind throws instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchButton = null;
        target.changeLocation = null;
        target.horizontalScale = null;
        target.txtConfirm = null;

        // Listeners are removed so these views no longer call into the released activity.
        changeLocationView.setOnClickListener(null);
        changeLocationView = null;
        relFenceBackView.setOnClickListener(null);
        relFenceBackView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
    }
}
