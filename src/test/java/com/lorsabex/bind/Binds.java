package com.lorsabex.bind;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.model.http.params.ContactsParam;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.model.http.params.WearerParam;
import com.lorsabex.utils.PasswordEncoder;

import backend.Band;
import backend.Server;

/** Accounts and binds arranged at the server stand-in through the app's API, as another phone would. */
public final class Binds {
    public static final String PIN = "123456";

    private Binds() {
    }

    /** An account at the server stand-in, logged in through the API (not on this device): its token. */
    public static String token(App app, String phone) {
        Server.start(Server.DEFAULT_PORT);
        String password = PasswordEncoder.encode(Accounts.PASSWORD);
        Server.addMember(phone, password);
        MemberParam param = new MemberParam();
        param.phone = phone;
        param.password = password;
        return app.getComponent().getApiManager().memberApi.login(param).blockingFirst().getData().getToken();
    }

    /** Registers a band and binds it first, the token's member its manager, with a wearer and one contact. */
    public static MemberWearRef firstBind(App app, String token, String imei, String wearer) {
        Band.make(imei, PIN);
        BindParam param = new BindParam();
        param.imei = imei;
        param.pin = PIN;
        param.alias = wearer + "的手环";
        param.relationId = 3;
        param.wearer = new WearerParam();
        param.wearer.name = wearer;
        param.wearer.sex = 1;
        param.contacts = new ContactsParam();
        param.contacts.name = "赵敏";
        param.contacts.phone = "13900009999";
        return app.getComponent().getApiManager().bindApi.firstBind(token, param).blockingFirst().getData();
    }

    /** Unbinds the band at the server (its wearer stays, without a band). */
    public static void unbind(App app, String token, String imei) {
        BindParam param = new BindParam();
        param.imei = imei;
        app.getComponent().getApiManager().bindApi.unBind(token, param).blockingFirst();
    }

    /** The token's member joins the band of managerPhone with the SMS code sent to the manager. */
    public static MemberWearRef join(App app, String token, String imei, String managerPhone) {
        BindParam param = new BindParam();
        param.imei = imei;
        param.pin = PIN;
        app.getComponent().getApiManager().bindApi.checkBind(token, param).blockingFirst();
        param.authCode = Server.lastSmsCode(managerPhone);
        param.relationId = 11;
        return app.getComponent().getApiManager().bindApi.otherBind(token, param).blockingFirst().getData();
    }
}
