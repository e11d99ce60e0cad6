/*
 * Wires WearerInfoActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in source by resource id, stores text views, arrow images and container
 * layouts in target's fields, and gives each clickable row a debounced listener that forwards to
 * target.onClick. The rows are also kept in this object's own fields so that unbind can later
 * remove those listeners. The constructor must run on the main thread after the layout exists.
 * unbind may run once: it clears target's fields, detaches every listener and drops the activity
 * reference.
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

import com.lorsabex.R;

public class WearerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private WearerInfoActivity target;

  /**
   * Each clickable row has its own field like this one only so unbind can reach the view and
   * detach the listener attached in the constructor; the activity never receives these references.
   */
  private View relWearHeartView;

  private View relWearGaoyaView;

  private View relWearDiyaView;

  private View relWearNationView;

  private View relWearShengaoView;

  private View relWearTizhongView;

  private View relWearYearView;

  private View relWearCityView;

  private View relWearLiveView;

  private View relWearAloneView;

  private View relationView;

  private View sexView;

  private View nameView;

  private View phoneView;

  private View relWearAddressView;

  private View relWearEatView;

  private View relWearLikeView;

  private View relImgView;

  private View addMedicalView;

  /**
   * Every lookup here is required. A missing id, or a view that is not of the requested class,
   * throws IllegalStateException whose message includes the quoted field or method description.
   * The source view must therefore already hold the inflated layout.
   */
  @UiThread
  public WearerInfoActivity_ViewBinding(final WearerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Most ids match the field names, but several do not, so renaming a layout id means editing
    // the matching lookup line here as well as the layout.
    target.relation_val = Utils.findRequiredViewAsType(source, R.id.relation_val, "field 'relation_val'", TextView.class);
    target.name_val = Utils.findRequiredViewAsType(source, R.id.name_val, "field 'name_val'", TextView.class);
    target.nameArrow = Utils.findRequiredViewAsType(source, R.id.nameArrow, "field 'nameArrow'", ImageView.class);
    target.phone_val = Utils.findRequiredViewAsType(source, R.id.phone_val, "field 'phone_val'", TextView.class);
    target.phoneArrow = Utils.findRequiredViewAsType(source, R.id.phoneArrow, "field 'phoneArrow'", ImageView.class);
    target.sex_val = Utils.findRequiredViewAsType(source, R.id.sex_val, "field 'sex_val'", TextView.class);
    target.sexArrow = Utils.findRequiredViewAsType(source, R.id.sexArrow, "field 'sexArrow'", ImageView.class);
    target.selectHeart = Utils.findRequiredViewAsType(source, R.id.select_heart, "field 'selectHeart'", TextView.class);
    target.hrArrow = Utils.findRequiredViewAsType(source, R.id.hrArrow, "field 'hrArrow'", ImageView.class);
    target.selectGaoya = Utils.findRequiredViewAsType(source, R.id.select_gaoya, "field 'selectGaoya'", TextView.class);
    target.sbpArrow = Utils.findRequiredViewAsType(source, R.id.sbpArrow, "field 'sbpArrow'", ImageView.class);
    target.selectDiya = Utils.findRequiredViewAsType(source, R.id.select_diya, "field 'selectDiya'", TextView.class);
    target.dbpArrow = Utils.findRequiredViewAsType(source, R.id.dbpArrow, "field 'dbpArrow'", ImageView.class);
    target.selectNation = Utils.findRequiredViewAsType(source, R.id.select_nation, "field 'selectNation'", TextView.class);
    target.nationArrow = Utils.findRequiredViewAsType(source, R.id.nationArrow, "field 'nationArrow'", ImageView.class);
    // selectHeight and selectWeight read the ids select_shengao and select_tizhong; the quoted
    // description names the field, not the id.
    target.selectHeight = Utils.findRequiredViewAsType(source, R.id.select_shengao, "field 'selectHeight'", TextView.class);
    target.shengaoArrow = Utils.findRequiredViewAsType(source, R.id.shengaoArrow, "field 'shengaoArrow'", ImageView.class);
    target.selectWeight = Utils.findRequiredViewAsType(source, R.id.select_tizhong, "field 'selectWeight'", TextView.class);
    target.tizhongArrow = Utils.findRequiredViewAsType(source, R.id.tizhongArrow, "field 'tizhongArrow'", ImageView.class);
    target.txt_wear_year = Utils.findRequiredViewAsType(source, R.id.txt_wear_year, "field 'txt_wear_year'", TextView.class);
    target.yearArrow = Utils.findRequiredViewAsType(source, R.id.yearArrow, "field 'yearArrow'", ImageView.class);
    target.txt_wear_live = Utils.findRequiredViewAsType(source, R.id.txt_wear_live, "field 'txt_wear_live'", TextView.class);
    target.liveArrow = Utils.findRequiredViewAsType(source, R.id.liveArrow, "field 'liveArrow'", ImageView.class);
    target.txt_wear_alone = Utils.findRequiredViewAsType(source, R.id.txt_wear_alone, "field 'txt_wear_alone'", TextView.class);
    target.aloneArrow = Utils.findRequiredViewAsType(source, R.id.aloneArrow, "field 'aloneArrow'", ImageView.class);
    target.txt_wear_city = Utils.findRequiredViewAsType(source, R.id.txt_wear_city, "field 'txt_wear_city'", TextView.class);
    target.cityArrow = Utils.findRequiredViewAsType(source, R.id.cityArrow, "field 'cityArrow'", ImageView.class);
    target.txt_wear_address = Utils.findRequiredViewAsType(source, R.id.txt_wear_address, "field 'txt_wear_address'", TextView.class);
    target.addressArrow = Utils.findRequiredViewAsType(source, R.id.addressArrow, "field 'addressArrow'", ImageView.class);
    // edit_diet and edit_hobby are typed as TextView and read txt_wear_eat and txt_wear_like; an
    // EditText in the layout would also pass this cast because it extends TextView.
    target.edit_diet = Utils.findRequiredViewAsType(source, R.id.txt_wear_eat, "field 'edit_diet'", TextView.class);
    target.eatArrow = Utils.findRequiredViewAsType(source, R.id.eatArrow, "field 'eatArrow'", ImageView.class);
    target.edit_hobby = Utils.findRequiredViewAsType(source, R.id.txt_wear_like, "field 'edit_hobby'", TextView.class);
    target.likeArrow = Utils.findRequiredViewAsType(source, R.id.likeArrow, "field 'likeArrow'", ImageView.class);
    // lin_photo, contentImg and medicalHistoryLayout are looked up as LinearLayout, so the cast
    // fails if the layout declares another container type at those ids.
    target.lin_photo = Utils.findRequiredViewAsType(source, R.id.lin_photo, "field 'lin_photo'", LinearLayout.class);
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.contentImg, "field 'contentImg'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.medicalHistoryLayout = Utils.findRequiredViewAsType(source, R.id.medicalHistoryLayout, "field 'medicalHistoryLayout'", LinearLayout.class);
    target.medicalArrow = Utils.findRequiredViewAsType(source, R.id.medicalArrow, "field 'medicalArrow'", ImageView.class);
    target.medicalHistoryTitle = Utils.findRequiredViewAsType(source, R.id.medicalHistoryTitle, "field 'medicalHistoryTitle'", TextView.class);
    // The local view variable is reused for every clickable row, so each row is copied into its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rel_wear_heart, "method 'onClick'");
    relWearHeartView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the main loop
    // has re-enabled clicks after an earlier one. Quick double taps on these rows therefore reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards to the same target.onClick, so the activity must branch on v.getId().
        // This anonymous listener holds target, which is why unbind must remove it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_gaoya, "method 'onClick'");
    relWearGaoyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_diya, "method 'onClick'");
    relWearDiyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_nation, "method 'onClick'");
    relWearNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_shengao, "method 'onClick'");
    relWearShengaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_tizhong, "method 'onClick'");
    relWearTizhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_year, "method 'onClick'");
    relWearYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_city, "method 'onClick'");
    relWearCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_live, "method 'onClick'");
    relWearLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_alone, "method 'onClick'");
    relWearAloneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The relation, sex, name and phone rows use ids without the rel_wear_ prefix, but they are
    // wired the same way. The order in which rows are attached has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.relation, "method 'onClick'");
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex, "method 'onClick'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "method 'onClick'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_address, "method 'onClick'");
    relWearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_eat, "method 'onClick'");
    relWearEatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wear_like, "method 'onClick'");
    relWearLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_img, "method 'onClick'");
    relImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The addmedical row also goes to the shared onClick rather than to a separate method.
    view = Utils.findRequiredView(source, R.id.addmedical, "method 'onClick'");
    addMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field marks the binding as cleared while the
    // rest of the method can still reach the activity.
    WearerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the old view tree. Activity code
    // that reads them after unbind gets null.
    target.relation_val = null;
    target.name_val = null;
    target.nameArrow = null;
    target.phone_val = null;
    target.phoneArrow = null;
    target.sex_val = null;
    target.sexArrow = null;
    target.selectHeart = null;
    target.hrArrow = null;
    target.selectGaoya = null;
    target.sbpArrow = null;
    target.selectDiya = null;
    target.dbpArrow = null;
    target.selectNation = null;
    target.nationArrow = null;
    target.selectHeight = null;
    target.shengaoArrow = null;
    target.selectWeight = null;
    target.tizhongArrow = null;
    target.txt_wear_year = null;
    target.yearArrow = null;
    target.txt_wear_live = null;
    target.liveArrow = null;
    target.txt_wear_alone = null;
    target.aloneArrow = null;
    target.txt_wear_city = null;
    target.cityArrow = null;
    target.txt_wear_address = null;
    target.addressArrow = null;
    target.edit_diet = null;
    target.eatArrow = null;
    target.edit_hobby = null;
    target.likeArrow = null;
    target.lin_photo = null;
    target.contentImg = null;
    target.imgArrow = null;
    target.medicalHistoryLayout = null;
    target.medicalArrow = null;
    target.medicalHistoryTitle = null;

    // Detaching each listener releases the anonymous object that captured target, so the views no
    // longer keep the activity reachable. Every row field is non-null here, because the
    // constructor either set all of them or threw.
    relWearHeartView.setOnClickListener(null);
    relWearHeartView = null;
    relWearGaoyaView.setOnClickListener(null);
    relWearGaoyaView = null;
    relWearDiyaView.setOnClickListener(null);
    relWearDiyaView = null;
    relWearNationView.setOnClickListener(null);
    relWearNationView = null;
    relWearShengaoView.setOnClickListener(null);
    relWearShengaoView = null;
    relWearTizhongView.setOnClickListener(null);
    relWearTizhongView = null;
    relWearYearView.setOnClickListener(null);
    relWearYearView = null;
    relWearCityView.setOnClickListener(null);
    relWearCityView = null;
    relWearLiveView.setOnClickListener(null);
    relWearLiveView = null;
    relWearAloneView.setOnClickListener(null);
    relWearAloneView = null;
    relationView.setOnClickListener(null);
    relationView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    relWearAddressView.setOnClickListener(null);
    relWearAddressView = null;
    relWearEatView.setOnClickListener(null);
    relWearEatView = null;
    relWearLikeView.setOnClickListener(null);
    relWearLikeView = null;
    relImgView.setOnClickListener(null);
    relImgView = null;
    addMedicalView.setOnClickListener(null);
    addMedicalView = null;
  }
}
