/*
 * Stand-in for RxDownload3's Failed status (the library is not served by any registry here): the
 * download stopped with an error.
 */
package zlc.season.rxdownload3.core;

public class Failed extends Status {
    private final Throwable throwable;

    public Failed(Status status, Throwable throwable) {
        super(status);
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
