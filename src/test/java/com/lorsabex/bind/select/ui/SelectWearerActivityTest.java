/*
 * Covers binding a new band to a wearer who no longer has one. The member first binds a band to
 * wearer 孙丽 and unbinds it, which leaves that wearer on the server without a band. Checking a new
 * band then leads to the wearer list, not the first-bind form. Choosing the wearer and a relation
 * moves the new IMEI onto that wearer on the server, and makes the wearer the app's current one.
 */
package com.lorsabex.bind.select.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.Binds;
import com.lorsabex.bind.Ui;
import com.lorsabex.bind.check.ui.CheckBandActivity;
import com.lorsabex.model.bean.MemberWearRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Band;
import backend.Server;
import backend.Store;

/** A new band of a member whose wearer has none is bound to that wearer. */
@RunWith(RobolectricTestRunner.class)
public class SelectWearerActivityTest {

    @Test
    public void newBandIsBoundToTheChosenWearer() {
        App app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13911000041");
        String wearerId = Binds.firstBind(app, app.getToken(), "861100000000041", "孙丽").getWearerId();
        // The wearer stays on the server after the unbind, as the later wearers.get(wearerId)
        // shows.
        Binds.unbind(app, app.getToken(), "861100000000041");
        Band.make("861100000000042", Binds.PIN);

        CheckBandActivity check = Robolectric.buildActivity(CheckBandActivity.class).setup().get();
        Ui.type(check, R.id.imei, "861100000000042");
        Ui.type(check, R.id.pin, Binds.PIN);
        Ui.tap(check.findViewById(R.id.next));
        SelectWearerActivity select = Screens.next(check, SelectWearerActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The list must offer the wearer who lost the band.
        assertTrue(Screens.texts(select).contains("孙丽"));
        // Tapping the first row opens the relation picker. Position 8 is stored as relationId 9
        // and named 配偶 in the app's local row.
        Ui.tap(list.getChildAt(0));
        Ui.pick(8);

        Screens.waitUntil(select::isFinishing);
        assertTrue(check.isFinishing());
        synchronized (Server.LOCK) {
            assertEquals("861100000000042", Server.state().wearers.get(wearerId).imei);
            Store.Binding bind = Server.state().bindings.stream().filter(b -> b.wearerId.equals(wearerId)).findFirst().get();
            // Manager is still 1, because this member bound the wearer first.
            assertEquals(Integer.valueOf(1), bind.manager);
            assertEquals(Integer.valueOf(9), bind.relationId);
        }
        MemberWearRef ref = app.getComponent().getConfigManager().memberWearRefDao.findAll().get(0);
        assertEquals(wearerId, ref.getWearerId());
        assertEquals("配偶", ref.getRelationName());
        assertEquals(wearerId, app.getMemberWearRef().getWearerId());
    }
}
