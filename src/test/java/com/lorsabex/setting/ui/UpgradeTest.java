/*
 * Exercises the update flow against the local backend. The settings check reports the current
 * version or offers a newer release, the home screen shows a mandatory upgrade or fetches a
 * background one on Wi-Fi, and UpgradeService downloads through the system DownloadManager and
 * then starts the installer. Server.publishRelease sets what the server announces. Before each
 * test, setUp starts the server, grants storage permission and mounts external storage; after each
 * test, version code 1 is published again. Robolectric's DownloadManager records requests without
 * fetching them, so the test copies the file itself and sends the completion broadcast by hand.
 */
package com.lorsabex.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsabex.Accounts;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.model.service.UpgradeService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.Server;
import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Mission;

/** App update: the check in the settings, the upgrade dialog on the home tab, the download and the install. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The asserted download URLs carry this port, so the server must listen on it for the URL
        // checks and the file copy to work.
        Server.start(Server.DEFAULT_PORT);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.freshProcess();
    }

    @After
    public void currentReleaseAgain() {
        // Publishes version code 1, "1.0", with both flags at 0, matching the installed version
        // shown in the check screen, so the next test starts with no pending update.
        Server.publishRelease(1, 1, "1.0", 0, 0, "当前版本");
    }

    /**
     * Polls until the latest dialog is a MaterialDialog that is showing and returns it; the
     * one-slot array carries the dialog out of the lambda.
     */
    private static MaterialDialog dialog() {
        Dialog[] d = new Dialog[1];
        Screens.waitUntil(() -> (d[0] = ShadowDialog.getLatestDialog()) instanceof MaterialDialog && d[0].isShowing());
        return (MaterialDialog) d[0];
    }

    @Test
    public void checkUpdateDownloadsAndInstallsANewRelease() throws Exception {
        CheckUpdateActivity check = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
        assertEquals("版本号：1.0", ((TextView) check.findViewById(R.id.version_code)).getText().toString());
        Screens.click(check, R.id.rel_check_update);
        // With the release still at code 1, the check finds nothing newer and changes only the
        // label.
        Screens.waitUntil(() -> "当前为最新版本".equals(((TextView) check.findViewById(R.id.txt_check_update)).getText().toString()));

        // The download URL follows the version code: code 2 here gives app-2.apk, as codes 3 and 4
        // give app-3.apk and app-4.apk below.
        Server.publishRelease(1, 2, "1.1", 0, 0, "修复了一些问题");
        Screens.click(check, R.id.rel_check_update);
        MaterialDialog dialog = dialog();
        assertEquals("修复了一些问题", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts UpgradeService rather than downloading in the dialog; the URL
        // reaches the service as its "url" extra.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/app-2.apk", service.getStringExtra("url"));

        // The system's download manager fetches the file, then tells the service it is done.
        UpgradeService upgrade = Robolectric.buildService(UpgradeService.class, service).create().startCommand(0, 1).get();
        // The shadow DownloadManager keeps the requests the service enqueued; index 0 is the first
        // of them.
        DownloadManager.Request request = shadowOf((DownloadManager) upgrade.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        File apk = new File(shadowOf(request).getDestination().getPath());
        // The request's URI is opened with plain java.net and copied to the request's destination,
        // so the file holds the server's bytes as a finished download would.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The broadcast names the download that ended (the first request is id 0): another one
        // installs nothing.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        // The condition is true at once; the call only gives the broadcast's delivery a chance to
        // run before the next check.
        Screens.waitUntil(() -> true);
        // Id 1 matches no request made here, so nothing is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Request 0 is marked successful, and then the broadcast with id 0 starts the installer.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        Screens.waitUntil(() -> true);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/lorsabex/download/" + apk.getName()));
        // The installed file holds what the server serves for the code 2 release, so it is the
        // copied download that is being installed.
        assertEquals("stand-in package 1.1", new String(Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void homeShowsAMandatoryUpgradeOrDownloadsInTheBackgroundOnWifi() {
        Accounts.logIn(app, "13760000001");
        // A fourth argument of 1 marks the release mandatory: the home dialog hides its negative
        // button and stays open on back.
        Server.publishRelease(1, 3, "1.2", 1, 0, "必须更新");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaterialDialog dialog = dialog();
        assertEquals("必须更新", dialog.getContentView().getText().toString());
        assertFalse(dialog.getActionButton(DialogAction.NEGATIVE).isShown());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("http://127.0.0.1:18080/files/app-3.apk", shadowOf(app).getNextStartedService().getStringExtra("url"));
        // The first home screen is finished before a second one is built for the background case.
        main.finish();

        // On Wi-Fi a background release is fetched by RxDownload without asking. Its install dialog
        // looks for the file under App's RxDownload path, whose format string is blanked: it stops there.
        Server.publishRelease(1, 4, "1.3", 0, 1, "后台更新");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The test asks RxDownload where it keeps this mission's file and waits only for that file
        // to appear.
        File apk = RxDownload.INSTANCE.file(new Mission("http://127.0.0.1:18080/files/app-4.apk"));
        Screens.waitUntil(apk::isFile);
    }
}
