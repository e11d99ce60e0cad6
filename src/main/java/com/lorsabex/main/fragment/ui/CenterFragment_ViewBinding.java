/*
 * Binds CenterFragment's views to its fields and click handler. The constructor looks up the
 * username and face views inside the source view. It then attaches a debounced listener to each of
 * nine clickable views, and every listener forwards to target.click. Each clickable view is kept
 * in a field so that unbind can detach its listener later. unbind clears the fragment's fields and
 * all listeners once; a second call throws.
 */
package com.lorsabex.main.fragment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorsabex.R;

public class CenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes a repeated unbind detectable.
     */
    private CenterFragment target;

    /**
     * Together with the fields below, held only so unbind can remove the listeners it set here.
     */
    private View viewFace;
    private View viewSetting;
    private View viewBand;
    private View viewWearer;
    private View viewHotline;
    private View viewHelp;
    private View viewBuy;
    private View viewSaveMoney;
    private View viewOrder;

    @UiThread
    public CenterFragment_ViewBinding(final CenterFragment target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view is not a TextView, and puts the description
        // string into the error message.
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'",
            TextView.class);
        // The face view is both a bound field and a click source, so it is looked up once and the
        // same view is then cast and given a listener.
        view = Utils.findRequiredView(source, R.id.face, "field 'face' and method 'click'");
        target.face = Utils.castView(view, R.id.face, "field 'face'", RoundedImageView.class);
        viewFace = view;
        // A DebouncingOnClickListener ignores a click that arrives before the previous click's
        // reset has run on the main thread, so a quick double tap starts one activity instead of
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // From here on, the views only carry the click method and get no field, so the description
        // names only the method.
        view = Utils.findRequiredView(source, R.id.setting, "method 'click'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.band, "method 'click'");
        viewBand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wearer, "method 'click'");
        viewWearer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.hotline, "method 'click'");
        viewHotline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.help, "method 'click'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy, "method 'click'");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // Fires click with R.id.save_money, which the fragment maps to BandListSaveActivity.
        view = Utils.findRequiredView(source, R.id.save_money, "method 'click'");
        viewSaveMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order, "method 'click'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterFragment target = this.target;
        // Reads and clears target before the rest of the cleanup, so a second call fails fast
        // instead of touching already-null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding on to a destroyed view
        // hierarchy.
        target.username = null;
        target.face = null;

        // Removing each listener releases its anonymous class, which holds the fragment as target.
        viewFace.setOnClickListener(null);
        viewFace = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewBand.setOnClickListener(null);
        viewBand = null;
        viewWearer.setOnClickListener(null);
        viewWearer = null;
        viewHotline.setOnClickListener(null);
        viewHotline = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewSaveMoney.setOnClickListener(null);
        viewSaveMoney = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
    }
}
