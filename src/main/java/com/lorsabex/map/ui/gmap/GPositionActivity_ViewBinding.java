/*
 * Binds GPositionActivity's six view fields and four click targets, and releases them on unbind.
 * The constructor fills the radar, countdown, image and position fields with required views of the
 * expected types. It then gives go_history, btn_action_history, btn_action_scope and btn_get_gps a
 * DebouncingOnClickListener that forwards to onViewClicked. The four click views have no activity
 * fields, so they are held here for unbind to detach their listeners. unbind then nulls the
 * activity's fields and throws if it is called a second time.
 */
package com.lorsabex.map.ui.gmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class GPositionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null here means the bindings were already cleared.
     */
    private GPositionActivity target;

    private View btnActionHistoryView;
    private View btnActionScopeView;
    private View btnGetGpsView;
    private View goHistoryView;

    @UiThread
    public GPositionActivity_ViewBinding(final GPositionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // its message names the field.
        target.frameRadar = Utils.findRequiredViewAsType(source, R.id.frame_radar, "field 'frameRadar'", FrameLayout.class);
        target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
        target.imgRadarBg = Utils.findRequiredViewAsType(source, R.id.img_radar_bg, "field 'imgRadarBg'", ImageView.class);
        target.imgRadar = Utils.findRequiredViewAsType(source, R.id.img_radar, "field 'imgRadar'", ImageView.class);
        target.linPositionContent = Utils.findRequiredViewAsType(source, R.id.lin_position_content, "field 'linPositionContent'", LinearLayout.class);
        target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
        // These four views only receive clicks. Each is kept in a field so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.go_history, "method 'onViewClicked'");
        goHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_action_history, "method 'onViewClicked'");
        btnActionHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_action_scope, "method 'onViewClicked'");
        btnActionScopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_gps, "method 'onViewClicked'");
        btnGetGpsView = view;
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
        GPositionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameRadar = null;
        target.countTime = null;
        target.imgRadarBg = null;
        target.imgRadar = null;
        target.linPositionContent = null;
        target.txtPosition = null;

        // Listeners are removed so these views no longer call into the released activity.
        goHistoryView.setOnClickListener(null);
        goHistoryView = null;
        btnActionHistoryView.setOnClickListener(null);
        btnActionHistoryView = null;
        btnActionScopeView.setOnClickListener(null);
        btnActionScopeView = null;
        btnGetGpsView.setOnClickListener(null);
        btnGetGpsView = null;
    }
}
