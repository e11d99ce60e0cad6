/*
 * Connects an AddBinderActivity to its layout: it fills the activity's view fields from the source
 * view and routes clicks on the relation, confirm and get-code views to onViewClicked. unbind
 * reverses every step and may run only once.
 */
package com.lorsabex.band.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

/**
 * @Package com.lorsabex.band.ui
 */
public class AddBinderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call be detected.
     */
    private AddBinderActivity target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View txtRelationView;
    private View relConfirmView;
    private View getCodeView;

    @UiThread
    public AddBinderActivity_ViewBinding(final AddBinderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the id is missing from the layout or the
        // view has another type.
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        target.codeDefaultTxt = Utils.findRequiredViewAsType(source, R.id.getCodeDefaultTxt, "field 'codeDefaultTxt'", TextView.class);
        target.codeProgressBar = Utils.findRequiredViewAsType(source, R.id.codeProgressBar, "field 'codeProgressBar'", ProgressBar.class);
        target.timerCode = Utils.findRequiredViewAsType(source, R.id.timerCode, "field 'timerCode'", TextView.class);
        // The view is first found untyped because it is used both as a field and as a click
        // source; castView then checks its type for the field.
        view = Utils.findRequiredView(source, R.id.txt_relation, "field 'txtRelation' and method 'onViewClicked'");
        target.txtRelation = Utils.castView(view, R.id.txt_relation, "field 'txtRelation'", Button.class);
        txtRelationView = view;
        // The Butter Knife debouncing listener drops rapid repeated clicks, so onViewClicked does
        // not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_confirm, "field 'relConfirm' and method 'onViewClicked'");
        target.relConfirm = Utils.castView(view, R.id.rel_confirm, "field 'relConfirm'", RelativeLayout.class);
        relConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", RelativeLayout.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        AddBinderActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.code = null;
        target.codeDefaultTxt = null;
        target.codeProgressBar = null;
        target.timerCode = null;
        target.txtRelation = null;
        target.relConfirm = null;
        target.getCode = null;

        // Detaching the listeners stops them from calling onViewClicked on the released activity.
        txtRelationView.setOnClickListener(null);
        txtRelationView = null;
        relConfirmView.setOnClickListener(null);
        relConfirmView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
    }

}
