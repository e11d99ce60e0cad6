/*
 * Shows a bottom dialog with three linked wheels for picking a province, city and district parsed
 * from an XML asset. The constructor binds the wheels, registers this object as their change
 * listener and fills them from the data loadData builds. A change on an upper wheel cascades down,
 * so the wheels below reset to their first entries. The chosen names and codes sit in shared
 * fields that the getters return once the OK button has notified the listener.
 */
package com.lorsabex.widget.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.area.picker.model.City;
import com.area.picker.model.District;
import com.area.picker.model.Province;
import com.area.picker.parser.AreaXmlHandler;
import com.lorsabex.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnSelectListener;
import kankan.wheel.widget.OnWheelChangedListener;

/**
 * Title: CityPicker
 * Description:城市选择器
 */
public class CityPicker implements OnWheelChangedListener {

    /**
     * Current selection, rewritten by loadData, updateCity, updateDistrict and onChanged; the
     * getters return whatever was written last.
     */
    protected String provinceCode;
    protected String provinceName;
    protected String cityName;
    protected String cityCode;
    protected String districtCode;
    protected String districtName;
    /**
     * Starts empty, takes the first district's code in loadData, then the code nameToCode gives
     * for the district picked on its wheel.
     */
    protected String districtValue;
    protected List<Province> provinces;

    /**
     * Keyed by the parsed Province and City objects themselves, so lookups only work with the same
     * instances held in provinces.
     */
    protected Map<Province, List<City>> cityMap = new HashMap<>();
    protected Map<City, List<District>> districtMap = new HashMap<>();
    /**
     * One code per district name; when two districts share a name, the one parsed later replaces
     * the earlier entry.
     */
    protected Map<String, String> nameToCode = new HashMap<>();

    private Dialog dialog;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;

    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    private OnSelectListener listener;
    private Context context;
    private View view;

    /**
     * The order matters: the wheels must be found before listeners are attached, and setupWheels
     * needs both the wheels and the data it loads.
     */
    public CityPicker(Context context) {
        this.districtValue = "";
        this.districtName = "";
        this.context = context;

        dialog = new Dialog(context, R.style.dateTimeStyle);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_city, null);

