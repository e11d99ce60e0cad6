/*
 * Fills ReceiptActivity's view fields from a source view by id, casting each to its declared type.
 * Clicks on confirm and on the two invoice-choice rows go through DebouncingOnClickListener to
 * onViewClicked. The three clickable views are kept so unbind can detach their listeners after it
 * nulls every bound field. Unbind can run only once per binding.
 */
package com.lorsabex.buy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.title.TitleBarView;

public class ReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which also marks the binding as already cleared.
   */
  private ReceiptActivity target;

  /**
   * Kept only so unbind can remove the listener from the confirm view.
   */
  private View confirmView;

  private View noReceiptView;

  private View haveReceiptView;

  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.imgNoReceipt = Utils.findRequiredViewAsType(source, R.id.img_no_receipt, "field 'imgNoReceipt'", ImageView.class);
    target.imgHaveReceipt = Utils.findRequiredViewAsType(source, R.id.img_have_receipt, "field 'imgHaveReceipt'", ImageView.class);
    target.linReceiveContent = Utils.findRequiredViewAsType(source, R.id.lin_receive_content, "field 'linReceiveContent'", LinearLayout.class);
    target.editReceiptTitle = Utils.findRequiredViewAsType(source, R.id.edit_receipt_title, "field 'editReceiptTitle'", EditText.class);
    target.editReceiptNumber = Utils.findRequiredViewAsType(source, R.id.edit_receipt_number, "field 'editReceiptNumber'", EditText.class);
    // The confirm view is looked up once and used both as the confirm field, cast to TextView, and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.receipt_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioPerson = Utils.findRequiredViewAsType(source, R.id.receipt_radio_person, "field 'radioPerson'", RadioButton.class);
    target.radioCompany = Utils.findRequiredViewAsType(source, R.id.receipt_radio_company, "field 'radioCompany'", RadioButton.class);
    // The two rows have no field in the activity. They are held here only for their click
    // listeners.
    view = Utils.findRequiredView(source, R.id.rel_no_receipt, "method 'onViewClicked'");
    noReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_have_receipt, "method 'onViewClicked'");
    haveReceiptView = view;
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
    // The target is copied to a local and the field is cleared first, so a second call hits the
    // null check and throws.
    ReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgNoReceipt = null;
    target.imgHaveReceipt = null;
    target.linReceiveContent = null;
    target.editReceiptTitle = null;
    target.editReceiptNumber = null;
    target.confirm = null;
    target.radioGroup = null;
    target.radioPerson = null;
    target.radioCompany = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous click listeners.
    confirmView.setOnClickListener(null);
    confirmView = null;
    noReceiptView.setOnClickListener(null);
    noReceiptView = null;
    haveReceiptView.setOnClickListener(null);
    haveReceiptView = null;
  }
}
