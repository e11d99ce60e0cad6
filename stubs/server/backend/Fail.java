// Stand-in for the app's backend, written for tests and the start command.
// A refused request: the code (constants/DataCode) and the readable message the envelope carries.
package backend;

public final class Fail extends RuntimeException {
    public static final int ERROR = 999, OK = 1000, RELOGIN = 1003, CHARGING = 1004, NO_ACCOUNT = 1005, NO_DATA = 10000;

    private static final long serialVersionUID = 1L;
    public final int code;

    Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }

    static Fail msg(String msg) {
        return new Fail(ERROR, msg);
    }

    static Fail noData() {
        return new Fail(NO_DATA, "无数据");
    }
}
