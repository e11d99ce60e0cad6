/*
 * Checks the settings screen against the in-process backend. The two push switches write the
 * member's flags on the server, the map provider choice is stored in the local config, clearing
 * the cache empties Glide's photo cache, and logging out returns to login and drops both the local
 * and the server session. Each test logs in its own number through Accounts, builds the activity
 * directly, drives it through the Screens helpers and then reads the server's state under
 * Server.LOCK or the app's config DAOs. Checks wait on toasts or view states because the server's
 * answers arrive asynchronously.
 */
package com.lorsabex.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.main.guide.GuideActivity;
import com.lorsabex.member.ui.LoginActivity;
import com.lorsabex.widget.fence.SwitchButton;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;
import backend.Store;

/** Settings: message switches, map provider, clearing the cache, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Polls until the latest dialog is a MaterialDialog that is showing, then returns it. The
     * one-slot array lets the lambda keep the dialog it tested, since a lambda can only assign
     * through an effectively final reference.
     */
    static MaterialDialog dialog() {
        Dialog[] d = new Dialog[1];
        Screens.waitUntil(() -> (d[0] = ShadowDialog.getLatestDialog()) instanceof MaterialDialog && d[0].isShowing());
        return (MaterialDialog) d[0];
    }

    /**
     * Reads the member record while holding Server.LOCK, the same lock the tests take for every
     * read of the server's state.
     */
    private static Store.Member member(String id) {
        synchronized (Server.LOCK) {
            Store.Member m = Server.state().members.get(id);
            return m;
        }
    }

    @Test
    public void messageSwitchesAreSaved() {
        String id = Accounts.logIn(app, "13780000001").getId();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton pushApp = setting.findViewById(R.id.switch_push_app), pushSms = setting.findViewById(R.id.switch_push_sms);
        Screens.waitUntil(() -> !pushSms.isChecked());   // as the server holds them: app on, SMS off
        assertTrue(pushApp.isChecked());

        Screens.click(setting, R.id.switch_push_sms);
        // Each click sends a request, and the toast comes only with the server's answer, so
        // waiting for it orders the check of the stored flag after the write.
        Screens.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // SMS was off, so the first click stores 1 and the second click below stores 0 again.
        assertEquals(Integer.valueOf(1), member(id).pushSms);
        // The toast is reset between clicks; otherwise the previous toast, which has the same
        // text, would end the next wait before the second request finished.
        ShadowToast.reset();
        Screens.click(setting, R.id.switch_push_sms);
        Screens.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(0), member(id).pushSms);
        ShadowToast.reset();
        Screens.click(setting, R.id.switch_push_app);
        Screens.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(0), member(id).pushApp);
        assertFalse(pushApp.isChecked());
    }

    @Test
    public void mapProviderAndClearingTheCache() throws Exception {
        Robolectric.buildActivity(GuideActivity.class).setup();   // the first start stores the map provider
        Accounts.logIn(app, "13780000002");
        Screens.freshProcess();
        // A 2048-byte file in Glide's photo cache gives the cache label a known size: 2048 / 1024
        // shows as 2.0KB.
        File cached = new File(Glide.getPhotoCacheDir(app), "cached-image.0");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView mapType = setting.findViewById(R.id.map_type), cache = setting.findViewById(R.id.txt_clear_cache);
        assertEquals("高德地图", mapType.getText().toString());

        Screens.click(setting, R.id.rel_map);
        // Adapter position 1 is the second entry of the provider list; choosing it changes the
        // label and stores status 1 in the map type table.
        dialog().getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("腾讯地图", mapType.getText().toString());
        assertEquals(Integer.valueOf(1), app.getComponent().getConfigManager().mapTypeDao.findMapType().getStatus());

        assertEquals("2.0KB", cache.getText().toString());
        Screens.click(setting, R.id.rel_clear);
        // After the positive button confirms, the label is read only once the toast arrives, and
        // the file's removal is waited for on its own rather than asserted.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitUntil(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.0B", cache.getText().toString());
        Screens.waitUntil(() -> !cached.exists());
    }

    @Test
    public void logoutGoesBackToLoginAndClearsLocalData() {
        Accounts.logIn(app, "13780000003");
        // The token is kept before logout so that the server's token table can be checked for it
        // afterwards.
        String token = app.token;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity is built first so that the test can check that logout finishes the screen
        // below settings as well as settings itself.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(setting, R.id.logout);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Screens.next(setting, LoginActivity.class);
        assertTrue(setting.isFinishing() && main.isFinishing());
        assertNull(app.getComponent().getConfigManager().configDao.findLoginMember());
        assertNull(app.getMemberWearRef());
        synchronized (Server.LOCK) {
            assertFalse(Server.state().tokens.containsKey(token));
        }
    }
}
