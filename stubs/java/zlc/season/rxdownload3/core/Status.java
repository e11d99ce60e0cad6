/*
 * Stand-in for RxDownload3's Status (the library is not served by any registry here): the state of a
 * mission with its byte counts; the subclasses tell the states apart.
 */
package zlc.season.rxdownload3.core;

public class Status {
    public long downloadSize;
    public long totalSize;

    public Status() {
    }

    public Status(Status status) {
        this.downloadSize = status.downloadSize;
        this.totalSize = status.totalSize;
    }

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
