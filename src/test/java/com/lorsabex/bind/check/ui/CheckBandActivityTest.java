/*
 * Drives the band check screen under Robolectric against the test server. Each test logs a member
 * in, makes a band with an IMEI and PIN, types both into the check screen and taps next. A band
 * that exists and matches leads to the first-bind form, which firstBind fills in. Binding then
 * opens the ask-for-more alert; when the check was opened from registration, the main tabs open
 * first and they open the alert. Results are read from the server state under Server.LOCK and from
 * the app's stored wearer reference. A wrong IMEI or PIN must keep the screen open and show the
 * server's message.
 */
package com.lorsabex.bind.check.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.Ui;
import com.lorsabex.bind.first.ui.AddMoreAlertActivity;
import com.lorsabex.bind.first.ui.FirstBindActivity;
import com.lorsabex.constants.BindFromCode;
import com.lorsabex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Band;
import backend.Server;
import backend.Store;

/** Binding a band by IMEI and PIN from the band list: the first bind fills in the wearer. */
@RunWith(RobolectricTestRunner.class)
public class CheckBandActivityTest {

    /**
     * Opens the check screen with the 设备列表 source code in dataFromCode, types the IMEI and PIN and
     * taps next. It returns the screen so the caller can follow the screen it starts or read its
     * messages.
     */
    private CheckBandActivity check(App app, String imei, String pin) {
        Intent intent = new Intent(app, CheckBandActivity.class).putExtra("dataFromCode", BindFromCode.设备列表.key());
        CheckBandActivity check = Robolectric.buildActivity(CheckBandActivity.class, intent).setup().get();
        Ui.type(check, R.id.imei, imei);
        Ui.type(check, R.id.pin, pin);
        Ui.tap(check.findViewById(R.id.next));
        return check;
    }

    /** Fills in the first bind (relation 母亲, sex 女, contact 李明 13911000003) and binds. */
    public static void firstBind(FirstBindActivity first, String alias, String wearer, String phone) {
        Ui.type(first, R.id.eq_name, alias);
        Ui.tap(first.findViewById(R.id.rel_wearer_relation));
        // Pick position 1 is the second relation entry, which the first test expects stored as
        // relationId 2. Across these tests the stored relation id is always the pick position plus
        // one.
        Ui.pick(1);
        Ui.type(first, R.id.txt_wearer_name, wearer);
        Ui.type(first, R.id.txt_wearer_phone, phone);
        Ui.tap(first.findViewById(R.id.rel_wearer_sex));
        // The second entry on the sex picker is stored as sex 2.
        Ui.pick(1);
        Ui.type(first, R.id.contacts_name, "李明");
        Ui.type(first, R.id.contacts_phone, "13911000003");
        // Bind is tapped only after every field is filled, so the whole form goes to the server in
        // one submit.
        Ui.tap(first.findViewById(R.id.bind));
    }

    @Test
    public void firstBindSavesTheWearerAndAsksForMore() {
        App app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13911000001");
        // The band must exist on the server before the check, or the screen answers with the
        // not-found message, as in the last test.
        Band.make("861100000000001", "123456");

        CheckBandActivity check = check(app, "861100000000001", "123456");
        FirstBindActivity first = Screens.next(check, FirstBindActivity.class);
        firstBind(first, "妈妈的手环", "李芳", "13911000002");

        AddMoreAlertActivity alert = Screens.next(first, AddMoreAlertActivity.class);
        // The alert carries the new wearer's id, which is the key into the server's wearers map
        // below.
        String wearerId = alert.getIntent().getStringExtra("wearerId");
        assertTrue(first.isFinishing());
        assertTrue(check.isFinishing());
        // Server state is read while holding Server.LOCK, as in every test here.
        synchronized (Server.LOCK) {
            Store.Wearer wearer = Server.state().wearers.get(wearerId);
            assertEquals("李芳", wearer.name);
            assertEquals(Integer.valueOf(2), wearer.sex);
            assertEquals("861100000000001", wearer.imei);
            assertEquals("13911000003", wearer.contacts.get(0).phone);
            // findFirst().get() throws if the bind created no binding for this wearer, which fails
            // the test.
            Store.Binding bind = Server.state().bindings.stream().filter(b -> b.wearerId.equals(wearerId)).findFirst().get();
            assertEquals("妈妈的手环", bind.alias);
            assertEquals(Integer.valueOf(2), bind.relationId);
        }
        assertEquals(wearerId, app.getMemberWearRef().getWearerId());
        // The local row marks this member as manager (1) because it bound the band first. A member
        // who joins later gets 0, as OtherBindActivityTest shows.
        assertEquals(Integer.valueOf(1), app.getComponent().getConfigManager().memberWearRefDao.findAll().get(0).getIsManager());
    }

    @Test
    public void bindRightAfterRegistrationOpensTheMainTabsThenAsksForMore() {
        App app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13911000004");
        Band.make("861100000000004", "123456");
        // The 注册 source code, used here in place of 设备列表, changes where a finished bind leads: to
        // the main tabs before the alert.
        Intent intent = new Intent(app, CheckBandActivity.class).putExtra("dataFromCode", BindFromCode.注册.key());
        CheckBandActivity check = Robolectric.buildActivity(CheckBandActivity.class, intent).setup().get();
        Ui.type(check, R.id.imei, "861100000000004");
        Ui.type(check, R.id.pin, "123456");
        Ui.tap(check.findViewById(R.id.next));

        FirstBindActivity first = Screens.next(check, FirstBindActivity.class);
        firstBind(first, "外婆的手环", "赵兰", "13911000005");
        MainActivity main = Screens.next(first, MainActivity.class);
        AddMoreAlertActivity alert = Screens.next(main, AddMoreAlertActivity.class);
        // The wearer id the main screen hands to the alert must be the wearer the app now holds as
        // current.
        assertEquals(app.getMemberWearRef().getWearerId(), alert.getIntent().getStringExtra("wearerId"));
    }

    @Test
    public void wrongImeiOrPinShowsTheServersMessage() {
        App app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13911000011");
        Band.make("861100000000011", "123456");

        // The server only has IMEI ...011, so ...019 is unknown.
        CheckBandActivity unknown = check(app, "861100000000019", "123456");
        Screens.waitUntil(() -> Screens.texts(unknown).contains("设备不存在，请检查IMEI号"));
        // The right IMEI, but a PIN that differs from the 123456 the band was made with.
        CheckBandActivity wrongPin = check(app, "861100000000011", "654321");
        Screens.waitUntil(() -> Screens.texts(wrongPin).contains("设备密码错误"));
        // Neither failure starts another screen.
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertNull(shadowOf(wrongPin).getNextStartedActivity());
    }
}
