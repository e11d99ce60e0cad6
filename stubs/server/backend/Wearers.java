// Stand-in for the app's backend, written for tests and the start command.
// Bands and binds (check by IMEI and PIN, first bind, select wearer, bind with the manager's SMS
// code, unbind), wearers and their profile, photos, emergency contacts, medical history, geo-fence
// and blood-pressure calibration.
package backend;

import backend.Store.Binding;
import backend.Store.Contact;
import backend.Store.Device;
import backend.Store.History;
import backend.Store.Image;
import backend.Store.Member;
import backend.Store.Wearer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.map;

final class Wearers {
    /** WearerEditType name -> the WearerParam fields it carries. */
    private static final Map<String, String[]> EDITS = Map.ofEntries(
            Map.entry("name", new String[]{"name"}), Map.entry("phone", new String[]{"phone"}),
            Map.entry("sex", new String[]{"sex"}), Map.entry("birthdate", new String[]{"birthdate"}),
            Map.entry("stature", new String[]{"stature"}), Map.entry("weight", new String[]{"weight"}),
            Map.entry("province", new String[]{"province", "provinceCode", "city", "cityCode", "district", "districtCode"}),
            Map.entry("address", new String[]{"address"}), Map.entry("nation", new String[]{"nation"}),
            Map.entry("alone", new String[]{"alone"}), Map.entry("eatingHabits", new String[]{"eatingHabits"}),
            Map.entry("hobby", new String[]{"hobby"}), Map.entry("living", new String[]{"living"}),
            Map.entry("cal", new String[]{"hr", "sbp", "dbp"}));
    private static final String[] PROFILE = {"name", "phone", "sex", "birthdate", "stature", "weight", "hr", "sbp", "dbp",
            "nation", "living", "alone", "country", "countryCode", "province", "provinceCode", "city", "cityCode",
            "district", "districtCode", "address", "eatingHabits", "hobby"};

    static void routes(Server s) {
        s.post("/check/imei", r -> { r.st.device(r.need("imei", "IMEI号")); return null; });
        s.post("/check/bind", Wearers::checkBind);
        s.post("/first/bind", Wearers::firstBind);
        s.post("/first/add/more", Wearers::addMore);
        s.post("/select/bind", Wearers::selectBind);
        s.post("/other/bind", Wearers::otherBind);
        s.post("/unBind", Wearers::unbind);
        s.post("/band/list", Wearers::bandList);
        s.post("/band/info", Wearers::bandInfo);
        s.post("/band/stat", Wearers::bandStat);
        s.post("/bind/edit", Wearers::bindEdit);

        s.get("/wearer/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Binding b : r.st.bindingsOf(r.me)) list.add(r.st.preview(r.st.wearers.get(b.wearerId)));
            return list;
        });
        s.post("/wearer/info", r -> {
            String id = wid(r);
            return map("bind", r.st.refView(r.st.bound(r.me, id)), "wearer", r.st.wearer(id));
        });
        s.post("/wearer/edit", Wearers::edit);
        s.post("/wearer/img/add", r -> addImage(r.st, r.st.wearer(managed(r, r.s("wearerId"))), r.json));
        s.post("/wearer/img/list", r -> {
            Wearer w = r.st.wearer(wid(r));
            r.st.bound(r.me, w.id);
            if (w.imgList.isEmpty()) throw Fail.noData();
            return w.imgList;
        });
        s.post("/wearer/img/del", r -> {
            Image i = find(r.st, r.need("id", "图片"), w -> w.imgList, "图片不存在");
            managed(r, i.wearerId);
            r.st.wearers.get(i.wearerId).imgList.remove(i);
            return null;
        });
        s.post("/wearer/contacts/add", r -> {
            Wearer w = r.st.wearer(managed(r, r.s("wearerId")));
            Contact c = new Contact();
            c.id = r.st.nextId();
            c.wearerId = w.id;
            c.name = r.need("name", "联系人姓名");
            c.phone = r.need("phone", "联系人电话");
            c.relationId = r.i("relationId");
            w.contacts.add(c);
            return c;
        });
        s.post("/wearer/contacts/del", r -> {
            Contact c = find(r.st, r.need("id", "联系人"), w -> w.contacts, "联系人不存在");
            managed(r, c.wearerId);
            r.st.wearers.get(c.wearerId).contacts.remove(c);
            return c;
        });
        s.post("/wearer/medicalHistory/add", r -> addHistory(r.st, r.st.wearer(managed(r, r.s("wearerId"))), r.json));
        s.post("/wearer/medicalHistory/edit", r -> {
            History h = find(r.st, r.need("id", "病史"), w -> w.medicalHistoryList, "病史不存在");
            managed(r, h.wearerId);
            fillHistory(h, r.json);
            h.modifyTime = Server.now();
            return h;
        });
        s.post("/wearer/medicalHistory/del", r -> {
            History h = find(r.st, r.need("id", "病史"), w -> w.medicalHistoryList, "病史不存在");
            managed(r, h.wearerId);
            r.st.wearers.get(h.wearerId).medicalHistoryList.remove(h);
            return h;
        });

