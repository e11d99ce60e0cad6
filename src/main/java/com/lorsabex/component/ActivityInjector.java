/*
 * Declares 64 void methods, one per activity type, each named after its activity class without the
 * Activity suffix and taking that activity as its only parameter. Since nothing is returned,
 * whatever an implementation provides has to be set on the passed activity itself. The methods are
 * grouped by the activity's package in this order: band, bind, buy, history, jpush, main, map,
 * member, order, recharge, report, setting, wearer.
 */
package com.lorsabex.component;

import com.lorsabex.band.ui.AddBinderActivity;
import com.lorsabex.band.ui.AddLinkMainActivity;
import com.lorsabex.band.ui.BandInfoActivity;
import com.lorsabex.band.ui.BandListActivty;
import com.lorsabex.band.ui.CheckBinderActivity;
import com.lorsabex.band.ui.RegBinderActivity;
import com.lorsabex.band.ui.UnBindActivity;
import com.lorsabex.bind.check.ui.CheckBandActivity;
import com.lorsabex.bind.first.ui.AddMoreActivity;
import com.lorsabex.bind.first.ui.AddMoreImgActivity;
import com.lorsabex.bind.first.ui.AddMoreMedicalHistoryActivity;
import com.lorsabex.bind.first.ui.AddMoreMedicalHistoryEditActivity;
import com.lorsabex.bind.first.ui.FirstBindActivity;
import com.lorsabex.bind.other.ui.OtherBindActivity;
import com.lorsabex.bind.qrcode.ui.QrCodeActivity;
import com.lorsabex.bind.select.ui.SelectWearerActivity;
import com.lorsabex.buy.ui.BuyThreeActivity;
import com.lorsabex.buy.ui.BuyTwoActivity;
import com.lorsabex.history.ui.AFallHistoryActivity;
import com.lorsabex.history.ui.BpHistoryActivity;
import com.lorsabex.history.ui.GFallHistoryActivity;
import com.lorsabex.history.ui.HrHistoryActivity;
import com.lorsabex.history.ui.SedentaryHistoryActivity;
import com.lorsabex.history.ui.SleepHistoryActivity;
import com.lorsabex.history.ui.SportHistoryActivity;
import com.lorsabex.history.ui.TFallHistoryActivity;
import com.lorsabex.jpush.ui.PushMsgActivity;
import com.lorsabex.main.activity.SplashActivity;
import com.lorsabex.map.ui.amap.AFenceActivity;
import com.lorsabex.map.ui.amap.APositionActivity;
import com.lorsabex.map.ui.amap.APositionHistoryActivity;
import com.lorsabex.map.ui.gmap.GFenceActivity;
import com.lorsabex.map.ui.gmap.GPositionActivity;
import com.lorsabex.map.ui.gmap.GPositionHistoryActivity;
import com.lorsabex.map.ui.tmap.TFenceActivity;
import com.lorsabex.map.ui.tmap.TPositionActivity;
import com.lorsabex.map.ui.tmap.TPositionHistoryActivity;
import com.lorsabex.member.ui.ForgetActivity;
import com.lorsabex.member.ui.ForgetPasswordActivity;
import com.lorsabex.member.ui.LoginActivity;
import com.lorsabex.member.ui.MemberEmailActivity;
import com.lorsabex.member.ui.MemberInfoActivity;
import com.lorsabex.member.ui.MemberNameActivity;
import com.lorsabex.member.ui.MemberPasswordActivity;
import com.lorsabex.member.ui.MemberPhoneActivity;
import com.lorsabex.member.ui.RegActivity;
import com.lorsabex.member.ui.RegPasswordActivity;
import com.lorsabex.order.ui.OrderListActivity;
import com.lorsabex.order.ui.ProductDetailActivity;
import com.lorsabex.order.ui.ServiceDetailActivity;
import com.lorsabex.recharge.ui.BandListSaveActivity;
import com.lorsabex.recharge.ui.ServiceFeeActivity;
import com.lorsabex.report.ui.AbNormalBpActivity;
import com.lorsabex.report.ui.AbNormalHrActivity;
import com.lorsabex.setting.ui.BPCalActivity;
import com.lorsabex.setting.ui.CheckUpdateActivity;
import com.lorsabex.setting.ui.HotLineActivity;
import com.lorsabex.setting.ui.SettingActivity;
import com.lorsabex.setting.ui.bpcal.StepThreeActivity;
import com.lorsabex.wearer.ui.WearerActivity;
import com.lorsabex.wearer.ui.WearerImgActivity;
import com.lorsabex.wearer.ui.WearerInfoActivity;
import com.lorsabex.wearer.ui.WearerMedicalHistoryAddActivity;
import com.lorsabex.wearer.ui.WearerMedicalHistoryEditActivity;

/**
 * Each parameter has a specific activity type and there is no general overload. An activity type
 * without its own method here cannot be passed, so a new screen needs a new method.
 */
public interface ActivityInjector {

    /**
     * The band.ui screens take the first seven methods.
     */
    void injectAddBinder(AddBinderActivity addBinderActivity);

    void injectAddLinkMain(AddLinkMainActivity addLinkMainActivity);

    void injectBandInfo(BandInfoActivity bandInfoActivity);

    void injectBandList(BandListActivty bandListActivty);

    void injectCheckBinder(CheckBinderActivity checkBinderActivity);

    void injectRegBinder(RegBinderActivity regBinderActivity);

    void injectUnBind(UnBindActivity unBindActivity);

