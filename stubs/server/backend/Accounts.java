// Stand-in for the app's backend, written for tests and the start command.
// Members: login, quick login, registration, forgotten password, profile edits, guardians
// (sub-accounts), push registration and messages, message settings; also home index, captcha
// images, uploads and app releases.
package backend;

import backend.Store.Binding;
import backend.Store.Member;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.map;

final class Accounts {
    private static final String[][] FUNCTIONS = {{"heart_rate", "心率监测"}, {"blood_pressure", "血压监测"},
            {"blood_oxygen", "血氧含量"}, {"breathing_rate", "呼吸频率"}, {"movement", "运动监控"}, {"sleep", "睡眠监控"},
            {"body_temperature", "体温监测"}, {"emotion", "情绪状态"}, {"fatigue", "疲劳程度"},
            {"sedentary_remind", "久坐提醒"}, {"postion_system", "定位系统"}, {"fall_observation", "跌倒判定"}};

    static void routes(Server s) {
        s.route("POST", "/login", false, Accounts::login);
        s.route("POST", "/quicklogin/sms", false, r -> sms(r, "login", false));
        s.route("POST", "/quicklogin", false, Accounts::quickLogin);
        s.route("POST", "/reg/sms", false, r -> sms(r, "reg", false));
        s.route("POST", "/reg/validate/sms", false, r -> validate(r, "reg"));
        s.route("POST", "/reg", false, Accounts::register);
        s.route("POST", "/member/isReg", false, r -> sms(r, "forget", true));
        s.route("POST", "/member/validate/forget", false, r -> validate(r, "forget"));
        s.route("PATCH", "/member/forgetPassword", false, Accounts::resetPassword);
        for (String p : new String[]{"/quicklogin/img/code", "/reg/img/code", "/member/forget/img/code"})
            s.route("GET", p, false, r -> new Server.Raw(Server.png(104, 44, 0xE8EEF4, r.st.captcha(r.query.get("key"))), "image/png"));
        s.route("POST", "/app/upgrade", false, Accounts::upgrade);
        s.route("POST", "/banner/list", false, r -> banners(r));
        s.route("GET", "/cs/hotline", false, r -> List.of(map("id", "1", "name", "客服热线", "phone", "400-800-8888", "workTime", "09:00-18:00")));

        s.post("/logout", r -> { r.st.tokens.remove(r.token); return null; });
        s.get("/member/info", r -> member(r.me, null));
        s.post("/member/edit/phone/sms", Accounts::phoneSms);
        s.route("PATCH", "/member/edit", true, Accounts::edit);
        s.get("/member/msg/config/view", r -> map("id", "cfg" + r.me.id, "memberId", r.me.id, "createTime", r.me.createTime,
                "msgType", 1, "pushApp", r.me.pushApp, "pushSms", r.me.pushSms));
        s.post("/member/msg/config/edit", Accounts::msgConfig);
        s.post("/member/push", r -> { r.me.pushId = r.need("token", "推送注册号"); return null; });
        s.post("/pushmsg/list", Accounts::pushList);
        s.post("/subaccount/invite", Accounts::invite);
        s.post("/subaccount/add", Accounts::addGuardian);
        s.post("/subaccount/del", Accounts::delGuardian);
        s.post("/upload/img", Accounts::upload);
        s.get("/index", Accounts::index);
    }

    /** A fresh backend's content: the current Android release and the catalogue images. */
    static void seed(Store st) {
        publish(st, 1, 1, "1.0", 0, 0, "当前版本");
        st.files.put("banner-1.png", new Store.Blob(Server.png(720, 300, 0x4A90D9, null), "image/png"));
        st.files.put("goods-1.png", new Store.Blob(Server.png(300, 300, 0x50B080, null), "image/png"));
    }

    static void publish(Store st, int os, int versionIn, String versionOut, int mandatory, int background, String description) {
        String name = "app-" + versionIn + (os == 2 ? ".ipa" : ".apk");
        st.files.put(name, new Store.Blob(("stand-in package " + versionOut).getBytes(), "application/vnd.android.package-archive"));
        st.releases.put(os, map("versionIn", versionIn, "versionOut", versionOut, "url", "/files/" + name,
                "mandatory", mandatory, "background", background, "descriptionOut", description));
    }

    static Map<String, Object> member(Member m, String token) {
        return map("id", m.id, "token", token, "name", m.name, "nickName", m.nickName, "phone", m.phone,
                "email", m.email, "face", m.face, "createTime", m.createTime);
    }

    // ---------------------------------------------------------------- login, registration, password
    static Object login(Req r) {
        String phone = r.need("phone", "手机号"), password = r.need("password", "密码");
        Member m = r.st.memberByPhone(phone);
        if (m == null) throw Fail.msg("该手机号未注册");
        if (!password.equals(m.password)) throw Fail.msg("账号或密码错误");
        return member(m, r.st.newToken(m));
    }

