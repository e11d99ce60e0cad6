/*
 * Collects optional extra details for a wearer: pulse, blood pressure, height, weight, ethnicity,
 * birthday, living situation, region, address, diet, hobby, photos and medical history. It then
 * submits them all in one presenter call. Each picker dialog writes its choice into a display
 * field, and submitInfo reads those fields back as trimmed text; the region codes and the two
 * situation indexes are kept in fields instead. Photos and medical histories arrive as EventBus
 * events, are kept in lists and redrawn as rows. Both the skip action and a successful submission
 * end through closeAndNotify.
 */
package com.lorsabex.bind.first.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.bind.first.contract.FirstBindContract;
import com.lorsabex.bind.first.presenter.MoreWearersPresenter;
import com.lorsabex.event.MedicalHistoryHolder;
import com.lorsabex.event.RefreshEquipmentEvent;
import com.lorsabex.event.WearImagesListHolder;
import com.lorsabex.model.bean.WearImages;
import com.lorsabex.model.bean.WearerMedicalHistory;
import com.lorsabex.model.http.params.MedicalHistoryParam;
import com.lorsabex.model.http.params.WearerImgParam;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.widget.citypicker.CityPicker;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the CityPicker's listener (set in initOptions), so region choices come back through
 * onSelected.
 */
