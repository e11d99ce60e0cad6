/*
 * Walks the forgotten-password flow from the login screen against the local backend. The member is
 * stored with an encoded old password. The image code and then the SMS code are read from the
 * server and typed in, and the new password is set on the next screen. At the end both screens are
 * finishing and the backend holds the new encoded password.
 */
package com.lorsabex.member.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.utils.PasswordEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** A forgotten password reset from the login screen: SMS code, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void resetAForgottenPassword() {
        // The backend is started in the test itself, and the member is added before the login
        // screen is built.
        Server.start(Server.DEFAULT_PORT);
        Server.addMember("13730000001", PasswordEncoder.encode("old123"));
        App app = (App) RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login, R.id.forget);
        ForgetActivity forget = Screens.next(login, ForgetActivity.class);

        // The image code comes from the server for the app's stored device id, once the screen has
        // shown its image.
        type(forget, R.id.et_img_code, LoginActivityTest.imageCode(forget.findViewById(R.id.img_code), app));
        type(forget, R.id.phone, "13730000001");
        Screens.click(forget, R.id.codeValueLayout);
        Screens.waitUntil(() -> Server.lastSmsCode("13730000001") != null);
        type(forget, R.id.code, Server.lastSmsCode("13730000001"));
        String imageCode = ((EditText) forget.findViewById(R.id.et_img_code)).getText().toString();
        // Emptying the image code leaves the next button unclickable, even with phone and SMS code
        // filled. Restoring it re-enables the button.
        type(forget, R.id.et_img_code, "");
        assertFalse(forget.findViewById(R.id.next).isClickable());
        type(forget, R.id.et_img_code, imageCode);
        Screens.click(forget, R.id.next);
        ForgetPasswordActivity reset = Screens.next(forget, ForgetPasswordActivity.class);

        type(reset, R.id.password, "new123");
        type(reset, R.id.passwordConfirm, "new123");
        Screens.click(reset, R.id.submit);
        // Submitting finishes the reset screen and also the forget screen below it.
        Screens.waitUntil(reset::isFinishing);
        assertTrue(forget.isFinishing());
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The backend keeps the PasswordEncoder form, so the check encodes the new password the
        // same way.
        assertEquals(PasswordEncoder.encode("new123"), LoginActivityTest.member("13730000001").password);
    }
}