    /** Sends an SMS code for purpose after the image code; registered says the phone must (true) or must not (false) have an account. */
    static Object sms(Req r, String purpose, boolean registered) {
        String phone = Req.phone(r.s("phone"));
        r.st.checkCaptcha(r.s("imgCode"));
        boolean exists = r.st.memberByPhone(phone) != null;
        if (purpose.equals("reg") && exists) throw Fail.msg("该手机号已注册");
        if (registered && !exists) throw Fail.msg("该手机号未注册");
        r.st.sendSms(phone, purpose);
        return null;
    }

    static Object validate(Req r, String purpose) {
        String phone = Req.phone(r.s("phone"));
        r.st.checkCaptcha(r.s("imgCode"));
        r.st.checkSms(phone, purpose, r.s("authCode"), false);
        return null;
    }

    static Object quickLogin(Req r) {
        String phone = Req.phone(r.s("phone"));
        r.st.checkCaptcha(r.s("imgCode"));
        r.st.checkSms(phone, "login", r.s("authCode"), true);
        Member m = r.st.memberByPhone(phone);
        if (m == null) m = r.st.newMember(phone, null);
        return member(m, r.st.newToken(m));
    }

    static Object register(Req r) {
        String phone = Req.phone(r.s("phone")), password = r.need("password", "密码");
        r.st.checkCaptcha(r.s("imgCode"));
        if (r.st.memberByPhone(phone) != null) throw Fail.msg("该手机号已注册");
        r.st.checkSms(phone, "reg", r.s("authCode"), true);
        Member m = r.st.newMember(phone, password);
        return member(m, r.st.newToken(m));
    }

    static Object resetPassword(Req r) {
        String phone = Req.phone(r.s("phone")), password = r.need("password", "新密码");
        r.st.checkCaptcha(r.s("imgCode"));
        Member m = r.st.memberByPhone(phone);
        if (m == null) throw Fail.msg("该手机号未注册");
        r.st.checkSms(phone, "forget", r.s("authCode"), true);
        m.password = password;
        r.st.tokens.values().removeIf(m.id::equals);   // every session ends with the old password
        return null;
    }

    // ---------------------------------------------------------------- profile
    static Object phoneSms(Req r) {
        String phone = Req.phone(r.s("phone"));
        checkPassword(r.me, r.s("password"));
        freePhone(r, phone);
        r.st.sendSms(phone, "phone");
        return null;
    }

    private static void checkPassword(Member m, String password) {
        if (password == null || password.isEmpty()) throw Fail.msg("请输入密码");
        if (m.password == null) throw Fail.msg("您还未设置密码，请先通过忘记密码设置");
        if (!m.password.equals(password)) throw Fail.msg("密码错误");
    }

    private static void freePhone(Req r, String phone) {
        if (phone.equals(r.me.phone)) throw Fail.msg("新手机号不能与原手机号相同");
        if (r.st.memberByPhone(phone) != null) throw Fail.msg("该手机号已注册");
    }

    /** PATCH /member/edit: memberEditType is MemberParam.MemberEditType's ordinal. */
    static Object edit(Req r) {
        Integer type = r.i("memberEditType");
        Member m = r.me;
        switch (type == null ? -1 : type) {
            case 1 -> {
                String phone = Req.phone(r.s("phone"));
                checkPassword(m, r.s("password"));
                freePhone(r, phone);
                r.st.checkSms(phone, "phone", r.s("authCode"), true);
                m.phone = phone;
            }
            case 2 -> {
                checkPassword(m, r.s("password"));
                m.password = r.need("newPassword", "新密码");
            }
            case 3, 4 -> {
                String name = r.need("name", "昵称");
                if (name.length() > 20) throw Fail.msg("昵称不能超过20个字");
                if (type == 3) m.name = name; else m.nickName = name;
            }
            case 5 -> {
                String email = r.need("email", "邮箱");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Fail.msg("邮箱格式不正确");
                m.email = email;
            }
            case 6 -> m.face = r.need("face", "头像");
            default -> throw Fail.msg("不支持的修改类型");
        }
        return null;
    }

    static Object msgConfig(Req r) {
        Integer app = r.i("pushApp"), sms = r.i("pushSms");
        if (app == null || sms == null || app < 0 || app > 1 || sms < 0 || sms > 1) throw Fail.msg("设置参数错误");
        r.me.pushApp = app;
        r.me.pushSms = sms;
        return null;
    }

    static Object pushList(Req r) {
        String from = r.s("date");
        long since = from == null ? Long.MIN_VALUE : Store.parseTime(from);
        List<Store.PushMsg> list = new ArrayList<>();
        for (Store.PushMsg p : r.st.pushes) if (p.toMember.equals(r.me.id) && p.createTime > since) list.add(p);   // only those after the date the app sends
        list.sort(Comparator.comparingLong((Store.PushMsg p) -> p.createTime).reversed());
        return list;
    }

