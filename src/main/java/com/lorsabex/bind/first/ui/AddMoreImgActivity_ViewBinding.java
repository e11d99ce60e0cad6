/*
 * Binds the views of AddMoreImgActivity from a source view and wires up its clicks. Nine views are
 * looked up by id into the activity's fields. Five views get debounced listeners that all call the
 * activity's single click method, which tells them apart by view id: the head and body close
 * buttons, the head and body layouts, and addOther. Those five views are also kept here so that
 * unbind can detach their listeners. Unbind may run only once, and it leaves the activity's bound
 * fields null.
 */
package com.lorsabex.bind.first.ui;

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

public class AddMoreImgActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddMoreImgActivity target;

  /**
   * Kept only so unbind can clear the listener on this view; the other four View fields below
   * serve the same purpose for their views.
   */
  private View closeHeadImgView;

  private View closeBodyImgView;

  private View headLayoutView;

  private View bodyLayoutView;

  private View addOtherView;

  @UiThread
  public AddMoreImgActivity_ViewBinding(final AddMoreImgActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the member in that exception's message.
    target.headDefaultImg = Utils.findRequiredViewAsType(source, R.id.headDefaultImg, "field 'headDefaultImg'", ImageView.class);
    target.headImgView = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImgView'", RoundedImageView.class);
    // closeHeadImg needs both a field and a listener, so the view is looked up once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.closeHeadImg, "field 'closeHeadImg' and method 'click'");
    target.closeHeadImg = Utils.castView(view, R.id.closeHeadImg, "field 'closeHeadImg'", LinearLayout.class);
    closeHeadImgView = view;
    // The debouncing listener ignores a repeat click until the previous one has been handled, then
    // forwards the clicked view to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.headAdd = Utils.findRequiredViewAsType(source, R.id.head_add, "field 'headAdd'", TextView.class);
    target.bodyDefaultImg = Utils.findRequiredViewAsType(source, R.id.bodyDefaultImg, "field 'bodyDefaultImg'", ImageView.class);
    target.bodyImgView = Utils.findRequiredViewAsType(source, R.id.bodyImg, "field 'bodyImgView'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.closeBodyImg, "field 'closeBodyImg' and method 'click'");
    target.closeBodyImg = Utils.castView(view, R.id.closeBodyImg, "field 'closeBodyImg'", LinearLayout.class);
    closeBodyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.bodyAdd = Utils.findRequiredViewAsType(source, R.id.body_add, "field 'bodyAdd'", TextView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.contentImg, "field 'otherLayout'", LinearLayout.class);
    // headLayout, bodyLayout and addOther are only click targets with no activity field, so the
    // view is stored just for unbind.
    view = Utils.findRequiredView(source, R.id.headLayout, "method 'click'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bodyLayout, "method 'click'");
    bodyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addOther, "method 'click'");
    addOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreImgActivity target = this.target;
    // Fails fast on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headDefaultImg = null;
    target.headImgView = null;
    target.closeHeadImg = null;
    target.headAdd = null;
    target.bodyDefaultImg = null;
    target.bodyImgView = null;
    target.closeBodyImg = null;
    target.bodyAdd = null;
    target.otherLayout = null;

    // Listeners are removed after the fields are cleared; each anonymous listener captures the
    // activity, so a listener left attached would keep it reachable from the view.
    closeHeadImgView.setOnClickListener(null);
    closeHeadImgView = null;
    closeBodyImgView.setOnClickListener(null);
    closeBodyImgView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    bodyLayoutView.setOnClickListener(null);
    bodyLayoutView = null;
    addOtherView.setOnClickListener(null);
    addOtherView = null;
  }
}
