// Stand-in for the app's backend, written for tests and the start command.
// One HTTP request as the handlers read it: @Body JSON, @Query, the token header, multipart parts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final String method, path, contentType, token;
    final Map<String, String> query = new HashMap<>();
    final byte[] body;
    final int port;
    final JsonObject json;
    Store st;
    Store.Member me;

    Req(String method, String path, String rawQuery, String contentType, String token, byte[] body, int port) {
        this.method = method;
        this.path = path;
        this.contentType = contentType == null ? "" : contentType.toLowerCase();
        this.token = token;
        this.body = body;
        this.port = port;
        if (rawQuery != null) for (String kv : rawQuery.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        this.json = parseBody();
    }

    private JsonObject parseBody() {
        if (body.length == 0 || this.contentType.startsWith("multipart/")) return new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8);
        if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            for (String kv : text.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) o.addProperty(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
            return o;
        }
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw Fail.msg("请求格式错误");
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- body fields (Gson names = the param classes' field names)
    String s(String k) { return s(json, k); }
    Integer i(String k) { return i(json, k); }
    JsonObject o(String k) { return o(json, k); }
    JsonArray a(String k) { return a(json, k); }
    String need(String k, String what) { return need(json, k, what); }

    static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static Integer i(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isEmpty()) return null;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw Fail.msg("参数格式错误：" + k);
        }
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String need(JsonObject o, String k, String what) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) throw Fail.msg("请输入" + what);
        return v.trim();
    }

    static String phone(String v) {
        if (v == null || !v.matches("1\\d{10}")) throw Fail.msg("请输入正确的手机号");
        return v;
    }

    // ---- multipart/form-data (Retrofit @Multipart with a MultipartBody.Part)
    static final class Part {
        String name, filename, type;
        byte[] bytes;
    }

    List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!contentType.startsWith("multipart/") || !m.find()) return parts;
        // the boundary is matched on the lower-cased header; find its original spelling in the body
        byte[] delim = ("--" + originalBoundary(m.group(1))).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    p.type = line.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // the CRLF before the delimiter
            p.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private String originalBoundary(String lower) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        int i = raw.toLowerCase().indexOf("--" + lower);
        return i < 0 ? lower : raw.substring(i + 2, i + 2 + lower.length());
    }

    private static String attr(String header, String name) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
