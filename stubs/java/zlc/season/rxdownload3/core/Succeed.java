/*
 * Stand-in for RxDownload3's Succeed status (the library is not served by any registry here): the file is complete.
 */
package zlc.season.rxdownload3.core;

public class Succeed extends Status {
    public Succeed(Status status) {
        super(status);
    }
}
