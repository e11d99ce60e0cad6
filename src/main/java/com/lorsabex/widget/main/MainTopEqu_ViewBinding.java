/*
 * Binds the views of MainTopEqu and wires the go_bind view's click to onViewClicked. The
 * constructor assigns each field from the root view by id, and unbind nulls those fields and
 * removes the click listener. The binding can be released only once.
 */
package com.lorsabex.widget.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.lorsabex.R;

public class MainTopEqu_ViewBinding implements Unbinder {
  private MainTopEqu target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View goBindView;

  @UiThread
  public MainTopEqu_ViewBinding(final MainTopEqu target, View source) {
    this.target = target;

    target.equ_loading = Utils.findRequiredViewAsType(source, R.id.equ_loading, "field 'equ_loading'", LinearLayout.class);
    View view;
    // go_bind backs both a field and a click method, so the view is fetched without a type, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.go_bind, "field 'go_bind' and method 'onViewClicked'");
    target.go_bind = Utils.castView(view, R.id.go_bind, "field 'go_bind'", TextView.class);
    goBindView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap should open the bind
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.horScorll = Utils.findRequiredViewAsType(source, R.id.hor_scorll, "field 'horScorll'", HorizontalScrollView.class);
    target.eqLin = Utils.findRequiredViewAsType(source, R.id.eq_lin, "field 'eqLin'", LinearLayout.class);
    target.eqRel = Utils.findRequiredViewAsType(source, R.id.eq_rel, "field 'eqRel'", RelativeLayout.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTopEqu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so a later unbind hits the null check above and throws.
    this.target = null;

    target.equ_loading = null;
    target.go_bind = null;
    target.horScorll = null;
    target.eqLin = null;
    target.eqRel = null;
    target.segmentTabLayout = null;

    // Removing the listener breaks the link from the view back to the released target.
    goBindView.setOnClickListener(null);
    goBindView = null;
  }
}
