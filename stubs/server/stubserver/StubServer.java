// A stand-in for the site's API server: answers the app's form posts and pages from JSON data.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/** POST /api (form: model, method, ...) answers JSON, GET /page/&lt;code&gt; HTML, from the data and the posts. */
public class StubServer {
    private final JsonObject d;
    private final HttpServer http;
    private int nextTopic = 1;

    public StubServer(int port, String dataJson) {
        d = new Gson().fromJson(dataJson, JsonObject.class);
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/api", x -> {
            Map<String, String> p = form(new String(read(x.getRequestBody()), UTF_8));
            JsonObject r;
            try {
                r = call(p, base(x));
            } catch (RuntimeException e) {
                r = no("请求参数有误：" + e);
            }
            JsonObject o = new JsonObject();
            o.add("results", r);
            send(x, 200, "application/json; charset=utf-8", o.toString());
        });
        http.createContext("/page/", x -> {
            String code = x.getRequestURI().getPath().substring(6);
            String html = page(code, form(x.getRequestURI().getRawQuery()));
            send(x, html == null ? 404 : 200, "text/html; charset=utf-8",
                    html == null ? doc("页面不存在", "<p>找不到页面：" + esc(code) + "</p>") : html);
        });
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String file = args.length > 1 ? args[1] : "stubs/server/data.json";
        new StubServer(port, new String(Files.readAllBytes(Paths.get(file)), UTF_8)).start();
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
    }

    private JsonObject call(Map<String, String> p, String base) {
        String who = p.getOrDefault("customerId", "");
        switch (p.get("model") + "/" + p.get("method")) {
            case "score/share":
                if (find("users", "customerId", who) == null) return no("用户不存在，无法获得积分");
                return ok(obj("score", earn(who, "shareScore")), 1);
            case "report/ucenterlist":
                List<JsonObject> reports = where("reports", "customerId", who);
                for (JsonObject o : reports)
                    o.addProperty("detailUrl", base + "page/reportDetail?reportId=" + str(o, "reportId"));
                return page(reports, p);
            case "message/list":
                List<JsonObject> msgs = where("messages", "customerId", who);
                msgs.removeIf(o -> !str(o, "messageType").equals(p.get("messageType")));
                return page(msgs, p);
            case "message/unreadCount":
                int n = 0;
                for (JsonObject o : where("messages", "customerId", who)) if (!o.get("read").getAsBoolean()) n++;
                JsonObject c = new JsonObject();
                c.addProperty("count", n);
                return ok(c, 1);
            case "component/detail":
            case "thirdParty/detail":
                JsonObject comp = find("components", "componentId", p.get("componentId"));
                return comp == null ? no("组件不存在：" + p.get("componentId")) : ok(comp, 1);
            case "common/getWebUrl":
                return site("webUrls", p.get("webType"), base);
            case "common/thirdLoginUrl":
                return site("thirdLoginUrls", p.get("type"), base);
            case "topic/myPostList":
                return page(where("topics", "customerId", who), p);
            case "topic/myReplyList":
                List<JsonObject> replies = new ArrayList<>();
                for (JsonObject r : where("replies", "customerId", who)) {
                    JsonObject t = find("topics", "topicId", str(r, "topicId")), o = new JsonObject();
                    for (String k : new String[]{"topicId", "cusId", "title"}) o.add(k, t.get(k));
                    o.add("content", r.get("content"));
                    o.add("showTime", r.get("showTime"));
                    replies.add(o);
                }
                return page(replies, p);
            case "topic/add":
                String text = p.getOrDefault("content", "").trim();
                if (find("circles", "cusId", p.get("cusId")) == null) return no("圈子不存在，无法发布话题");
                if (text.isEmpty()) return no("话题内容不能为空");
                String id;
                do id = "t" + nextTopic++; while (find("topics", "topicId", id) != null);
                JsonObject t = obj("topicId", id);
                t.addProperty("customerId", who);
                t.addProperty("cusId", p.get("cusId"));
                t.addProperty("title", text.length() > 20 ? text.substring(0, 20) : text);
                t.addProperty("content", text);
                t.addProperty("showTime", String.format("%tF %<tR", new Date()));
                t.addProperty("score", earn(who, "postScore"));
                d.getAsJsonArray("topics").add(t);
                return ok(t, 1);
            case "search/hotWords":
                List<JsonObject> words = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("hotWords").entrySet()) {
                    JsonObject w = obj("hotWords", e.getKey());
                    w.addProperty("grade", e.getValue().getAsString());
                    words.add(w);
                }
                words.sort((a, b) -> Integer.parseInt(str(b, "grade")) - Integer.parseInt(str(a, "grade")));
                return page(words, p);
            default:
                return no("不支持的接口：" + p.get("model") + "/" + p.get("method"));
        }
    }

    private String page(String code, Map<String, String> q) {
        if (code.equals("searchResultPage")) {
            String k = q.getOrDefault("keyword", ""), time = q.getOrDefault("time", "全部");
            JsonObject hot = d.getAsJsonObject("hotWords");
            if (!k.isEmpty()) hot.addProperty(k, (hot.has(k) ? hot.get(k).getAsInt() : 0) + 1);
            LocalDateTime now = LocalDateTime.now(), from = time.equals("一天内") ? now.minusDays(1)
                    : time.equals("一周内") ? now.minusWeeks(1)
                    : time.equals("一月内") ? now.minusMonths(1) : LocalDateTime.MIN;
            StringBuilder b = new StringBuilder();
            int n = 0;
            for (JsonElement e : d.getAsJsonArray("items")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "title").contains(k) && !LocalDateTime.parse(str(o, "time")).isBefore(from)) {
                    b.append("<li><a href=\"").append(esc(str(o, "url"))).append("\">").append(esc(str(o, "title")))
                            .append("</a> ").append(str(o, "time")).append("</li>");
                    n++;
                }
            }
            return doc("搜索：" + esc(k), "<p>" + esc(time) + " 共" + n + "条结果</p><ul>" + b + "</ul>");
        }
        if (code.equals("topicDetailPage") || code.equals("reportDetail")) {
            boolean topic = code.equals("topicDetailPage");
            JsonObject o = topic ? find("topics", "topicId", q.get("topicId"))
                    : find("reports", "reportId", q.get("reportId"));
            if (o == null) return null;
            String state = topic ? str(o, "content") : "状态："
                    + new String[]{"待审核", "未通过", "", "审核中", "已通过"}[Integer.parseInt(str(o, "schedule"))];
            return doc(esc(str(o, "title")), "<p>" + esc(state) + "</p><p>" + str(o, "showTime") + "</p>");
        }
        JsonObject pg = d.getAsJsonObject("pages").getAsJsonObject(code);
        return pg == null ? null : doc(esc(str(pg, "title")), "<p>" + esc(str(pg, "text")) + "</p>");
    }

    private JsonObject page(List<JsonObject> l, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(p.getOrDefault("pageNo", "1")) - 1) * size;
        JsonArray a = new JsonArray();
        for (int i = Math.max(from, 0); i < l.size() && i < from + size; i++) a.add(l.get(i));
        return ok(a, l.size());
    }

    private JsonObject site(String table, String key, String base) {
        JsonElement u = key == null ? null : d.getAsJsonObject(table).get(key);
        if (u == null) return no("未知的地址类型：" + key);
        return ok(obj("webUrl", u.getAsString().startsWith("http") ? u.getAsString() : base + u.getAsString()), 1);
    }

    private String earn(String who, String key) {
        String s = d.get(key).getAsString();
        JsonObject u = find("users", "customerId", who);
        if (u != null && !s.isEmpty())
            u.addProperty("score", (u.has("score") ? u.get("score").getAsInt() : 0) + Integer.parseInt(s));
        return s;
    }

    private JsonObject find(String list, String key, String v) {
        for (JsonElement e : d.getAsJsonArray(list))
            if (str(e.getAsJsonObject(), key).equals(v)) return e.getAsJsonObject();
        return null;
    }

    /** Items of the list whose key equals v, newest showTime first. */
    private List<JsonObject> where(String list, String key, String v) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray(list))
            if (str(e.getAsJsonObject(), key).equals(v)) l.add(e.getAsJsonObject());
        l.sort((a, b) -> str(b, "showTime").compareTo(str(a, "showTime")));
        return l;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    private static JsonObject ok(JsonElement body, int total) {
        JsonObject r = new JsonObject();
        r.addProperty("ret", 100);
        r.addProperty("msg", "ok");
        r.add("body", body);
        r.addProperty("totalCount", total);
        return r;
    }

    private static JsonObject no(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("ret", 101);
        r.addProperty("msg", msg);
        r.addProperty("totalCount", 0);
        return r;
    }

    private static String base(HttpExchange x) {
        return "http://" + x.getRequestHeaders().getFirst("Host") + "/";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String doc(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty())
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void send(HttpExchange x, int code, String type, String s) throws IOException {
        byte[] b = s.getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
    }
}
