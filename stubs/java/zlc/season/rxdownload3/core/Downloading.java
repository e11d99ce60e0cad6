/*
 * Stand-in for RxDownload3's Downloading status (the library is not served by any registry here): bytes arriving.
 */
package zlc.season.rxdownload3.core;

public class Downloading extends Status {
    public Downloading(Status status) {
        super(status);
    }
}
