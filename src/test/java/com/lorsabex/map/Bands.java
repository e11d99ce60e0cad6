package com.lorsabex.map;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.model.http.params.WearerParam;
import com.lorsabex.recharge.BoundBand;
import com.lorsabex.utils.JsonUtils;

import java.util.Collections;
import java.util.List;

import backend.Band;
import backend.Server;

/** Bands bound through the app's API, their wearer selected as the home tab selects it. */
public final class Bands {
    public static final String PIN = "123456";

    private Bands() {
    }

    /** Logs phone in, binds new bands as their manager, pays a year of their service and selects the first one's wearer. */
    public static MemberWearRef bind(App app, String phone, String... imeis) {
        Accounts.logIn(app, phone);
        for (String imei : imeis) {
            firstBind(app, imei);
            BoundBand.payAYear(app, imei);
        }
        List<MemberWearRef> refs = app.getComponent().getApiManager().bandApi.getBandList(app.getToken()).blockingFirst().getData();
        return select(app, refs);
    }

    /** Another member logs in instead of the manager and joins the manager's band with the SMS code sent to the manager. */
    public static MemberWearRef join(App app, String phone, String managerPhone, String imei) {
        app.getComponent().getConfigManager().configDao.clearLoginStatus();   // as a login does
        app.getComponent().getConfigManager().memberWearRefDao.deleteAll();
        app.getComponent().getConfigManager().selMemberWearRefDao.deleteAll();
        app.clearToken();
        Accounts.logIn(app, phone);
        BindParam param = new BindParam();
        param.imei = imei;
        param.pin = PIN;
        app.getComponent().getApiManager().bindApi.checkBind(app.getToken(), param).blockingFirst();
        param.authCode = Server.lastSmsCode(managerPhone);
        return select(app, Collections.singletonList(app.getComponent().getApiManager().bindApi.otherBind(app.getToken(), param).blockingFirst().getData()));
    }

    private static void firstBind(App app, String imei) {
        Band.make(imei, PIN);
        BindParam param = new BindParam();
        param.imei = imei;
        param.pin = PIN;
        param.wearer = new WearerParam();
        param.wearer.name = "张三";
        app.getComponent().getApiManager().bindApi.firstBind(app.getToken(), param).blockingFirst();
    }

    /** Keeps the member's binds and selects the first, as a bind screen leaves them. */
    private static MemberWearRef select(App app, List<MemberWearRef> refs) {
        MemberWearRef ref = refs.get(0);
        app.getComponent().getConfigManager().memberWearRefDao.saveAll(refs);
        app.memberWearRefs = null;
        app.memberWearRef = ref;
        app.getComponent().getConfigManager().selMemberWearRefDao.save(JsonUtils.toJson(ref));
        return ref;
    }
}