public class AddMoreActivity extends BaseMvpActivity<MoreWearersPresenter>
        implements FirstBindContract.FirstBindViewContract, kankan.wheel.widget.OnSelectListener {
  @BindView(R.id.select_tizhong) TextView selectWeight;
  @BindView(R.id.select_heart) TextView selectHeart;
  @BindView(R.id.select_gaoya) TextView selectGaoya;
  @BindView(R.id.select_diya) TextView selectDiya;
  @BindView(R.id.select_shengao) TextView selectHeight;
  @BindView(R.id.select_nation) TextView selectNation;
  @BindView(R.id.txt_wear_eat) EditText edit_diet;
  @BindView(R.id.txt_wear_like) EditText edit_hobby;
  @BindView(R.id.txt_wear_alone) TextView txt_wear_alone;
  @BindView(R.id.txt_wear_live) TextView txt_wear_live;
  @BindView(R.id.txt_wear_city) TextView txt_wear_city;
  @BindView(R.id.txt_wear_address) EditText txt_wear_address;
  @BindView(R.id.txt_wear_year) TextView txt_wear_year;
  @BindView(R.id.wear_img) TextView wear_img;
  @BindView(R.id.medicalHistoryTitle) TextView medicalHistoryTitle;
  @BindView(R.id.medicalHistoryLayout) LinearLayout medicalHistoryLayout;
  @BindView(R.id.lin_photo) LinearLayout lin_photo;
  @BindView(R.id.contentImg) LinearLayout contentImg;

  /**
   * Null until the first medical-history event arrives; rows are drawn from this list and it is
   * converted into request params on submit.
   */
  private List<WearerMedicalHistory> medicalHistories;
  /**
   * Replaced wholesale by each image event, not merged; also passed to the image page so it can
   * start from the current set.
   */
  private List<WearImages> wearImages;



  private TimePickerView birthdayPicker;
  private com.bigkoo.pickerview.OptionsPickerView heartRatePicker;
  private com.bigkoo.pickerview.OptionsPickerView weightPicker;
  private com.bigkoo.pickerview.OptionsPickerView heightPicker;
  private CityPicker cityPicker;
  private com.bigkoo.pickerview.OptionsPickerView nationPicker;
  private com.bigkoo.pickerview.OptionsPickerView livePicker;
  private com.bigkoo.pickerview.OptionsPickerView alonePicker;

  private List<String> heartRateOptions = new ArrayList<>();
  private List<String> weightOptions = new ArrayList<>();
  private List<String> heightOptions = new ArrayList<>();
  private List<String> highBloodPressureOptions = new ArrayList<>();
  private List<String> lowBloodPressureOptions = new ArrayList<>();
  private List<String> nationOptions = new ArrayList<>();
  private List<String> aloneOptions = new ArrayList<>();
  private List<String> liveOptions = new ArrayList<>();
  /**
   * Both stay null until their picker is used, and are then passed to the presenter as they are;
   * aloneIndex holds the raw wheel position, liveIndex holds the position plus one.
   */
  private Integer aloneIndex;
  private Integer liveIndex;
  /**
   * Start empty and are overwritten only in onSelected, so an unchosen region is submitted as six
   * empty strings.
   */
  private String provinceCode = "";
  private String provinceName = "";
  private String cityCode = "";
  private String cityName = "";
  private String districtCode = "";
  private String districtName = "";

  /**
   * Read later for wearerId on submit and for dataFromCode on close.
   */
  private Bundle intentExtras;

  @Override protected void injectDependencies() {
    buildComponent().injectAddMore(this);
  }

  @OnClick({
      R.id.rel_add, R.id.rel_wear_tizhong, R.id.rel_wear_heart, R.id.rel_wear_gaoya,
      R.id.rel_wear_diya, R.id.rel_wear_shengao, R.id.rel_wear_nation, R.id.rel_wear_live,
      R.id.rel_wear_alone, R.id.rel_wear_city, R.id.rel_wear_year, R.id.rel_img, R.id.addmedical
  }) public void onClick(View view) {
    // The keyboard is hidden first because the diet, hobby and address fields are editable and a
    // dialog may open over them.
    KeyboardUtils.hideKeyboard(view);
    switch (view.getId()) {
      case R.id.rel_add:
        submitInfo();
        break;
      case R.id.rel_wear_tizhong:
        showWeightDialog();
        break;
      // The pulse row and both blood-pressure rows share one three-wheel picker, which fills all
      // three fields at once.
      case R.id.rel_wear_heart:
      case R.id.rel_wear_diya:
      case R.id.rel_wear_gaoya:
        showHeartRateDialog();
        break;
      case R.id.rel_wear_shengao:
        showHeightDialog();
        break;
      case R.id.rel_wear_nation:
        showNationDialog();
        break;
      case R.id.rel_wear_live:
        showLiveDialog();
        break;
      case R.id.rel_wear_alone:
        showAloneDialog();
        break;
      case R.id.rel_wear_city:
        showCityDialog();
        break;
      case R.id.rel_wear_year:
        showBirthdayDialog();
        break;
      case R.id.rel_img:
        openImgPage();
        break;
      case R.id.addmedical:
        openMedicalHistoryAdd();
        break;
    }
  }

  private void closeAndNotify() {
    // Both branches finish. An absent dataFromCode defaults to 1 and so takes the second branch,
    // which also posts a RefreshEquipmentEvent.
    if (intentExtras.getInt("dataFromCode", 1) == 0) {
      finish();
    } else {
      finish();
      EventBus.getDefault().post(new RefreshEquipmentEvent());
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_first_add_more);
    // Kept for the activity's lifetime; every request param built in submitInfo takes its wearerId
    // from here.
    intentExtras = getIntent().getExtras();
    setToolbarTitle("添加穿戴者信息");
    initOptions();
    // Skipping submits nothing and closes the same way a successful submission does.
    titleBar.setRightTextActionButton("跳过", new View.OnClickListener() {
      @Override public void onClick(View v) {
        closeAndNotify();
      }
    });
    // Paired with unregister in onDestroy; the two calls should stay together.
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private String formatDate(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    return format.format(date);
  }

  /**
   * MAIN thread mode is needed because the handler rebuilds views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onImgEvent(WearImagesListHolder evt) {
    wearImages = evt.images;
    showImages(evt.images);
  }

  /**
   * An incoming history whose id matches an existing entry replaces it in place (an edit);
   * otherwise it is appended (a new entry). The whole list is then redrawn.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMedicalHistory(MedicalHistoryHolder evt) {
    if (medicalHistories == null) {
      medicalHistories = new ArrayList<>();
    }
    boolean replaced = false;
    for (int i = 0; i < medicalHistories.size(); i++) {
      WearerMedicalHistory old = medicalHistories.get(i);
      if (old.id.equals(evt.history.id)) {
        medicalHistories.set(i, evt.history);
        replaced = true;
        break;
      }
    }
    if (!replaced) {
      medicalHistories.add(evt.history);
    }
    showMedicalHistories();
  }

  private void showImages(List<WearImages> imgs) {
    // Clears old thumbnails first, so each call shows exactly the given list; null or empty hides
    // the whole photo section.
    contentImg.removeAllViews();
    if (imgs != null && imgs.size() > 0) {
      lin_photo.setVisibility(View.VISIBLE);
      for (WearImages imm : imgs) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.activity_wearer_info_img, null);
        contentImg.addView(itemView);
        RoundedImageView view = (RoundedImageView) itemView.findViewById(R.id.img);
        Glide.with(activity).load(imm.img).apply(new RequestOptions()).into(view);
      }
    } else {
      lin_photo.setVisibility(View.GONE);
    }
  }

  private void showMedicalHistories() {
    // The whole list is redrawn from scratch, so edits made elsewhere show up in order.
    medicalHistoryLayout.removeAllViews();
    if (medicalHistories == null) {
      return;
    }
    if (medicalHistories.size() <= 0) {
      return;
    }

    for (final WearerMedicalHistory history : medicalHistories) {
      final View itemView =
          LayoutInflater.from(this).inflate(R.layout.item_wearer_medical_history, null);
      TextView disease = itemView.findViewById(R.id.disease);
      TextView hospital = itemView.findViewById(R.id.hospital);
      TextView date = itemView.findViewById(R.id.date);
      TextView info = itemView.findViewById(R.id.info);

      // Empty parts of a row are hidden rather than shown blank.
      if (StringUtils.isEmpty(history.disease)) {
        disease.setVisibility(View.GONE);
      } else {
        disease.setText(history.disease);
      }
      if (StringUtils.isEmpty(history.hospital)) {
        hospital.setVisibility(View.GONE);
      } else {
        hospital.setText(history.hospital);
      }
      // Dates are epoch-millisecond values. Start and end give "2020-01-01 到 2020-02-01", start
      // alone gives "2020-01-01", end alone gives just the end date, and neither hides the date
      // line.
      String dateStr = "";
      if (history.startDate != null) {
        dateStr = DateUtils.format(new Date(history.startDate), "yyyy-MM-dd");
      }
      if (history.endDate != null) {
        if (dateStr.length() > 0) {
          dateStr += " 到 ";
        }
        dateStr += DateUtils.format(new Date(history.endDate), "yyyy-MM-dd");
      }
      if (StringUtils.isEmpty(dateStr)) {
        date.setVisibility(View.GONE);
      } else {
        date.setText(dateStr);
      }
      if (StringUtils.isEmpty(history.info)) {
        info.setVisibility(View.GONE);
      } else {
        info.setText(history.info);
      }
      itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The edit screen gets the history itself; its changes come back through
          // onMedicalHistory and are matched by id.
          Intent intent =
              new Intent(AddMoreActivity.this, AddMoreMedicalHistoryEditActivity.class);
          intent.putExtra("medicalHistory", history);
          startActivity(intent);
        }
      });
      itemView.findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          new MaterialDialog.Builder(AddMoreActivity.this).title("真的要删除此病史？")
              .positiveText(R.string.confirm_txt)
              .negativeText(R.string.cancel_txt)
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                  // Removes just this row and list entry without a full redraw; the history and
                  // row are captured per iteration by the final loop variables.
                  medicalHistories.remove(history);
                  medicalHistoryLayout.removeView(itemView);
                }
              })
              .show();
        }
      });
      medicalHistoryLayout.addView(itemView);
    }
  }

  private void submitInfo() {
    // Both lists are sent even when empty, so a wearer with no photos or histories still submits.
    List<WearerImgParam> images = new ArrayList<>();
    List<MedicalHistoryParam> medicalHistoryParams = new ArrayList<>();
    if (wearImages != null && wearImages.size() > 0) {
      WearerImgParam param;
      for (WearImages wi : wearImages) {
        param = new WearerImgParam();
        param.img = wi.img;
        param.wearerId = intentExtras.getString("wearerId");
        param.type = wi.type;
        images.add(param);
      }
    }
    if (medicalHistories != null && medicalHistories.size() > 0) {
      MedicalHistoryParam param;
      for (WearerMedicalHistory mh : medicalHistories) {
        param = new MedicalHistoryParam();
        param.info = mh.info;
        // Dates are only set when present, leaving the param's field untouched otherwise, in the
        // same yyyy-MM-dd form used on screen.
        if (mh.endDate != null) {
          param.endDate = DateUtils.format(new Date(mh.endDate), "yyyy-MM-dd");
        }
        if (mh.startDate != null) {
          param.startDate = DateUtils.format(new Date(mh.startDate), "yyyy-MM-dd");
        }
        param.hospital = mh.hospital;
        param.disease = mh.disease;
        param.wearerId = intentExtras.getString("wearerId");
        medicalHistoryParams.add(param);
      }
    }

    // Display fields hold bare numbers because the pickers strip their units, so "70次/分" is
    // submitted as "70".
    presenter.bindMoreWearers(intentExtras.getString("wearerId")/*id*/,
        selectHeart.getText().toString().trim(),/*HEART_RATE*/
        selectGaoya.getText().toString().trim(),/*BLOOD_PRESSURE_HIGH*/
        selectDiya.getText().toString().trim(),/*BLOOD_PRESSURE_LOW*/
        selectNation.getText().toString().trim(),/*NATION*/
        selectHeight.getText().toString().trim(),/*HEIGHT*/
        selectWeight.getText().toString().trim(),/*WEIGHT*/
        txt_wear_year.getText().toString().trim(),/*BIRTHDAY*/
        liveIndex, aloneIndex,
        provinceCode,
        provinceName,
        cityCode,
        cityName,
        districtCode,
        districtName,
        txt_wear_address.getText().toString().trim(),/*address*/
        edit_diet.getText().toString().trim(),/*EATING_HABIT*/
        edit_hobby.getText().toString(),/*HOBBY*/images, medicalHistoryParams);
  }

  /**
   * Contract callback for a completed bind; it ends the screen like the skip action.
   */
  @Override public void showBindStep() {
    closeAndNotify();
  }

  private void openMedicalHistoryAdd() {
    Intent intent = new Intent(this, AddMoreMedicalHistoryActivity.class);
    startActivity(intent);
  }

  private void openImgPage() {
    Intent intent = new Intent(this, AddMoreImgActivity.class);
    // The list is passed as a Serializable extra, so the image page starts from what is already
    // chosen; this screen itself only updates its images in onImgEvent.
    intent.putExtra("imgs", (Serializable) wearImages);
    startActivity(intent);
  }

  /**
   * After the base handling, the message is shown in a snackbar anchored on the birthday field.
   */
  @Override public void onError(String e) {
    super.onError(e);
    SnackbarUtils.show(txt_wear_year, e, 3);
  }

  private void initOptions() {
    // The city picker is created only once and reused by showCityDialog.
    if (cityPicker == null) {
      cityPicker = new CityPicker(activity);
      cityPicker.setListener(this);
    }
    // Order matters: aloneIndex submits the position, so 否 is 0 and 是 is 1; liveIndex submits the
    // position plus one, so 城镇 is 1 and 乡村 is 2, as the wearer info screen reads it.
    aloneOptions.add("否");
    aloneOptions.add("是");
    liveOptions.add("城镇");
    liveOptions.add("乡村");
    // The wheel position maps to a value by offset: heart-rate index i is 40+i, weight index i is
    // 30+i, height index i is 138+i, high pressure index i is 60+i, and low pressure index i is
    // 40+i.
    for (int i = 40; i <= 200; i++) {
      heartRateOptions.add(i + "次/分");
    }
    for (int i = 30; i <= 150; i++) {
      weightOptions.add(i + "kg");
    }
    for (int i = 138; i <= 230; i++) {
      heightOptions.add(i + "cm");
    }
    for (int i = 60; i <= 230; i++) {
      highBloodPressureOptions.add(i + "mmhg");
    }
    for (int i = 40; i <= 130; i++) {
      lowBloodPressureOptions.add(i + "mmhg");
    }
  }

  /**
   * The picker is rebuilt on every open, so each dialog opens at today, the end of its range.
   */
  private void createBirthdayPicker() {
    Calendar startCalender = Calendar.getInstance();

    Calendar endCalender = Calendar.getInstance();
    // Calendar months are zero-based, so this is 23 January 1900.
    endCalender.set(1900, 0, 23);

    // Only year, month and day wheels are shown; the chosen date is written back as yyyy-MM-dd.
    birthdayPicker = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        txt_wear_year.setText(formatDate(date));
      }
    }).setType(new boolean[] { true, true, true, false, false, false })
        .setLabel("年", "月", "日", "", "", "")
        .isCenterLabel(false)
        .setDividerColor(0xFF444444)
        .setContentSize(18)
        .setDate(startCalender)
        .setRangDate(endCalender, startCalender)
        .setBackgroundId(0x00FFFFFF)
        .setDecorView((ViewGroup) null)
        .build();
  }

  public void showHeartRateDialog() {
    // Built only on first open, unlike the other option pickers, so the default positions are
    // applied once.
    if (heartRatePicker == null) {
      heartRatePicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
        @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
          // The three wheel indexes map one-to-one onto the three lists, and each unit suffix is
          // removed before display.
          selectHeart.setText(heartRateOptions.get(options1).replace("次/分", ""));
          selectGaoya.setText(highBloodPressureOptions.get(options2).replace("mmhg", ""));
          selectDiya.setText(lowBloodPressureOptions.get(options3).replace("mmhg", ""));
        }
      }).build();
      heartRatePicker.setNPicker(heartRateOptions, highBloodPressureOptions, lowBloodPressureOptions);
      // Default positions by the offsets above: 30 gives 70次/分, 60 gives 120mmhg, and 40 gives
      // 80mmhg.
      heartRatePicker.setSelectOptions(30, 60, 40);
    }
    heartRatePicker.show();
  }

  public void showNationDialog() {
    // Reloaded from the string-array resource on every open; with no preset position the wheel
    // starts at the first entry.
    nationOptions = Arrays.asList(activity.getResources().getStringArray(R.array.nation));
    nationPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        selectNation.setText(nationOptions.get(options1));
      }
    }).build();
    nationPicker.setNPicker(nationOptions, null, null);
    nationPicker.show();
  }

  public void showHeightDialog() {
    heightPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        selectHeight.setText(heightOptions.get(options1).replace("cm", ""));
      }
    }).build();
    heightPicker.setPicker(heightOptions, null, null);
    // Index 30 opens at 168cm (138+30).
    heightPicker.setSelectOptions(30);
    heightPicker.show();
  }

  public void showWeightDialog() {
    weightPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        selectWeight.setText(weightOptions.get(options1).replace("kg", ""));
      }
    }).build();
    weightPicker.setPicker(weightOptions);
    // Index 30 opens at 60kg (30+30).
    weightPicker.setSelectOptions(30);
    weightPicker.show();
  }

  public void showBirthdayDialog() {
    createBirthdayPicker();
    birthdayPicker.show();
  }

  public void showAloneDialog() {
    alonePicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        txt_wear_alone.setText(aloneOptions.get(options1));
        // Stored as the raw position, so 否 gives 0 and 是 gives 1.
        aloneIndex = options1;
      }
    }).build();
    alonePicker.setNPicker(aloneOptions, null, null);
    alonePicker.show();
  }

  public void showLiveDialog() {
    livePicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        txt_wear_live.setText(liveOptions.get(options1));
        // Stored as the position plus one, so 城镇 gives 1 and 乡村 gives 2.
        liveIndex = options1 + 1;
      }
    }).build();
    livePicker.setNPicker(liveOptions, null, null);
    // Opens on 乡村, the second entry.
    livePicker.setSelectOptions(1);
    livePicker.show();
  }

  public void showCityDialog() {
    cityPicker.show();
  }

  /**
   * Copies all six name and code values from the picker, so submitInfo sends the latest region;
   * the display joins province, city and district names with no separator.
   */
  @Override public void onSelected() {
    provinceName = cityPicker.getProvinceName();
    provinceCode = cityPicker.getProvinceCode();
    cityName = cityPicker.getCityName();
    cityCode = cityPicker.getCityCode();
    districtName = cityPicker.getDistrictName();
    districtCode = cityPicker.getDistrictCode();
    txt_wear_city.setText(cityPicker.getProvinceName()
        + cityPicker.getCityName()
        + cityPicker.getDistrictName());
  }
}
