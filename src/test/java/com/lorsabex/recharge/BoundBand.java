package com.lorsabex.recharge;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.model.http.params.WearerParam;
import com.lorsabex.model.http.params.store.GoodsParam;
import com.lorsabex.model.http.params.store.RechargeParam;
import com.lorsabex.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;

import backend.Band;
import backend.Server;

/** A member logged in with a band of their own: bound through the app's API as its manager, its wearer selected. */
public final class BoundBand {
    private BoundBand() {
    }

    /** A band whose service has not been bought: it ended as it started. */
    public static MemberWearRef bind(App app, String phone, String imei) {
        Accounts.logIn(app, phone);
        Band.make(imei, "123456");
        BindParam param = new BindParam();
        param.imei = imei;
        param.pin = "123456";
        param.wearer = new WearerParam();
        param.wearer.name = "李四";
        return select(app, app.getComponent().getApiManager().bindApi.firstBind(app.getToken(), param).blockingFirst().getData());
    }

    /** A band with a year of service: its recharge ordered through the app's API and marked paid at the server. */
    public static MemberWearRef withService(App app, String phone, String imei) {
        bind(app, phone, imei);
        payAYear(app, imei);
        return select(app, app.getComponent().getApiManager().bandApi.getBandList(app.getToken()).blockingFirst().getData().get(0));
    }

    /** Orders a year of the band's service through the app's API and marks it paid at the server. */
    public static void payAYear(App app, String imei) {
        RechargeParam recharge = new RechargeParam();
        recharge.imei = imei;
        recharge.payWay = 1;
        recharge.goods = new GoodsParam();
        recharge.goods.goodsId = "2001";
        Server.markOrderPaid(app.getComponent().getApiManager().storeApi.recharge(app.getToken(), recharge).blockingFirst().getData().getId());
    }

    private static MemberWearRef select(App app, MemberWearRef ref) {
        ref.setIsManager(1);
        app.memberWearRefs = new ArrayList<>(Collections.singletonList(ref));
        app.memberWearRef = ref;
        app.getComponent().getConfigManager().selMemberWearRefDao.save(JsonUtils.toJson(ref));
        return ref;
    }
}
