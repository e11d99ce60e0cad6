/*
 * Stand-in for RxDownload3's Deleted status (the library is not served by any registry here): removed by deleteAll.
 */
package zlc.season.rxdownload3.core;

public class Deleted extends Status {
    public Deleted(Status status) {
        super(status);
    }
}
