/*
 * Starts the app at SplashActivity and prints each screen reached, with its texts, through
 * Screens.print. With no login, the splash leads to the guide, the guide's last page leads to
 * login, and opening the guide again must still leave a single map-type row. With a member logged
 * in, the splash leads to MainActivity, and each bottom tab is clicked to check that the pager
 * follows.
 */
package com.lorsabex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.guide.GuideActivity;
import com.lorsabex.model.bean.MapType;
import com.lorsabex.member.ui.LoginActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;

/**
 * The app from its launcher, as the README's start command runs it: each screen reached is printed
 * with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        Server.start(Server.DEFAULT_PORT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.print(splash);

        GuideActivity guide = Screens.next(splash, GuideActivity.class);
        Screens.print(guide);
        // A second guide is built and then recreated; the map-type count below must still be one,
        // so repeated guide visits do not add rows.
        Robolectric.buildActivity(GuideActivity.class).setup().recreate();   // a later visit, then a rotation
        assertEquals(1, Realm.getDefaultInstance().where(MapType.class).findAll().size());
        ((ViewPager) guide.findViewById(R.id.in_viewpager)).setCurrentItem(3);
        // The pager is moved to page index 3 first, and the next button there leads to login.
        guide.findViewById(R.id.bt_next).performClick();

        LoginActivity login = Screens.next(guide, LoginActivity.class);
        Screens.print(login);
        assertTrue(login.findViewById(R.id.login).isShown());
    }

    @Test
    public void loggedInMemberReachesTheMainTabs() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Logging in first makes the splash go to MainActivity instead of the guide.
        Accounts.logIn(app, "13900000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        MainActivity main = Screens.next(splash, MainActivity.class);
        Screens.print(main);
        ViewPager pager = main.findViewById(R.id.viewPager);
        int[] tabs = {R.id.main, R.id.report, R.id.message, R.id.center};
        // Tabs are clicked from last to first, so each click moves the pager away from where it
        // stands, since it starts on item 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            Screens.waitUntil(() -> true);
            Screens.print(main);
            assertEquals(i, pager.getCurrentItem());
        }
    }
}
