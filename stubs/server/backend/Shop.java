// Stand-in for the app's backend, written for tests and the start command.
// The store: goods and recharge cards, orders with their receive address and receipt, recharges
// of a band's service, order status. No payment provider is reached: orders stay unpaid until a
// test marks one paid (Server.markOrderPaid), as a payment service's notice would.
package backend;

import backend.Store.Binding;
import backend.Store.Device;
import backend.Store.Order;
import backend.Store.Wearer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static backend.Store.map;

final class Shop {
    /** Goods: id, name, description, price in fen, months of service (0 for goods). */
    record Good(String id, String name, String desc, long price, int months) { }

    static final List<Good> GOODS = List.of(new Good("1001", "智能健康手环", "心率、血压、血氧、睡眠、定位全天守护", 129900, 0));
    static final List<Good> CARDS = List.of(new Good("2001", "一年服务费", "服务期12个月", 12000, 12),
            new Good("2002", "半年服务费", "服务期6个月", 6600, 6));

    static void routes(Server s) {
        s.route("GET", "/store/goods/list.json", false, r -> goods(r, GOODS));
        s.route("GET", "/store/goods/recharge.json", false, r -> goods(r, CARDS));
        s.post("/store/order/submit.do", Shop::submit);
        s.post("/store/recharge.do", Shop::recharge);
        s.post("/store/order/pay/status.do", r -> order(r));
        s.post("/store/order/detail.do", r -> order(r));
        s.post("/store/order/pay.do", r -> {
            Order o = order(r);
            if (o.orderStatus != 1 || o.payStatus != 0) throw Fail.msg("订单当前不能支付");
            payInfo(o);
            return o;
        });
        s.post("/store/order/cancel.do", r -> {
            Order o = order(r);
            if (o.orderStatus != 1 || o.payStatus != 0) throw Fail.msg("订单当前不能取消");
            o.orderStatus = 0;
            o.payStatus = 3;
            o.payDesc = "已取消";
            return null;
        });
        s.post("/store/order/list.do", Shop::list);
        s.get("/recharge/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Binding b : r.st.bindingsOf(r.me)) {
                Wearer w = r.st.wearers.get(b.wearerId);
                if (w.imei != null) list.add(r.st.preview(w));
            }
            return list;
        });
    }

    private static List<Object> goods(Req r, List<Good> list) {
        List<Object> out = new ArrayList<>();
        for (Good g : list) out.add(map("id", g.id, "name", g.name, "desc", g.desc, "currentPrice", g.price,
                "pic", "http://127.0.0.1:" + r.port + "/files/goods-1.png"));
        return out;
    }

    private static Good good(List<Good> list, String id) {
        for (Good g : list) if (g.id.equals(id)) return g;
        throw Fail.msg("商品不存在");
    }

    private static Order order(Req r) {
        Order o = r.st.orders.get(r.need("orderId", "订单号"));
        if (o == null || !o.userId.equals(r.me.id)) throw Fail.msg("订单不存在");
        return o;
    }

    private static Order newOrder(Req r, int type) {
        Integer payWay = r.i("payWay");
        if (payWay == null || payWay < 1 || payWay > 2) throw Fail.msg("请选择支付方式");
        Order o = new Order();
        o.id = Store.fmt(Server.now(), "yyyyMMdd") + r.st.nextId();
        o.userId = r.me.id;
        o.payWay = payWay;
        o.type = type;
        o.payStatus = 0;
        o.orderStatus = 1;
        o.payDesc = "待支付";
        o.orderTime = Server.now();
        return o;
    }

    private static void add(Req r, Order o, Good g, int count) {
        if (count < 1 || count > 99) throw Fail.msg("购买数量应在1到99之间");
        o.details.add(map("goodsId", g.id, "goodsName", g.name, "goodsDesc", g.desc,
                "goodsPic", "http://127.0.0.1:" + r.port + "/files/goods-1.png", "price", g.price, "count", count));
        o.totalMoney = (o.totalMoney == null ? 0 : o.totalMoney) + g.price * count;
        o.payMoney = o.totalMoney;
        o.months += g.months * count;
    }

    static Object submit(Req r) {
        Order o = newOrder(r, 1);
        for (JsonElement e : r.a("goodses")) {
            JsonObject g = e.isJsonObject() ? e.getAsJsonObject() : null;
            Integer count = Req.i(g, "count");
            add(r, o, good(GOODS, Req.s(g, "goodsId")), count == null ? 1 : count);
        }
        if (o.details.isEmpty()) throw Fail.msg("请选择商品");
        JsonObject rc = r.o("receive"), rt = r.o("receipt");
        o.receive = map("name", Req.need(rc, "name", "收货人"), "phone", Req.phone(Req.s(rc, "phone")),
                "address", Req.need(rc, "address", "收货地址"), "zipcode", Req.s(rc, "zipcode"));
        if (rt != null && Req.i(rt, "subject") != null) {
            int subject = Req.i(rt, "subject");
            if (subject != 1 && subject != 2) throw Fail.msg("发票类型错误");
            o.receipt = map("subject", subject, "title", subject == 1 ? Req.s(rt, "title") : Req.need(rt, "title", "发票抬头"),
                    "taxpayer", subject == 2 ? Req.need(rt, "taxpayer", "纳税人识别号") : null);
        }
        payInfo(o);
        r.st.orders.put(o.id, o);
        return o;
    }

    static Object recharge(Req r) {
        Device d = r.st.device(r.need("imei", "设备"));
        if (d.wearerId == null || r.st.binding(r.me.id, d.wearerId) == null) throw Fail.msg("您未绑定该设备");
        Order o = newOrder(r, 2);
        JsonObject g = r.o("goods");
        if (g == null) throw Fail.msg("请选择充值套餐");
        Integer count = Req.i(g, "count");
        add(r, o, good(CARDS, Req.s(g, "goodsId")), count == null ? 1 : count);
        o.imei = d.imei;
        o.receive = map("name", d.imei);   // the app shows a recharge order's band number as its receiver name
        payInfo(o);
        r.st.orders.put(o.id, o);
        return o;
    }

    /** A fresh pay number and what the chosen SDK needs to start paying; the SDK reaches no payment service here. */
    private static void payInfo(Order o) {
        // The sign in both the Alipay order string and the WeChat Pay parameters is random hex,
        // not a signature computed over the other fields with a merchant key as those services
        // require. A real payment SDK would therefore not accept these parameters.
        o.payNo = "P" + o.id + Store.digits(4);
        String yuan = String.format("%d.%02d", o.payMoney / 100, o.payMoney % 100);
        String subject = (String) o.details.get(0).get("goodsName");
        o.aliPay = o.payWay == 1 ? "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + Server.GSON.toJson(map("out_trade_no", o.payNo, "total_amount", yuan, "subject", subject)) + "&sign=" + Store.hex(32) : null;
        o.wxPay = o.payWay == 2 ? map("appId", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "prepayId", "wx" + Store.hex(28),
                "packageValue", "Sign=WXPay", "noncestr", Store.hex(16), "timestamp", String.valueOf(Server.now() / 1000),
                "sign", Store.hex(32).toUpperCase()) : null;
    }

    static Object list(Req r) {
        String s = r.s("startTime");
        long before = Long.MAX_VALUE;
        if (s != null && !s.isEmpty()) {
            try {
                before = Store.parseTime(s) + 999;
            } catch (Fail ignored) { }   // the app's date format is not known; an unreadable one lists everything
        }
        Integer limit = r.i("limit");
        List<Order> list = new ArrayList<>();
        for (Order o : r.st.orders.values()) if (o.userId.equals(r.me.id) && o.orderStatus != -1 && o.orderTime <= before) list.add(o);
        list.sort((a, b) -> Long.compare(b.orderTime, a.orderTime));
        return list.subList(0, Math.min(list.size(), limit == null || limit <= 0 ? 100 : limit));
    }

    /** The payment notice: the order is paid; a recharge extends its band's service from its end, or from now if it had ended. */
    static boolean paid(Store st, String orderId) {
        Order o = st.orders.get(orderId);
        if (o == null || o.orderStatus != 1 || o.payStatus != 0) return false;
        o.payStatus = 1;
        o.payTime = Server.now();
        o.payDesc = "已支付";
        o.orderStatus = o.type == 1 ? 2 : 3;
        if (o.type != 1) {
            Device d = st.devices.get(o.imei);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Math.max(Server.now(), d.endTime == null ? 0 : d.endTime));
            c.add(Calendar.MONTH, o.months);
            d.endTime = c.getTimeInMillis();
            System.out.println("[server] band " + d.imei + " service now ends " + Store.fmt(d.endTime, "yyyy-MM-dd HH:mm"));
        }
        return true;
    }
}
