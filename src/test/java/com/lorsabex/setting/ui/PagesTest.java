/*
 * Drives the app's screens under Robolectric to check that the pages linked from the home centre
 * tab, the settings screen and the registration screen open with the expected content. One test
 * logs a member in through Accounts before MainActivity is built, then clicks through the Screens
 * helpers, which click a view and return the activity it started. The hotline page's JavaScript
 * bridge is called directly to check the dial intent and the closing of the page. The settings and
 * registration steps build their own activities and do not go through the home screen.
 */
package com.lorsabex.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.member.ui.RegActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hotline, help, about and user agreement pages open from the screens that link to them. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void hotlineHelpAboutAndAgreementOpen() {
        App app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13790000101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, R.id.center);
        Screens.click(main, R.id.hotline);
        HotLineActivity hotline = Screens.next(main, HotLineActivity.class);
        WebView page = hotline.findViewById(R.id.webview);
        assertEquals("https://app.vendor.example/hotline.html", shadowOf(page).getLastLoadedUrl());
        // The bridge is fetched from the WebView's shadow under the name the page's script uses,
        // so the test calls the same object the page would; the cast fails if an object of another
        // type is registered under that name.
        HotLineActivity.HotLineJsBridge bridge = (HotLineActivity.HotLineJsBridge) shadowOf(page).getJavascriptInterface("android");
        bridge.callPhone("4008008888");   // as the page's script calls it
        // getNextStartedActivity reads the hotline activity's own queue of started intents, so the
        // dial intent must be the first one that screen started and that has not yet been read.
        Intent dial = shadowOf(hotline).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008008888", dial.getDataString());
        // back() on the bridge ends the hotline activity itself, which is checked through
        // isFinishing rather than by waiting for another screen.
        bridge.back();
        assertTrue(hotline.isFinishing());

        Screens.click(main, R.id.help);
        assertTrue(Screens.texts(Screens.next(main, HelpActivity.class)).contains("帮助"));

        // SettingActivity and RegActivity are built on their own rather than reached from the home
        // screen, so these steps do not depend on the navigation above.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(setting, R.id.about_us);
        assertTrue(Screens.next(setting, AboutAsActivity.class).findViewById(R.id.webview).isShown());

        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        Screens.click(reg, R.id.txt_agree);
        UserAgreeActivity agreement = Screens.next(reg, UserAgreeActivity.class);
        assertTrue(Screens.texts(agreement).contains("用户协议"));
        // The agreement screen is checked twice: once for its title among the visible texts, and
        // once for the address its WebView last loaded.
        assertEquals("https://app.vendor.example/agreement.html", shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