    /**
     * Bind screens come from five subpackages: check, first, other, qrcode and select. Each has
     * its own method.
     */
    void injectCheckBand(CheckBandActivity checkBandActivity);

    /**
     * The six bind.first screens include separate add and edit screens for medical history.
     */
    void injectAddMore(AddMoreActivity addMoreActivity);

    void injectAddMoreImg(AddMoreImgActivity addMoreImgActivity);

    void injectAddMoreMedicalHistory(AddMoreMedicalHistoryActivity addMoreMedicalHistoryActivity);

    void injectAddMoreMedicalHistoryEdit(AddMoreMedicalHistoryEditActivity addMoreMedicalHistoryEditActivity);

    void injectFirstBind(FirstBindActivity firstBindActivity);

    void injectOtherBind(OtherBindActivity otherBindActivity);

    void injectQrCode(QrCodeActivity qrCodeActivity);

    void injectSelectWearer(SelectWearerActivity selectWearerActivity);

    /**
     * BuyThree and BuyTwo are the two buy.ui activities listed.
     */
    void injectBuyThree(BuyThreeActivity buyThreeActivity);

    void injectBuyTwo(BuyTwoActivity buyTwoActivity);

    /**
     * The eight history.ui screens include three fall-history variants, AFall, GFall and TFall.
     * Each is a distinct type with its own method.
     */
    void injectAFallHistory(AFallHistoryActivity aFallHistoryActivity);

    void injectBpHistory(BpHistoryActivity bpHistoryActivity);

    void injectGFallHistory(GFallHistoryActivity gFallHistoryActivity);

    void injectHrHistory(HrHistoryActivity hrHistoryActivity);

    void injectSedentaryHistory(SedentaryHistoryActivity sedentaryHistoryActivity);

    void injectSleepHistory(SleepHistoryActivity sleepHistoryActivity);

    void injectSportHistory(SportHistoryActivity sportHistoryActivity);

    void injectTFallHistory(TFallHistoryActivity tFallHistoryActivity);

    void injectPushMsg(PushMsgActivity pushMsgActivity);

    void injectSplash(SplashActivity splashActivity);

    /**
     * The amap, gmap and tmap packages each supply the same three screens: Fence, Position and
     * PositionHistory. That makes nine methods in three parallel sets.
     */
    void injectAFence(AFenceActivity aFenceActivity);

    void injectAPosition(APositionActivity aPositionActivity);

    void injectAPositionHistory(APositionHistoryActivity aPositionHistoryActivity);

    void injectGFence(GFenceActivity gFenceActivity);

    void injectGPosition(GPositionActivity gPositionActivity);

    void injectGPositionHistory(GPositionHistoryActivity gPositionHistoryActivity);

    void injectTFence(TFenceActivity tFenceActivity);

    void injectTPosition(TPositionActivity tPositionActivity);

    void injectTPositionHistory(TPositionHistoryActivity tPositionHistoryActivity);

    /**
     * The ten member.ui screens come next.
     */
    void injectForget(ForgetActivity forgetActivity);

    void injectForgetPassword(ForgetPasswordActivity forgetPasswordActivity);

    void injectLogin(LoginActivity loginActivity);

    void injectMemberEmail(MemberEmailActivity memberEmailActivity);

    void injectMemberInfo(MemberInfoActivity memberInfoActivity);

    void injectMemberName(MemberNameActivity memberNameActivity);

    void injectMemberPassword(MemberPasswordActivity memberPasswordActivity);

    void injectMemberPhone(MemberPhoneActivity memberPhoneActivity);

    void injectReg(RegActivity regActivity);

    void injectRegPassword(RegPasswordActivity regPasswordActivity);

    /**
     * The order.ui screens take three methods.
     */
    void injectOrderList(OrderListActivity orderListActivity);

    void injectProductDetail(ProductDetailActivity productDetailActivity);

    void injectServiceDetail(ServiceDetailActivity serviceDetailActivity);

    /**
     * The recharge.ui screens take two methods.
     */
    void injectBandListSave(BandListSaveActivity bandListSaveActivity);

    void injectServiceFee(ServiceFeeActivity serviceFeeActivity);

    /**
     * The two report.ui screens are AbNormalBp and AbNormalHr.
     */
    void injectAbNormalBp(AbNormalBpActivity abNormalBpActivity);

    void injectAbNormalHr(AbNormalHrActivity abNormalHrActivity);

    /**
     * Setting has five entries. StepThree comes from the setting.ui.bpcal subpackage rather than
     * setting.ui.
     */
    void injectBPCal(BPCalActivity bPCalActivity);

    void injectCheckUpdate(CheckUpdateActivity checkUpdateActivity);

    void injectHotLine(HotLineActivity hotLineActivity);

    void injectSetting(SettingActivity settingActivity);

    void injectStepThree(StepThreeActivity stepThreeActivity);

    /**
     * The five wearer.ui methods include medical-history add and edit screens. They are separate
     * types from the bind.first medical-history screens.
     */
    void injectWearer(WearerActivity wearerActivity);

    void injectWearerImg(WearerImgActivity wearerImgActivity);

    void injectWearerInfo(WearerInfoActivity wearerInfoActivity);

    void injectWearerMedicalHistoryAdd(WearerMedicalHistoryAddActivity wearerMedicalHistoryAddActivity);

    void injectWearerMedicalHistoryEdit(WearerMedicalHistoryEditActivity wearerMedicalHistoryEditActivity);
}
