package com.lorsabex;

import com.lorsabex.model.bean.Member;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.PasswordEncoder;

import backend.Server;

/** Members with an account at the server stand-in, logged in on this device as a login leaves them. */
public final class Accounts {
    public static final String PASSWORD = "abc123";

    private Accounts() {
    }

    /** Makes the account, logs it in through the app's API and keeps it as the logged-in member. */
    public static Member logIn(App app, String phone) {
        Server.start(Server.DEFAULT_PORT);
        String password = PasswordEncoder.encode(PASSWORD);
        Server.addMember(phone, password);
        MemberParam param = new MemberParam();
        param.phone = phone;
        param.password = password;
        Member member = app.getComponent().getApiManager().memberApi.login(param).blockingFirst().getData();
        member.setLoginStatus(true);
        app.getComponent().getConfigManager().configDao.saveOrUpdateMember(member);
        app.getHelper().put("isFirst", true);
        return member;
    }
}
