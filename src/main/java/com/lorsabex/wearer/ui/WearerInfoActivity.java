/*
 * Shows one wearer's profile and lets a manager edit it one field at a time, sending each edit
 * straight to the presenter. onCreate fills the picker option lists, reads the wearer id and asks
 * the presenter to load the wearer. showWearer stores the returned MemberWearer and fills every
 * row; from then on each click handler reads and changes that shared object. Each editor updates
 * the row text, then the in-memory wearer, then calls the matching presenter edit method. EventBus
 * events redraw the image and medical-history sections, and presenter callbacks report deletions,
 * successes and errors.
 */
package com.lorsabex.wearer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.MedicalHistoryHolder;
import com.lorsabex.event.WearImagesListHolder;
import com.lorsabex.model.bean.MemberWearer;
import com.lorsabex.model.bean.WearImages;
import com.lorsabex.model.bean.WearerMedicalHistory;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.wearer.contract.WearerInfoContract;
import com.lorsabex.wearer.presenter.WearerInfoPresenterImpl;
import com.lorsabex.widget.citypicker.CityPicker;
import com.lorsabex.widget.scaleimage.GlideFileLoader;
import com.lorsabex.widget.scaleimage.ScaleImageDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//穿戴人信息
public class WearerInfoActivity extends BaseMvpActivity<WearerInfoPresenterImpl> implements WearerInfoContract.WearerInfoView {

    /**
     * Row values below are filled by showWearer, and each editor rewrites its row as soon as a
     * choice is confirmed, before it makes the presenter edit call.
     */
    @BindView(R.id.name_val)
    TextView name_val;
    @BindView(R.id.sex_val)
    TextView sex_val;
    @BindView(R.id.phone_val)
    TextView phone_val;
    /**
     * Holds one inflated thumbnail per image; showImages shows or hides lin_photo around it
     * depending on whether there are any images.
     */
    @BindView(R.id.contentImg)
    LinearLayout contentImg;//图片
    @BindView(R.id.lin_photo)
    LinearLayout lin_photo;
    @BindView(R.id.relation_val)
    TextView relation_val;
    @BindView(R.id.medicalHistoryLayout)
    LinearLayout medicalHistoryLayout;

    @BindView(R.id.medicalHistoryTitle)
    TextView medicalHistoryTitle;

    @BindView(R.id.txt_wear_city)
    TextView txt_wear_city;
    @BindView(R.id.txt_wear_live)
    TextView txt_wear_live;
    @BindView(R.id.txt_wear_alone)
    TextView txt_wear_alone;
    @BindView(R.id.txt_wear_year)
    TextView txt_wear_year;
    /**
     * Shows the eating-habits text; editEatingHabits uses this row's current text as the dialog's
     * prefill.
     */
    @BindView(R.id.txt_wear_eat)
    TextView edit_diet;
    @BindView(R.id.txt_wear_like)
    TextView edit_hobby;
    @BindView(R.id.txt_wear_address)
    TextView txt_wear_address;




