/*
 * Binds WearerImgActivity's nine view fields to their views in the source view. Clicks on the two
 * close buttons and on the head, body and add-other areas go to the activity's click method
 * through debouncing listeners. unbind sets the fields to null and removes the five listeners.
 */
package com.lorsabex.wearer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorsabex.R;

public class WearerImgActivity_ViewBinding implements Unbinder {
  private WearerImgActivity target;

  /**
   * References to the five clickable views are kept here, not only on the target, so unbind can
   * detach their listeners.
   */
  private View closeHeadImg;

  private View closeBodyImg;

  private View headLayout;

  private View bodyLayout;

  private View addOther;

  @UiThread
  public WearerImgActivity_ViewBinding(WearerImgActivity target, View source) {
    this.target = target;

    View view;
    target.headDefaultImg = Utils.findRequiredViewAsType(source, R.id.headDefaultImg, "field 'headDefaultImg'", ImageView.class);
    target.headImgView = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImgView'", RoundedImageView.class);
    // Looked up once without a type, then cast, so the same view can fill the field and receive
    // the click listener. The description string names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.closeHeadImg, "field 'closeHeadImg' and method 'click'");
    target.closeHeadImg = Utils.castView(view, R.id.closeHeadImg, "field 'closeHeadImg'", LinearLayout.class);
    closeHeadImg = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled this one,
    // so a double tap does not start two deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headAdd = Utils.findRequiredViewAsType(source, R.id.head_add, "field 'headAdd'", TextView.class);
    target.bodyDefaultImg = Utils.findRequiredViewAsType(source, R.id.bodyDefaultImg, "field 'bodyDefaultImg'", ImageView.class);
    target.bodyImgView = Utils.findRequiredViewAsType(source, R.id.bodyImg, "field 'bodyImgView'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.closeBodyImg, "field 'closeBodyImg' and method 'click'");
    target.closeBodyImg = Utils.castView(view, R.id.closeBodyImg, "field 'closeBodyImg'", LinearLayout.class);
    closeBodyImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bodyAdd = Utils.findRequiredViewAsType(source, R.id.body_add, "field 'bodyAdd'", TextView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.contentImg, "field 'otherLayout'", LinearLayout.class);
    // headLayout, bodyLayout and addOther have no field on the activity; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.headLayout, "method 'click'");
    headLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bodyLayout, "method 'click'");
    bodyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addOther, "method 'click'");
    addOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WearerImgActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views after unbinding.
    target.headDefaultImg = null;
    target.headImgView = null;
    target.closeHeadImg = null;
    target.headAdd = null;
    target.bodyDefaultImg = null;
    target.bodyImgView = null;
    target.closeBodyImg = null;
    target.bodyAdd = null;
    target.otherLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    closeHeadImg.setOnClickListener(null);
    closeHeadImg = null;
    closeBodyImg.setOnClickListener(null);
    closeBodyImg = null;
    headLayout.setOnClickListener(null);
    headLayout = null;
    bodyLayout.setOnClickListener(null);
    bodyLayout = null;
    addOther.setOnClickListener(null);
    addOther = null;
  }
}
