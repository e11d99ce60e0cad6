/*
 * Checks the profile screen for a member logged in through Accounts. For the avatar, the camera or
 * gallery result is faked by writing a small PNG where the screen expects it. The crop screen is
 * played by copying its input to its output, then the upload and the saved face are awaited. The
 * other tests change nickname and email, then password and phone, through the sub-screens,
 * checking each change on the profile and on the backend.
 */
package com.lorsabex.member.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.utils.PasswordEncoder;
import com.yalantis.ucrop.UCrop;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import backend.Server;
import backend.Store;

/** The profile: avatar from camera or gallery, cropped and uploaded; nickname, email, password, phone. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest {
    private App app;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front, so the picker actions can start
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.freshProcess();
    }

    private MemberInfoActivity open(String phone) {
        // The member is logged in before the screen is built, so the screen opens on that member.
        Accounts.logIn(app, phone);
        return Robolectric.buildActivity(MemberInfoActivity.class).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static IntentForResult started(Activity a) {
        IntentForResult[] started = new IntentForResult[1];
        // Polls until the screen starts an activity for result, then returns it; reading it also
        // takes it off the queue.
        Screens.waitUntil(() -> (started[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    private static void writePng(OutputStream out) throws Exception {
        // The try block closes the stream it is given, so callers pass a freshly opened stream.
        try (OutputStream o = out) {
            // Writes a 40 by 30 RGB PNG, all black since no pixel is set.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", o);
        }
    }

    /** Plays the crop screen on the picture handed to it, then waits for the upload and the face saved. */
    private void cropAndUpload(MemberInfoActivity info, String phone) throws Exception {
        IntentForResult crop = started(info);
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri in = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Both URIs are read with getPath as plain files. Copying the input over the output stands
        // for the crop.
        Files.copy(new File(in.getPath()).toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));

        Screens.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String face = LoginActivityTest.member(phone).face;
        // The face must point into the local backend's files path with the img- prefix; the
        // failure message is the face itself.
        assertTrue(face, face.startsWith("http://127.0.0.1:18080/files/img-"));
        // The login member saved locally must carry the same face as the backend.
        assertEquals(face, app.getComponent().getConfigManager().configDao.findLoginMember().getFace());
    }

    @Test
    public void avatarFromTheCamera() throws Exception {
        MemberInfoActivity info = open("13740000001");
        Screens.click(info, R.id.face);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        IntentForResult camera = started(info);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);   // external-path "external" of file_paths
        // The part of the FileProvider path after "/external/" is relative to external storage, so
        // the PNG lands where the camera was told to write.
        writePng(Files.newOutputStream(new File(Environment.getExternalStorageDirectory(), photo.getPath().substring("/external/".length())).toPath()));
        // The result intent is empty because the camera writes to the EXTRA_OUTPUT location
        // instead.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        cropAndUpload(info, "13740000001");
    }

    @Test
    public void avatarFromTheGallery() throws Exception {
        MemberInfoActivity info = open("13740000002");
        Screens.click(info, R.id.face);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        IntentForResult gallery = started(info);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        writePng(Files.newOutputStream(picked.toPath()));
        // The gallery result carries the picked file's URI as its data.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        cropAndUpload(info, "13740000002");
    }

    @Test
    public void nicknameAndEmail() {
        MemberInfoActivity info = open("13740000003");
        Screens.click(info, R.id.name);
        MemberNameActivity name = Screens.next(info, MemberNameActivity.class);
        type(name, R.id.name, "小明");
        Screens.click(name, R.id.submit);
        Screens.waitUntil(name::isFinishing);
        assertEquals("小明", ((TextView) info.findViewById(R.id.nameTxt)).getText().toString());
        // The new nickname shows on the profile and is stored on the backend.
        assertEquals("小明", LoginActivityTest.member("13740000003").name);

        Screens.click(info, R.id.email);
        MemberEmailActivity email = Screens.next(info, MemberEmailActivity.class);
        type(email, R.id.email, "ming@example");
        Screens.click(email, R.id.submit);
        // An address without a dot in the domain is rejected, and nothing is stored.
        Screens.waitUntil(() -> Screens.texts(email).contains("邮箱格式不正确"));
        assertNull(LoginActivityTest.member("13740000003").email);
        type(email, R.id.email, "ming@example.com");
        Screens.click(email, R.id.submit);
        Screens.waitUntil(email::isFinishing);
        assertEquals("ming@example.com", ((TextView) info.findViewById(R.id.emailTxt)).getText().toString());
        assertEquals("ming@example.com", LoginActivityTest.member("13740000003").email);
    }

    @Test
    public void passwordAndPhone() {
        MemberInfoActivity info = open("13740000004");
        Screens.click(info, R.id.password);
        MemberPasswordActivity password = Screens.next(info, MemberPasswordActivity.class);
        // Changing the password needs the current one, Accounts.PASSWORD.
        type(password, R.id.password, Accounts.PASSWORD);
        type(password, R.id.newPassword, "new123");
        type(password, R.id.confirmPassword, "new123");
        Screens.click(password, R.id.submit);
        Screens.waitUntil(password::isFinishing);
        assertEquals(PasswordEncoder.encode("new123"), LoginActivityTest.member("13740000004").password);

        Screens.click(info, R.id.phone);
        MemberPhoneActivity phone = Screens.next(info, MemberPhoneActivity.class);
        type(phone, R.id.phone, "13740000005");
        type(phone, R.id.password, "new123");
        // The SMS code is sent to the new number, which is why the wait reads its code.
        Screens.click(phone, R.id.getCode);
        Screens.waitUntil(() -> Server.lastSmsCode("13740000005") != null);
        type(phone, R.id.code, Server.lastSmsCode("13740000005"));
        Screens.click(phone, R.id.submit);
        Screens.waitUntil(phone::isFinishing);
        Store.Member m = LoginActivityTest.member("13740000005");
        // The member found by the new phone has the logged-in id, so the phone changed on the same
        // member.
        assertEquals(app.getComponent().getConfigManager().configDao.findLoginMember().getId(), m.id);
        assertEquals("13740000005", app.getComponent().getConfigManager().configDao.findLoginMember().getPhone());
        // The profile masks the middle: the first 3 digits, four stars, then the last 4, so
        // 13740000005 shows as 137****0005.
        assertEquals("137****0005", ((TextView) info.findViewById(R.id.phoneTxt)).getText().toString());
    }
}
