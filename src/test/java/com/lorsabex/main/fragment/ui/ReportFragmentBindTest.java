/*
 * Drives the report tab for a logged-in member with no band. The member fills the tab's bind form
 * with a band's IMEI and PIN and goes through first-bind, after which the tab switches to its
 * reports layout. The last check reads the server's wearer record to confirm that the name entered
 * was stored for the wearer the app selected.
 */
package com.lorsabex.main.fragment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.Ui;
import com.lorsabex.bind.check.ui.CheckBandActivityTest;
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

/** The report tab of a member with no band shows the bind form; once bound, it shows the reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportFragmentBindTest {

    @Test
    public void bindFormBindsTheBandAndShowsTheReports() {
        App app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13911000021");
        // The band is created on the backend with the same IMEI and PIN that the form enters
        // below.
        Band.make("861100000000021", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(main.findViewById(R.id.report));
        View form = main.findViewById(R.id.lin_no_band);
        assertTrue(form.isShown());

        ((EditText) form.findViewById(R.id.imei)).setText("861100000000021");
        ((EditText) form.findViewById(R.id.pin)).setText("123456");
        Ui.tap(form.findViewById(R.id.next));
        FirstBindActivity first = Screens.next(main, FirstBindActivity.class);
        // The form must pass the IMEI on and mark the bind as started from the home
        // (BindFromCode.首页); the default of -1 makes a missing extra fail.
        assertEquals("861100000000021", first.getIntent().getStringExtra("imei"));
        assertEquals(BindFromCode.首页.key(), first.getIntent().getIntExtra("dataFromCode", -1));
        // The shared first-bind helper fills the band name, wearer name and phone and submits
        // them.
        CheckBandActivityTest.firstBind(first, "爷爷的手环", "王强", "13911000022");

        Screens.next(first, AddMoreAlertActivity.class);
        // Once first-bind has reached AddMoreAlertActivity, the report tab must show its bound
        // layout.
        assertTrue(main.findViewById(R.id.lin_have_band).isShown());
        synchronized (Server.LOCK) {
            // The wearer stored on the server under the app's selected wearer id must carry the
            // name given in the form.
            assertEquals("王强", Server.state().wearers.get(app.getMemberWearRef().getWearerId()).name);
        }
    }
}
