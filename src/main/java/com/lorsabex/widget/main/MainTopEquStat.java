/*
 * Shows the band status of the current device. A compact inline row shows either a loading spinner
 * or a wear icon, and an optional popup adds wear text, a signal level icon and a battery icon.
 * showPopup creates the popup and finds its child views, and setBandStatInfoVis fills them, so
 * showPopup must run before setBandStatInfoVis, because the pop fields stay null until then. The
 * arrow image wearPopImg points down while the popup is open, and the popup's dismiss listener
 * turns it back.
 */
package com.lorsabex.widget.main;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorsabex.R;
import com.lorsabex.constants.ChargeStatusCode;
import com.lorsabex.constants.WearStatusCode;
import com.lorsabex.model.bean.BandStat;

public class MainTopEquStat extends LinearLayout {

    @BindView(R.id.band_stat_lin)
    LinearLayout bandStatLin;
    @BindView(R.id.band_stat_loading)
    LinearLayout bandStatLoading;
    @BindView(R.id.band_stat_content)
    LinearLayout bandStatContent;
    @BindView(R.id.wear_pop_img)
    ImageView wearPopImg;
    @BindView(R.id.wear_status_img)
    ImageView wearStatusImg;

    /**
     * Replaced by a new PopupWindow on every showPopup call. The pop* fields below always belong
     * to the popup created last.
     */
    public PopupWindow popupWindow;
    LinearLayout popLoading;
    LinearLayout popWearLin;
    ImageView popWearImg;
    TextView popWearTxt;
    LinearLayout popSignalLin;
    ImageView popSignalImg;
    LinearLayout popElectricityLin;
    ImageView popElectricStat;
    ImageView popElectricImg;

    public MainTopEquStat(Context context) {
        super(context);
        initView();
    }

