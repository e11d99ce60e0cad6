/*
 * Fills AddLinkMainActivity's name, phone and add-control fields from the source view and sends
 * clicks on the add control to onViewClicked. unbind clears the fields and the listener, and it
 * may run only once.
 */
package com.lorsabex.band.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

/**
 * @Package com.lorsabex.band.ui
 */
public class AddLinkMainActivity_ViewBinding implements Unbinder {
    private AddLinkMainActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View addView;

    @UiThread
    public AddLinkMainActivity_ViewBinding(final AddLinkMainActivity target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rel_add, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(view, R.id.rel_add, "field 'add'", RelativeLayout.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no View, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        AddLinkMainActivity target = this.target;
        // A repeated unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.phone = null;
        target.add = null;

        addView.setOnClickListener(null);
        addView = null;
    }

}
