/*
 * Stand-in for RxDownload3's Normal status (the library is not served by any registry here): not started.
 */
package zlc.season.rxdownload3.core;

public class Normal extends Status {
    public Normal(Status status) {
        super(status);
    }
}
