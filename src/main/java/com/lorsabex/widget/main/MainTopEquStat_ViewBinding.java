/*
 * Binds the five inline status views of MainTopEquStat from its inflated layout and clears them on
 * unbind. Each lookup requires the view to exist with the expected type. After one unbind the
 * binding is spent.
 */
package com.lorsabex.widget.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class MainTopEquStat_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a repeated unbind is detected.
   */
  private MainTopEquStat target;

  @UiThread
  public MainTopEquStat_ViewBinding(MainTopEquStat target, View source) {
    this.target = target;

    target.bandStatLin = Utils.findRequiredViewAsType(source, R.id.band_stat_lin, "field 'bandStatLin'", LinearLayout.class);
    target.bandStatLoading = Utils.findRequiredViewAsType(source, R.id.band_stat_loading, "field 'bandStatLoading'", LinearLayout.class);
    target.bandStatContent = Utils.findRequiredViewAsType(source, R.id.band_stat_content, "field 'bandStatContent'", LinearLayout.class);
    target.wearPopImg = Utils.findRequiredViewAsType(source, R.id.wear_pop_img, "field 'wearPopImg'", ImageView.class);
    target.wearStatusImg = Utils.findRequiredViewAsType(source, R.id.wear_status_img, "field 'wearStatusImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTopEquStat target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bandStatLin = null;
    target.bandStatLoading = null;
    target.bandStatContent = null;
    target.wearPopImg = null;
    target.wearStatusImg = null;
  }
}
