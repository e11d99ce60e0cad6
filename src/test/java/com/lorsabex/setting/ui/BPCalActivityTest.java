/*
 * Runs blood pressure calibration against the test server. Steps one and two lead to step three,
 * started either from the home pressure tile with type 0 or from the calibration screen with type
 * 1. Step three checks the heart rate, systolic and diastolic values and submits them. The tests
 * read the stored values from `Server` under its lock and check the selected ref's bpCal flag; the
 * second test reopens the calibration screen to see the values and clears them.
 */
package com.lorsabex.setting.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.recharge.BoundBand;
import com.lorsabex.setting.ui.bpcal.StepOneActivity;
import com.lorsabex.setting.ui.bpcal.StepThreeActivity;
import com.lorsabex.setting.ui.bpcal.StepTwoActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Band;
import backend.Server;

/** Blood pressure calibration: the three steps from the home tile, the calibration screen, clearing it. */
@RunWith(RobolectricTestRunner.class)
public class BPCalActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Returns the wearer's calibration array, read under the server lock; it is null once cleared.
     */
    private static int[] bpCal(String wearerId) {
        synchronized (Server.LOCK) {
            return Server.state().wearers.get(wearerId).bpCal;
        }
    }

    /**
     * Steps one and two need only their next button; the method returns the third step that the
     * second one starts.
     */
    private static StepThreeActivity stepsOneAndTwo(StepOneActivity one) {
        Screens.click(one, R.id.next);
        StepTwoActivity two = Screens.next(one, StepTwoActivity.class);
        Screens.click(two, R.id.next);
        return Screens.next(two, StepThreeActivity.class);
    }

    @Test
    public void theHomeBpTileAsksForACalibrationFirst() {
        MemberWearRef ref = BoundBand.withService(app, "13790000001", "865100000000021");
        // A reading a minute old gives the tile values to show once calibration is done.
        Band.of("865100000000021").bloodPressure(121, 79, System.currentTimeMillis() - 60_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> main.findViewById(R.id.scrollView).isShown());
        Screens.click(main, R.id.btn_lin2);
        StepOneActivity one = Screens.next(main, StepOneActivity.class);
        assertEquals(0, one.getIntent().getIntExtra("type", -1));
        StepThreeActivity three = stepsOneAndTwo(one);

        // Submitting with empty fields gives a toast and the step stays open.
        Screens.click(three, R.id.rel_submit);
        assertEquals("请正确填写校准值", ShadowToast.getTextOfLatestToast());
        ((EditText) three.findViewById(R.id.edit_hr)).setText("72");
        ((EditText) three.findViewById(R.id.edit_sbp)).setText("120");
        ((EditText) three.findViewById(R.id.edit_dbp)).setText("80");
        Screens.click(three, R.id.rel_submit);
        // Once the submit succeeds, step three and step one both finish. The server keeps heart
        // rate, systolic and diastolic in that order, and the selected ref's bpCal becomes 1.
        Screens.waitUntil(three::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(one.isFinishing());
        assertArrayEquals(new int[]{72, 120, 80}, bpCal(ref.getWearerId()));
        assertEquals(Integer.valueOf(1), app.getMemberWearRef().getBpCal());
        Screens.waitPassing(() -> Screens.texts(main).containsAll(Arrays.asList("121", "79")));   // the tile's animation runs first
    }

    @Test
    public void theCalibrationScreenShowsAndClearsIt() {
        MemberWearRef ref = BoundBand.withService(app, "13790000002", "865100000000022");
        app.getComponent().getConfigManager().memberWearRefDao.saveAll(app.memberWearRefs);   // as the home's index stores it
        // The type extra of 1 is passed on to step one, as the assertion below shows.
        Intent start = new Intent().putExtra("wearerId", ref.getWearerId()).putExtra("type", 1);
        BPCalActivity cal = Robolectric.buildActivity(BPCalActivity.class, start).setup().get();
        Screens.click(cal, R.id.rel_submit);
        StepOneActivity one = Screens.next(cal, StepOneActivity.class);
        assertEquals(1, one.getIntent().getIntExtra("type", -1));
        StepThreeActivity three = stepsOneAndTwo(one);
        ((EditText) three.findViewById(R.id.edit_hr)).setText("66");
        ((EditText) three.findViewById(R.id.edit_sbp)).setText("130");
        ((EditText) three.findViewById(R.id.edit_dbp)).setText("85");
        Screens.click(three, R.id.rel_submit);
        Screens.waitUntil(three::isFinishing);
        // Finishing step three also finishes the calibration screen that started the steps.
        assertTrue(cal.isFinishing());

        BPCalActivity again = Robolectric.buildActivity(BPCalActivity.class, start).setup().get();
        // A new screen built from the same intent fills its fields with the stored values.
        Screens.waitUntil(() -> "130".equals(((TextView) again.findViewById(R.id.edit_sbp)).getText().toString()));
        // right_layout clears the calibration: the server's array becomes null and the selected
        // ref's bpCal becomes 0.
        Screens.click(again, R.id.right_layout);
        Screens.waitUntil(again::isFinishing);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertNull(bpCal(ref.getWearerId()));
        assertEquals(Integer.valueOf(0), app.getMemberWearRef().getBpCal());
    }
}
