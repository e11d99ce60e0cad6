/*
 * Wires MemberInfoActivity to its layout. The constructor stores the avatar image and the name,
 * phone and email text views in the activity's fields. It then attaches a debouncing click
 * listener to each of the face, name, phone, email and password rows, and all five call the same
 * click() method, which tells them apart by view id. unbind() clears the fields and listeners once
 * and throws if called again.
 */
package com.lorsabex.member.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorsabex.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  private MemberInfoActivity target;

  /**
   * The clickable rows are kept separately from the bound fields, because unbind needs them to
   * remove their listeners. For example, R.id.face is the tappable row, while R.id.faceImg is the
   * image inside it.
   */
  private View faceView;

  private View nameView;

  private View phoneView;

  private View emailView;

  private View passwordView;

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing from the layout or the view has the wrong
    // type, so the activity never sees these fields null after binding.
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.faceImg, "field 'faceImg'", RoundedImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.emailTxt, "field 'emailTxt'", TextView.class);
    // Row views are looked up without a type cast, since they are used only as click sources.
    view = Utils.findRequiredView(source, R.id.face, "method 'click'");
    faceView = view;
    // Debouncing ignores a second tap that arrives in quick succession, so a double tap does not
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "method 'click'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'click'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'click'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "method 'click'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // Binding can be cleared only once. A repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceImg = null;
    target.nameTxt = null;
    target.phoneTxt = null;
    target.emailTxt = null;

    // Detaching each listener removes the last reference from these rows back to the activity
    // through target.
    faceView.setOnClickListener(null);
    faceView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}
