/*
 * Fills FatigueView's seventeen bound view fields from a source view and clears them again. The
 * constructor looks up each id under source and checks its type. unbind() sets the fields to null
 * and can succeed only once.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

/**
 * Holds the bound view in target until unbind() runs.
 */
public class FatigueView_ViewBinding implements Unbinder {
  private FatigueView target;

  /**
   * Each lookup throws with an exception naming the field if its id is missing under source or the
   * view is of another type, so the layout must contain all seventeen ids.
   */
  @UiThread
  public FatigueView_ViewBinding(FatigueView target, View source) {
    this.target = target;

    target.txt_plcd = Utils.findRequiredViewAsType(source, R.id.txt_plcd, "field 'txt_plcd'", TextView.class);
    target.relZhongdu = Utils.findRequiredViewAsType(source, R.id.rel_zhongdu, "field 'relZhongdu'", RelativeLayout.class);
    target.relZhongduBj = Utils.findRequiredViewAsType(source, R.id.rel_zhongdu_bj, "field 'relZhongduBj'", ImageView.class);
    target.relZhongduImg1 = Utils.findRequiredViewAsType(source, R.id.rel_zhongdu_img1, "field 'relZhongduImg1'", ImageView.class);
    target.relZhongduImg2 = Utils.findRequiredViewAsType(source, R.id.rel_zhongdu_img2, "field 'relZhongduImg2'", ImageView.class);
    target.relCenter = Utils.findRequiredViewAsType(source, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    target.relCenterBj = Utils.findRequiredViewAsType(source, R.id.rel_center_bj, "field 'relCenterBj'", ImageView.class);
    target.relCenterImg1 = Utils.findRequiredViewAsType(source, R.id.rel_center_img1, "field 'relCenterImg1'", ImageView.class);
    target.relCenterImg2 = Utils.findRequiredViewAsType(source, R.id.rel_center_img2, "field 'relCenterImg2'", ImageView.class);
    target.relQingdu = Utils.findRequiredViewAsType(source, R.id.rel_qingdu, "field 'relQingdu'", RelativeLayout.class);
    target.relQingduBj = Utils.findRequiredViewAsType(source, R.id.rel_qingdu_bj, "field 'relQingduBj'", ImageView.class);
    target.relQingduImg1 = Utils.findRequiredViewAsType(source, R.id.rel_qingdu_img1, "field 'relQingduImg1'", ImageView.class);
    target.relQingduImg2 = Utils.findRequiredViewAsType(source, R.id.rel_qingdu_img2, "field 'relQingduImg2'", ImageView.class);
    target.relGood = Utils.findRequiredViewAsType(source, R.id.rel_good, "field 'relGood'", RelativeLayout.class);
    target.relGoodBj = Utils.findRequiredViewAsType(source, R.id.rel_good_bj, "field 'relGoodBj'", ImageView.class);
    target.relGoodImg1 = Utils.findRequiredViewAsType(source, R.id.rel_good_img1, "field 'relGoodImg1'", ImageView.class);
    target.relGoodImg2 = Utils.findRequiredViewAsType(source, R.id.rel_good_img2, "field 'relGoodImg2'", ImageView.class);
  }

  /**
   * target is read and nulled before the fields are cleared, so a second call finds null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FatigueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the FatigueView's bound fields are null, so its methods that use them would throw
    // NullPointerException.
    target.txt_plcd = null;
    target.relZhongdu = null;
    target.relZhongduBj = null;
    target.relZhongduImg1 = null;
    target.relZhongduImg2 = null;
    target.relCenter = null;
    target.relCenterBj = null;
    target.relCenterImg1 = null;
    target.relCenterImg2 = null;
    target.relQingdu = null;
    target.relQingduBj = null;
    target.relQingduImg1 = null;
    target.relQingduImg2 = null;
    target.relGood = null;
    target.relGoodBj = null;
    target.relGoodImg1 = null;
    target.relGoodImg2 = null;
  }
}
