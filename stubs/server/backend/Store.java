// Stand-in for the app's backend, written for tests and the start command.
// The backend's state, kept in memory, and the rules the handlers share: accounts, codes, wearers,
// bands and binds, readings with their alarms, push messages and orders. Fields are public so that
// tests can assert what the server holds; read them under Server.LOCK or through Server's getters.
package backend;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    // ---------------------------------------------------------------- model
    public static final class Member {
        public String id, phone, password, name, nickName, email, face, pushId;
        public Integer pushApp = 1, pushSms = 0;
        public long createTime;
    }

    /** Field names are the app's Wearer bean; transient ones stay out of its JSON. */
    public static final class Wearer {
        public String id, memberId, name, phone, birthdate, nation, country, countryCode, province, provinceCode,
                city, cityCode, district, districtCode, address, eatingHabits, hobby, imei;
        public Integer sex, stature, weight, hr, sbp, dbp, living, alone;
        public Long createTime, modifyTime;
        public List<Image> imgList = new ArrayList<>();
        public List<History> medicalHistoryList = new ArrayList<>();
        public transient List<Contact> contacts = new ArrayList<>();
        public transient Map<String, Object> fence;   // {status, lat, lng, radius}
        public transient int[] bpCal;                 // {hr, sbp, dbp} or null
        public transient Boolean outside;             // last known side of the fence
    }

    public static final class Image { public String id, wearerId, img; public Integer type; public Long createTime; }

    public static final class Contact { public String id, wearerId, name, phone; public Integer relationId; }

    public static final class History {
        public String id, wearerId, disease, hospital, info;
        public Long startDate, endDate, createTime, modifyTime;
    }

    /** A wristband known to the backend: registered by the factory (Band.make), bound to a wearer. */
    public static final class Device {
        public String imei, pin, wearerId;
        public Long endTime;                          // service end; set at first bind, extended by paid recharges
        public Integer wear, dbm, charge, power;      // last status report
        public Long statTime;
    }

    /** One member's bind to one wearer (the app's MemberWearRef). */
    public static final class Binding {
        public String id, memberId, wearerId, alias;
        public Integer relationId, manager;
        public long createTime, modifyTime;
    }

    /** One reading sent by a band: a and b carry the values, type the status or location type. */
    public static final class Reading {
        public String id, kind, imei, wearerId, text;
        public long time, end;
        public double a, b;
        public int type;
    }

    public static final class PushMsg {
        public String id, title, content, detail, extend, imei, toMember;
        public Integer type, alarmType, read = 0;
        public Long readTime, pushTime, createTime;
    }

    public static final class Order {
        public String id, payNo, userId, aliPay, payDesc;
        public Integer payWay, payStatus, type, orderStatus;
        public Long totalMoney, payMoney, orderTime, payTime;
        public Map<String, Object> wxPay, receive, receipt;
        public List<Map<String, Object>> details = new ArrayList<>();
        public transient String imei;
        public transient int months;
    }

    record Sms(String code, String purpose, long time) { }

    record Blob(byte[] bytes, String type) { }

    // ---------------------------------------------------------------- state
    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();          // token -> member id
    public final Map<String, Wearer> wearers = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<Binding> bindings = new ArrayList<>();
    public final List<Reading> readings = new ArrayList<>();
    public final List<PushMsg> pushes = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> releases = new HashMap<>();  // os -> Upgrade
    final Map<String, Sms> sms = new HashMap<>();                      // phone -> last code sent
    final Map<String, String> captchas = new LinkedHashMap<>();        // key -> code
    String lastCaptcha;
    final Map<String, Blob> files = new HashMap<>();
    private long seq = 1000;

    Store() {
        Accounts.seed(this);
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    static final long SMS_VALID = 10 * MINUTE;                          // an SMS code is good for ten minutes
    static final String[] RELATIONS = {"父亲", "母亲", "儿子", "女儿", "爷爷", "奶奶", "外公", "外婆", "配偶", "亲戚", "朋友", "其他"};

    String nextId() {
        return String.valueOf(++seq);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static String hex(int n) {
        return UUID.randomUUID().toString().replace("-", "").substring(0, n);
    }

    // ---------------------------------------------------------------- accounts, codes
    Member memberByPhone(String phone) {
        for (Member m : members.values()) if (m.phone.equals(phone)) return m;
        return null;
    }

    Member newMember(String phone, String password) {
        Member m = new Member();
        m.id = nextId();
        m.phone = phone;
        m.password = password;
        m.name = "用户" + phone.substring(phone.length() - 4);
        m.createTime = Server.now();
        members.put(m.id, m);
        return m;
    }

    String newToken(Member m) {
        String token = hex(32);
        tokens.put(token, m.id);
        return token;
    }

    /** Sends a 4-digit SMS code to phone (printed to the log); a new code replaces the last one. */
    String sendSms(String phone, String purpose) {
        String code = digits(4);
        sms.put(phone, new Sms(code, purpose, Server.now()));
        System.out.println("[server] SMS to " + phone + ": 验证码 " + code + " (" + purpose + ")");
        return code;
    }

    void checkSms(String phone, String purpose, String code, boolean consume) {
        Sms s = sms.get(phone);
        if (code == null || code.isEmpty()) throw Fail.msg("请输入验证码");
        if (s == null || !s.purpose.equals(purpose) || !s.code.equals(code.trim())) throw Fail.msg("验证码错误");
        if (Server.now() - s.time > SMS_VALID) throw Fail.msg("验证码已过期，请重新获取");
        if (consume) sms.remove(phone);
    }

    String captcha(String key) {
        String code = digits(4);
        captchas.put(key == null ? "" : key, code);
        lastCaptcha = code;
        System.out.println("[server] image code for key " + key + ": " + code);
        return code;
    }

    /** The request carries no captcha key, so any code shown by a captcha image still current is accepted. */
    void checkCaptcha(String imgCode) {
        if (imgCode == null || imgCode.isEmpty()) throw Fail.msg("请输入图形验证码");
        for (String c : captchas.values()) if (c.equalsIgnoreCase(imgCode.trim())) return;
        throw Fail.msg("图形验证码错误");
    }

    // ---------------------------------------------------------------- wearers, binds
    Wearer wearer(String id) {
        Wearer w = id == null ? null : wearers.get(id);
        if (w == null) throw Fail.msg("佩戴者不存在");
        return w;
    }

    Device device(String imei) {
        Device d = imei == null ? null : devices.get(imei.trim());
        if (d == null) throw Fail.msg("设备不存在，请检查IMEI号");
        return d;
    }

    Device deviceOf(Wearer w) {
        return w.imei == null ? null : devices.get(w.imei);
    }

    Binding binding(String memberId, String wearerId) {
        for (Binding b : bindings) if (b.memberId.equals(memberId) && b.wearerId.equals(wearerId)) return b;
        return null;
    }

    /** The caller's bind to the wearer, or a refusal. */
    Binding bound(Member me, String wearerId) {
        wearer(wearerId);
        Binding b = binding(me.id, wearerId);
        if (b == null) throw Fail.msg("您未绑定该佩戴者");
        return b;
    }

    /** As bound, but only the wearer's manager may go on. */
    Binding managed(Member me, String wearerId) {
        Binding b = bound(me, wearerId);
        if (b.manager == null || b.manager != 1) throw Fail.msg("只有管理员可以进行此操作");
        return b;
    }

    Binding managerBinding(String wearerId) {
        for (Binding b : bindings) if (b.wearerId.equals(wearerId) && Integer.valueOf(1).equals(b.manager)) return b;
        return null;
    }

    Binding bind(Member me, Wearer w, int manager, String alias, Integer relationId) {
        Binding b = new Binding();
        b.id = nextId();
        b.memberId = me.id;
        b.wearerId = w.id;
        b.manager = manager;
        b.alias = alias == null || alias.isEmpty() ? w.name : alias;
        b.relationId = relationId;
        b.createTime = b.modifyTime = Server.now();
        bindings.add(b);
        return b;
    }

    List<Binding> bindingsOf(Member me) {
        List<Binding> list = new ArrayList<>();
        for (Binding b : bindings) if (b.memberId.equals(me.id)) list.add(b);
        list.sort(Comparator.comparingLong(b -> b.createTime));
        return list;
    }

    /** The app's MemberWearRef for a bind: its own fields plus the band's imei and service expiry. */
    Map<String, Object> refView(Binding b) {
        Wearer w = wearers.get(b.wearerId);
        Device d = deviceOf(w);
        Long end = d == null ? null : d.endTime;
        return map("id", b.id, "memberId", b.memberId, "wearerId", b.wearerId, "alias", b.alias,
                "relationId", b.relationId, "relationName", relationName(b.relationId), "manager", b.manager,
                "bpCal", w.bpCal == null ? 0 : 1, "imei", w.imei, "createTime", b.createTime, "modifyTime", b.modifyTime,
                "expire", end == null || end <= Server.now() ? 1 : 0, "expireTime", end);
    }

    static String relationName(Integer id) {
        return id == null ? null : id >= 1 && id <= RELATIONS.length ? RELATIONS[id - 1] : "其他";
    }

    Map<String, Object> bandView(Device d) {
        return d == null ? null : map("imei", d.imei, "endTime", d.endTime);
    }

    String face(Wearer w) {
        String face = null;
        for (Image i : w.imgList) if (Integer.valueOf(1).equals(i.type)) face = i.img;
        return face;
    }

    Map<String, Object> preview(Wearer w) {
        return map("id", w.id, "name", w.name, "phone", w.phone, "face", face(w), "band", bandView(deviceOf(w)));
    }

    void attach(Device d, Wearer w) {
        d.wearerId = w.id;
        w.imei = d.imei;
        if (d.endTime == null) d.endTime = Server.now();   // no service bought yet: it ends as it starts
    }

    // ---------------------------------------------------------------- readings from bands
    /** Takes one reading from a band, files it under the band's wearer and raises its alarms. */
    void receive(Reading r) {
        Device d = devices.get(r.imei);
        if (d == null) throw new IllegalArgumentException("unknown band " + r.imei);
        r.id = nextId();
        r.wearerId = d.wearerId;
        readings.add(r);
        Wearer w = r.wearerId == null ? null : wearers.get(r.wearerId);
        if (w == null) return;
        int alarm = alarm(r);
        if (alarm > 100) push(w, alarm, r);
        if ((r.kind.equals("pos") || r.kind.equals("fall")) && w.fence != null && Integer.valueOf(1).equals(w.fence.get("status"))) {
            double lat = Double.parseDouble((String) w.fence.get("lat")), lng = Double.parseDouble((String) w.fence.get("lng"));
            boolean out = distance(lat, lng, r.a, r.b) > ((Number) w.fence.get("radius")).doubleValue();
            if (w.outside == null ? out : w.outside != out) push(w, out ? 107 : 108, r);
            w.outside = out;
        }
    }

    /** Readings of one kind for a wearer in [from, to), oldest first; a band's readings from before its bind count too. */
    List<Reading> readings(Wearer w, String kind, long from, long to) {
        List<Reading> list = new ArrayList<>();
        for (Reading r : readings)
            if ((kind == null || r.kind.equals(kind)) && r.time >= from && r.time < to
                    && (w.id.equals(r.wearerId) || r.wearerId == null && r.imei.equals(w.imei))) list.add(r);
        list.sort(Comparator.comparingLong(r -> r.time));
        return list;
    }

    Reading latest(Wearer w, String kind) {
        List<Reading> list = readings(w, kind, Long.MIN_VALUE, Long.MAX_VALUE);
        if (list.isEmpty()) throw Fail.noData();
        return list.get(list.size() - 1);
    }

    static final Map<Integer, String> ALARMS = Map.ofEntries(Map.entry(100, "正常"), Map.entry(102, "跌倒"),
            Map.entry(103, "心率低"), Map.entry(104, "心率高"), Map.entry(105, "血压低"), Map.entry(106, "血压高"),
            Map.entry(107, "超出围栏"), Map.entry(108, "进入围栏"), Map.entry(109, "体温低"), Map.entry(110, "体温高"),
            Map.entry(113, "血氧低"), Map.entry(114, "呼吸频率高"), Map.entry(115, "呼吸频率低"));

    /** Grade 0 normal, 1 mild, 2 somewhat, 3 serious (RealtimeReportStatus). */
    static int grade(Reading r) {
        return switch (r.kind) {
            case "hr" -> hrGrade(r.a);
            case "bp" -> bpGrade(r.a, r.b);
            case "spo2" -> r.a >= 95 ? 0 : r.a >= 93 ? 1 : r.a >= 90 ? 2 : 3;
            case "rr" -> band(r.a, 12, 20, 10, 24, 8, 30);
            case "temp" -> r.b >= 36.0 && r.b <= 37.3 ? 0 : r.b >= 35.5 && r.b <= 38.0 ? 1 : r.b >= 35.0 && r.b <= 39.0 ? 2 : 3;
            default -> 0;
        };
    }

    static int hrGrade(double v) {
        return band(v, 60, 100, 50, 110, 40, 130);
    }

    static int bpGrade(double sbp, double dbp) {
        return sbp >= 180 || dbp >= 110 || sbp < 80 || dbp < 50 ? 3
                : sbp >= 160 || dbp >= 100 || sbp < 90 || dbp < 60 ? 2 : sbp >= 140 || dbp >= 90 ? 1 : 0;
    }

    private static int band(double v, double lo0, double hi0, double lo1, double hi1, double lo2, double hi2) {
        return v >= lo0 && v <= hi0 ? 0 : v >= lo1 && v <= hi1 ? 1 : v >= lo2 && v <= hi2 ? 2 : 3;
    }

    /** The AlarmType of a reading: an abnormal one (grade 2 or 3) gets its low/high code, others 100. */
    static int alarm(Reading r) {
        if (r.kind.equals("fall")) return 102;
        if (grade(r) < 2) return 100;
        return switch (r.kind) {
            case "hr" -> r.a < 60 ? 103 : 104;
            case "bp" -> r.a < 90 || r.b < 60 ? 105 : 106;
            case "spo2" -> 113;
            case "rr" -> r.a < 12 ? 115 : 114;
            case "temp" -> r.b < 36 ? 109 : 110;
            default -> 100;
        };
    }

    /** One push message for each member bound to the wearer; pushed to the phone when the member allows it. */
    void push(Wearer w, int alarmType, Reading r) {
        String what = ALARMS.get(alarmType);
        String value = switch (r.kind) {
            case "hr" -> "心率 " + (int) r.a + " 次/分";
            case "bp" -> "血压 " + (int) r.a + "/" + (int) r.b + " mmHg";
            case "spo2" -> "血氧 " + (int) r.a + "%";
            case "rr" -> "呼吸 " + (int) r.a + " 次/分";
            case "temp" -> "体温 " + r.b + "℃";
            default -> r.text == null ? "" : r.text;
        };
        for (Binding b : new ArrayList<>(bindings)) {
            if (!b.wearerId.equals(w.id)) continue;
            Member m = members.get(b.memberId);
            PushMsg p = new PushMsg();
            p.id = nextId();
            p.type = 1;
            p.alarmType = alarmType;
            p.title = w.name + " " + what;
            p.content = w.name + " " + fmt(r.time, "MM-dd HH:mm") + " " + what + (value.isEmpty() ? "" : "，" + value);
            p.detail = p.content;
            p.extend = Server.GSON.toJson(map("wearerId", w.id, "lat", r.kind.equals("pos") || r.kind.equals("fall") ? String.valueOf(r.a) : null,
                    "lng", r.kind.equals("pos") || r.kind.equals("fall") ? String.valueOf(r.b) : null, "collectTime", r.time));
            p.imei = r.imei;
            p.toMember = m.id;
            p.createTime = Server.now();
            // Neither this push nor the SMS below is delivered anywhere; both are only printed to
            // the log. pushTime is still set as though the push had gone out.
            if (!Integer.valueOf(0).equals(m.pushApp)) {
                p.pushTime = p.createTime;
                System.out.println("[server] push to member " + m.phone + " (" + m.pushId + "): " + p.content);
            }
            if (Integer.valueOf(1).equals(m.pushSms)) System.out.println("[server] SMS to " + m.phone + ": " + p.content);
            pushes.add(p);
        }
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- helpers
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String fmt(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(time);
    }

    static long dayStart(long time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(fmt(time, "yyyy-MM-dd")).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "yyyy-MM-dd" to the day's first ms, or a refusal. */
    static long parseDay(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(s.trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            throw Fail.msg("日期格式错误：" + s);
        }
    }

    /** "yyyy-MM-dd[ HH:mm[:ss[.SSS]]]" or epoch ms. */
    static long parseTime(String s) {
        s = s.trim();
        if (s.matches("\\d{10,}")) return Long.parseLong(s);
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                java.util.Date d = f.parse(s, pos);
                if (d != null && pos.getIndex() == s.length()) return d.getTime();
            } catch (RuntimeException ignored) { }
        }
        throw Fail.msg("时间格式错误：" + s);
    }
}