        initWheels();
        attachListeners();
        setupWheels();
    }

    private void initWheels() {
        provinceWheel = (WheelView) view.findViewById(R.id.id_province);
        cityWheel = (WheelView) view.findViewById(R.id.id_city);
        districtWheel = (WheelView) view.findViewById(R.id.id_district);
    }

    private void attachListeners() {
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
    }

    /**
     * updateCity already ends with updateDistrict, so the second call repeats the same reset; both
     * need at least one province.
     */
    private void setupWheels() {
        loadData();

        provinceWheel.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter(context, provinces));
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        updateCity();
        updateDistrict();
    }

    /**
     * Uses the province at provinceIndex, so after a province change updateCity must run first.
     * The district wheel is rebound to this city's districts at item 0, and the district fields
     * take district 0, which must exist.
     */
    private void updateDistrict() {
        int pCurrent = cityWheel.getCurrentItem();
        cityName = cityMap.get(provinces.get(provinceIndex)).get(pCurrent).getName();
        cityCode = cityMap.get(provinces.get(provinceIndex)).get(pCurrent).getCode();
        cityIndex = pCurrent;
        districtWheel.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter(
                context, cityMap.get(provinces.get(provinceIndex)).get(pCurrent).getDistrictList()));
        districtWheel.setCurrentItem(0);

        districtCode = ((District) cityMap.get(provinces.get(provinceIndex))
                .get(pCurrent).getDistrictList().get(0)).getCode();
        districtName = ((District) cityMap.get(provinces.get(provinceIndex))
                .get(pCurrent).getDistrictList().get(0)).getName();
    }

    /**
     * Rebinds the city wheel to the chosen province's cities at item 0 and stores city 0, then
     * updateDistrict reads that reset position.
     */
    private void updateCity() {
        int pCurrent = provinceWheel.getCurrentItem();
        provinceName = provinces.get(pCurrent).getName();
        provinceCode = provinces.get(pCurrent).getCode();
        provinceIndex = pCurrent;

        cityWheel.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter(context, provinces.get(provinceIndex)
                .getCityList()));
        cityWheel.setCurrentItem(0);

        cityCode = ((City) provinces.get(provinceIndex).getCityList().get(0)).getCode();
        cityName = ((City) provinces.get(provinceIndex).getCityList().get(0)).getName();
        updateDistrict();

    }

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Matches codes, not names: province first, then a city inside it, then a district inside that
     * city, each stopping at the first hit. An unknown province changes nothing; an unknown city
     * leaves the province selected with its first city and district.
     */
    public void setSelectedArea(String province, String city, String district) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getCode().equals(province)) {
                provinceWheel.setCurrentItem(i);

                updateCity();
                List<City> cities = cityMap.get(provinces.get(i));

                for (int j = 0; j < cities.size(); j++) {
                    if (cities.get(j).getCode().equals(city)) {
                        cityWheel.setCurrentItem(j);

                        updateDistrict();
                        List<District> districts = districtMap.get(cities.get(j));

                        for (int k = 0; k < districts.size(); k++) {
                            if (districts.get(k).getCode().equals(district)) {
                                districtWheel.setCurrentItem(k);
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCity();
        } else if (wheel == cityWheel) {
            updateDistrict();
        } else if (wheel == districtWheel) {
            // The city comes from cityIndex, which updateDistrict keeps equal to the city wheel's
            // position.
            this.districtName = districtMap.get(provinces
                            .get(provinceIndex).getCityList().get(cityIndex))
                    .get(newValue).getName();
            this.districtCode = districtMap.get(provinces
                            .get(provinceIndex).getCityList().get(cityIndex))
                    .get(newValue).getCode();
            this.districtIndex = newValue;

            districtValue = nameToCode.get(districtName);
        }
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    /**
     * Click handlers are replaced on each call. OK dismisses before notifying the listener, which
     * reads the selection through the getters.
     */
    public Dialog show() {
        view.setMinimumWidth(10000);
        LinearLayout cancle = (LinearLayout) view.findViewById(R.id.cancle);
        LinearLayout ok = (LinearLayout) view.findViewById(R.id.ok);
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected();
                }
            }
        });
        Window window = dialog.getWindow();
        // lp is the window's own attribute object, so these edits persist; the gravity anchors the
        // dialog to the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /*
     * 解析省市区的XML数据
     */

    protected void loadData() {

        // 解析省份数据

        AssetManager assetManager = context.getAssets();
        InputStream input;
        try {
            // SAX-parses the newarea.xml asset into Province objects, each holding its cities and
            // their districts.
            input = assetManager.open("newarea.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            AreaXmlHandler handler = new AreaXmlHandler();
            parser.parse(input, handler);
            input.close();
            List<Province> areaList = handler.getDataList();

            // Seeds the selection with the first province, its first city and that city's first
            // district.
            if (areaList != null && !areaList.isEmpty()) {
                provinceName = areaList.get(0).getName();
                provinceCode = areaList.get(0).getCode();
                provinceIndex = 0;
                List<City> cityList = areaList.get(0).getCityList();
                provinceCode = areaList.get(0).getCode();

                if (cityList != null && !cityList.isEmpty()) {
                    cityName = cityList.get(0).getName();
                    cityIndex = 0;
                    cityCode = cityList.get(0).getCode();
                    List<District> districtList = cityList.get(0).getDistrictList();
                    districtName = districtList.get(0).getName();
                    districtCode = districtList.get(0).getCode();
                    districtIndex = 0;
                    districtValue = districtList.get(0).getCode();
                }
            }

            // Copies each province into provinces and fills cityMap, districtMap and nameToCode
            // from the lists each object already holds.
            provinces = new ArrayList<>();
            for (int i = 0; i < areaList.size(); i++) {// 遍历每一个省份
                provinces.add(areaList.get(i));
                List<City> _cityList = areaList.get(i).getCityList();
                String[] cities = new String[_cityList.size()];
                for (int j = 0; j < _cityList.size(); j++) {// 遍历省份的每一个市
                    cities[j] = _cityList.get(j).getName();
                    List<District> _districtList = _cityList.get(j).getDistrictList();
                    String[] distrinct = new String[_districtList.size()];
                    District[] districtAry = new District[_districtList.size()];
                    for (int k = 0; k < _districtList.size(); k++) {// 遍历市的每一个区县
                        District districtModel = new District(_districtList.get(k)
                                .getName(), _districtList.get(k).getCode());
                        nameToCode.put(_districtList.get(k).getName(), _districtList
                                .get(k).getCode());
                        districtAry[k] = districtModel;
                        distrinct[k] = districtAry[k].getName();
                    }
                    districtMap.put(_cityList.get(j), _districtList);
                }
                cityMap.put(areaList.get(i), _cityList);
            }
        } catch (Throwable e) {
            // Any failure, such as a missing asset or bad XML, is only printed; provinces then
            // keeps its previous value, null on first load.
            e.printStackTrace();
        }
    }

}
