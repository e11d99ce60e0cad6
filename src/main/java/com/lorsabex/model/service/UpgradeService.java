/*
 * Downloads an APK through the system DownloadManager into a folder under PathUtils.getRootPath().
 * When the matching completion broadcast reports success, it opens the package installer on that
 * file. onStartCommand picks the target file. startDownload then enqueues the request and
 * registers DownloadReceiver, and the receiver checks the id and status, installs, and stops the
 * service. The fields carry the target file and the current download id from the start call to the
 * receiver, and onDestroy unregisters the receiver.
 */
package com.lorsabex.model.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.PathUtils;

import java.io.File;
import java.util.Date;

public class UpgradeService extends Service {

    DownloadManager downloadManager;
    /**
     * Replaced on each startDownload and null until the first one, so onDestroy must check it
     * before unregistering.
     */
    DownloadReceiver downloadReceiver;
    private File downloadDir;
    private String apkFileName;
    private File apkFile;
    /**
     * Overwritten on each new start, so only the newest download's completion leads to an install.
     */
    private long downloadId = -1;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Without mounted external storage there is nowhere to write the APK, so the service stops
        // without downloading.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            downloadDir = new File(String.format("%s%s", PathUtils.getRootPath(),
                    "/lorsabex/download"));

            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }

            // The name is DateUtils.format of the current time plus xj.apk, so starts whose
            // formatted times differ write separate files.
            apkFileName = DateUtils.format(new Date(System.currentTimeMillis())) + "xj.apk";
            apkFile = new File(downloadDir.getPath(), apkFileName);
            startDownload(intent.getStringExtra("url"));
        } else {
            stopSelf();
        }
        // START_NOT_STICKY: a killed service is not recreated, so no receiver waits for a download
        // still running.
        return START_NOT_STICKY;
    }


    private void startDownload(String url) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // A repeated start replaces the old receiver; unregistering it first keeps at most one
        // listener registered.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadReceiver();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationUri(Uri.fromFile(apkFile));
        request.setTitle("小京健康");
        request.setDescription("下载更新");
        // The returned id is later compared with EXTRA_DOWNLOAD_ID in the receiver.
        downloadId = downloadManager.enqueue(request);

        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Completion broadcasts arrive for every download, so other ids, or a missing id
                // (default -1), are ignored.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != downloadId) {
                    return;
                }
                //安装
                if (isDownloadSuccessful(id)) {
                    installApk();
                }
                // The service stops after the matching completion whether or not the download
                // succeeded; a failure is not retried.
                stopSelf();
            }
        }

        /**
         * Completion does not imply success, so the status column is read; a null cursor or no row
         * counts as failure, and the finally block closes the cursor on every path.
         */
        private boolean isDownloadSuccessful(long id) {
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
            if (cursor == null) {
                return false;
            }
            try {
                return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        == DownloadManager.STATUS_SUCCESSFUL;
            } finally {
                cursor.close();
            }
        }

        private void installApk() {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.addCategory(Intent.CATEGORY_DEFAULT);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri downloadFileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                downloadFileUri = FileProvider.getUriForFile(getApplicationContext(), "org.lorsabex.fileprovider", apkFile);
            } else {
                downloadFileUri = Uri.fromFile(apkFile);
            }
            installIntent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            startActivity(installIntent);
        }
    }
}
