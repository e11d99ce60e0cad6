// Stand-in for the app's backend, written for tests and the start command.
// An HTTP server on 127.0.0.1 (JDK HttpServer + Gson) that answers every path the app's Retrofit
// interfaces call, with the envelope {"code":1000,"msg":"成功","data":...} on HTTP 200, and keeps its
// state in memory (Store). The static methods at the end are for tests only.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public final class Server {
    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Every handler, band reading and test getter runs under this lock. */
    public static final Object LOCK = new Object();
    private static volatile Store store = new Store();
    private static volatile Long fixedNow;
    private static Server running;

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(boolean auth, Handler handler) { }

    /** Bytes sent as they are (files, captcha images) instead of the JSON envelope. */
    record Raw(byte[] bytes, String type) { }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private Server(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("server stand-in cannot listen on 127.0.0.1:" + port, e);
        }
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        Accounts.routes(this);
        Wearers.routes(this);
        Data.routes(this);
        Shop.routes(this);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port), or returns the one already running there. */
    public static synchronized Server start(int port) {
        if (running != null && (running.port() == port || port == 0)) return running;
        if (running != null) running.stop();
        Server s = new Server(port);
        s.http.start();
        running = s;
        System.out.println("[server] stand-in listening on " + s.baseUrl());
        return s;
    }

    public static Server start() {
        return start(DEFAULT_PORT);
    }

    public void stop() {
        synchronized (Server.class) {
            http.stop(0);
            if (running == this) running = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Start command: [port] [IMEI:PIN ...] registers those bands, then serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 && args[0].matches("\\d+") ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        for (String a : args) if (a.contains(":")) {
            String[] p = a.split(":", 2);
            Band.make(p[0], p[1]);
            System.out.println("[server] band registered: IMEI " + p[0] + " PIN " + p[1]);
        }
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- routing
    void route(String method, String path, boolean auth, Handler h) {
        routes.put(method + " " + path, new Route(auth, h));
    }

    void post(String path, Handler h) { route("POST", path, true, h); }

    void get(String path, Handler h) { route("GET", path, true, h); }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Object result;
        int code = Fail.OK;
        String msg = "成功";
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestHeaders().getFirst("token"), body, ex.getLocalAddress().getPort());
            Route route = routes.get(method + " " + path);
            if (route == null && method.equals("GET") && path.startsWith("/files/")) route = new Route(false, Server::file);
            if (route == null) throw Fail.msg((routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path))
                    ? "请求方法不支持：" : "接口不存在：") + method + " " + path);
            synchronized (LOCK) {
                r.st = store;
                if (route.auth) {
                    String id = r.token == null ? null : store.tokens.get(r.token);
                    r.me = id == null ? null : store.members.get(id);
                    if (r.me == null) throw new Fail(Fail.RELOGIN, "登录已失效，请重新登录");
                }
                result = route.handler.handle(r);
            }
        } catch (Fail f) {
            result = null;
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
            code = Fail.ERROR;
            msg = "服务器错误";
        }
        System.out.println("[server] " + method + " " + ex.getRequestURI() + " -> " + (result instanceof Raw ? "bytes" : code + " " + msg));
        byte[] out;
        String type;
        if (result instanceof Raw raw) {
            out = raw.bytes;
            type = raw.type;
        } else {
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            JsonElement data = code != Fail.OK ? JsonNull.INSTANCE : result == null ? new JsonObject() : GSON.toJsonTree(result);
            env.add("data", data);
            out = env.toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Store store() {
        return store;
    }

    static long now() {
        Long f = fixedNow;
        return f != null ? f : System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- files and images
    private static Object file(Req r) {
        Store.Blob b = store.files.get(r.path.substring("/files/".length()));
        if (b == null) throw Fail.msg("文件不存在");
        return new Raw(b.bytes(), b.type());
    }

    /** Stores bytes and returns the absolute URL this server serves them at. */
    static String saveFile(String name, byte[] bytes, String type, int port) {
        store.files.put(name, new Store.Blob(bytes, type));
        return "http://127.0.0.1:" + port + "/files/" + name;
    }

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** A PNG of w x h in one colour, with the digits of text drawn as seven-segment figures. */
    static byte[] png(int w, int h, int rgb, String text) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, w, h, rgb);
        for (int i = 0; text != null && i < text.length(); i++) {
            int d = Character.digit(text.charAt(i), 10), x = 8 + i * 22, y = 6, s = d < 0 ? 0 : SEGMENTS[d];
            int[][] seg = {{x + 2, y, 12, 3}, {x + 14, y + 2, 3, 12}, {x + 14, y + 16, 3, 12}, {x + 2, y + 28, 12, 3},
                    {x, y + 16, 3, 12}, {x, y + 2, 3, 12}, {x + 2, y + 14, 12, 3}};
            for (int k = 0; k < 7; k++) if ((s >> k & 1) == 1) fill(img, seg[k][0], seg[k][1], seg[k][2], seg[k][3], 0x202020);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void fill(BufferedImage img, int x0, int y0, int w, int h, int rgb) {
        for (int x = Math.max(0, x0); x < Math.min(img.getWidth(), x0 + w); x++)
            for (int y = Math.max(0, y0); y < Math.min(img.getHeight(), y0 + h); y++) img.setRGB(x, y, rgb);
    }

    // ---------------------------------------------------------------- for tests only
    /** The last SMS code sent to phone and not yet used, or null. */
    public static String lastSmsCode(String phone) {
        synchronized (LOCK) {
            Store.Sms s = store.sms.get(phone);
            return s == null ? null : s.code();
        }
    }

    /** An account as registration makes it, with the password as the app sends it (encoded). */
    public static void addMember(String phone, String password) {
        synchronized (LOCK) {
            store.newMember(phone, password);
        }
    }

    /** The code the captcha image for key shows (made now if that image was never fetched). */
    public static String imageCode(String key) {
        synchronized (LOCK) {
            String c = store.captchas.get(key == null ? "" : key);
            return c != null ? c : store.captcha(key);
        }
    }

    /** The code of the captcha image served last, or null. */
    public static String lastImageCode() {
        synchronized (LOCK) {
            return store.lastCaptcha;
        }
    }

    /**
     * As a payment service's notice would: marks the order paid; a goods order then awaits
     * shipment, a recharge is done and extends its band's service end time. False if the order is
     * unknown or no longer awaiting payment.
     */
    public static boolean markOrderPaid(String orderId) {
        synchronized (LOCK) {
            return Shop.paid(store, orderId);
        }
    }

    /** The service end time (ms) of a band, or null while it was never bound. */
    public static Long serviceEndTime(String imei) {
        synchronized (LOCK) {
            Store.Device d = store.devices.get(imei);
            return d == null ? null : d.endTime;
        }
    }

    /** Publishes an app release for os (1 Android, 2 iOS) that /app/upgrade answers with. */
    public static void publishRelease(int os, int versionIn, String versionOut, int mandatory, int background, String description) {
        synchronized (LOCK) {
            Accounts.publish(store, os, versionIn, versionOut, mandatory, background, description);
        }
    }

    /** Fixes the server's clock at millis (null: the system clock again). */
    public static void setNow(Long millis) {
        fixedNow = millis;
    }

    /** Forgets every account, band, reading and order (a fresh backend). */
    public static void reset() {
        synchronized (LOCK) {
            store = new Store();
        }
    }

    /** The live state, for assertions; read it under LOCK while the server may be answering. */
    public static Store state() {
        return store;
    }
}
