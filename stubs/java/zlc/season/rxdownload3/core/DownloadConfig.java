/*
 * Stand-in for RxDownload3's DownloadConfig (the library is not served by any registry here):
 * keeps the settings the app gives at start; downloads read them.
 */
package zlc.season.rxdownload3.core;

import android.content.Context;

public final class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    public Context context;
    public String defaultSavePath = "";
    /**
     * These are only stored: the shown download code never reads enableDb or enableNotification,
     * unlike RxDownload3, where they keep missions in a database and show notifications.
     */
    public boolean enableDb;
    public boolean enableNotification;

    private DownloadConfig() {
    }

    public void init(Builder builder) {
        context = builder.context;
        defaultSavePath = builder.defaultSavePath;
        enableDb = builder.enableDb;
        enableNotification = builder.enableNotification;
    }

    public static final class Builder {
        public static final Companion Companion = new Companion();

        private final Context context;
        private String defaultSavePath = "";
        private boolean enableDb;
        private boolean enableNotification;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDefaultPath(String path) {
            defaultSavePath = path;
            return this;
        }

        public Builder enableDb(boolean enable) {
            enableDb = enable;
            return this;
        }

        public Builder enableNotification(boolean enable) {
            enableNotification = enable;
            return this;
        }

        public static final class Companion {
            public Builder create(Context context) {
                return new Builder(context);
            }
        }
    }
}