    //箭头
    @BindView(R.id.nameArrow)
    ImageView nameArrow;
    /**
     * Each arrow is visible only when bind.getIsManager() is 1; showWearer sets them all together.
     */
    @BindView(R.id.phoneArrow)
    ImageView phoneArrow;
    @BindView(R.id.sexArrow)
    ImageView sexArrow;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.hrArrow)
    ImageView hrArrow;
    @BindView(R.id.sbpArrow)
    ImageView sbpArrow;
    @BindView(R.id.dbpArrow)
    ImageView dbpArrow;
    @BindView(R.id.nationArrow)
    ImageView nationArrow;
    @BindView(R.id.shengaoArrow)
    ImageView shengaoArrow;
    @BindView(R.id.tizhongArrow)
    ImageView tizhongArrow;
    @BindView(R.id.yearArrow)
    ImageView yearArrow;
    @BindView(R.id.cityArrow)
    ImageView cityArrow;
    @BindView(R.id.addressArrow)
    ImageView addressArrow;
    @BindView(R.id.liveArrow)
    ImageView liveArrow;
    @BindView(R.id.aloneArrow)
    ImageView aloneArrow;
    @BindView(R.id.eatArrow)
    ImageView eatArrow;
    @BindView(R.id.likeArrow)
    ImageView likeArrow;
    @BindView(R.id.medicalArrow)
    ImageView medicalArrow;


    /**
     * These rows hold heart rate and the two blood-pressure values as bare numbers.
     * showBloodPressurePicker parses them back into picker indexes, so each must be empty or
     * contain only digits.
     */
    @BindView(R.id.select_heart)
    TextView selectHeart;
    @BindView(R.id.select_gaoya)
    TextView selectGaoya;
    @BindView(R.id.select_diya)
    TextView selectDiya;
    @BindView(R.id.select_nation)
    TextView selectNation;
    @BindView(R.id.select_shengao)
    TextView selectHeight;
    @BindView(R.id.select_tizhong)
    TextView selectWeight;

    /**
     * The nation, birthdate, live, alone, height and weight pickers are rebuilt on every open;
     * bloodPressurePicker and cityPicker are built once and reused.
     */
    private OptionsPickerView nationPicker;

    private TimePickerView birthdatePicker;

    private CityPicker cityPicker;

    private OptionsPickerView livePicker;

    private OptionsPickerView alonePicker;

    private OptionsPickerView heightPicker;

    private OptionsPickerView weightPicker;

    private OptionsPickerView bloodPressurePicker;

    /**
     * Read from the launching intent's "id" extra in initOptions, then passed to every presenter
     * call and to the image and medical-history screens.
     */
    private String wearerId;

    /**
     * Each list maps a picker index to a label with a unit suffix. A value is recovered by
     * stripping the suffix, and a stored value's index is that value minus the list's first
     * number.
     */
    private List<String> heartRateOptions = new ArrayList<>();
    private List<String> weightOptions = new ArrayList<>();
    private List<String> heightOptions = new ArrayList<>();

    private List<String> systolicOptions = new ArrayList<>();
    private List<String> diastolicOptions = new ArrayList<>();
    private List<String> nationOptions = new ArrayList<>();


    /**
     * aloneOptions index 0 is "否" and equals the stored alone value directly, while liveOptions is
     * offset by one because a living value of 0 is treated as unset.
     */
    private List<String> aloneOptions = new ArrayList<>();
    private List<String> liveOptions = new ArrayList<>();

    /**
     * Null until showWearer runs; every editor dereferences its bind and wearer parts.
     */
    private MemberWearer memberWearer;

    /**
     * Passes this activity to the component built by the base class, so its dependencies are
     * injected before use.
     */
    @Override
    protected void injectDependencies() {
        buildComponent().injectWearerInfo(this);
    }

    /**
     * One handler serves every editable row; each id listed here needs a matching case in the
     * switch, or clicking it does nothing.
     */
    @OnClick({
            R.id.name,
            R.id.phone,
            R.id.sex,
            R.id.addmedical,
            R.id.rel_img,
            R.id.relation,
            R.id.rel_wear_year,
            R.id.rel_wear_city,
            R.id.rel_wear_address,
            R.id.rel_wear_nation,
            R.id.rel_wear_shengao,
            R.id.rel_wear_tizhong,
            R.id.rel_wear_live,
            R.id.rel_wear_alone,
            R.id.rel_wear_heart,
            R.id.rel_wear_gaoya,
            R.id.rel_wear_diya,
            R.id.rel_wear_eat,
            R.id.rel_wear_like
    })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.name:
                editName();
                break;
            case R.id.phone:
                editPhone();
                break;
            case R.id.rel_img:
                openImages();
                break;
            case R.id.addmedical:
                openAddMedicalHistory();
                break;
            case R.id.relation:
                showRelationPicker();
                break;
            case R.id.sex:
                showSexPicker();
                break;
            case R.id.rel_wear_year:
                showBirthdatePicker();
                break;
            case R.id.rel_wear_city:
                showAddressPicker();
                break;
            case R.id.rel_wear_live:
                showLivePicker();
                break;
            case R.id.rel_wear_alone:
                showAlonePicker();
                break;
            case R.id.rel_wear_nation:
                showNationPicker();
                break;
            case R.id.rel_wear_shengao:
                showHeightPicker();
                break;
            case R.id.rel_wear_tizhong:
                showWeightPicker();
                break;
            case R.id.rel_wear_address:
                editAddress();
                break;
            // The heart-rate, systolic and diastolic rows share one three-column picker, so
            // tapping any of them edits all three values together.
            case R.id.rel_wear_heart:
            case R.id.rel_wear_gaoya:
            case R.id.rel_wear_diya:
                showBloodPressurePicker();
                break;
            case R.id.rel_wear_like:
                editHobby();
                break;
            case R.id.rel_wear_eat:
                editEatingHabits();
                break;
        }
    }

    //选择身高
    private void showHeightPicker(){
        // Non-managers, for whom bind.getIsManager() is 0, get no picker and only see the value.
        if(memberWearer.bind.getIsManager()==0) return ;
        heightPicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Strips the "cm" suffix from the chosen label: index 32 is "170cm", which gives
                // 170. The value is stored on the wearer before it is sent.
                int height = Integer.parseInt(heightOptions.get(options1).replace("cm", ""));
                selectHeight.setText(""+height);
                memberWearer.wearer.stature = height;
                presenter.editStature(wearerId,memberWearer.wearer.stature);
            }
        }).build();

        // The second and third option lists are null, so this picker has a single column.
        heightPicker.setPicker(heightOptions, null, null);
        int startH = Integer.parseInt(heightOptions.get(0).replace("cm", ""));
        // Turns the stored height into an index by subtracting the first option, 138, so a stature
        // of 170 selects index 32. With no stature stored, index 30 is selected, which is 168cm.
        heightPicker.setSelectOptions(memberWearer.wearer.stature==null?30:memberWearer.wearer.stature-startH);
        heightPicker.show();
    }

    //选择体重
    private void showWeightPicker(){
        if(memberWearer.bind.getIsManager()==0) return ;
        weightPicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Weight options start at 30kg, so index 35 is "65kg" and becomes 65.
                int weight = Integer.parseInt(weightOptions.get(options1).replace("kg", ""));
                selectWeight.setText(""+weight);
                memberWearer.wearer.weight = weight;
                presenter.editWeight(wearerId,memberWearer.wearer.weight);
            }
        }).build();

        weightPicker.setPicker(weightOptions);
        int startW = Integer.parseInt(weightOptions.get(0).replace("kg", ""));
        // A stored weight of 65 selects index 35; with no weight stored, index 30 is selected,
        // which is 60kg.
        weightPicker.setSelectOptions(memberWearer.wearer.weight==null?30:memberWearer.wearer.weight-startW );
        weightPicker.show();
    }

    //选择血压
    private void showBloodPressurePicker(){
        if(memberWearer.bind.getIsManager()==0) return ;
        // This editor alone checks connectivity first; with no network it shows the common
        // no-network toast and does not open the picker.
        if(!NetworkUtils.isConnected()){
            ToastUtils.show(activity, getResources().getString(R.string.common_network_null));

            return ;
        }

        // Built only once per activity, so the starting selection below is computed on the first
        // open from the row texts as they stand at that moment.
        if (bloodPressurePicker == null) {
            bloodPressurePicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The three column indexes map to heartRateOptions, systolicOptions and
                    // diastolicOptions in that order, matching the order given to setNPicker, and
                    // each label is stripped of its unit.
                    String heartRate = heartRateOptions.get(options1).replace("次/分", "");
                    String systolic = systolicOptions.get(options2).replace("mmhg", "");
                    String diastolic = diastolicOptions.get(options3).replace("mmhg", "");

                    selectHeart.setText(heartRate);
                    selectGaoya.setText(systolic);
                    selectDiya.setText(diastolic);

                    // Sends all three parsed values in one editVitals call: labels "72次/分",
                    // "118mmhg" and "76mmhg" become 72, 118 and 76.
                    presenter.editVitals(wearerId,Integer.parseInt(heartRate),Integer.parseInt(systolic),Integer.parseInt(diastolic));
                }
            }).build();

            bloodPressurePicker.setNPicker(heartRateOptions,systolicOptions,diastolicOptions);

            // 未设置时默认选中 80次/分、120/80mmhg
            int h = selectHeart.getText().toString().trim().length()>0? Integer.parseInt(selectHeart.getText().toString().trim()) - 40:40;
            // Each offset equals the first value of its list, so a shown heart rate of 72 gives
            // index 32, a systolic of 118 gives index 58 and a diastolic of 76 gives index 36.
            int s = selectGaoya.getText().toString().trim().length()>0?Integer.parseInt(selectGaoya.getText().toString().trim()) - 60:60;
            int d = selectDiya.getText().toString().trim().length()>0?Integer.parseInt(selectDiya.getText().toString().trim()) - 40:40;

            bloodPressurePicker.setSelectOptions(h, s, d);
        }

        bloodPressurePicker.show();

    }

    private void editName(){
        // inputRange(1,20) together with the false allow-empty flag makes the dialog require 1 to
        // 20 characters; the current row text is offered as the prefill.
        if(memberWearer.bind.getIsManager()==0) return ;
        new MaterialDialog.Builder(this)
                .title("姓名")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText(R.string.confirm_txt)
                .inputRange(1,20)
                .input("请输入您的真实姓名", name_val.getText().toString(), false, (dialog, input) -> {
                    // Stores the text on the wearer, shows it, then sends it; the address, phone,
                    // hobby and diet editors repeat these same three steps.
                    memberWearer.wearer.name = input.toString();
                    name_val.setText(memberWearer.wearer.name);
                    //保存到服务器
                    presenter.editName(wearerId,memberWearer.wearer.name);
                })
                .show();
    }

    /**
     * Follows the same pattern as editName, but the address must be 6 to 200 characters long.
     */
    private void editAddress(){
        if(memberWearer.bind.getIsManager()==0) return ;
        new MaterialDialog.Builder(this)
                .title("详细地址")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText(R.string.confirm_txt)
                .inputRange(6,200)
                .input("请输入您的详细地址", txt_wear_address.getText().toString(), false, (dialog, input) -> {
                    memberWearer.wearer.address = input.toString();
                    txt_wear_address.setText(memberWearer.wearer.address);
                    //保存到服务器
                    presenter.editAddress(wearerId,memberWearer.wearer.address);
                })
                .show();
    }

    /**
     * Uses the phone keyboard with inputRange(11,11), so only input of exactly 11 characters is
     * accepted.
     */
    private void editPhone(){
        if(memberWearer.bind.getIsManager()==0) return ;
        new MaterialDialog.Builder(this)
                .title("电话")
                .inputType(InputType.TYPE_CLASS_PHONE)
                .positiveText(R.string.confirm_txt)
                .inputRange(11,11)
                .input("请输入您的联系方式", phone_val.getText().toString(), false, (dialog, input) -> {
                    memberWearer.wearer.phone = input.toString();
                    phone_val.setText(memberWearer.wearer.phone);
                    //保存到服务器
                    presenter.editPhone(wearerId,memberWearer.wearer.phone);
                })
                .show();
    }

    /**
     * Choosing an entry updates the bind record rather than the wearer, then sends only the
     * relation id.
     */
    private void showRelationPicker() {
        new MaterialDialog.Builder(this)
                .title("关系")
                .items(R.array.guanxi)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        relation_val.setText(text.toString());
                        memberWearer.bind.setRelationName(text.toString());
                        // Relation ids are one-based: the first entry of the guanxi array becomes
                        // id 1, the third becomes id 3.
                        memberWearer.bind.setRelationId(which+1);

                        presenter.editRelation(wearerId,memberWearer.bind.getRelationId());
                    }
                })
                .positiveText(android.R.string.cancel)
                .show();

    }

    private void showSexPicker() {
        if(memberWearer.bind.getIsManager()==0) return ;
        new MaterialDialog.Builder(this)
                .title("性别")
                .items(R.array.sex)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Maps list position to the sex code that showWearer reads: position 0
                        // stores 1 (男), position 1 stores 2 (女). Code 0 (未知) cannot be chosen
                        // here.
                        switch (which) {
                            case 0:
                                memberWearer.wearer.setSex(1);
                                sex_val.setText("男");

                                break;
                            case 1:
                                memberWearer.wearer.setSex(2);
                                sex_val.setText("女");
                                break;
                        }

                        //保存到服务器
                        presenter.editSex(wearerId,memberWearer.wearer.sex);
                    }
                })
                .positiveText(android.R.string.cancel)
                .show();
    }

    //选择是否独居
    private void showAlonePicker() {
        if(memberWearer.bind.getIsManager()==0) return ;
        alonePicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                txt_wear_alone.setText(aloneOptions.get(options1));
                // The alone flag is the option index itself: 0 means 否 and 1 means 是.
                memberWearer.wearer.alone = options1;
                presenter.editAlone(wearerId,memberWearer.wearer.alone);
            }
        }).build();
        alonePicker.setNPicker(aloneOptions, null, null);
        // Preselects the stored flag only when one exists; otherwise no selection is set.
        if(memberWearer.wearer.alone!=null) alonePicker.setSelectOptions(memberWearer.wearer.alone.intValue());
        alonePicker.show();
    }

    //居住环境
    private void showLivePicker() {
        if(memberWearer.bind.getIsManager()==0) return ;
        livePicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                txt_wear_live.setText(liveOptions.get(options1));
                // Living codes are one-based, 1 for 城镇 and 2 for 乡村; both this method and
                // showWearer treat 0 and null as unset.
                memberWearer.wearer.living = options1+1;
                presenter.editLiving(wearerId,memberWearer.wearer.living);
            }

        }).build();
        livePicker.setNPicker(liveOptions, null, null);
        // Reverses the offset of one, so a stored 2 selects index 1.
        if(memberWearer.wearer.living!=null && memberWearer.wearer.living!=0) livePicker.setSelectOptions(memberWearer.wearer.living-1);
        livePicker.show();
    }

    //选择地区
    private void showAddressPicker() {
        if(memberWearer.bind.getIsManager()==0) return ;
        // The city picker and its listener are created on first use. The listener reads the
        // picker's current names and codes each time, so it stays valid across reopenings.
        if (cityPicker == null) {
            cityPicker = new CityPicker(activity);
            cityPicker.setListener(new kankan.wheel.widget.OnSelectListener() {
                @Override
                public void onSelected() {
                    memberWearer.wearer.province = cityPicker.getProvinceName();
                    memberWearer.wearer.provinceCode = cityPicker.getProvinceCode();
                    memberWearer.wearer.city = cityPicker.getCityName();
                    memberWearer.wearer.cityCode = cityPicker.getCityCode();
                    memberWearer.wearer.district = cityPicker.getDistrictName();
                    memberWearer.wearer.districtCode = cityPicker.getDistrictCode();
                    txt_wear_city.setText(cityPicker.getProvinceName() + "-" + cityPicker.getCityName() + "-" + cityPicker.getDistrictName());
                    // All six region fields, each name with its code, are sent together in one
                    // call.
                    presenter.editRegion(wearerId,memberWearer.wearer.province,memberWearer.wearer.provinceCode,memberWearer.wearer.city,memberWearer.wearer.cityCode,memberWearer.wearer.district,memberWearer.wearer.districtCode);
                }
            });
        }
        // Restores the selection from the stored codes only when a province name exists;
        // showWearer builds its display string from the names.
        if(!StringUtils.isEmpty(memberWearer.wearer.province))
            cityPicker.setSelectedArea(memberWearer.wearer.provinceCode,memberWearer.wearer.cityCode,memberWearer.wearer.districtCode);
        cityPicker.show();
    }

    /**
     * 选择出生日期
     */
    private void showBirthdatePicker() {
        if(memberWearer.bind.getIsManager()==0) return ;
        // selectedDate starts at the current time, so a wearer with no birthdate opens on today.
        // The allowed range runs from 23 January 1900 up to the moment this method runs.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January; the range ends today.
        startDate.set(1900,0,23);
        Calendar endDate = Calendar.getInstance();

        // The type array turns on only the year, month and day columns, and the chosen date is
        // stored as yyyy-MM-dd text, for example 1950-03-07.
        TimePickerView.Builder builder = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String birthdate = DateUtils.format(date, "yyyy-MM-dd");
                txt_wear_year.setText(birthdate);
                memberWearer.wearer.birthdate = birthdate;
                presenter.editBirthdate(wearerId,birthdate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null);

        // A stored birthdate replaces the starting date; it must parse with the same yyyy-MM-dd
        // pattern that onTimeSelect writes.
        if(!StringUtils.isEmpty(memberWearer.wearer.birthdate)){
            Calendar selectedDate2 = Calendar.getInstance();
            selectedDate2.setTime(DateUtils.parse(memberWearer.wearer.birthdate,"yyyy-MM-dd"));
            builder.setDate(selectedDate2);
        }
        birthdatePicker = builder.build();
        birthdatePicker.show();
    }

    private void showNationPicker(){
        if(memberWearer.bind.getIsManager()==0) return ;
        // Reloads the nation array from resources on every open and replaces nationOptions with a
        // fixed-size list backed by that array.
        String[] nationArr = activity.getResources().getStringArray(R.array.nation);
        nationOptions = Arrays.asList(nationArr);

        nationPicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectNation.setText(nationOptions.get(options1));

                // Sends the nation name itself rather than its index.
                presenter.editNation(wearerId,nationOptions.get(options1));
            }

        }).build();

        nationPicker.setNPicker(nationOptions, null, null);

        if(!StringUtils.isEmpty(memberWearer.wearer.getNation())){
            // Searches for the stored nation name; if no entry matches, index stays 0 and the
            // first entry is preselected.
            int index = 0;
            for(int i=0;i<nationArr.length;i++){
                if(nationArr[i].equals(memberWearer.wearer.getNation())) {
                    index= i;
                    break;
                }
            }

            nationPicker.setSelectOptions(index);
        }

        nationPicker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the event bus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a complete image list on the main thread, which lets showImages redraw the
     * thumbnails directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImgEvent(WearImagesListHolder imagesListHolder) {
        showImages(imagesListHolder.images);
    }

    /**
     * Merges one edited or added history entry by id: an entry with a matching id is replaced in
     * place, otherwise the new one is appended, and then the whole section is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMedicalHistory(MedicalHistoryHolder historyHolder) {
        // Creates the list when the wearer has no history yet, so the first added entry has a
        // place to go.
        if(memberWearer.wearer.medicalHistoryList==null) memberWearer.wearer.medicalHistoryList = new ArrayList<>();
        // 已存在则替换，否则追加
        boolean replaced = false;
        for(int i=0;i<memberWearer.wearer.medicalHistoryList.size();i++){
            // Calls equals on the stored entry's id, so entries already in the list need a
            // non-null id.
            if(memberWearer.wearer.medicalHistoryList.get(i).id.equals(historyHolder.history.id)){
                memberWearer.wearer.medicalHistoryList.set(i, historyHolder.history);
                replaced = true;
                break;
            }
        }
        if(!replaced) memberWearer.wearer.medicalHistoryList.add(historyHolder.history);
        refreshMedicalHistory();
    }

    /**
     * Opens the image screen with the wearer id under the "wearerId" key.
     */
    private void openImages(){
        if(memberWearer.bind.getIsManager()==0) return ;
        Intent i = new Intent(this, WearerImgActivity.class);
        i.putExtra("wearerId",wearerId);
        startActivity(i);
    }
    /**
     * Opens the add screen with the wearer id under the same "wearerId" key used by openImages.
     */
    private void openAddMedicalHistory(){
        if(memberWearer.bind.getIsManager()==0) return ;
        Intent i = new Intent(this, WearerMedicalHistoryAddActivity.class);
        i.putExtra("wearerId",wearerId);
        startActivity(i);
    }



    /**
     * Rebuilds the thumbnail strip from scratch: it clears old views and inflates one view per
     * image, or hides the section when the list is null or empty.
     */
    private void showImages(List<WearImages> images ){
        contentImg.removeAllViews();
        if (images != null && images.size() > 0) {
            lin_photo.setVisibility(View.VISIBLE);
            // One viewer dialog and one URL list are shared by every thumbnail, so tapping the
            // third image opens the viewer at position 2 of the full list.
            final ScaleImageDialog imageDialog=new ScaleImageDialog(activity,new GlideFileLoader());
            List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                View view = LayoutInflater.from(this)
                        .inflate(R.layout.activity_wearer_info_img, null);
                contentImg.addView(view);

                RoundedImageView img = (RoundedImageView) view.findViewById(R.id.img);
                Glide.with(activity).load(images.get(i).img)
                        .apply(new RequestOptions())
                        .into(img);

                imageUrls.add(images.get(i).getImg());

                // Copies the loop index into a local variable that the anonymous listener can
                // capture.
                int position = i;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageDialog.setImages(imageUrls,position);
                        imageDialog.show2();
                    }
                });
            }
            return;
        }
        lin_photo.setVisibility(View.GONE);
    }

    /**
     * Redraws the whole history section from memberWearer.wearer.medicalHistoryList; callers
     * change that list first and then call this method.
     */
    private void refreshMedicalHistory() {
        medicalHistoryLayout.removeAllViews();

        if(memberWearer.wearer.medicalHistoryList!=null ) {
            // The layout is cleared before this return, so an empty list leaves the section with
            // no rows.
            if(memberWearer.wearer.medicalHistoryList.size()<=0) return;
            for (WearerMedicalHistory medicalHistory : memberWearer.wearer.medicalHistoryList) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_wearer_medical_history, null);
                TextView disease = (TextView) view.findViewById(R.id.disease);
                TextView hospital = (TextView) view.findViewById(R.id.hospital);
                TextView date = (TextView) view.findViewById(R.id.date);

                TextView info = (TextView) view.findViewById(R.id.info);
                if(StringUtils.isEmpty(medicalHistory.disease)) disease.setVisibility(View.GONE);
                else disease.setText(medicalHistory.disease);

                if(StringUtils.isEmpty(medicalHistory.hospital)) hospital.setVisibility(View.GONE);
                else hospital.setText(medicalHistory.hospital);

                // Builds the date text from millisecond timestamps: with both dates it reads like
                // "2020-01-05 到 2020-02-10", with one date it shows only that date, and with
                // neither the row is hidden.
                String dateStr = "";
                if(medicalHistory.startDate!=null) dateStr = DateUtils.format(new Date(medicalHistory.startDate),"yyyy-MM-dd");
                if(medicalHistory.endDate!=null){
                    if(dateStr.length()>0) dateStr+=" 到 ";
                    dateStr+= DateUtils.format(new Date(medicalHistory.endDate),"yyyy-MM-dd");
                }
                if (StringUtils.isEmpty(dateStr)) date.setVisibility(View.GONE);
                else date.setText(dateStr);

                if (StringUtils.isEmpty(medicalHistory.info)) info.setVisibility(View.GONE);
                else info.setText(medicalHistory.info);
                // The edit and delete buttons act on the entry captured for this row; for
                // non-managers both buttons are hidden instead.
                if(memberWearer.bind.getIsManager()==1) {
                    view.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(activity, WearerMedicalHistoryEditActivity.class);
                            i.putExtra("medicalHistory", medicalHistory);
                            startActivity(i);
                        }
                    });
                    view.findViewById(R.id.del).setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            deleteMedicalHistory(medicalHistory);
                        }
                    });
                }else{
                    view.findViewById(R.id.edit).setVisibility(View.GONE);
                    view.findViewById(R.id.del).setVisibility(View.GONE);
                }
                medicalHistoryLayout.addView(view);
            }
        }
    }

    /**
     * Asks for confirmation, then shows a loading state; onHistoryDeleted hides it and removes the
     * entry after the presenter reports the deletion.
     */
    private void deleteMedicalHistory(WearerMedicalHistory medicalHistory){
        new MaterialDialog.Builder(this)
                .title("真的要删除此病史？")
                .positiveText(R.string.confirm_txt)
                .negativeText(R.string.cancel_txt)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showLoading2();
                        presenter.deleteMedicalHistory(medicalHistory);
                    }
                })
                .show();
    }

    /**
     * Sets the title, shows the placeholder tips until showWearer hides them, and fills the option
     * lists.
     */
    private void initView() {
        setToolbarTitle(getResources().getString(R.string.wearer_info_title));
        showDefaultTips();

        initOptions();
    }

    /**
     * Must run before showWearer, which indexes into liveOptions and aloneOptions, and before any
     * picker opens.
     */
    private void initOptions() {
        String[] data = new String[]{"否", "是"};
        for (String str : data) {
            aloneOptions.add(str);
        }

        String[] data2 = new String[]{"城镇", "乡村"};
        for (String str : data2) {
            liveOptions.add(str);
        }

        // These ranges fix the index offsets that the pickers rely on: heart rate 40 to 200 (161
        // items), weight 30 to 150 (121), height 138 to 230 (93), systolic 60 to 230 (171) and
        // diastolic 40 to 130 (91).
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
            systolicOptions.add(i + "mmhg");
        }

        for (int i = 40; i <= 130; i++) {
            diastolicOptions.add(i + "mmhg");
        }


        // Read here, before onCreate calls loadWearer with it.
        wearerId = getIntent().getStringExtra("id");
    }

    /**
     * Keeps the loaded object as the shared state every editor changes, then fills each row only
     * when its value is present and leaves the layout's text otherwise.
     */
    @Override
    public void showWearer(MemberWearer bean) {
        this.memberWearer = bean;
        if(!StringUtils.isEmpty(memberWearer.wearer.getName())) name_val.setText(memberWearer.wearer.getName());
        if(!StringUtils.isEmpty(memberWearer.wearer.getPhone())) phone_val.setText(memberWearer.wearer.getPhone());
        // Sex codes 0, 1 and 2 map to 未知, 男 and 女; any other code leaves the row unchanged.
        if(memberWearer.wearer.getSex()!=null){
            switch (memberWearer.wearer.getSex()) {
                case 0:
                    sex_val.setText("未知");
                    break;
                case 1:
                    sex_val.setText("男");
                    break;
                case 2:
                    sex_val.setText("女");
                    break;
            }
        }

        // Each arrow is shown when bind.getIsManager() is 1 and hidden otherwise, marking which
        // rows the viewer can edit.
        nameArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        phoneArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        sexArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        imgArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        hrArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        sbpArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        dbpArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        nationArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        shengaoArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        tizhongArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        yearArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        cityArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        addressArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        liveArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        aloneArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        eatArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        likeArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);
        medicalArrow.setVisibility(memberWearer.bind.getIsManager()==1?View.VISIBLE:View.GONE);


        // Managers see the title "添加病史"; everyone else sees "病史".
        medicalHistoryTitle.setText(memberWearer.bind.getIsManager()==1?"添加病史" : "病史");
        relation_val.setText(memberWearer.bind.getRelationName());
        if(memberWearer.wearer.hr!=null) selectHeart.setText(""+memberWearer.wearer.hr);
        if(memberWearer.wearer.sbp!=null) selectGaoya.setText(""+memberWearer.wearer.sbp);
        if(memberWearer.wearer.dbp!=null) selectDiya.setText(""+memberWearer.wearer.dbp);
        if(!StringUtils.isEmpty(memberWearer.wearer.getNation())) selectNation.setText(memberWearer.wearer.getNation());
        if(memberWearer.wearer.stature!=null) selectHeight.setText(""+memberWearer.wearer.stature);
        if(memberWearer.wearer.weight!=null) selectWeight.setText(""+memberWearer.wearer.weight);
        if(memberWearer.wearer.birthdate!=null) txt_wear_year.setText(memberWearer.wearer.birthdate);
        if(!StringUtils.isEmpty(memberWearer.wearer.province)) txt_wear_city.setText(memberWearer.wearer.province+"-"+memberWearer.wearer.city+"-"+memberWearer.wearer.district);
        if(!StringUtils.isEmpty(memberWearer.wearer.address)) txt_wear_address.setText(memberWearer.wearer.address);
        // living is one-based, so 1 shows 城镇 and 2 shows 乡村; 0 is skipped as unset.
        if(memberWearer.wearer.living!=null && memberWearer.wearer.living!=0){
            txt_wear_live.setText(liveOptions.get(memberWearer.wearer.living-1));
        }
        // alone is used directly as an index: 0 shows 否 and 1 shows 是.
        if(memberWearer.wearer.alone!=null) txt_wear_alone.setText(aloneOptions.get(memberWearer.wearer.alone));
        if(!StringUtils.isEmpty(memberWearer.wearer.eatingHabits)) edit_diet.setText(memberWearer.wearer.eatingHabits);
        if(!StringUtils.isEmpty(memberWearer.wearer.hobby)) edit_hobby.setText(memberWearer.wearer.hobby);

        // Images and history are drawn only when their lists are non-empty; otherwise those
        // sections keep the state the layout gives them.
        if(memberWearer.wearer.imgList!=null && memberWearer.wearer.imgList.size()>0) showImages(memberWearer.wearer.imgList);

        if(memberWearer.wearer.medicalHistoryList!=null && memberWearer.wearer.medicalHistoryList.size()>0)
            refreshMedicalHistory();
        hideTips();
    }

    @Override
    public void onHistoryDeleted(WearerMedicalHistory medicalHistory) {
        hideLoading2();
        // List.remove(Object) drops the first entry equal to the reported one, and the section is
        // then redrawn without it.
        memberWearer.wearer.medicalHistoryList.remove(medicalHistory);
        refreshMedicalHistory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_wearer_info);
        // Registers for events first. initView then runs before loadWearer so that wearerId and
        // the option lists exist when loadWearer and showWearer use them.
        EventBus.getDefault().register(this);
        initView();
        presenter.loadWearer(wearerId);
    }


    /**
     * Keeps the base class's error handling and also shows the message as a toast.
     */
    @Override
    public void onError(String errorMessage) {
        super.onError(errorMessage);
        ToastUtils.show(activity,errorMessage);
    }

    /**
     * Shows the presenter's message after each successful edit.
     */
    @Override
    public void onEditSuccess(String msg) {
        ToastUtils.show(activity,msg);
    }

    //个人爱好
    private void editHobby(){
        // Follows the same pattern as editName, with a hobby of 1 to 200 characters required.
        if(memberWearer.bind.getIsManager()==0) return ;
        new MaterialDialog.Builder(this)
                .title("兴趣爱好")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText(R.string.confirm_txt)
                .inputRange(1,200)
                .input("读书、跑步、瑜伽等", edit_hobby.getText().toString(), false, (dialog, input) -> {
                    memberWearer.wearer.hobby = input.toString();
                    edit_hobby.setText(memberWearer.wearer.hobby);
                    //保存到服务器
                    presenter.editHobby(wearerId,memberWearer.wearer.hobby);
                })
                .show();
    }

    //饮食习惯
    private void editEatingHabits(){
        // Follows the same pattern as editHobby, again requiring 1 to 200 characters, and saves
        // the text as eatingHabits.
        if(memberWearer.bind.getIsManager()==0) return ;
        new MaterialDialog.Builder(this)
                .title("饮食习惯")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText(R.string.confirm_txt)
                .inputRange(1,200)
                .input("喜欢：肉类、蔬菜等", edit_diet.getText().toString(), false, (dialog, input) -> {
                    memberWearer.wearer.eatingHabits = input.toString();
                    edit_diet.setText(memberWearer.wearer.eatingHabits);
                    //保存到服务器
                    presenter.editEatingHabits(wearerId,memberWearer.wearer.eatingHabits);
                })
                .show();
    }
}