    public MainTopEquStat(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainTopEquStat(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Glide loads the drawable resource id into the image view asynchronously.
     */
    private void loadIcon(ImageView view, int mipmapID) {
        Glide.with(getContext()).load(Integer.valueOf(mipmapID)).into(view);
    }

    /**
     * Maps the signal value to one of seven icons: 0, then 1–15, 16–30, 31–50, 51–70, 71–90 and
     * 91–100. For example, 42 falls in 31–50 and gets dbm_three. A negative value or one above 100
     * matches no branch, so the icon keeps its previous image.
     */
    private void updateSignalIcon(Integer dbm) {
        popSignalLin.setVisibility(VISIBLE);
        if (dbm == 0) {
            loadIcon(popSignalImg, R.mipmap.dbm_zero);
        } else if (dbm > 0 && dbm <= 15) {
            loadIcon(popSignalImg, R.mipmap.dbm_one);
        } else if (dbm > 15 && dbm <= 30) {
            loadIcon(popSignalImg, R.mipmap.dbm_two);
        } else if (dbm > 30 && dbm <= 50) {
            loadIcon(popSignalImg, R.mipmap.dbm_three);
        } else if (dbm > 50 && dbm <= 70) {
            loadIcon(popSignalImg, R.mipmap.dbm_four);
        } else if (dbm > 70 && dbm <= 90) {
            loadIcon(popSignalImg, R.mipmap.dbm_five);
        } else if (dbm > 90 && dbm <= 100) {
            loadIcon(popSignalImg, R.mipmap.dbm_all);
        }
    }

    /**
     * The charge-status icon changes only for the not-charging, charging and full codes, and any
     * other code leaves it as it was. The battery level then picks one of ten icons in steps of
     * 10. For example, 55 gives power_six, and any level of 10 or below, including negative
     * values, gives power_one. A level above 100 changes nothing.
     */
    private void updateBatteryIcon(Integer chargeStatus, Integer batteryLevel) {
        popElectricityLin.setVisibility(VISIBLE);
        if (chargeStatus.intValue() == ChargeStatusCode.未充电.key()) {
            //        未充电 显示电量
            loadIcon(popElectricStat, R.mipmap.dianliang);
        } else if (chargeStatus.intValue() == ChargeStatusCode.充电中.key()
                || chargeStatus.intValue() == ChargeStatusCode.已充满.key()) {
            //        充电中 显示充电图标
            loadIcon(popElectricStat, R.mipmap.charging);
        }
        if (batteryLevel <= 10) {
            loadIcon(popElectricImg, R.mipmap.power_one);
        } else if (batteryLevel > 10 && batteryLevel <= 20) {
            loadIcon(popElectricImg, R.mipmap.power_two);
        } else if (batteryLevel > 20 && batteryLevel <= 30) {
            loadIcon(popElectricImg, R.mipmap.power_three);
        } else if (batteryLevel > 30 && batteryLevel <= 40) {
            loadIcon(popElectricImg, R.mipmap.power_four);
        } else if (batteryLevel > 40 && batteryLevel <= 50) {
            loadIcon(popElectricImg, R.mipmap.power_five);
        } else if (batteryLevel > 50 && batteryLevel <= 60) {
            loadIcon(popElectricImg, R.mipmap.power_six);
        } else if (batteryLevel > 60 && batteryLevel <= 70) {
            loadIcon(popElectricImg, R.mipmap.power_seven);
        } else if (batteryLevel > 70 && batteryLevel <= 80) {
            loadIcon(popElectricImg, R.mipmap.power_eight);
        } else if (batteryLevel > 80 && batteryLevel <= 90) {
            loadIcon(popElectricImg, R.mipmap.power_nine);
        } else if (batteryLevel > 90 && batteryLevel <= 100) {
            loadIcon(popElectricImg, R.mipmap.power_ten);
        }
    }

    /**
     * The whole status row starts hidden with the arrow pointing right until one of the set
     * methods shows it.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_equipment_stat, this);
        ButterKnife.bind(view);
        bandStatLin.setVisibility(GONE);
        wearPopImg.setImageResource(R.mipmap.electric_right_button);
    }

    private void hidePopupContent() {
        popWearLin.setVisibility(GONE);
        popSignalLin.setVisibility(GONE);
        popElectricityLin.setVisibility(GONE);
    }

    /**
     * The arrow switches to its downward image as the popup opens.
     */
    public void showPopup() {
        wearPopImg.setImageResource(R.mipmap.electric_bottom_button);
        View conentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_band_stat, null);
        popupWindow = new PopupWindow(conentView);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a background set, the outside-touchable and focusable flags let a tap outside the
        // popup or the back key dismiss it, and dismissal resets the arrow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();

        popLoading = (LinearLayout) conentView.findViewById(R.id.pop_loading);

        popWearLin = (LinearLayout) conentView.findViewById(R.id.pop_wear_lin);
        popWearImg = (ImageView) conentView.findViewById(R.id.pop_wear_img);
        popWearTxt = (TextView) conentView.findViewById(R.id.pop_wear_txt);

        popSignalLin = (LinearLayout) conentView.findViewById(R.id.pop_signal_lin);
        popSignalImg = (ImageView) conentView.findViewById(R.id.pop_signal_img);

        popElectricityLin = (LinearLayout) conentView.findViewById(R.id.pop_electricity_lin);
        popElectricStat = (ImageView) conentView.findViewById(R.id.pop_electric_stat);
        popElectricImg = (ImageView) conentView.findViewById(R.id.pop_electric_img);

        // The popup opens showing only its spinner under bandStatContent, and setBandStatInfoVis
        // later swaps in the rows.
        hidePopupContent();
        popLoading.setVisibility(VISIBLE);
        popupWindow.showAsDropDown(bandStatContent);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wearPopImg.setImageResource(R.mipmap.electric_right_button);
            }
        });
    }


    public void hideLoading() {
        bandStatLoading.setVisibility(GONE);
    }

    /**
     * Switches the inline row from loading to content. A null state or a null wear value shows the
     * broken-signal icon. A wear code other than the two known ones keeps the previous icon.
     */
    public void setBandStatContentVis(BandStat bandState) {
        bandStatLin.setVisibility(VISIBLE);
        bandStatLoading.setVisibility(GONE);
        bandStatContent.setVisibility(VISIBLE);
        if (bandState == null || bandState.getWear() == null) {
            wearStatusImg.setImageResource(R.mipmap.broken_signal);
        } else {
            if (bandState.getWear().intValue() == WearStatusCode.未穿戴.key()) {
                wearStatusImg.setImageResource(R.mipmap.no_wear);
            } else if (bandState.getWear().intValue() == WearStatusCode.穿戴.key()) {
                wearStatusImg.setImageResource(R.mipmap.wear);
            }
        }
    }

    /**
     * Updates the inline row first, then fills the popup, which showPopup must already have
     * created.
     */
    public void setBandStatInfoVis(BandStat bandState) {
        setBandStatContentVis(bandState);

        bandStatLin.setVisibility(VISIBLE);
        popLoading.setVisibility(GONE);

        popWearLin.setVisibility(VISIBLE);
        // Without state or wear, only the wear row appears, with the broken-signal icon, as in
        // setBandStatContentVis. The signal and battery rows stay hidden by hidePopupContent.
        if (bandState == null || bandState.getWear() == null) {
            popWearImg.setImageResource(R.mipmap.broken_signal);
            popWearTxt.setText("无信号");
            return;
        }
        if (bandState.getWear().intValue() == WearStatusCode.未穿戴.key()) {
            popWearImg.setImageResource(R.mipmap.no_wear);
            popWearTxt.setText("未佩戴");
        } else if (bandState.getWear().intValue() == WearStatusCode.穿戴.key()) {
            popWearImg.setImageResource(R.mipmap.wear);
            popWearTxt.setText("佩戴良好");
        }

        // The signal and battery rows are shown only on this path, when a wear value exists.
        updateSignalIcon(bandState.getDbm());

        updateBatteryIcon(bandState.getCharge(), bandState.getPower());
    }

    /**
     * Loading state for the inline row: the container and spinner are visible and the content is
     * hidden.
     */
    public void setBandStatProgress() {
        bandStatLin.setVisibility(VISIBLE);
        bandStatLoading.setVisibility(VISIBLE);
        bandStatContent.setVisibility(GONE);
    }

    /**
     * Hides the whole inline row, spinner and content together.
     */
    public void setGone() {
        bandStatLin.setVisibility(GONE);
    }
}
