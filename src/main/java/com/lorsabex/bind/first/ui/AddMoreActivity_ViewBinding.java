/*
 * Connects the views of an AddMoreActivity layout to that activity, and later disconnects them.
 * The constructor does two jobs. It stores typed view references into the activity's fields, and
 * it attaches click listeners to a set of clickable views that forward every click to the
 * activity's single onClick(View). It keeps its own references to the clickable views so that
 * unbind() can detach their listeners and clear every field it set. The constructor must run once
 * before unbind(), and unbind() may run only once.
 */
package com.lorsabex.bind.first.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class AddMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null here means the bindings are already
   * cleared.
   */
  private AddMoreActivity target;

  /**
   * Only the views that get click listeners are held here, because unbind() has to reach them
   * again to remove the listeners. The display views are stored only on the target.
   */
  private View relWearHeart;
  private View relWearGaoya;
  private View relWearDiya;
  private View relWearNation;
  private View relWearShengao;
  private View relWearTizhong;
  private View relWearYear;
  private View relWearCity;
  private View relWearLive;
  private View relWearAlone;
  private View addMedical;
  private View relAdd;
  private View relImg;

  /**
   * Each required lookup throws IllegalStateException if the id is absent from source or the view
   * is not of the requested class. So the layout must contain every id below, or construction
   * fails before any listener is attached.
   */
  @UiThread
  public AddMoreActivity_ViewBinding(AddMoreActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view in turn, before it is copied into its field.
    View view;
    target.selectHeart =
        Utils.findRequiredViewAsType(source, R.id.select_heart, "field 'selectHeart'",
            TextView.class);
    target.selectGaoya =
        Utils.findRequiredViewAsType(source, R.id.select_gaoya, "field 'selectGaoya'",
            TextView.class);
    target.selectDiya =
        Utils.findRequiredViewAsType(source, R.id.select_diya, "field 'selectDiya'",
            TextView.class);
    target.selectNation =
        Utils.findRequiredViewAsType(source, R.id.select_nation, "field 'selectNation'",
            TextView.class);
    target.selectHeight =
        Utils.findRequiredViewAsType(source, R.id.select_shengao, "field 'selectHeight'",
            TextView.class);
    target.selectWeight =
        Utils.findRequiredViewAsType(source, R.id.select_tizhong, "field 'selectWeight'",
            TextView.class);
    target.txt_wear_year =
        Utils.findRequiredViewAsType(source, R.id.txt_wear_year, "field 'txt_wear_year'",
            TextView.class);
    target.txt_wear_live =
        Utils.findRequiredViewAsType(source, R.id.txt_wear_live, "field 'txt_wear_live'",
            TextView.class);
    target.txt_wear_alone =
        Utils.findRequiredViewAsType(source, R.id.txt_wear_alone, "field 'txt_wear_alone'",
            TextView.class);
    target.txt_wear_city =
        Utils.findRequiredViewAsType(source, R.id.txt_wear_city, "field 'txt_wear_city'",
            TextView.class);
    target.txt_wear_address =
        Utils.findRequiredViewAsType(source, R.id.txt_wear_address, "field 'txt_wear_address'",
            EditText.class);
    // The description string names the field rather than the id, so a missing txt_wear_eat view is
    // reported as "field 'edit_diet'", and a missing txt_wear_like view as "field 'edit_hobby'".
    target.edit_diet =
        Utils.findRequiredViewAsType(source, R.id.txt_wear_eat, "field 'edit_diet'", EditText.class);
    target.edit_hobby =
        Utils.findRequiredViewAsType(source, R.id.txt_wear_like, "field 'edit_hobby'",
            EditText.class);
    target.wear_img =
        Utils.findRequiredViewAsType(source, R.id.wear_img, "field 'wear_img'", TextView.class);
    target.contentImg =
        Utils.findRequiredViewAsType(source, R.id.contentImg, "field 'contentImg'",
            LinearLayout.class);
    target.lin_photo =
        Utils.findRequiredViewAsType(source, R.id.lin_photo, "field 'lin_photo'",
            LinearLayout.class);
    target.medicalHistoryTitle =
        Utils.findRequiredViewAsType(source, R.id.medicalHistoryTitle, "field 'medicalHistoryTitle'",
            TextView.class);
    target.medicalHistoryLayout =
        Utils.findRequiredViewAsType(source, R.id.medicalHistoryLayout, "field 'medicalHistoryLayout'",
            LinearLayout.class);
    // The "method 'onClick'" label appears only in the error raised when the id is missing. Every
    // clickable row below uses the same pattern and the same target method, so onClick must tell
    // the rows apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.rel_wear_heart, "method 'onClick'");
    relWearHeart = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, and calls doClick only for the accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so for as long as it stays attached to the view,
        // the activity stays reachable from that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_gaoya, "method 'onClick'");
    relWearGaoya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_diya, "method 'onClick'");
    relWearDiya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_nation, "method 'onClick'");
    relWearNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_shengao, "method 'onClick'");
    relWearShengao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_tizhong, "method 'onClick'");
    relWearTizhong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_year, "method 'onClick'");
    relWearYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_city, "method 'onClick'");
    relWearCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_live, "method 'onClick'");
    relWearLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_alone, "method 'onClick'");
    relWearAlone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addMedical, relAdd and relImg are wired exactly like the rel_wear_* rows, so all thirteen
    // clicks end up in the same target.onClick.
    view = Utils.findRequiredView(source, R.id.addmedical, "method 'onClick'");
    addMedical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_add, "method 'onClick'");
    relAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_img, "method 'onClick'");
    relImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three stages: it clears the stored target, then nulls each view
   * field on the activity, then detaches and drops each click listener. A second call throws
   * rather than silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddMoreActivity target = this.target;
    // Guards against a repeated unbind(). After the first call this.target is null, so the second
    // call fails here before touching any view field, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the binding no longer refers to the activity even if a
    // later line throws.
    this.target = null;

    target.selectHeart = null;
    target.selectGaoya = null;
    target.selectDiya = null;
    target.selectNation = null;
    target.selectHeight = null;
    target.selectWeight = null;
    target.txt_wear_year = null;
    target.txt_wear_live = null;
    target.txt_wear_alone = null;
    target.txt_wear_city = null;
    target.txt_wear_address = null;
    target.edit_diet = null;
    target.edit_hobby = null;
    target.wear_img = null;
    target.contentImg = null;
    target.lin_photo = null;
    target.medicalHistoryTitle = null;
    target.medicalHistoryLayout = null;

    // Removing each listener breaks the view-to-activity reference that the captured target
    // creates. Nulling the field afterwards releases the view from this object.
    relWearHeart.setOnClickListener(null);
    relWearHeart = null;
    relWearGaoya.setOnClickListener(null);
    relWearGaoya = null;
    relWearDiya.setOnClickListener(null);
    relWearDiya = null;
    relWearNation.setOnClickListener(null);
    relWearNation = null;
    relWearShengao.setOnClickListener(null);
    relWearShengao = null;
    relWearTizhong.setOnClickListener(null);
    relWearTizhong = null;
    relWearYear.setOnClickListener(null);
    relWearYear = null;
    relWearCity.setOnClickListener(null);
    relWearCity = null;
    relWearLive.setOnClickListener(null);
    relWearLive = null;
    relWearAlone.setOnClickListener(null);
    relWearAlone = null;
    addMedical.setOnClickListener(null);
    addMedical = null;
    relAdd.setOnClickListener(null);
    relAdd = null;
    relImg.setOnClickListener(null);
    relImg = null;
  }
}