        s.post("/geofencing/get", r -> {
            Wearer w = r.st.wearer(r.s("wearerId"));
            r.st.bound(r.me, w.id);
            if (w.fence == null) throw Fail.noData();
            Map<String, Object> out = new java.util.LinkedHashMap<>(w.fence);
            out.put("wearerId", w.id);
            return out;
        });
        s.post("/geofencing/save", Wearers::saveFence);
        s.post("/bpcal/get", r -> {
            Wearer w = r.st.wearer(r.s("wearerId"));
            r.st.bound(r.me, w.id);
            if (w.bpCal == null) throw Fail.noData();
            return map("wearerId", w.id, "hr", w.bpCal[0], "sbp", w.bpCal[1], "dbp", w.bpCal[2]);
        });
        s.post("/bpcal/save", Wearers::saveBpCal);
        s.post("/bpcal/del", r -> { r.st.wearer(managed(r, r.s("wearerId"))).bpCal = null; return null; });
    }

    /** WearerParam carries the wearer as wearerId on some calls and as id on others. */
    private static String wid(Req r) {
        String id = r.s("wearerId");
        return id != null ? id : r.s("id");
    }

    private static String managed(Req r, String wearerId) {
        r.st.managed(r.me, wearerId);
        return wearerId;
    }

    private static <T> T find(Store st, String id, java.util.function.Function<Wearer, List<T>> lists, String missing) {
        for (Wearer w : st.wearers.values())
            for (T t : lists.apply(w)) {
                try {
                    if (id.equals(t.getClass().getField("id").get(t))) return t;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        throw Fail.msg(missing);
    }

    // ---------------------------------------------------------------- binding
    /** The band named by imei, if the pin is its PIN. */
    private static Device checked(Req r, boolean checkPin) {
        Device d = r.st.device(r.need("imei", "IMEI号"));
        if (checkPin && !d.pin.equals(r.need("pin", "设备密码"))) throw Fail.msg("设备密码错误");
        return d;
    }

    private static Member manager(Store st, Device d) {
        Binding b = d.wearerId == null ? null : st.managerBinding(d.wearerId);
        return b == null ? null : st.members.get(b.memberId);
    }

    static Object checkBind(Req r) {
        Device d = checked(r, true);
        if (d.wearerId != null && r.st.binding(r.me.id, d.wearerId) != null) throw Fail.msg("您已绑定该设备");
        Member m = manager(r.st, d);
        if (m == null) {
            List<Object> free = new ArrayList<>();
            for (Wearer w : r.st.wearers.values())
                if (r.me.id.equals(w.memberId) && w.imei == null)
                    free.add(map("id", w.id, "name", w.name, "phone", w.phone, "face", r.st.face(w)));
            return map("masterBind", 1, "nonImeiWearer", free);
        }
        r.st.sendSms(m.phone, "bind:" + d.imei);   // the buyer confirms the new member by SMS
        return map("masterBind", 0, "member", map("id", m.id, "name", m.name, "phone", m.phone));
    }

    private static Device unmanaged(Req r) {
        Device d = checked(r, true);
        if (manager(r.st, d) != null) throw Fail.msg("该设备已被绑定，请联系管理员");
        return d;
    }

    static Object firstBind(Req r) {
        Device d = unmanaged(r);
        JsonObject wj = r.o("wearer"), cj = r.o("contacts");
        Wearer w = new Wearer();
        w.id = r.st.nextId();
        w.memberId = r.me.id;
        w.name = Req.need(wj, "name", "佩戴者姓名");
        profile(w, wj, new String[]{"phone", "sex"});
        w.createTime = w.modifyTime = Server.now();
        r.st.wearers.put(w.id, w);
        r.st.attach(d, w);
        if (Req.s(cj, "name") != null && Req.s(cj, "phone") != null) {
            Contact c = new Contact();
            c.id = r.st.nextId();
            c.wearerId = w.id;
            c.name = Req.s(cj, "name");
            c.phone = Req.s(cj, "phone");
            w.contacts.add(c);
        }
        return r.st.refView(r.st.bind(r.me, w, 1, r.s("alias"), r.i("relationId")));
    }

    static Object addMore(Req r) {
        JsonObject wj = r.o("wearer");
        Wearer w = r.st.wearer(managed(r, Req.s(wj, "id") != null ? Req.s(wj, "id") : r.s("wearerId")));
        profile(w, wj, PROFILE);
        for (JsonElement e : r.a("imgs")) if (e.isJsonObject()) addImage(r.st, w, e.getAsJsonObject());
        for (JsonElement e : r.a("mhs")) if (e.isJsonObject()) addHistory(r.st, w, e.getAsJsonObject());
        w.modifyTime = Server.now();
        return null;
    }

    static Object selectBind(Req r) {
        Device d = unmanaged(r);
        Wearer w = r.st.wearer(r.s("wearerId"));
        if (!r.me.id.equals(w.memberId)) throw Fail.msg("佩戴者不存在");
        if (w.imei != null) throw Fail.msg("该佩戴者已绑定其他设备");
        r.st.attach(d, w);
        Binding b = r.st.binding(r.me.id, w.id);
        if (b != null) r.st.bindings.remove(b);
        return r.st.refView(r.st.bind(r.me, w, 1, b == null ? null : b.alias, r.i("relationId")));
    }

    /** Joins a managed band with its PIN and the SMS code sent to its manager. */
    static Object otherBind(Req r) {
        Device d = checked(r, true);
        Member m = manager(r.st, d);
        if (m == null) throw Fail.msg("该设备还没有管理员，请直接绑定");
        if (r.st.binding(r.me.id, d.wearerId) != null) throw Fail.msg("您已绑定该设备");
        r.st.checkSms(m.phone, "bind:" + d.imei, r.s("authCode"), true);
        Wearer w = r.st.wearers.get(d.wearerId);
        return r.st.refView(r.st.bind(r.me, w, 0, r.st.managerBinding(w.id).alias, r.i("relationId")));
    }

    /** A manager's unbind frees the band and ends every bind to the wearer; another member's ends only theirs. */
    static Object unbind(Req r) {
        Device d = checked(r, false);
        Binding b = d.wearerId == null ? null : r.st.binding(r.me.id, d.wearerId);
        if (b == null) throw Fail.msg("您未绑定该设备");
        if (Integer.valueOf(1).equals(b.manager)) {
            Wearer w = r.st.wearers.get(d.wearerId);
            r.st.bindings.removeIf(x -> x.wearerId.equals(w.id));
            w.imei = null;
            w.outside = null;
            d.wearerId = null;
        } else {
            r.st.bindings.remove(b);
        }
        return null;
    }

    static Object bandList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Binding b : r.st.bindingsOf(r.me)) list.add(r.st.refView(b));
        if (list.isEmpty()) throw Fail.noData();
        return list;
    }

    static Object bandInfo(Req r) {
        Binding mine = r.st.bound(r.me, r.s("wearerId"));
        Wearer w = r.st.wearers.get(mine.wearerId);
        List<Object> subs = new ArrayList<>();
        for (Binding b : r.st.bindings)
            if (b.wearerId.equals(w.id) && !Integer.valueOf(1).equals(b.manager)) subs.add(Accounts.binder(r.st.members.get(b.memberId)));
        return map("bind", r.st.refView(mine), "band", r.st.bandView(r.st.deviceOf(w)), "contacts", w.contacts, "subAccounts", subs);
    }

    static Object bandStat(Req r) {
        Wearer w = r.st.wearers.get(r.st.bound(r.me, r.s("wearerId")).wearerId);
        Device d = r.st.deviceOf(w);
        if (d == null || d.statTime == null) throw Fail.noData();
        return map("wear", d.wear, "dbm", d.dbm, "charge", d.charge, "power", d.power, "collectTime", d.statTime);
    }

    static Object bindEdit(Req r) {
        Binding b = r.st.bound(r.me, r.s("wearerId"));
        String alias = r.s("alias");
        if (alias != null) {
            if (alias.trim().isEmpty() || alias.length() > 20) throw Fail.msg("请输入1-20个字的昵称");
            b.alias = alias.trim();
        }
        if (r.i("relationId") != null) b.relationId = r.i("relationId");
        b.modifyTime = Server.now();
        return null;
    }

    // ---------------------------------------------------------------- wearer profile
    /** /wearer/edit: wearerEditType is the enum's name; relation is the caller's own bind, the rest the manager's. */
    static Object edit(Req r) {
        String id = wid(r), type = r.s("wearerEditType");
        if ("relation".equals(type)) {
            Binding b = r.st.bound(r.me, id);
            Integer rel = r.i("relation");
            if (rel == null) throw Fail.msg("请选择关系");
            b.relationId = rel;
            b.modifyTime = Server.now();
            return null;
        }
        String[] fields = type == null ? null : EDITS.get(type);
        if (fields == null) throw Fail.msg("不支持的修改类型");
        Wearer w = r.st.wearer(managed(r, id));
        for (String f : fields) if (!type.equals("province") && Req.s(r.json, f) == null) throw Fail.msg("请输入修改内容");
        profile(w, r.json, fields);
        w.modifyTime = Server.now();
        return null;
    }

    /** Copies the given WearerParam fields that are present and not blank onto the wearer, once all of them are valid. */
    static void profile(Wearer w, JsonObject o, String[] fields) {
        Map<Field, Object> values = new java.util.LinkedHashMap<>();
        for (String f : fields) {
            String v = Req.s(o, f);
            if (v == null || v.isEmpty() && !f.equals("name")) continue;   // a form sends the fields left blank as ""
            Field field;
            try {
                field = Wearer.class.getField(f);
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
            if (field.getType() == Integer.class) {
                int n = Req.i(o, f);
                int[] range = switch (f) {
                    case "sex" -> new int[]{0, 2};
                    case "alone" -> new int[]{0, 1};
                    case "stature" -> new int[]{50, 250};
                    case "weight" -> new int[]{10, 300};
                    case "hr" -> new int[]{30, 220};
                    case "sbp" -> new int[]{60, 250};
                    case "dbp" -> new int[]{30, 150};
                    default -> new int[]{0, Integer.MAX_VALUE};
                };
                if (n < range[0] || n > range[1]) throw Fail.msg("数值超出范围：" + f);
                values.put(field, n);
            } else {
                if (f.equals("birthdate")) Store.parseDay(v);
                if (f.equals("name") && v.trim().isEmpty()) throw Fail.msg("请输入佩戴者姓名");
                values.put(field, v.trim());
            }
        }
        values.forEach((field, v) -> {
            try {
                field.set(w, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static Image addImage(Store st, Wearer w, JsonObject o) {
        String img = Req.need(o, "img", "图片");
        Integer type = Req.i(o, "type");
        if (type != null && (type < 1 || type > 3)) throw Fail.msg("图片类型错误");
        Image i = new Image();
        i.id = st.nextId();
        i.wearerId = w.id;
        i.type = type == null ? 3 : type;
        i.img = img;
        i.createTime = Server.now();
        w.imgList.add(i);
        return i;
    }

    static History addHistory(Store st, Wearer w, JsonObject o) {
        History h = new History();
        h.id = st.nextId();
        h.wearerId = w.id;
        fillHistory(h, o);
        if (h.disease == null) throw Fail.msg("请输入疾病名称");
        h.createTime = h.modifyTime = Server.now();
        w.medicalHistoryList.add(h);
        return h;
    }

    /** Sets the MedicalHistoryParam fields present (dates "yyyy-MM-dd" become ms), once all are valid. */
    private static void fillHistory(History h, JsonObject o) {
        String disease = Req.s(o, "disease"), start = Req.s(o, "startDate"), end = Req.s(o, "endDate");
        if (disease != null && disease.trim().isEmpty()) throw Fail.msg("请输入疾病名称");
        Long from = start == null || start.isEmpty() ? h.startDate : Long.valueOf(Store.parseDay(start));
        Long to = end == null || end.isEmpty() ? h.endDate : Long.valueOf(Store.parseDay(end));
        if (from != null && to != null && from > to) throw Fail.msg("开始时间不能晚于结束时间");
        if (disease != null) h.disease = disease.trim();
        if (Req.s(o, "hospital") != null) h.hospital = Req.s(o, "hospital");
        if (Req.s(o, "info") != null) h.info = Req.s(o, "info");
        h.startDate = from;
        h.endDate = to;
    }

    static Object saveFence(Req r) {
        Wearer w = r.st.wearer(managed(r, r.s("wearerId")));
        double lat, lng;
        try {
            lat = Double.parseDouble(r.need("lat", "围栏中心"));
            lng = Double.parseDouble(r.need("lng", "围栏中心"));
        } catch (NumberFormatException e) {
            throw Fail.msg("围栏中心坐标错误");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw Fail.msg("围栏中心坐标错误");
        Integer radius = r.i("radius"), status = r.i("status");
        if (radius == null || radius < 50 || radius > 100000) throw Fail.msg("围栏半径应在50米到100公里之间");
        if (status == null || status < 0 || status > 1) throw Fail.msg("围栏状态错误");
        w.fence = map("status", status, "lat", String.valueOf(lat), "lng", String.valueOf(lng), "radius", radius);
        w.outside = null;
        return null;
    }

    static Object saveBpCal(Req r) {
        Wearer w = r.st.wearer(managed(r, r.s("wearerId")));
        Integer hr = r.i("hr"), sbp = r.i("sbp"), dbp = r.i("dbp");
        if (hr == null || hr < 30 || hr > 220) throw Fail.msg("请输入正确的心率");
        if (sbp == null || dbp == null || sbp < 60 || sbp > 250 || dbp < 30 || dbp > 150 || sbp <= dbp) throw Fail.msg("请输入正确的血压");
        w.bpCal = new int[]{hr, sbp, dbp};
        return null;
    }
}
