/*
 * Covers both login modes against the local backend. In password login, the home opens, the member
 * is saved in the local config, and the token maps to the user id. In quick login, an image code
 * and an SMS code are used, and the SMS code is consumed. The bad-input test steps through the
 * phone, password and image code errors one at a time, letting each message time out first. The
 * static member and imageCode helpers are also used by the other member tests.
 */
package com.lorsabex.member.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.model.bean.Member;
import com.lorsabex.utils.PasswordEncoder;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;
import backend.Store;

/** Password login, quick login with SMS and image code, and the messages of bad input. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Both fields are set again in setUp before each test, so every test starts on a new login
     * screen.
     */
    private App app;
    private LoginActivity login;

    @Before
    public void setUp() {
        Server.start(Server.DEFAULT_PORT);
        app = (App) RuntimeEnvironment.getApplication();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Finds the first stored member with this phone, or null. It reads under Server.LOCK like the
     * other backend reads here.
     */
    static Store.Member member(String phone) {
        synchronized (Server.LOCK) {
            return Server.state().members.values().stream().filter(m -> m.phone.equals(phone)).findFirst().orElse(null);
        }
    }

    /** Waits for the image code fetched from the server to show, and returns the code it shows. */
    static String imageCode(ImageView image, App app) {
        Screens.waitUntil(() -> image.getDrawable() != null);
        // The code is looked up under the app's stored paramImei, so it matches the image fetched
        // for that id.
        return Server.imageCode(app.getHelper().getString("paramImei"));
    }

    @Test
    public void passwordLoginOpensTheHome() {
        Server.addMember("13710000001", PasswordEncoder.encode("abc123"));
        type(R.id.phone, "13710000001");
        type(R.id.password, "abc123");
        Screens.click(login, R.id.login);

        Screens.next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        Member saved = app.getComponent().getConfigManager().configDao.findLoginMember();
        assertEquals("13710000001", saved.getPhone());
        // The app's user id must be the backend id of the member who logged in.
        assertEquals(member("13710000001").id, app.userId);
        synchronized (Server.LOCK) {
            // The backend's token table must map the app's token to that same user id.
            assertEquals(app.userId, Server.state().tokens.get(app.token));
        }
        // The typed password is kept in the app helper under the key "password".
        assertEquals("abc123", app.getHelper().getString("password"));
    }

    @Test
    public void quickLoginWithSmsAndImageCode() {
        Screens.click(login, R.id.showCode);
        type(R.id.phone, "13710000002");
        type(R.id.et_img_code, imageCode(login.findViewById(R.id.img_code), app));
        Screens.click(login, R.id.codeValueLayout);
        Screens.waitUntil(() -> Server.lastSmsCode("13710000002") != null);
        type(R.id.code, Server.lastSmsCode("13710000002"));
        Screens.click(login, R.id.login);

        Screens.next(login, MainActivity.class);
        assertEquals(member("13710000002").id, app.userId);
        // After login the SMS code for that phone is gone, so the code cannot be reused.
        assertNull(Server.lastSmsCode("13710000002"));
    }

    @Test
    public void badInputShowsItsMessage() {
        Server.addMember("13710000003", PasswordEncoder.encode("abc123"));
        type(R.id.phone, "1371000000");
        type(R.id.password, "abc123");
        // A 10-digit phone keeps the login button unclickable even with a password.
        assertFalse(login.findViewById(R.id.login).isClickable());
        // Eleven digits that start with 2 make the button clickable but fail the format check,
        // which shows its message.
        type(R.id.phone, "23710000003");
        Screens.click(login, R.id.login);
        Screens.waitUntil(() -> Screens.texts(login).contains("请输入正确的手机号"));

        // The main looper is moved 3 s forward so the previous message is gone before the next one
        // is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        type(R.id.phone, "13710000003");
        type(R.id.password, "abc124");
        Screens.click(login, R.id.login);
        Screens.waitUntil(() -> Screens.texts(login).contains("账号或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the snackbar times out
        Screens.click(login, R.id.showCode);
        // Asking for an SMS code with an empty image code shows the 4-digit message and sends
        // nothing.
        Screens.click(login, R.id.codeValueLayout);
        Screens.waitUntil(() -> Screens.texts(login).contains("请输入4位图片验证码"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        type(R.id.et_img_code, "abcd");
        Screens.click(login, R.id.codeValueLayout);
        Screens.waitUntil(() -> Screens.texts(login).contains("图形验证码错误"));
        // After a wrong image code, the default code view still shows and no SMS code was issued.
        assertTrue(login.findViewById(R.id.codeDefault).isShown());
        assertNull(Server.lastSmsCode("13710000003"));
    }
}
