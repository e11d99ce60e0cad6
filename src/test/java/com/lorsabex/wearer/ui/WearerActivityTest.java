/*
 * Checks the wearer screens against the local backend. The list shows a bound wearer, the detail
 * screen edits name, height and relation, and the medical history can be added, edited and
 * deleted. Each test logs in its own phone number, binds a device through Binds.firstBind to get a
 * wearer id, and after each UI step compares the screen with the server record read under
 * Server.LOCK. The fields app and wearerId are set at the start of a test or by openInfo and are
 * read by wearer(), so wearer() gives a useful record only after one of them has run.
 */
package com.lorsabex.wearer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.Binds;
import com.lorsabex.bind.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Server;
import backend.Store;

/** The member's wearers: the list, a wearer's details and their editing, the medical history. */
@RunWith(RobolectricTestRunner.class)
public class WearerActivityTest {
    private App app;
    private String wearerId;

    /**
     * Logs in, binds the device to a new wearer, and opens that wearer's detail screen with the id
     * extra. It returns only after the wearer's name is on screen, that is, once the details have
     * loaded.
     */
    private WearerInfoActivity openInfo(String phone, String imei) {
        app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, phone);
        wearerId = Binds.firstBind(app, app.getToken(), imei, "蒋文").getWearerId();
        WearerInfoActivity info = Robolectric.buildActivity(WearerInfoActivity.class,
                new Intent(app, WearerInfoActivity.class).putExtra("id", wearerId)).setup().get();
        Screens.waitUntil(() -> Screens.texts(info).contains("蒋文"));
        return info;
    }

    /**
     * Reads the server's record for the current wearerId under the backend lock.
     */
    private Store.Wearer wearer() {
        synchronized (Server.LOCK) {
            return Server.state().wearers.get(wearerId);
        }
    }

    @Test
    public void listOpensAWearerWhoseDetailsAreEdited() {
        app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13911000111");
        wearerId = Binds.firstBind(app, app.getToken(), "861100000000111", "沈清").getWearerId();
        WearerActivity list = Robolectric.buildActivity(WearerActivity.class).setup().get();
        Screens.waitUntil(() -> Screens.texts(list).contains("沈清"));
        // Taps the card in the first row, which holds the wearer just bound.
        Ui.tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.cardView));
        WearerInfoActivity info = Screens.next(list, WearerInfoActivity.class);
        Screens.waitUntil(() -> Screens.texts(info).contains("沈清"));
        assertTrue(Screens.texts(info).contains("男"));
        assertTrue(Screens.texts(info).contains("儿子"));

        Ui.tap(info.findViewById(R.id.name));
        // Ui.input fills the input dialog that the name row opens; the toast shows the change went
        // through before the next row is edited.
        Ui.input("沈清华");
        Screens.waitUntil(() -> "姓名修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Ui.tap(info.findViewById(R.id.rel_wear_shengao));
        // The wheel named options1 is moved by 30 through Ui.wheels; the stored height of 168
        // checked below is the value this move selects.
        Ui.wheels(new String[]{"options1"}, 30);
        Screens.waitUntil(() -> "身高修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Ui.tap(info.findViewById(R.id.relation));
        // Picking entry 0 of the relation list stores relationId 1 on the binding.
        Ui.pick(0);
        Screens.waitUntil(() -> "关系修改成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("沈清华", wearer().name);
        assertEquals(Integer.valueOf(168), wearer().stature);
        synchronized (Server.LOCK) {
            // The relation is kept on the binding between member and wearer rather than on the
            // wearer record, so it is looked up in the bindings by wearer id.
            assertEquals(Integer.valueOf(1), Server.state().bindings.stream().filter(b -> b.wearerId.equals(wearerId)).findFirst().get().relationId);
        }
        // The list screen below, which was not rebuilt, shows the new name; texts are compared
        // whole, so the new name does not count as the old one.
        assertTrue(Screens.texts(list).contains("沈清华"));
        assertFalse(Screens.texts(list).contains("沈清"));
    }

    @Test
    public void medicalHistoryIsAddedEditedAndDeleted() {
        WearerInfoActivity info = openInfo("13911000112", "861100000000112");
        Ui.tap(info.findViewById(R.id.addmedical));
        WearerMedicalHistoryAddActivity add = Screens.next(info, WearerMedicalHistoryAddActivity.class);
        Ui.tap(add.findViewById(R.id.rel_add));
        // Saving with an empty disease name shows the validation message on the add screen.
        assertTrue(Screens.texts(add).contains("病症名称不允许为空"));
        Ui.type(add, R.id.disease, "糖尿病");
        Ui.type(add, R.id.info, "控制饮食");
        Ui.tap(add.findViewById(R.id.rel_add));
        // The add screen finishes once it has saved; the detail screen then lists the new entry
        // and the server holds its info.
        Screens.waitUntil(add::isFinishing);
        assertTrue(Screens.texts(info).contains("糖尿病"));
        assertEquals("控制饮食", wearer().medicalHistoryList.get(0).info);

        LinearLayout histories = info.findViewById(R.id.medicalHistoryLayout);
        Ui.tap(histories.getChildAt(0).findViewById(R.id.edit));
        WearerMedicalHistoryEditActivity edit = Screens.next(info, WearerMedicalHistoryEditActivity.class);
        Ui.type(edit, R.id.hospital, "第一医院");
        Ui.tap(edit.findViewById(R.id.rel_save));
        Screens.waitUntil(edit::isFinishing);
        assertTrue(Screens.texts(info).contains("第一医院"));
        assertEquals("第一医院", wearer().medicalHistoryList.get(0).hospital);
        // There is still one row: editing replaced the row rather than adding another.
        assertEquals(1, histories.getChildCount());

        Ui.tap(histories.getChildAt(0).findViewById(R.id.del));
        // Ui.confirm accepts the delete dialog; the test waits for the row count to reach zero and
        // then checks that the server's list is empty too.
        Ui.confirm();
        Screens.waitUntil(() -> histories.getChildCount() == 0);
        assertTrue(wearer().medicalHistoryList.isEmpty());
    }
}