    // ---------------------------------------------------------------- guardians (sub-accounts)
    /**
     * Sends the invited phone an SMS code, then answers 10000 when the phone has an account (the
     * app goes on to AddBinderActivity) or 1005 when it has none (RegBinderActivity). While the
     * invitation's code is still valid, a repeat is a resend from those screens: a new code, with
     * 1000 for a phone that has an account and 999 with a message for a new phone.
     */
    static Object invite(Req r) {
        String wearerId = r.s("wearerId"), phone = Req.phone(r.s("phone"));
        r.st.managed(r.me, wearerId);
        if (phone.equals(r.me.phone)) throw Fail.msg("不能邀请自己");
        Member target = r.st.memberByPhone(phone);
        if (target != null && r.st.binding(target.id, wearerId) != null) throw Fail.msg("该用户已是监护人");
        Store.Sms pending = r.st.sms.get(phone);
        boolean resend = pending != null && pending.purpose().equals("guardian:" + wearerId)
                && Server.now() - pending.time() <= Store.SMS_VALID;
        r.st.sendSms(phone, "guardian:" + wearerId);
        if (resend && target != null) return null;
        if (resend) throw Fail.msg("验证码已重新发送");
        if (target != null) throw new Fail(Fail.NO_DATA, "该手机号已注册，请输入对方收到的验证码");
        throw new Fail(Fail.NO_ACCOUNT, "该手机号未注册，请输入对方收到的验证码为其创建账户");
    }

    static Object addGuardian(Req r) {
        String wearerId = r.s("wearerId"), phone = Req.phone(r.s("phone"));
        Binding mine = r.st.managed(r.me, wearerId);
        r.st.checkSms(phone, "guardian:" + wearerId, r.s("authCode"), false);
        Member target = r.st.memberByPhone(phone);
        if (target == null) target = r.st.newMember(phone, r.need("password", "密码"));
        if (r.st.binding(target.id, wearerId) != null) throw Fail.msg("该用户已是监护人");
        r.st.checkSms(phone, "guardian:" + wearerId, r.s("authCode"), true);
        Binding b = r.st.bind(target, r.st.wearer(wearerId), 0, mine.alias, r.i("relationId"));
        return binder(r.st.members.get(b.memberId));
    }

    static Map<String, Object> binder(Member m) {
        return map("id", m.id, "name", m.name, "phone", m.phone);
    }

    static Object delGuardian(Req r) {
        String wearerId = r.s("wearerId"), id = r.need("subAccountId", "监护人");
        r.st.managed(r.me, wearerId);
        if (id.equals(r.me.id)) throw Fail.msg("不能删除自己");
        Binding b = r.st.binding(id, wearerId);
        if (b == null) throw Fail.msg("该监护人不存在");
        r.st.bindings.remove(b);
        return null;
    }

    // ---------------------------------------------------------------- home, files, releases
    static Object index(Req r) {
        List<Object> refs = new ArrayList<>();
        for (Binding b : r.st.bindingsOf(r.me)) refs.add(r.st.refView(b));
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < FUNCTIONS.length; i++)
            items.add(map("id", String.valueOf(i + 1), "code", FUNCTIONS[i][0], "title", FUNCTIONS[i][1], "seq", i + 1));
        return map("wearerList", refs, "bannerList", banners(r), "items", items);
    }

    static List<Object> banners(Req r) {
        Integer position = r.i("position");
        if (position != null && position != 1) return List.of();
        return List.of(map("id", "1", "title", "守护健康", "position", 1, "releaseTime", 1_500_000_000_000L,
                "imgUrl", "http://127.0.0.1:" + r.port + "/files/banner-1.png"));
    }

    static Object upload(Req r) {
        Req.Part image = null;
        for (Req.Part p : r.parts()) if ("image".equals(p.name) || image == null && p.filename != null) image = p;
        if (image == null || image.bytes.length == 0) throw Fail.msg("请选择图片");
        String type = image.type == null ? "image/png" : image.type;
        String ext = image.filename != null && image.filename.contains(".")
                ? image.filename.substring(image.filename.lastIndexOf('.')).toLowerCase() : type.contains("jp") ? ".jpg" : ".png";
        if (!type.startsWith("image/") || !ext.matches("\\.(png|jpg|jpeg|gif|webp|bmp)")) throw Fail.msg("只能上传图片");
        return Server.saveFile("img-" + r.st.nextId() + ext, image.bytes, type, r.port);
    }

    static Object upgrade(Req r) {
        Integer os = r.i("os");
        if (os == null || os < 1 || os > 2) throw Fail.msg("操作系统参数错误");
        Map<String, Object> rel = r.st.releases.get(os);
        if (rel == null) throw Fail.noData();
        Map<String, Object> out = new java.util.LinkedHashMap<>(rel);
        out.put("url", "http://127.0.0.1:" + r.port + rel.get("url"));
        return out;
    }
}
