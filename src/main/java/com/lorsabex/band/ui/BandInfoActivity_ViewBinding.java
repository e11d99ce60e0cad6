/*
 * Wires a BandInfoActivity to its inflated layout. The constructor looks up eight views into the
 * activity's fields. It also attaches a click listener to each of five more views, and all five
 * forward to the same onViewClicked(View) handler, so the activity tells them apart by the view it
 * receives. The clickable views are held here because the activity has no fields for them, and
 * unbind needs them to detach the listeners. unbind releases everything and may run only once per
 * binding.
 */
package com.lorsabex.band.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class BandInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private BandInfoActivity target;

  /**
   * This and the next four fields exist only so unbind can remove their listeners; they are never
   * written into the activity.
   */
  private View relNameView;

  private View bandQrcodeView;

  private View unBindView;

  private View addContactsView;

  private View addBinderView;

  @UiThread
  public BandInfoActivity_ViewBinding(final BandInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class makes Butter Knife throw,
    // and the quoted text names the field in that error.
    target.equipmentname = Utils.findRequiredViewAsType(source, R.id.equipmentname, "field 'equipmentname'", TextView.class);
    target.bandImei = Utils.findRequiredViewAsType(source, R.id.band_imei, "field 'bandImei'", TextView.class);
    target.managerLayout = Utils.findRequiredViewAsType(source, R.id.managerLayout, "field 'managerLayout'", LinearLayout.class);
    target.contactsLayout = Utils.findRequiredViewAsType(source, R.id.contacts_layout, "field 'contactsLayout'", LinearLayout.class);
    target.contactsRecy = Utils.findRequiredViewAsType(source, R.id.contacts_recy, "field 'contactsRecy'", RecyclerView.class);
    target.binderLayout = Utils.findRequiredViewAsType(source, R.id.binder_layout, "field 'binderLayout'", LinearLayout.class);
    target.binderRecy = Utils.findRequiredViewAsType(source, R.id.binder_recy, "field 'binderRecy'", RecyclerView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    // These click targets have no activity field, and each listener passes the clicked view on, so
    // one handler serves all five.
    view = Utils.findRequiredView(source, R.id.rel_name, "method 'onViewClicked'");
    relNameView = view;
    // The debouncing listener drops a click that arrives before it re-arms, so a fast double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.band_qrcode, "method 'onViewClicked'");
    bandQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_bind, "method 'onViewClicked'");
    unBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addContacts, "method 'onViewClicked'");
    addContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBinder, "method 'onViewClicked'");
    addBinderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandInfoActivity target = this.target;
    // A second call finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, through the local copy, so the steps below still reach the activity while the
    // binding already counts as released.
    this.target = null;

    target.equipmentname = null;
    target.bandImei = null;
    target.managerLayout = null;
    target.contactsLayout = null;
    target.contactsRecy = null;
    target.binderLayout = null;
    target.binderRecy = null;
    target.endTime = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    relNameView.setOnClickListener(null);
    relNameView = null;
    bandQrcodeView.setOnClickListener(null);
    bandQrcodeView = null;
    unBindView.setOnClickListener(null);
    unBindView = null;
    addContactsView.setOnClickListener(null);
    addContactsView = null;
    addBinderView.setOnClickListener(null);
    addBinderView = null;
  }
}
