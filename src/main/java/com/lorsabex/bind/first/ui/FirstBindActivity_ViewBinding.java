/*
 * Wires FirstBindActivity to its layout. The constructor looks up each required view by id, casts
 * it to the declared field type and stores it in the activity. It also attaches debouncing click
 * listeners to the relation row, the sex row and the bind button, and all three forward to
 * onViewClicked. unbind reverses this by clearing the fields and detaching the listeners, and it
 * may run only once.
 */
package com.lorsabex.bind.first.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class FirstBindActivity_ViewBinding implements Unbinder {
  private FirstBindActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View relWearerRelationView;

  private View relWearerSexView;

  private View bindView;

  @UiThread
  public FirstBindActivity_ViewBinding(final FirstBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.eqName = Utils.findRequiredViewAsType(source, R.id.eq_name, "field 'eqName'", EditText.class);
    target.txtWearerRelation = Utils.findRequiredViewAsType(source, R.id.txt_wearer_relation, "field 'txtWearerRelation'", TextView.class);
    target.txtWearerName = Utils.findRequiredViewAsType(source, R.id.txt_wearer_name, "field 'txtWearerName'", EditText.class);
    target.txtWearerPhone = Utils.findRequiredViewAsType(source, R.id.txt_wearer_phone, "field 'txtWearerPhone'", EditText.class);
    target.txtWearerSex = Utils.findRequiredViewAsType(source, R.id.txt_wearer_sex, "field 'txtWearerSex'", TextView.class);
    target.contactsName = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'contactsName'", EditText.class);
    target.contactsPhone = Utils.findRequiredViewAsType(source, R.id.contacts_phone, "field 'contactsPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_wearer_relation, "method 'onViewClicked'");
    relWearerRelationView = view;
    // All three listeners call the same method, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wearer_sex, "method 'onViewClicked'");
    relWearerSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind, "method 'onViewClicked'");
    bindView = view;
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
    FirstBindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the guard above trip on any later call.
    this.target = null;

    target.eqName = null;
    target.txtWearerRelation = null;
    target.txtWearerName = null;
    target.txtWearerPhone = null;
    target.txtWearerSex = null;
    target.contactsName = null;
    target.contactsPhone = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    relWearerRelationView.setOnClickListener(null);
    relWearerRelationView = null;
    relWearerSexView.setOnClickListener(null);
    relWearerSexView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
