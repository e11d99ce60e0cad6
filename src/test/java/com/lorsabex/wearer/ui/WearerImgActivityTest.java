/*
 * Drives a wearer's photo screen. A picture picked from the album is uploaded as the head photo
 * and shows on both the photo screen and the detail screen, the full-size viewer opens stored
 * pictures, and closing the head photo deletes it. The album is simulated by writing an 80×80 PNG
 * to the cache directory and answering the photo screen's pick request with its URI through
 * receiveResult. The server's image list is read and changed directly under Server.LOCK, and
 * openPhoto waits on the viewer's loader thread through ImageLoads before it reads the dialog.
 */
package com.lorsabex.wearer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.Binds;
import com.lorsabex.bind.Ui;
import com.lorsabex.widget.scaleimage.ImageLoads;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;
import backend.Store;

/** A wearer's photos: one picked from the album is uploaded and kept, opened full size (one that can't be had stays blank, and saving it saves nothing); deleting it removes it. */
@RunWith(RobolectricTestRunner.class)
public class WearerImgActivityTest {

    @Test
    public void headPhotoFromTheAlbumIsAddedThenDeleted() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13911000121");
        String wearerId = Binds.firstBind(app, app.getToken(), "861100000000121", "韩梅").getWearerId();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WearerInfoActivity info = Robolectric.buildActivity(WearerInfoActivity.class,
                new Intent(app, WearerInfoActivity.class).putExtra("id", wearerId)).setup().get();
        Screens.waitUntil(() -> Screens.texts(info).contains("韩梅"));
        Ui.tap(info.findViewById(R.id.rel_img));
        WearerImgActivity photos = Screens.next(info, WearerImgActivity.class);

        // An 80×80 PNG in a single colour is enough for the upload; its content is not compared
        // anywhere.
        File picture = new File(app.getCacheDir(), "face.png");
        Bitmap face = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(60, 140, 220));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Ui.tap(photos.findViewById(R.id.headLayout));
        // The photo menu is a popup window; its album item starts the pick activity whose request
        // is answered next.
        Ui.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo));
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        // receiveResult answers that request as if the album had returned the file's URI, which
        // Ui.albumPicture builds.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Ui.albumPicture(app, picture)));
        Screens.waitUntil(() -> photos.findViewById(R.id.headImg).isShown());

        List<Store.Image> images;
        synchronized (Server.LOCK) {
            images = Server.state().wearers.get(wearerId).imgList;
            assertEquals(1, images.size());
            // The uploaded picture is stored with type 1.
            assertEquals(Integer.valueOf(1), images.get(0).type);
        }
        assertTrue(info.findViewById(R.id.lin_photo).isShown());

        // The copy takes the real picture's address before the first entry is pointed at the bad
        // address.
        Store.Image copy = new Store.Image();
        synchronized (Server.LOCK) {   // a bad address: nothing answers there, so the first full-size picture can't be had; a second one can
            copy.img = images.get(0).img;
            images.get(0).img = "http://127.0.0.1:1/face.png";
            images.add(copy);
        }
        // A new detail screen is built so that it loads the changed list of two pictures.
        WearerInfoActivity again = Robolectric.buildActivity(WearerInfoActivity.class,
                new Intent(app, WearerInfoActivity.class).putExtra("id", wearerId)).setup().get();
        Screens.waitUntil(() -> again.findViewById(R.id.lin_photo).isShown());
        ViewGroup row = again.findViewById(R.id.contentImg);
        // Position 1 is the copy, which loads; after that viewer is closed, opening position 0
        // returns the same dialog object.
        Dialog viewer = openPhoto(row, 1);
        Ui.tap(viewer.findViewById(R.id.scale_image_close));
        assertEquals(viewer, openPhoto(row, 0));   // reopened at the picture that can't be had: there is nothing to save
        // Saving the picture that did not load writes nothing through the content resolver, and
        // the viewer stays open.
        Ui.tap(viewer.findViewById(R.id.scale_image_save));
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        assertTrue(viewer.isShowing());
        synchronized (Server.LOCK) {
            // The copy is removed again so that the delete step starts from one stored picture.
            images.remove(copy);
        }

        // Closing the head photo empties the server's image list, and the detail screen then hides
        // its photo row.
        Ui.tap(photos.findViewById(R.id.closeHeadImg));
        Screens.waitUntil(() -> !photos.findViewById(R.id.headImg).isShown());
        synchronized (Server.LOCK) {
            assertTrue(images.isEmpty());
        }
        assertFalse(info.findViewById(R.id.lin_photo).isShown());
    }

    /** Taps the photo at the given place in the wearer's row and waits until the full-size viewer has loaded its pictures. */
    private static Dialog openPhoto(ViewGroup row, int place) {
        Ui.tap(row.getChildAt(place).findViewById(R.id.img));
        // A no-op task queued on the loader's single thread finishes only after the loads queued
        // before it, so waiting on it waits on them.
        Future<?> loaded = ImageLoads.queued();
        Screens.waitUntil(loaded::isDone);
        // Idling the main looper then delivers the loaded results to the dialog's views before the
        // dialog is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
