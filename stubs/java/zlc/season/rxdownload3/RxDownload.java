/*
 * Stand-in for RxDownload3's RxDownload (the library is not served by any registry here): missions
 * are downloaded with OkHttp into the save path, and each mission's status is published to the
 * Flowable that create() returns. A mission is known by its URL.
 */
package zlc.season.rxdownload3;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import zlc.season.rxdownload3.core.Deleted;
import zlc.season.rxdownload3.core.DownloadConfig;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public final class RxDownload {
    public static final RxDownload INSTANCE = new RxDownload();

    private final Map<String, Entry> missions = new LinkedHashMap<>();
    private OkHttpClient client;

    private RxDownload() {
    }

    private static final class Entry {
        final Mission mission;
        final BehaviorProcessor<Status> processor;
        Status status;

        Entry(Mission mission, Status status) {
            this.mission = mission;
            this.status = status;
            this.processor = BehaviorProcessor.createDefault(status);
        }

        void emit(Status next) {
            status = next;
            processor.onNext(next);
        }
    }

    /**
     * The mission's status now and each change after it: Succeed when the file is already there,
     * otherwise Normal until start() is called.
     */
    public Flowable<Status> create(Mission mission) {
        return entry(mission).processor.onBackpressureLatest();
    }

    /**
     * Downloads the mission when subscribed, on an I/O thread, and completes when it ends; how it
     * ended (Succeed or Failed) goes to the mission's status.
     */
    public Maybe<Object> start(final Mission mission) {
        return Maybe.fromCallable(() -> {
            download(entry(mission));
            return (Object) mission;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Forgets every mission, deleting its file too when deleteFile is true.
     */
    public Maybe<Object> deleteAll(final boolean deleteFile) {
        return Maybe.fromCallable(() -> {
            List<Entry> all;
            synchronized (missions) {
                all = new ArrayList<>(missions.values());
                missions.clear();
            }
            for (Entry e : all) {
                if (deleteFile) {
                    file(e.mission).delete();
                }
                e.emit(new Deleted(e.status));
            }
            return (Object) all.size();
        });
    }

    /** The file a mission is saved to. */
    public File file(Mission mission) {
        return new File(savePath(mission), saveName(mission));
    }

    private Entry entry(Mission mission) {
        synchronized (missions) {
            Entry e = missions.get(mission.getTag());
            if (e == null) {
                File f = file(mission);
                Status status = new Status(f.length(), f.length());
                e = new Entry(mission, f.isFile() ? new Succeed(status) : new Normal(status));
                missions.put(mission.getTag(), e);
            }
            return e;
        }
    }

    private static String saveName(Mission mission) {
        if (mission.getSaveName() != null && mission.getSaveName().length() > 0) {
            return mission.getSaveName();
        }
        String url = mission.getUrl();
        int query = url.indexOf('?');
        if (query >= 0) {
            url = url.substring(0, query);
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static String savePath(Mission mission) {
        if (mission.getSavePath() != null && mission.getSavePath().length() > 0) {
            return mission.getSavePath();
        }
        String path = DownloadConfig.INSTANCE.defaultSavePath;
        if (path != null && path.length() > 0) {
            return path;
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Each run fetches the whole file from byte 0 in one request, and a failure deletes the
     * partial file, unlike RxDownload3, which can resume an interrupted download with range
     * requests.
     */
    private void download(Entry e) {
        File target = file(e.mission);
        File part = new File(target.getPath() + ".download");
        Status status = new Status(0, 0);
        e.emit(new Downloading(status));
        try {
            target.getParentFile().mkdirs();
            Request request = new Request.Builder().url(e.mission.getUrl()).build();
            try (Response response = client().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                status.totalSize = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        status.downloadSize += n;
                        e.emit(new Downloading(status));
                    }
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot save " + target);
            }
            status.totalSize = status.downloadSize;
            e.emit(new Succeed(status));
        } catch (IOException ex) {
            part.delete();
            e.emit(new Failed(status, ex));
        }
    }
}
