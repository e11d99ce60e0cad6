/*
 * Tests filling the IMEI on the band check screen from a QR code. openScanner runs before each
 * test: it logs in, adds a back-facing camera, grants the camera permission, and opens the scanner
 * from the check screen. It keeps both screens in fields. A code image is drawn with the library's
 * encoder and fed in either as a raw camera preview frame or as an album picture returned to the
 * pick intent. imeiAfterScan passes the scanner's result back to the check screen by hand, because
 * Robolectric does not deliver it, and then reads the IMEI field.
 */
package com.lorsabex.bind.qrcode.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.widget.EditText;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.bind.Ui;
import com.lorsabex.bind.check.ui.CheckBandActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import backend.Band;

/** The bind screen takes the IMEI from the band's QR code, seen by the camera or picked from the album. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {
    private App app;
    private CheckBandActivity check;
    private QrCodeActivity scanner;

    @Before
    public void openScanner() {
        app = (App) RuntimeEnvironment.getApplication();
        Accounts.logIn(app, "13911000031");
        // Robolectric lists no cameras until one is added, here at id 0, so without this the
        // scanner would have no camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        check = Robolectric.buildActivity(CheckBandActivity.class).setup().get();
        Ui.tap(check.findViewById(R.id.scanCode));
        scanner = Screens.next(check, QrCodeActivity.class);
    }

    /** The band's QR code as the app draws it, on a white card with a quiet zone. */
    private static Bitmap qrCode(String text) {
        // A 360 px card with the 280 px code drawn at 40, 40 leaves 40 px of white on every side
        // (40 + 280 + 40 = 360).
        Bitmap card = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(QRCodeEncoder.syncEncodeQRCode(text, 280, Color.BLACK, Color.WHITE, null), 40, 40, null);
        return card;
    }

    private File picture(Bitmap bitmap) throws Exception {
        // The nanoTime suffix keeps each picture's file name distinct within a run.
        File file = new File(app.getCacheDir(), "qr-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void pickFromAlbum(File picture) throws Exception {
        Ui.tap(scanner.findViewById(R.id.right_layout));
        // The album button must start an ACTION_PICK for a result, and the picked picture is
        // returned to that intent.
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Ui.albumPicture turns the file into the Uri that comes back as the picked item.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Ui.albumPicture(app, picture)));
    }

    /** Waits for the scanner to close and hands its result to the bind screen; the IMEI field after. */
    private String imeiAfterScan() {
        Screens.waitUntil(scanner::isFinishing);
        // Delivers the scanner's result code and intent to the check screen as a returning result,
        // then reads the field that result fills.
        shadowOf(check).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return ((EditText) check.findViewById(R.id.imei)).getText().toString();
    }

    @Test
    public void cameraFrameOfTheQrCodeFillsInTheImei() throws Exception {
        Band.make("861100000000031", "123456");
        Bitmap code = qrCode("861100000000031");
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        // NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane. For
        // 360 x 360 that is 129600 + 64800 = 194400 bytes.
        byte[] nv21 = new byte[w * h * 3 / 2];
        // Only the luma plane is written: exactly black pixels become 0 and every other pixel
        // becomes 255. The chroma plane stays zero.
        for (int i = 0; i < pixels.length; i++) {
            nv21[i] = (byte) (pixels[i] == Color.BLACK ? 0 : 255);
        }
        // The scanner view keeps its camera in a private field. Reflection reaches that camera so
        // the frame goes to the preview callback the view registered.
        Field field = QRCodeView.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner.findViewById(R.id.zxingview));
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to the frame's 360 x 360 so the bytes are read with the right
        // width and height.
        parameters.setPreviewSize(w, h);
        camera.setParameters(parameters);

        // Delivers the frame as a single preview callback, the way a camera would.
        shadowOf(camera).invokePreviewCallback(nv21);

        assertEquals("861100000000031", imeiAfterScan());
    }

    @Test
    public void albumPictureOfTheQrCodeFillsInTheImei() throws Exception {
        Band.make("861100000000032", "123456");
        pickFromAlbum(picture(qrCode("861100000000032")));
        assertEquals("861100000000032", imeiAfterScan());
    }

    @Test
    public void unknownImeiIsRefusedAndEmptiesTheField() throws Exception {
        // The field is filled first so the test proves a refused scan clears it, not merely leaves
        // it empty.
        Ui.type(check, R.id.imei, "861100000000000");
        // This IMEI was never made on the server, unlike the bands in the other two tests.
        pickFromAlbum(picture(qrCode("861100000000039")));
        assertEquals("", imeiAfterScan());
        assertEquals("设备不存在，请检查IMEI号", ShadowToast.getTextOfLatestToast());
    }
}
