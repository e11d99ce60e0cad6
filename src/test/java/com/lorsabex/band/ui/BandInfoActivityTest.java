/*
 * Each test logs a member in on this device with Accounts, arranges bands, wearers and guardians
 * at the server through Binds, then drives the real screens with Ui and Screens. It checks both
 * what the screens show and the server's state, always reading that state under Server.LOCK. open,
 * or the test itself, sets app and ref, and bindOf and wearer depend on ref. countdownClock takes
 * over RxJava's computation scheduler so that code countdowns move only when the test advances
 * them, and resetRxJava undoes this after every test.
 */
package com.lorsabex.band.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.Binds;
import com.lorsabex.bind.Ui;
import com.lorsabex.bind.check.ui.CheckBandActivity;
import com.lorsabex.constants.BindFromCode;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.utils.PasswordEncoder;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Server;
import backend.Store;

/**
 * The band list and a band's info: its name, IMEI and service end; renaming it, its QR code; its
 * emergency contacts and guardians, added and deleted; unbinding it.
 */
@RunWith(RobolectricTestRunner.class)
public class BandInfoActivityTest {
    /**
     * These fields must be set, by open or at the start of a test, before bindOf or wearer is
     * called.
     */
    private App app;
    private MemberWearRef ref;

    /** The info of a band just bound by phone, opened as the band list opens it. */
    private BandInfoActivity open(String phone, String imei) {
        app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, phone);
        ref = Binds.firstBind(app, app.getToken(), imei, "郑和");
        // These are the same two extras the band list passes, as
        // listShowsTheBandsAndOpensTheirInfoOrBinding checks.
        Intent intent = new Intent(app, BandInfoActivity.class).putExtra("wearerId", ref.getWearerId()).putExtra("id", ref.getId());
        BandInfoActivity info = Robolectric.buildActivity(BandInfoActivity.class, intent).setup().get();
        // The IMEI appears only once the screen's request to the server has been answered, so the
        // screen is fully loaded when this returns.
        Screens.waitUntil(() -> Screens.texts(info).contains(imei));
        return info;
    }

    /** The bind of the member with phone to the wearer at the server, or null. */
    private Store.Binding bindOf(String phone) {
        // Holding the lock stops server threads from changing the state while the streams read it.
        synchronized (Server.LOCK) {
            // An unknown phone gives null. Otherwise this returns the first binding that joins
            // that member to the wearer of ref.
            Store.Member member = Server.state().members.values().stream().filter(m -> m.phone.equals(phone)).findFirst().orElse(null);
            return member == null ? null : Server.state().bindings.stream()
                    .filter(b -> b.wearerId.equals(ref.getWearerId()) && b.memberId.equals(member.id)).findFirst().orElse(null);
        }
    }

    /** 添加监护人 with the guardian's phone. */
    private CheckBinderActivity invite(BandInfoActivity info, String phone) {
        Ui.tap(info.findViewById(R.id.addBinder));
        CheckBinderActivity check = Screens.next(info, CheckBinderActivity.class);
        Ui.type(check, R.id.phone, phone);
        Ui.tap(check.findViewById(R.id.rel_next));
        return check;
    }

    /** The clock of the screens' 60 s code countdowns (RxJava's computation scheduler), moved on by the test. */
    private static TestScheduler countdownClock() {
        TestScheduler clock = new TestScheduler();
        // From here on, every computation-scheduler task runs on this clock, which stands still
        // until triggerActions or advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        return clock;
    }

    /** Waits out the screen's countdown, taps 获取验证码 and sees the countdown start again. */
    private static void resendTheCode(Activity screen, TestScheduler clock) {
        TextView timer = screen.findViewById(R.id.timerCode);
        // triggerActions runs only the tasks that are already due. The loop ends once the
        // countdown has started and shows 59.
        Screens.waitUntil(() -> {
            clock.triggerActions();
            return "59".contentEquals(timer.getText());
        });
        // Sixty seconds run the countdown out, after which the screen hides the timer and getCode
        // can be tapped again.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        Screens.waitUntil(() -> !timer.isShown());
        Ui.tap(screen.findViewById(R.id.getCode));
        Screens.waitUntil(() -> {
            clock.triggerActions();
            return timer.isShown() && "59".contentEquals(timer.getText());
        });
    }

    @After
    public void resetRxJava() {
        // Without this reset, a later test would keep the TestScheduler and its countdowns would
        // never advance.
        RxJavaPlugins.reset();
    }

    private Store.Wearer wearer() {
        synchronized (Server.LOCK) {
            return Server.state().wearers.get(ref.getWearerId());
        }
    }

    @Test
    public void listShowsTheBandsAndOpensTheirInfoOrBinding() {
        app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13911000071");
        // With no binds yet, the list shows its empty-state layout.
        BandListActivty empty = Robolectric.buildActivity(BandListActivty.class).setup().get();
        Screens.waitUntil(() -> empty.findViewById(R.id.lin_no_data).isShown());
        Binds.firstBind(app, app.getToken(), "861100000000071", "钱进");
        ref = Binds.firstBind(app, app.getToken(), "861100000000072", "钱多");

        // A fresh list is built after the two binds exist, so it loads both when it is created.
        BandListActivty list = Robolectric.buildActivity(BandListActivty.class).setup().get();
        Screens.waitUntil(() -> Screens.texts(list).contains("861100000000072"));
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("861100000000071", "钱进的手环", "钱多的手环")));
        // The second card belongs to the later bind, 钱多, as the extras checked below confirm.
        Ui.tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.cardView));
        BandInfoActivity info = Screens.next(list, BandInfoActivity.class);
        assertEquals(ref.getWearerId(), info.getIntent().getStringExtra("wearerId"));
        assertEquals(ref.getId(), info.getIntent().getStringExtra("id"));
        Screens.waitUntil(() -> Screens.texts(info).contains("钱多的手环"));

        Ui.tap(list.findViewById(R.id.band_list_add));
        CheckBandActivity bind = Screens.next(list, CheckBandActivity.class);
        // Adding from the list opens the bind check with dataFromCode set to 设备列表.
        assertEquals(BindFromCode.设备列表.key(), bind.getIntent().getIntExtra("dataFromCode", -1));
        Ui.tap(list.findViewById(R.id.band_list_back));
        assertTrue(list.isFinishing());
    }

    @Test
    public void infoIsShownAndTheBandRenamed() {
        BandInfoActivity info = open("13911000081", "861100000000081");
        assertTrue(Screens.texts(info).contains("郑和的手环"));
        // The service end comes from the server and is shown in the yyyy-MM-dd format.
        assertTrue(Screens.texts(info).contains(new SimpleDateFormat("yyyy-MM-dd").format(Server.serviceEndTime("861100000000081"))));
        // 13900009999 is the one contact that Binds.firstBind adds.
        assertTrue(Screens.texts(info).contains("13900009999"));

        Ui.tap(info.findViewById(R.id.rel_name));
        // The rename goes through an input dialog, and success is reported with the toast 修改成功.
        Ui.input("郑和新手环");
        Screens.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screens.texts(info).contains("郑和新手环"));
        synchronized (Server.LOCK) {
            assertEquals("郑和新手环", Server.state().bindings.stream().filter(b -> b.id.equals(ref.getId())).findFirst().get().alias);
        }
        // Storing the new name on this device stops at MemberWearRefDao.setAlias3, whose query field
        // is blank in the source: the band keeps its old name here.
    }

    @Test
    public void qrCodeOfTheBandReadsItsImei() {
        BandInfoActivity info = open("13911000082", "861100000000082");
        Ui.tap(info.findViewById(R.id.band_qrcode));
        BuildQrCodeActivity qr = Screens.next(info, BuildQrCodeActivity.class);
        ImageView image = qr.findViewById(R.id.img_qrcode);
        // The QR image is set only after it has been built, so the test waits for the
        // RoundedDrawable before decoding its source bitmap.
        Screens.waitUntil(() -> image.getDrawable() instanceof RoundedDrawable);

        assertEquals("861100000000082", QRCodeDecoder.syncDecodeQRCode(((RoundedDrawable) image.getDrawable()).getSourceBitmap()));
    }

    @Test
    public void emergencyContactsAreAddedAndDeleted() {
        BandInfoActivity info = open("13911000083", "861100000000083");
        Ui.tap(info.findViewById(R.id.addContacts));
        AddLinkMainActivity add = Screens.next(info, AddLinkMainActivity.class);
        Ui.type(add, R.id.name, "冯雪");
        Ui.type(add, R.id.phone, "23456789012");
        Ui.tap(add.findViewById(R.id.rel_add));
        // An invalid phone shows reg_phone_error, and the screen stays open for a corrected
        // number.
        assertTrue(Screens.texts(add).contains(add.getString(R.string.reg_phone_error)));
        Ui.type(add, R.id.phone, "13911000084");
        Ui.tap(add.findViewById(R.id.rel_add));
        Screens.waitUntil(add::isFinishing);
        assertTrue(Screens.texts(info).contains("冯雪"));
        // Index 1 is used because the contact from firstBind is already at index 0.
        assertEquals("冯雪", wearer().contacts.get(1).name);

        RecyclerView contacts = info.findViewById(R.id.contacts_recy);
        // The first row is the firstBind contact. Once the deletion is confirmed, only 冯雪 remains,
        // and the row of that sole contact offers no delete button.
        Ui.tap(contacts.getChildAt(0).findViewById(R.id.delete));
        Ui.confirm();
        Screens.waitUntil(() -> !Screens.texts(info).contains("13900009999"));
        assertEquals(1, wearer().contacts.size());
        assertEquals("冯雪", wearer().contacts.get(0).name);
        assertFalse(contacts.getChildAt(0).findViewById(R.id.delete).isShown());
    }

    @Test
    public void memberIsAddedAsGuardianWithTheirSmsCodeThenDeleted() {
        // The guardian's account exists before the invite, so the check leads to
        // AddBinderActivity. An unknown phone, as in the next test, leads to RegBinderActivity
        // instead.
        Binds.token((App) RuntimeEnvironment.getApplication(), "13911000092");
        // The clock is installed before any screen opens, so every countdown in this test uses it.
        TestScheduler clock = countdownClock();
        BandInfoActivity info = open("13911000091", "861100000000091");
        CheckBinderActivity check = invite(info, "13911000092");
        AddBinderActivity add = Screens.next(check, AddBinderActivity.class);
        // Confirm stays disabled until a code has been requested and entered.
        assertFalse(add.findViewById(R.id.rel_confirm).isClickable());
        resendTheCode(add, clock);
        Ui.type(add, R.id.code, Server.lastSmsCode("13911000092"));
        Ui.tap(add.findViewById(R.id.txt_relation));
        // The relation picked is the index plus one: item 2 stores relationId 3, as checked below,
        // and item 0 stores 1 in the next test.
        Ui.pick(2);
        Ui.tap(add.findViewById(R.id.rel_confirm));

        Screens.waitUntil(add::isFinishing);
        assertTrue(check.isFinishing());
        // A guardian added this way is stored with manager 0, while the band's manager keeps 1, as
        // the last test shows.
        assertEquals(Integer.valueOf(0), bindOf("13911000092").manager);
        assertEquals(Integer.valueOf(3), bindOf("13911000092").relationId);
        Screens.waitUntil(() -> Screens.texts(info).contains("13911000092"));

        Ui.tap(((RecyclerView) info.findViewById(R.id.binder_recy)).getChildAt(0).findViewById(R.id.delete));
        Ui.confirm();
        // The whole guardians section hides once its last guardian is deleted.
        Screens.waitUntil(() -> !info.findViewById(R.id.binder_layout).isShown());
        assertNull(bindOf("13911000092"));
    }

    @Test
    public void unknownPhoneGetsANewAccountAsGuardian() {
        TestScheduler clock = countdownClock();
        BandInfoActivity info = open("13911000093", "861100000000093");
        CheckBinderActivity check = invite(info, "13911000094");
        RegBinderActivity reg = Screens.next(check, RegBinderActivity.class);
        assertFalse(reg.findViewById(R.id.rel_confirm).isClickable());
        resendTheCode(reg, clock);
        assertTrue(Screens.texts(reg).contains("验证码已重新发送"));
        Ui.type(reg, R.id.code, Server.lastSmsCode("13911000094"));
        Ui.type(reg, R.id.pwd, "qwe123");
        Ui.type(reg, R.id.againpwd, "qwe124");
        Ui.tap(reg.findViewById(R.id.txt_relation));
        Ui.pick(0);
        Ui.tap(reg.findViewById(R.id.rel_confirm));
        // Passwords that differ are rejected with reg_pwd_differ, and the screen stays open.
        assertTrue(Screens.texts(reg).contains(reg.getString(R.string.reg_pwd_differ)));
        Ui.type(reg, R.id.againpwd, "qwe123");
        Ui.tap(reg.findViewById(R.id.rel_confirm));

        Screens.waitUntil(reg::isFinishing);
        assertTrue(check.isFinishing());
        assertEquals(Integer.valueOf(1), bindOf("13911000094").relationId);
        synchronized (Server.LOCK) {
            // The new account's password is stored encoded, the same way Accounts encodes a login
            // password.
            assertEquals(PasswordEncoder.encode("qwe123"), Server.state().members.get(bindOf("13911000094").memberId).password);
        }
        Screens.waitUntil(() -> Screens.texts(info).contains("13911000094"));
    }

    /** Unbinding stops after the server's answer, at MemberWearRefDao.deleteByWearerId, whose query field is blank in the source. */
    @Test
    public void managerUnbindsOnTheUnbindScreenAndFreesTheBand() {
        BandInfoActivity info = open("13911000101", "861100000000101");
        Ui.tap(info.findViewById(R.id.un_bind));
        UnBindActivity unbind = Screens.next(info, UnBindActivity.class);
        assertEquals(ref.getId(), unbind.getIntent().getStringExtra("id"));
        assertTrue(Screens.texts(unbind).contains("861100000000101"));

        // After the unbind, the server drops the binding and clears both the device's wearer and
        // the wearer's IMEI, while the wearer itself is kept.
        Ui.tap(unbind.findViewById(R.id.rel_unbind));
        Screens.waitUntil(() -> bindOf("13911000101") == null);
        synchronized (Server.LOCK) {
            assertNull(Server.state().devices.get("861100000000101").wearerId);
            assertNull(Server.state().wearers.get(ref.getWearerId()).imei);
        }
    }

    @Test
    public void guardianUnbindsAfterConfirmingAndEndsOnlyTheirBind() {
        app = (App) RuntimeEnvironment.getApplication();
        // 13911000103 becomes the manager through the API only. This device then logs in as
        // 13911000102 and joins as a guardian with the manager's SMS code.
        Binds.firstBind(app, Binds.token(app, "13911000103"), "861100000000102", "卫兰");
        Accounts.logIn(app, "13911000102");
        ref = Binds.join(app, app.getToken(), "861100000000102", "13911000103");
        BandInfoActivity info;
        synchronized (Server.LOCK) {   // the info answers after unbind is tapped: it asks as it does a guardian
            info = Robolectric.buildActivity(BandInfoActivity.class, new Intent(app, BandInfoActivity.class)
                    .putExtra("wearerId", ref.getWearerId()).putExtra("id", ref.getId())).setup().get();
            info.findViewById(R.id.un_bind).performClick();
        }
        // Once the lock is released, the info's pending load finishes, which the IMEI on screen
        // confirms.
        Screens.waitUntil(() -> Screens.texts(info).contains("861100000000102"));
        Ui.tap(info.findViewById(R.id.un_bind));
        Ui.confirm();

        Screens.waitUntil(() -> bindOf("13911000102") == null);
        // Only the guardian's bind ends. The manager's bind remains, still with manager 1.
        assertEquals(Integer.valueOf(1), bindOf("13911000103").manager);
    }
}
