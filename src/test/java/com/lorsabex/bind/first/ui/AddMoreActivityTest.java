/*
 * Covers the form for extra wearer details that opens from the alert after a first bind. openForm
 * logs a member in, binds a band through Binds.firstBind, and opens the alert with the extras the
 * bind screen passes on. It then taps through to the form. openForm sets the app and wearerId
 * fields that submitted reads, so each test must call it first. Each test fills one part of the
 * form: the health wheels, a camera photo or a medical history entry. submitted then taps save,
 * waits for the form to close and returns the server's copy of the wearer.
 */
package com.lorsabex.bind.first.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.Binds;
import com.lorsabex.bind.Ui;
import com.lorsabex.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;
import backend.Store;

/** After a first bind, the wearer's health details, photos and medical history are added. */
@RunWith(RobolectricTestRunner.class)
public class AddMoreActivityTest {
    /**
     * These are the column names given to the wheel pickers: one column for a single value, and
     * three for heart rate with systolic and diastolic pressure.
     */
    private static final String[] ONE = {"options1"}, THREE = {"options1", "options2", "options3"};

    private App app;
    private String wearerId;

    /** The alert a first bind opens, with the extras the bind screen hands on; "去完善" opens the form. */
    private AddMoreActivity openForm(String phone, String imei) {
        app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, phone);
        // Binds through the server helper and skips the check and first-bind screens. The wearer
        // id it returns is the one handed to the alert.
        wearerId = Binds.firstBind(app, app.getToken(), imei, "吴刚").getWearerId();
        // The extras match what the bind screen passes on: the IMEI, the shared Binds.PIN and the
        // new wearer id.
        Intent intent = new Intent(app, AddMoreAlertActivity.class).putExtra("imei", imei).putExtra("pin", Binds.PIN)
                .putExtra("dataFromCode", 1).putExtra("wearerId", wearerId);
        AddMoreAlertActivity alert = Robolectric.buildActivity(AddMoreAlertActivity.class, intent).setup().get();
        Ui.tap(alert.findViewById(R.id.add_more_next));
        return Screens.next(alert, AddMoreActivity.class);
    }

    private Store.Wearer submitted(AddMoreActivity form) {
        Ui.tap(form.findViewById(R.id.rel_add));
        // Saving finishes asynchronously, so the test waits for the form to close before it reads
        // the server.
        Screens.waitUntil(form::isFinishing);
        synchronized (Server.LOCK) {
            return Server.state().wearers.get(wearerId);
        }
    }

    @Test
    public void healthDetailsAreSaved() {
        AddMoreActivity form = openForm("13911000061", "861100000000061");
        Ui.tap(form.findViewById(R.id.rel_wear_tizhong));
        // Wheel arguments are positions, not values. Position 35 on the weight wheel is saved as
        // 65, which is 30 higher.
        Ui.wheels(ONE, 35);
        Ui.tap(form.findViewById(R.id.rel_wear_heart));
        // In the same way, positions 32, 70 and 45 are saved as heart rate 72, systolic 130 and
        // diastolic 85. These are offsets of 40, 60 and 40.
        Ui.wheels(THREE, 32, 70, 45);
        Ui.tap(form.findViewById(R.id.rel_wear_live));
        // Living position 1 is saved as 2.
        Ui.wheels(ONE, 1);
        Ui.type(form, R.id.txt_wear_like, "下棋");
        Ui.tap(form.findViewById(R.id.rel_wear_year));
        // The year is passed as itself, but the month is zero-based: 2020, 5, 1 is shown as
        // 2020-06-01.
        Ui.wheels(new String[]{"year", "month", "day"}, 2020, 5, 1);
        assertTrue(Screens.texts(form).contains("2020-06-01"));

        Store.Wearer wearer = submitted(form);
        assertEquals(Integer.valueOf(65), wearer.weight);
        assertEquals(Integer.valueOf(72), wearer.hr);
        assertEquals(Integer.valueOf(130), wearer.sbp);
        assertEquals(Integer.valueOf(85), wearer.dbp);
        assertEquals(Integer.valueOf(2), wearer.living);
        assertEquals("下棋", wearer.hobby);
        // No country was chosen, yet the saved wearer has 中国.
        assertEquals("中国", wearer.country);
    }

    @Test
    public void photoFromTheCameraIsUploadedAndSaved() throws Exception {
        Screens.freshProcess();
        AddMoreActivity form = openForm("13911000062", "861100000000062");
        Ui.tap(form.findViewById(R.id.rel_img));
        AddMoreImgActivity photos = Screens.next(form, AddMoreImgActivity.class);
        Ui.tap(photos.findViewById(R.id.headLayout));
        // Tapping the head opens a popup window on the app. Its camera item starts the capture for
        // a result.
        Ui.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera));
        Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(200, 120, 40));
        // The capture intent names the file the camera should write to. No camera runs here, so
        // the test writes a 64 x 48 single-colour PNG to that file itself.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's path starts with /external. Dropping that prefix and placing the rest
        // under PathUtils.getRootPath() gives the file on disk.
        try (OutputStream out = new FileOutputStream(new File(PathUtils.getRootPath(), output.getPath().replaceFirst("^/external", "")))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result comes back with RESULT_OK and no data intent, so the picture exists only in
        // the output file.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        // The head image becomes visible once the picture has been loaded.
        Screens.waitUntil(() -> photos.findViewById(R.id.headImg).isShown());
        Ui.tap(photos.findViewById(R.id.right_layout));

        assertTrue(photos.isFinishing());
        // One thumbnail is already in the form before anything is saved.
        assertEquals(1, ((LinearLayout) form.findViewById(R.id.contentImg)).getChildCount());
        Store.Wearer wearer = submitted(form);
        assertEquals(1, wearer.imgList.size());
        // The saved image has type 1 and a URL under the test server's files path, so it was
        // uploaded before the wearer was saved.
        assertEquals(Integer.valueOf(1), wearer.imgList.get(0).type);
        assertTrue(wearer.imgList.get(0).img.startsWith("http://127.0.0.1:18080/files/"));
    }

    @Test
    public void medicalHistoryIsAddedEditedAndSaved() {
        AddMoreActivity form = openForm("13911000063", "861100000000063");
        Ui.tap(form.findViewById(R.id.addmedical));
        AddMoreMedicalHistoryActivity add = Screens.next(form, AddMoreMedicalHistoryActivity.class);
        Ui.type(add, R.id.disease, "高血压");
        Ui.type(add, R.id.hospital, "人民医院");
        Ui.tap(add.findViewById(R.id.rel_startTime));
        Ui.wheels(new String[]{"year", "month", "day"}, 2015, 2, 10);
        // The first save has no info filled in. It must be refused with 检查详情不允许为空, and the screen
        // must stay open.
        Ui.tap(add.findViewById(R.id.rel_add));
        Screens.waitUntil(() -> Screens.texts(add).contains("检查详情不允许为空"));
        Ui.type(add, R.id.info, "每日服药");
        Ui.tap(add.findViewById(R.id.rel_add));
        assertTrue(add.isFinishing());
        // The start date 2015, 2, 10 is shown as 2015-03-10 because the month is zero-based.
        assertTrue(Screens.texts(form).contains("2015-03-10"));

        // The edit button is looked up inside the history layout, where the single entry's row is.
        Ui.tap(form.findViewById(R.id.medicalHistoryLayout).findViewById(R.id.edit));
        AddMoreMedicalHistoryEditActivity edit = Screens.next(form, AddMoreMedicalHistoryEditActivity.class);
        Ui.type(edit, R.id.info, "每日早晚服药");
        Ui.tap(edit.findViewById(R.id.rel_endTime));
        // The end date 2022, 0, 5 becomes 2022-01-05.
        Ui.wheels(new String[]{"year", "month", "day"}, 2022, 0, 5);
        Ui.tap(edit.findViewById(R.id.rel_save));
        assertTrue(Screens.texts(form).contains("每日早晚服药"));

        Store.Wearer wearer = submitted(form);
        // Editing replaced the entry instead of adding a second one.
        assertEquals(1, wearer.medicalHistoryList.size());
        Store.History history = wearer.medicalHistoryList.get(0);
        assertEquals("高血压", history.disease);
        assertEquals("人民医院", history.hospital);
        assertEquals("每日早晚服药", history.info);
        // The dates are formatted in the JVM's default time zone to compare them with the picked
        // days.
        assertEquals("2015-03-10", new java.text.SimpleDateFormat("yyyy-MM-dd").format(history.startDate));
        assertEquals("2022-01-05", new java.text.SimpleDateFormat("yyyy-MM-dd").format(history.endDate));
    }
}
