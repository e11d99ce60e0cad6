// Stand-in for the wristband device, written for tests and the start command.
// The band is known to the backend by its IMEI and PIN (make registers it, as the factory would),
// and sends its readings to the server stand-in with the time each was taken. Times are epoch ms.
//   Band band = Band.make("860000000000001", "123456");
//   band.heartRate(72, t).bloodPressure(120, 80, t).steps(800, t).position(39.9, 116.4, 3, "北京市", t);
package backend;

import backend.Store.Device;
import backend.Store.Reading;

public final class Band {
    public static final int LBS = 1, WIFI = 2, GPS = 3;                      // location types
    public static final int AWAKE = 0, LIGHT = 1, DEEP = 2;                  // sleep states

    public final String imei;

    private Band(String imei) {
        this.imei = imei;
    }

    /** Registers a band (15-digit IMEI and its PIN) with the backend, or changes a known band's PIN. */
    public static Band make(String imei, String pin) {
        if (imei == null || !imei.matches("\\d{15}")) throw new IllegalArgumentException("IMEI must be 15 digits: " + imei);
        if (pin == null || pin.isEmpty()) throw new IllegalArgumentException("PIN required");
        synchronized (Server.LOCK) {
            Device d = Server.store().devices.get(imei);
            if (d == null) {
                d = new Device();
                d.imei = imei;
                Server.store().devices.put(imei, d);
            }
            d.pin = pin;
        }
        return new Band(imei);
    }

    /** A band already registered. */
    public static Band of(String imei) {
        synchronized (Server.LOCK) {
            if (!Server.store().devices.containsKey(imei)) throw new IllegalArgumentException("unknown band " + imei);
        }
        return new Band(imei);
    }

    private Band send(String kind, long time, long end, double a, double b, int type, String text) {
        Reading r = new Reading();
        r.kind = kind;
        r.imei = imei;
        r.time = time;
        r.end = end;
        r.a = a;
        r.b = b;
        r.type = type;
        r.text = text;
        synchronized (Server.LOCK) {
            Server.store().receive(r);
        }
        return this;
    }

    public Band heartRate(int bpm, long time) { return send("hr", time, time, bpm, 0, 0, null); }

    public Band bloodPressure(int sbp, int dbp, long time) { return send("bp", time, time, sbp, dbp, 0, null); }

    public Band spo2(int percent, long time) { return send("spo2", time, time, percent, 0, 0, null); }

    /** Breaths per minute. */
    public Band breath(int rr, long time) { return send("rr", time, time, rr, 0, 0, null); }

    /** Steps taken since the band's previous step report. */
    public Band steps(int steps, long time) { return send("steps", time, time, steps, 0, 0, null); }

    /** One sleep segment: AWAKE, LIGHT or DEEP (-1 signal error, -2 wearing error). */
    public Band sleep(int state, long start, long end) { return send("sleep", start, end, 0, 0, state, null); }

    /** Ambient (wt) and body (bt) temperature in °C. */
    public Band temperature(double wt, double bt, long time) { return send("temp", time, time, wt, bt, 0, null); }

    /** Mood index 0..100 (higher is happier). */
    public Band mood(int value, long time) { return send("mood", time, time, value, 0, 0, null); }

    /** Fatigue index 0..100 (higher is more tired). */
    public Band fatigue(int value, long time) { return send("fatigue", time, time, value, 0, 0, null); }

    /** A sedentary period (sitting still). */
    public Band sedentary(long start, long end) { return send("sedentary", start, end, 0, 0, 1, null); }

    /** An active period between sedentary ones. */
    public Band active(long start, long end) { return send("sedentary", start, end, 0, 0, 0, null); }

    /** A position fix: type LBS, WIFI or GPS; addr as the band's location service resolved it. */
    public Band position(double lat, double lng, int type, String addr, long time) { return send("pos", time, time, lat, lng, type, addr); }

    /** A fall, where it happened. */
    public Band fall(double lat, double lng, int type, String addr, long time) { return send("fall", time, time, lat, lng, type, addr); }

    /** The band's state now: worn 0/1, signal 0..100, charge 0 none/1 charging/2 full, battery 0..100 %. */
    public Band status(int wear, int dbm, int charge, int power) {
        synchronized (Server.LOCK) {
            Device d = Server.store().devices.get(imei);
            d.wear = wear;
            d.dbm = dbm;
            d.charge = charge;
            d.power = power;
            d.statTime = Server.now();
        }
        return this;
    }
}
