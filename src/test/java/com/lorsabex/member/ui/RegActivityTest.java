/*
 * Checks registration against the local backend. In the first test, the image and SMS codes lead
 * to the password screen, which opens the bind screen and finishes the earlier screens. The member
 * is then stored with an encoded password and saved as the local login member. The second test
 * opens the steps directly to show three errors: different passwords, an SMS code the server never
 * issued, and a phone that is already registered.
 */
package com.lorsabex.member.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.check.ui.CheckBandActivity;
import com.lorsabex.utils.PasswordEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Server;
import backend.Store;

/** Registration from the login screen: SMS code, then password, then the bind screen. */
@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerThenTheBindScreen() {
        Server.start(Server.DEFAULT_PORT);
        App app = (App) RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login, R.id.register);
        RegActivity reg = Screens.next(login, RegActivity.class);

        // The image code is read from the server once the registration screen shows its image.
        type(reg, R.id.reg_code, LoginActivityTest.imageCode(reg.findViewById(R.id.reg_code_img), app));
        type(reg, R.id.phone, "13720000001");
        Screens.click(reg, R.id.codeValueLayout);
        Screens.waitUntil(() -> Server.lastSmsCode("13720000001") != null);
        type(reg, R.id.code, Server.lastSmsCode("13720000001"));
        Screens.click(reg, R.id.reg);
        RegPasswordActivity password = Screens.next(reg, RegPasswordActivity.class);

        type(password, R.id.password, "abc123");
        type(password, R.id.passwordConfirm, "abc123");
        Screens.click(password, R.id.reg);
        CheckBandActivity bind = Screens.next(password, CheckBandActivity.class);
        // The bind screen is opened with dataFromCode 0; the -1 default would show the extra
        // missing.
        assertEquals(0, bind.getIntent().getIntExtra("dataFromCode", -1));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The login, registration and password screens must all be finishing.
        assertTrue(password.isFinishing() && reg.isFinishing() && login.isFinishing());

        Store.Member m = LoginActivityTest.member("13720000001");
        assertEquals(PasswordEncoder.encode("abc123"), m.password);
        // The new member is also saved locally as the login member.
        assertEquals(m.id, app.getComponent().getConfigManager().configDao.findLoginMember().getId());
    }

    @Test
    public void differentPasswordsAWrongCodeOrATakenPhoneShowTheirMessage() {
        Server.start(Server.DEFAULT_PORT);
        // The password step is opened directly with a code the server never sent, so a matching
        // password still fails on the code.
        Intent extras = new Intent().putExtra("phone", "13720000002").putExtra("code", "1234").putExtra("imgCode", "1234");
        RegPasswordActivity password = Robolectric.buildActivity(RegPasswordActivity.class, extras).setup().get();
        type(password, R.id.password, "abc123");
        type(password, R.id.passwordConfirm, "abc124");
        Screens.click(password, R.id.reg);
        // Different passwords are caught before anything is sent.
        Screens.waitUntil(() -> Screens.texts(password).contains("两次输入的密码不一致"));
        type(password, R.id.passwordConfirm, "abc123");
        Screens.click(password, R.id.reg);
        // The wait ends when the loading text is gone, that is, when the request has answered.
        Screens.waitUntil(() -> !Screens.texts(password).contains(password.getString(R.string.base_tips_loading)));
        assertTrue(Screens.texts(password).stream().anyMatch(text -> text.endsWith("验证码错误")));

        // The stored password is never used; only the taken phone matters.
        Server.addMember("13720000003", "x");
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(reg, R.id.reg_code, Server.imageCode("reg-test"));
        type(reg, R.id.phone, "13720000003");
        Screens.click(reg, R.id.codeValueLayout);
        Screens.waitUntil(() -> Screens.texts(reg).contains("该手机号已注册"));
        // After the refusal, the default code view still shows and no code was sent.
        assertTrue(reg.findViewById(R.id.codeDefault).isShown());
    }
}
