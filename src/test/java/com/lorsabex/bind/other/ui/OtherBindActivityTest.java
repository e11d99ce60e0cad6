/*
 * Checks joining a band that another member already manages. Member ...051 binds the band first
 * through Binds. Member ...052 then logs in, checks the same IMEI and PIN, and lands on the
 * other-bind screen. That screen names the manager and needs the SMS code the server sent to the
 * manager's phone. A wrong code must be refused. The right code then binds the second member as a
 * non-manager, both on the server and in the app's stored reference.
 */
package com.lorsabex.bind.other.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.Binds;
import com.lorsabex.bind.Ui;
import com.lorsabex.bind.check.ui.CheckBandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;
import backend.Store;

/** A band with a manager is joined with the SMS code the manager receives. */
@RunWith(RobolectricTestRunner.class)
public class OtherBindActivityTest {

    @Test
    public void bandIsJoinedWithTheManagersSmsCode() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The first member binds the band and so becomes its manager. Only after that does the app
        // log in as the joiner.
        String wearerId = Binds.firstBind(app, Binds.token(app, "13911000051"), "861100000000051", "周强").getWearerId();
        Accounts.logIn(app, "13911000052");

        CheckBandActivity check = Robolectric.buildActivity(CheckBandActivity.class).setup().get();
        Ui.type(check, R.id.imei, "861100000000051");
        Ui.type(check, R.id.pin, Binds.PIN);
        Ui.tap(check.findViewById(R.id.next));
        OtherBindActivity other = Screens.next(check, OtherBindActivity.class);
        // Bind is not clickable when the screen opens.
        assertFalse(other.findViewById(R.id.bind).isClickable());
        assertTrue(Screens.texts(other).contains("您需要与守护仪购买人(用户005113911000051)短信确认"));
        // The countdown shows once the server has sent the code.
        Screens.waitUntil(() -> other.findViewById(R.id.timerCode).isShown());
        Ui.tap(other.findViewById(R.id.rel_wearer_relation));
        Ui.pick(2);
        // This is the code the test server recorded for the manager's phone, not the joiner's.
        String code = Server.lastSmsCode("13911000051");

        // Sends 1111 if the real code is 0000 and 0000 otherwise, so the wrong code can never
        // match by chance.
        Ui.type(other, R.id.auth_code, code.equals("0000") ? "1111" : "0000");
        Ui.tap(other.findViewById(R.id.bind));
        Screens.waitUntil(() -> Screens.texts(other).contains("验证码错误"));
        Ui.type(other, R.id.auth_code, code);
        Ui.tap(other.findViewById(R.id.bind));

        Screens.waitUntil(other::isFinishing);
        // A successful join closes the check screen as well.
        assertTrue(check.isFinishing());
        synchronized (Server.LOCK) {
            Store.Binding bind = Server.state().bindings.stream()
                    .filter(b -> b.wearerId.equals(wearerId) && b.memberId.equals(app.getLoginUserId())).findFirst().get();
            assertEquals(Integer.valueOf(0), bind.manager);
            // Manager is 0 because the band already had one. Pick position 2 is stored as
            // relationId 3.
            assertEquals(Integer.valueOf(3), bind.relationId);
        }
        assertEquals(Integer.valueOf(0), app.getComponent().getConfigManager().memberWearRefDao.findAll().get(0).getIsManager());
    }
}
