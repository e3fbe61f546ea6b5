package server;

// Stand-in for the app's backend: dapi JSON endpoints, uploads, push, H5 pages, on an in-memory store.
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solidfire.gson.Gson;
import com.solidfire.gson.GsonBuilder;
import com.solidfire.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[][] PAGES = {
            {"/web/protocol/regist", "服务协议", "<p>注册即表示您同意本平台的用户服务协议。</p>"},
            {"/protocol/BarterServer", "易物师服务协议", "<p>易物师应如实发布商品，按约完成交换。</p>"},
            {"/barter/barter_benefit", "易物师好处", "<p>发布商品、管理客户、获得收益。</p>"},
            {"/banner/barter/newYear", "新春邀请", "<p>邀请好友注册，共享新春好礼。</p><a href=\"wahapp://newyearactivity\">生成我的二维码</a>"},
            {"/partner/toApplyPartner", "加入易物师", "<p>申请已受理，请等待审核。</p><a href=\"wahapp://applypartner\">我知道了</a>"},
            {"/barter/barter_manage", "如何经营", "<p>发布商品，邀请客户，处理工单。</p>"},
            {"/barter/yw3", "如何收益", "<p>会员充值与交换均可获得收益。</p>"},
            {"/barter/yw4", "联系我们", "<p>客服电话：4000000001</p><a href=\"wahapp://auditbtn:4000000001\">拨打客服电话</a>"},
            {"/banner/barter/chooseUs", "选择我们", "<p>以物易物，物尽其用。</p>"},
            {"/banner/barter/shareOther", "共享你我", "<p>闲置共享，你我受益。</p>"},
            {"/banner/barter/times", "易物时代", "<p>易物时代已经到来。</p>"},
            {"/download/toPromise", "易物宣言", "<p>诚信交换，互惠互利。</p><a href=\"wahapp://promise\">立即注册</a>"}};

    private final HttpServer http;
    private final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    static class Req {
        Map<String, String> p = new HashMap<>();
        String base, fileName;
        byte[] file;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ywtx.server=" + s.url());
    }

    private StubServer(int port) throws Exception {
        seed();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last issued to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** The rows of a store table (users, items, favorites, news, logistics, orders, barterOrders, payments, ...). */
    public synchronized List<Map<String, Object>> table(String name) {
        return store.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row to a table, e.g. add("orders", "userId", "7", "barterId", "8", "itemId", "9", "status", "0"). */
    public synchronized Map<String, Object> add(String table, Object... kv) {
        Map<String, Object> row = m(kv);
        row.putIfAbsent("id", next());
        row.putIfAbsent("createTime", System.currentTimeMillis());
        table(table).add(row);
        return row;
    }

    public synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> r : table(table)) if (String.valueOf(value).equals(String.valueOf(r.get(key)))) return r;
        return null;
    }

    public synchronized byte[] file(String url) {
        return files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    // ---------------- HTTP ----------------

    private synchronized void handle(HttpExchange ex) throws java.io.IOException {
        try {
            Req q = read(ex);
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/dapi/", "/");
            Function<Req, Object> f = routes.get(path);
            if (f != null) {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(f.apply(q)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/") && files.containsKey(path.substring(8))) {
                send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", files.get(path.substring(8)));
            } else if (path.startsWith("/img/qr") && path.endsWith(".png") && find("users", "userId", path.substring(7, path.length() - 4)) != null) {
                send(ex, 200, "image/png", qr(s(userView(find("users", "userId", path.substring(7, path.length() - 4)), q), "downloadLink")));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture(path));
            } else {
                String page = page(path, q);
                if (page == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Req read(HttpExchange ex) throws Exception {
        Req q = new Req();
        q.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        byte[] body = out.toByteArray();
        form(q, ex.getRequestURI().getRawQuery());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            String s = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : s.split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1")))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                byte[] data = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    q.file = data;
                    q.fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                } else {
                    q.p.put(head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1"), new String(data, StandardCharsets.UTF_8));
                }
            }
        } else {
            form(q, new String(body, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void form(Req q, String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    // ---------------- helpers ----------------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(String msg, Object content) {
        return m("code", "0", "msg", msg, "message", msg, "content", content);
    }

    static Map<String, Object> fail(String code, String msg) {
        return m("code", code, "msg", msg, "message", msg);
    }

    private String next() {
        return String.valueOf(++seq);
    }

    static String s(Map<String, Object> r, String k) {
        Object v = r == null ? null : r.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    static String abs(Req q, String url) {
        return url.startsWith("/") ? q.base + url : url;
    }

    static double num(String s, double d) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return d;
        }
    }

    private List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    /** One page: adds isLastPage, totalCount, totalPage, currentPage (1-based, 0 when empty) to content. */
    static Map<String, Object> paged(Req q, List<?> all, String key, Function<Map<String, Object>, Object> view, int size) {
        int page = q.i("pageIndex", 0), total = all.size(), pages = (total + size - 1) / size;
        List<Object> list = new ArrayList<>();
        for (int i = page * size; i < Math.min(total, (page + 1) * size); i++) list.add(view.apply(cast(all.get(i))));
        return m(key, list, "isLastPage", (page + 1) * size >= total ? "1" : "0", "totalCount", total, "totalPage", pages,
                "currentPage", Math.min(page + 1, pages));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    static long days(String timeTag) {
        int t = "1234".indexOf(timeTag);
        return timeTag.isEmpty() || t < 0 ? Long.MAX_VALUE : new long[]{1, 7, 30, 365}[t] * 86400000L;
    }

    private void r(String path, Function<Req, Object> f) {
        routes.put(path, f);
    }

    private boolean checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(sms.get(phone))) return false;
        sms.remove(phone);
        return true;
    }

    private String store(byte[] data, String ext) {
        String name = next() + ext;
        files.put(name, data);
        return "/upload/" + name;
    }

    /**
     * Any /img/ path that is not a user's QR code gets a made-up picture instead of a stored
     * image, unlike the real backend. The picture is 21 by 21 cells of 8 pixels each, so 168
     * pixels square. Each cell is dark or a light colour tinted by the path's hash, and a Random
     * seeded with that hash picks which. The same path therefore always gives the same picture.
     */
    private static byte[] picture(String path) throws Exception {
        int h = path.hashCode(), n = 21;
        BufferedImage img = new BufferedImage(n * 8, n * 8, BufferedImage.TYPE_INT_RGB);
        Random rnd = new Random(h);
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                int c = rnd.nextBoolean() ? 0x222222 : 0xF0F0F0 ^ (h & 0x0F0F0F);
                for (int k = 0; k < 64; k++) img.setRGB(x * 8 + k % 8, y * 8 + k / 8, c);
            }
        return png(img);
    }

    /** A QR code of the text (a user's invitation link). */
    private static byte[] qr(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++)
            for (int x = 0; x < 240; x++) img.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String page(String path, Req q) {
        String title = null, body = "";
        for (String[] p : PAGES) if (p[0].equals(path)) { title = p[1]; body = p[2]; }
        Map<String, Object> it = find("items", "itemId", q.p("itemId"));
        if ("/h5/item".equals(path) && it != null) {
            title = s(it, "name");
            body = "<img src=\"" + s(it, "mainImgUrl") + "\" width=\"100%\"/><p>￥" + s(it, "price") + "</p><p>" + s(it, "mobileDesc") + "</p>";
        }
        for (String t : new String[]{"banners", "adverts"})
            for (Map<String, Object> b : table(t)) if (title == null && s(b, "url").equals(path)) { title = s(b, "title"); body = "<p>" + s(b, "text") + "</p>"; }
        return title == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    // ---------------- seed ----------------

    private void seed() throws Exception {
        Map<String, Object> seed;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
        }
        for (Map.Entry<String, Object> e : seed.entrySet())
            for (Object o : (List<?>) e.getValue()) flat(e.getKey(), cast(o), "0");
        // each version's package file, served at its url
        for (Map<String, Object> v : table("versions")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each version's download is a zip holding only a one-line manifest, not an
            // installable app package as the real update download would be.
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
                zip.write("<manifest package=\"com.i1515.ywtx_yiwushi\"/>".getBytes(StandardCharsets.UTF_8));
            }
            files.put(s(v, "url").substring(s(v, "url").lastIndexOf('/') + 1), out.toByteArray());
        }
    }

    private void flat(String table, Map<String, Object> row, String father) {
        Object kids = row.remove("children");
        row.put("fatherId", father);
        table(table).add(row);
        if (kids != null) for (Object k : (List<?>) kids) flat(table, cast(k), s(row, "id"));
    }

    // ---------------- views ----------------

    private Map<String, Object> userView(Map<String, Object> u, Req q) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("password");
        Map<String, Object> d = find("regions", "id", s(u, "regionId")), c = find("regions", "id", s(d, "fatherId")), p = find("regions", "id", s(c, "fatherId"));
        v.put("regionName", s(d, "name"));
        v.put("regionName2", s(c, "name"));
        v.put("regionName1", s(p, "name"));
        v.put("downloadLink", q.base + "/download/toPromise?userId=" + s(u, "userId"));
        return v;
    }

    private String cat(String id) {
        return s(find("categories", "id", id), "name");
    }

    private Map<String, Object> itemView(Map<String, Object> it) {
        Map<String, Object> v = new LinkedHashMap<>(it);
        Map<String, Object> owner = find("users", "userId", s(it, "userId"));
        Map<String, Object> parent = find("users", "userId", s(owner, "parentId"));
        v.put("defaultImg", s(it, "mainImgUrl"));
        v.put("picUrl", s(it, "mainImgUrl"));
        v.put("categoryName", cat(s(it, "itemCategoryId3")).isEmpty() ? cat(s(it, "itemCategoryId1")) : cat(s(it, "itemCategoryId3")));
        v.put("unitName", s(find("units", "unitId", s(it, "unitId")), "name"));
        v.put("provinceName", s(find("regions", "id", s(it, "provinceId")), "name"));
        v.put("cityName", s(find("regions", "id", s(it, "cityId")), "name"));
        v.put("areaName", s(find("regions", "id", s(it, "areaId")), "name"));
        v.put("parentId", s(owner, "parentId"));
        v.put("ownMobile", s(owner, "loginId"));
        v.put("parentMobile", parent == null ? s(owner, "loginId") : s(parent, "loginId"));
        List<Object> imgs = new ArrayList<>();
        if (!s(it, "mainImgUrl").isEmpty()) imgs.add(m("url", s(it, "mainImgUrl"), "isMain", "0"));
        for (Object u : (List<?>) it.get("imgUrlList")) imgs.add(m("url", u, "isMain", "1"));
        v.put("imgList", imgs);
        List<Object> videos = new ArrayList<>();
        for (Object u : (List<?>) it.get("videoUrlList")) videos.add(m("url", u, "imgUrl", s(find("videos", "videoUrl", u), "imgUrl")));
        v.put("videoList", videos);
        return v;
    }

    /** The asker owns or created the item or, as a 易物师 (barter), the item's owner is the asker's customer. */
    private boolean manages(String me, Map<String, Object> it, boolean barter) {
        return me.equals(s(it, "userId")) || me.equals(s(it, "creator"))
                || barter && !me.isEmpty() && me.equals(s(find("users", "userId", s(it, "userId")), "parentId"));
    }

    private List<Map<String, Object>> children(String parentId) {
        return where("users", u -> !parentId.isEmpty() && parentId.equals(s(u, "parentId")));
    }

    private List<Map<String, Object>> payments(String userId) {
        List<Map<String, Object>> l = where("payments", p -> userId.equals(s(p, "userId")));
        l.sort(Comparator.comparingLong(p -> Long.parseLong(s(p, "endTime"))));
        return l;
    }

    /** 0 未充值, 1 正常, 2 过期 */
    private int over(Map<String, Object> u) {
        List<Map<String, Object>> l = payments(s(u, "userId"));
        return l.isEmpty() ? 0 : Long.parseLong(s(l.get(l.size() - 1), "endTime")) > System.currentTimeMillis() ? 1 : 2;
    }

    private Map<String, Object> memberView(Map<String, Object> u) {
        return m("userId", s(u, "userId"), "image", s(u, "image"), "name", s(u, "name"), "realName", s(u, "realName"), "loginId", s(u, "loginId"),
                "itemCounts", where("items", i -> s(u, "userId").equals(s(i, "userId"))).size(), "isAuthen", s(u, "isAuthen"),
                "isOverTime", new String[]{"0", "2", "1"}[over(u)], "level", s(u, "level"));
    }

    private List<Map<String, Object>> visibleItems() {
        List<Map<String, Object>> l = where("items", i -> "1".equals(s(i, "status")));
        Collections.reverse(l);
        return l;
    }

    private Object newsList(Req q) {
        String type = q.p("type");
        List<Map<String, Object>> l = where("news", n -> q.p("parentId").equals(s(n, "parentId"))
                && (type.isEmpty() || type.equals("5") == "5".equals(s(n, "type"))));
        Collections.reverse(l);
        long unread = l.stream().filter(n -> "0".equals(s(n, "isRead"))).count();
        if ("0".equals(q.p("isRead"))) l.removeIf(n -> !"0".equals(s(n, "isRead")));
        Map<String, Object> c = paged(q, l, "newsList", n -> n, q.i("pageSize", 10));
        c.put("isNoReadCount", (int) unread);
        return ok("成功", c);
    }

    private Map<String, Object> orderItem(String itemId) {
        Map<String, Object> it = find("items", "itemId", itemId);
        return m("itemId", itemId, "imgurl", s(it, "mainImgUrl"), "name", s(it, "name"), "price", s(it, "price"));
    }

    private Map<String, Object> barterSide(Map<String, Object> o, String side) {
        return cast(o.get(side));
    }

    /** The order as a user sees it: changeIn, status and receiverAddress are that user's side (the stored order is the requester's). */
    private Map<String, Object> asSeenBy(Map<String, Object> o, String userId) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        if (!userId.equals(s(barterSide(o, "changeIn"), "userId"))) {
            for (String[] k : new String[][]{{"changeIn", "changeOut"}, {"status", "oppositeStatus"}, {"receiverAddress", "oppReceiverAddress"}}) {
                v.put(k[0], o.getOrDefault(k[1], ""));
                v.put(k[1], o.getOrDefault(k[0], ""));
            }
        }
        return v;
    }

    /** A side of a barter order with its count of pieces and total value, from its products. */
    private static Map<String, Object> totals(Map<String, Object> side) {
        Map<String, Object> v = new LinkedHashMap<>(side);
        int count = 0;
        double amount = 0;
        for (Object p : (List<?>) side.get("products")) {
            int n = (int) num(s(cast(p), "changeNum"), 0);
            count += n;
            amount += n * num(s(cast(p), "price"), 0);
        }
        v.put("count", count);
        v.put("amount", String.format("%.2f", amount));
        return v;
    }

    // ---------------- routes ----------------

    private void routes() {
        // users
        r("/user/getMsgCode", q -> {
            boolean known = find("users", "loginId", q.p("loginId")) != null;
            String t = q.p("type");
            if ("0".equals(t) && known) return fail("1", "该手机号已注册，升级为星级会员后即可成为易物师");
            if ("2".equals(t) && known) return fail("1", "该手机号已被绑定");
            if (("1".equals(t) || "4".equals(t)) && !known) return fail("2", "该手机号未注册");
            // The code is only kept in memory, where smsCode reads it back for tests; no text
            // message is sent, unlike the real backend, which sends the code to the phone.
            sms.put(q.p("loginId"), String.format("%06d", random.nextInt(1000000)));
            return ok("验证码已发送", null);
        });
        r("/user/regist", q -> {
            if (find("users", "loginId", q.p("loginId")) != null) return fail("1", "该手机号已注册");
            if (!checkSms(q.p("loginId"), q.p("randNum"))) return fail("2", "验证码错误");
            Map<String, Object> parent = find("users", "loginId", q.p("companyNumber"));
            newUser(q.p("loginId"), q.p("password"), s(parent, "userId")).putAll(m("companyNumber", q.p("companyNumber"), "regionId", q.p("regionId")));
            return ok("注册成功", null);
        });
        r("/user/login", q -> {
            Map<String, Object> u = find("users", "loginId", q.p("loginId"));
            if (u == null) return fail("1", "该账号不存在");
            if (!s(u, "password").equals(q.p("password")) || s(u, "password").isEmpty()) return fail("2", "密码错误");
            return ok("登录成功", userView(u, q));
        });
        r("/user/forgetPassword", q -> {
            Map<String, Object> u = find("users", "loginId", q.p("loginId"));
            if (u == null) return fail("1", "该手机号未注册");
            if (!checkSms(q.p("loginId"), q.p("randNum"))) return fail("2", "验证码错误");
            u.put("password", q.p("password"));
            return ok("密码重置成功", null);
        });
        r("/user/applyBarter", q -> {
            if (!checkSms(q.p("loginId"), q.p("randNum"))) return fail("2", "验证码错误");
            add("applies", "loginId", q.p("loginId"), "status", "0");
            return ok("申请已提交", null);
        });
        r("/user/agreeProtocol", q -> {
            Map<String, Object> u = find("users", "userId", q.p("userId"));
            if (u == null) return fail("1", "用户不存在");
            u.put("isAgreeProtocol", "1");
            return ok("您已同意易物师服务协议", null);
        });
        r("/user/info", q -> {
            Map<String, Object> u = find("users", "userId", q.p("userId"));
            return u == null ? fail("1", "用户不存在") : ok("成功", userView(u, q));
        });
        r("/user/update", q -> {
            Map<String, Object> u = find("users", "userId", q.p("userId"));
            if (u == null) return fail("1", "用户不存在");
            Map<String, Object> other = find("users", "loginId", q.p("loginId"));
            if (other != null && other != u) return fail("1", "该手机号已被绑定");
            // a phone change proves both numbers: the old one's code (type 1) and the new one's (type 2)
            if (q.p.containsKey("randNum")) {
                if (!q.p("oldRandNum").equals(sms.get(s(u, "loginId")))) return fail("2", "原手机验证码错误");
                if (!checkSms(q.p("loginId"), q.p("randNum"))) return fail("2", "验证码错误");
                sms.remove(s(u, "loginId"));
            }
            for (String k : new String[]{"image", "gender", "birthday", "regionId", "name", "qq", "loginId", "email", "idcard"})
                if (!q.p(k).isEmpty()) u.put("gender".equals(k) ? "userGender" : k, q.p(k));
            return ok("修改成功", null);
        });
        r("/user/startAuth", q -> {
            Map<String, Object> u = find("users", "userId", q.p("userId"));
            if (u == null) return fail("1", "用户不存在");
            Map<String, Object> other = find("users", "idcard", q.p("idcard"));
            if (other != null && other != u) return fail("1", "该身份证号已被认证");
            u.put("realName", q.p("name"));
            u.put("idcard", q.p("idcard"));
            u.put("isAuthen", "0");
            return ok("认证成功", null);
        });
        r("/user/feedback", q -> {
            add("feedback", "userId", q.p("userId"), "content", q.p("content"), "imageUrl", q.p("imageUrl"));
            return ok("提交成功", null);
        });
        r("/user/getQrUrl", q -> find("users", "userId", q.p("userId")) == null ? fail("1", "用户不存在")
                : ok("成功", q.base + "/img/qr" + q.p("userId") + ".png"));
        r("/user/getNewVersion", q -> {
            for (Map<String, Object> v : table("versions"))
                if (s(v, "platform").equals(q.p("platform")) && s(v, "device").equals(q.p("device"))) {
                    Map<String, Object> c = new LinkedHashMap<>(v);
                    c.put("url", abs(q, s(v, "url")));
                    return ok("成功", c);
                }
            return fail("1", "没有版本信息");
        });
        r("/item/uploadImg", q -> {
            byte[] img = Base64.getMimeDecoder().decode(q.p("imgStr"));
            return img.length == 0 ? fail("1", "图片为空") : ok("上传成功", m("url", q.base + store(img, ".jpg")));
        });
        r("/imgupload/barter/VideoUpload", q -> {
            if (q.file == null || q.file.length == 0) return fail("1", "视频为空");
            String video = q.base + store(q.file, ".mp4"), cover = q.base + "/img/video" + seq + ".png";
            add("videos", "videoUrl", video, "imgUrl", cover, "fileName", q.fileName);
            return m("code", "0", "msg", "上传成功", "imgUrl", cover, "videoUrl", video);
        });
        // regions, categories, units
        r("/region/getListByFatherId", q -> ok("成功", where("regions", x -> q.p("fatherId").equals(s(x, "fatherId")))
                .stream().map(x -> m("id", s(x, "id"), "name", s(x, "name"))).collect(Collectors.toList())));
        r("/region/getListByType", q -> {
            List<Map<String, Object>> provinces = where("regions", x -> "0".equals(s(x, "fatherId")));
            TreeMap<String, List<Object>> byLetter = new TreeMap<>();
            for (Map<String, Object> p : provinces) byLetter.computeIfAbsent(s(p, "letter"), k -> new ArrayList<>()).add(m("id", s(p, "id"), "name", s(p, "name")));
            List<Object> com = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) com.add(m(e.getKey(), e.getValue()));
            return ok("成功", m("hotRegions", provinces.stream().filter(p -> "1".equals(s(p, "hot")))
                    .map(p -> m("fatherId", s(p, "id"), "fatherName", s(p, "name"))).collect(Collectors.toList()), "comRegions", com));
        });
        r("/item/getCategoryByParentId", q -> ok("成功", where("categories", x -> q.p("parentId").equals(s(x, "fatherId")))
                .stream().map(x -> m("categoryId", s(x, "id"), "name", s(x, "name"))).collect(Collectors.toList())));
        r("/unit/selectAll", q -> ok("成功", table("units")));
        // goods
        r("/item/save", q -> {
            Map<String, Object> it = find("items", "itemId", q.p("itemId"));
            if (q.p("userId").isEmpty() || q.p("name").isEmpty()) return fail("1", "请填写商品信息");
            if (it == null) it = add("items", "itemId", next(), "status", "1", "browseNum", "0", "creator", q.p("userId"),
                    "imgUrlList", new ArrayList<>(), "videoUrlList", new ArrayList<>());
            for (String k : q.p.keySet()) {
                // an edit keeps the owner: the app sends the editor's id
                if (k.equals("itemId") || k.equals("type") || (k.equals("userId") && it.containsKey(k)) || (q.p(k).isEmpty() && it.containsKey(k))) continue;
                it.put(k, k.endsWith("List") ? GSON.fromJson(q.p(k), List.class) : q.p(k));
            }
            List<?> demands = (List<?>) it.get("demandList");
            if (demands != null) {
                it.put("demandId", demands.stream().map(d -> s(cast(d), "demandId")).collect(Collectors.joining(",")));
                it.put("demandName", demands.stream().map(d -> s(cast(d), "demandName")).collect(Collectors.joining(",")));
            }
            return ok("发布成功", m("itemId", s(it, "itemId")));
        });
        r("/item/detail", q -> {
            Map<String, Object> it = find("items", "itemId", q.p("itemId"));
            if (it == null) return fail("1", "商品不存在");
            it.put("browseNum", String.valueOf(Integer.parseInt(s(it, "browseNum")) + 1));
            return ok("成功", itemView(it));
        });
        r("/item/list", q -> {
            String kw = q.p("keyWord"), cat = q.p("itemCategoryId"), me = q.p("userId");
            double min = num(q.p("minPrice"), -1), max = num(q.p("maxPrice"), Double.MAX_VALUE);
            Set<String> wanted = new HashSet<>();
            for (Map<String, Object> i : table("items")) if (me.equals(s(i, "userId"))) wanted.addAll(Arrays.asList(s(i, "demandId").split(",")));
            wanted.remove("");
            List<Map<String, Object>> l = visibleItems();
            l.removeIf(i -> !s(i, "name").contains(kw) && !s(i, "mobileDesc").contains(kw));
            l.removeIf(i -> !q.p("provinceId").isEmpty() && !q.p("provinceId").equals(s(i, "provinceId")));
            l.removeIf(i -> !cat.isEmpty() && !Arrays.asList(s(i, "itemCategoryId1"), s(i, "itemCategoryId2"), s(i, "itemCategoryId3")).contains(cat));
            l.removeIf(i -> num(s(i, "price"), 0) < min || num(s(i, "price"), 0) > max);
            l.removeIf(i -> "2".equals(q.p("matchType")) && (me.equals(s(i, "userId")) || Collections.disjoint(wanted,
                    Arrays.asList(s(i, "itemCategoryId1"), s(i, "itemCategoryId2"), s(i, "itemCategoryId3")))));
            return ok("成功", paged(q, l, "itemList", this::itemView, q.i("pageSize", 10)));
        });
        r("/item/itemManageList", q -> {
            String me = q.p("userId"), type = q.p("type");
            List<Map<String, Object>> l = where("items", i -> manages(me, i, "1".equals(q.p("isBarter")))
                    && ("0".equals(type) || type.equals(s(i, "status"))));
            Collections.reverse(l);
            return ok("成功", paged(q, l, "itemModelList", this::itemView, q.i("pageSize", 10)));
        });
        r("/item/manageItem", q -> {
            for (String id : q.p("itemIds").split(",")) {
                Map<String, Object> it = find("items", "itemId", id);
                if (it == null || !manages(q.p("userId"), it, true)) return fail("1", "商品不存在");
                if ("delete".equals(q.p("operation"))) table("items").remove(it);
                else it.put("status", "down".equals(q.p("operation")) ? "5" : "1");
            }
            return ok("操作成功", null);
        });
        r("/item/getCompareList", q -> {
            String kw = q.p("keyWord"), sort = q.p("sortType");
            double min = num(q.p("minPrice"), -1), max = num(q.p("maxPrice"), Double.MAX_VALUE);
            List<Map<String, Object>> l = visibleItems();
            l.removeIf(i -> !s(i, "name").contains(kw) && !kw.contains(s(i, "name")));
            List<Map<String, Object>> found = new ArrayList<>(l);
            l.removeIf(i -> num(s(i, "price"), 0) < min || num(s(i, "price"), 0) > max);
            l.removeIf(i -> !q.p("siteId").isEmpty() && !q.p("siteId").equals(s(i, "userId")));
            l.removeIf(i -> !q.p("classId").isEmpty() && !q.p("classId").equals(s(i, "itemCategoryId1")));
            l.removeIf(i -> !q.p("brandId").isEmpty() && !q.p("brandId").equals(s(i, "provinceId")));
            Comparator<Map<String, Object>> price = Comparator.comparingDouble(i -> num(s(i, "price"), 0));
            if ("0".equals(sort)) l.sort(price);
            if ("1".equals(sort)) l.sort(price.reversed());
            if ("2".equals(sort)) l.sort(Comparator.comparingInt((Map<String, Object> i) -> (int) num(s(i, "browseNum"), 0)).reversed());
            Map<String, Object> c = paged(q, l, "itemList", i -> m("sppic", s(i, "mainImgUrl"), "spname", s(i, "name"),
                    "spurl", q.base + "/h5/item?itemId=" + s(i, "itemId"), "spprice", s(i, "price"),
                    "commentCount", where("favorites", f -> s(i, "itemId").equals(s(f, "itemId"))).size(),
                    "siteName", s(find("users", "userId", s(i, "userId")), "name")), q.i("pageSize", 10));
            c.put("totalCount", String.valueOf(l.size()));
            Map<String, Object> sites = new LinkedHashMap<>(), classes = new LinkedHashMap<>(), brands = new LinkedHashMap<>();
            for (Map<String, Object> i : found) {
                sites.put(s(i, "userId"), m("siteId", s(i, "userId"), "siteName", s(find("users", "userId", s(i, "userId")), "name")));
                classes.put(s(i, "itemCategoryId1"), m("classId", s(i, "itemCategoryId1"), "className", cat(s(i, "itemCategoryId1"))));
                brands.put(s(i, "provinceId"), m("brandId", s(i, "provinceId"), "brandName", s(find("regions", "id", s(i, "provinceId")), "name")));
            }
            c.put("siteList", new ArrayList<>(sites.values()));
            c.put("classList", new ArrayList<>(classes.values()));
            c.put("brandList", new ArrayList<>(brands.values()));
            return ok("成功", c);
        });
        // favourites
        r("/favorite/isCollect", q -> m("code", "0", "msg", "成功", "content",
                where("favorites", f -> q.p("itemId").equals(s(f, "itemId")) && q.p("userId").equals(s(f, "userId"))).isEmpty() ? 0 : 1));
        r("/favorite/handleCollect", q -> {
            table("favorites").removeIf(f -> q.p("itemId").equals(s(f, "itemId")) && q.p("userId").equals(s(f, "userId")));
            if ("0".equals(q.p("type"))) add("favorites", "itemId", q.p("itemId"), "userId", q.p("userId"));
            return ok("0".equals(q.p("type")) ? "收藏成功" : "已取消收藏", null);
        });
        r("/favorite/getList", q -> {
            List<Map<String, Object>> l = where("favorites", f -> q.p("userId").equals(s(f, "userId")));
            Collections.reverse(l);
            return ok("成功", paged(q, l, "itemCollectList", f -> {
                Map<String, Object> it = find("items", "itemId", s(f, "itemId"));
                return m("id", s(f, "id"), "itemId", s(f, "itemId"), "itemPic", s(it, "mainImgUrl"), "name", s(it, "name"),
                        "price", s(it, "price"), "demandName", s(it, "demandName"), "status", it == null ? "6" : s(it, "status"));
            }, q.i("pageSize", 10)));
        });
        r("/favorite/deleteByIds", q -> {
            List<String> ids = Arrays.asList(q.p("ids").split(","));
            table("favorites").removeIf(f -> ids.contains(s(f, "id")));
            return ok("删除成功", 0);
        });
        r("/banner/getBannerList", q -> ok("成功", m("bannerList", where("banners", b -> s(b, "companyNum").isEmpty() || s(b, "companyNum").equals(q.p("companyNum")))
                .stream().map(b -> m("title", s(b, "title"), "imageUrl", abs(q, s(b, "imageUrl")), "url", abs(q, s(b, "url")))).collect(Collectors.toList()))));
        r("/advert/list", q -> ok("成功", paged(q, where("adverts", a -> q.p("type").isEmpty() || q.p("type").equals(s(a, "type"))), "advertList",
                a -> m("title", s(a, "title"), "imageUrl", abs(q, s(a, "imageUrl")), "url", abs(q, s(a, "url"))), q.i("pageSize", 10))));
        // news and push
        r("/news/list", this::newsList);
        r("/news/insert", q -> {
            add("news", "parentId", q.p("parentId"), "type", q.p("type"), "title", q.p("title"), "content", q.p("content"),
                    "description", q.p("description"), "source", q.p("source"), "isRead", "0", "phontoUrl", "");
            return ok("成功", null);
        });
        r("/news/update", q -> {
            Map<String, Object> n = find("news", "id", q.p("id"));
            if (n == null) return fail("1", "消息不存在");
            if (!q.p("isRead").isEmpty()) n.put("isRead", q.p("isRead"));
            return ok("成功", null);
        });
        r("/jpush/sendToAlias", q -> {
            if (find("users", "userId", q.p("alias")) == null) return fail("1", "推送对象不存在");
            // The push is only recorded in the pushes table, and no notification reaches any
            // device, unlike a real push through JPush.
            add("pushes", "type", q.p("type"), "alias", q.p("alias"), "notificationTitle", q.p("notificationTitle"),
                    "msgTitle", q.p("msgTitle"), "msgContent", q.p("msgContent"));
            return ok("推送成功", null);
        });
        r("/token/insert", q -> {
            add("tokens", "userId", q.p("userId"));
            return ok("成功", null);
        });
        r("/download/insert", q -> {
            add("downloads", "channel", q.p("channel"), "token", q.p("token"), "version", q.p("version"), "platform", q.p("platform"));
            return ok("成功", table("downloads").size());
        });
        // customers and members
        r("/user/getCusByUserId", q -> {
            List<Map<String, Object>> l = children(q.p("parentId"));
            Collections.reverse(l);
            return ok("成功", paged(q, l, "userList", u -> m("userId", s(u, "userId"), "loginId", s(u, "loginId"), "name", s(u, "name"),
                    "itemCount", String.valueOf(where("items", i -> s(u, "userId").equals(s(i, "userId"))).size()),
                    "createTime", u.get("createTime"), "isAuthen", s(u, "isAuthen")), 10));
        });
        r("/user/insertCusInfo", q -> {
            if (q.p("loginId").isEmpty()) return fail("1", "请输入客户手机号");
            Map<String, Object> u = find("users", "loginId", q.p("loginId"));
            if (u != null && !s(u, "parentId").isEmpty()) return fail("1", "该客户已存在");
            if (u == null) u = newUser(q.p("loginId"), "", q.p("parentId"));
            u.put("parentId", q.p("parentId"));
            for (String k : new String[]{"name", "email", "qq"}) if (!q.p(k).isEmpty()) u.put(k, q.p(k));
            return ok("添加成功", null);
        });
        r("/user/deleteCusByUserId", q -> {
            Map<String, Object> u = find("users", "userId", q.p("userId"));
            if (u == null) return fail("1", "客户不存在");
            u.put("parentId", "");
            return ok("删除成功", null);
        });
        r("/user/getCustomerByUserId", q -> {
            long since = System.currentTimeMillis() - days(q.p("timeTag"));
            int type = q.i("type", 1);
            List<Map<String, Object>> l = children(q.p("parentId"));
            l.removeIf(u -> Long.parseLong(s(u, "createTime")) < since || (type > 1 && over(u) != type - 2));
            Map<String, Object> c = paged(q, l, "user", this::memberView, q.i("pageSize", 10));
            c.put("memberCounts", l.size());
            return ok("成功", c);
        });
        r("/user/searchMember", q -> {
            long since = System.currentTimeMillis() - days(q.p("timeTag"));
            String kw = q.p("keyWord");
            List<Map<String, Object>> l = children(q.p("parentId"));
            l.removeIf(u -> Long.parseLong(s(u, "createTime")) < since || !(s(u, "name") + s(u, "realName") + s(u, "loginId")).contains(kw));
            return ok("成功", paged(q, l, "userList", this::memberView, q.i("pageSize", 10)));
        });
        r("/user/getUserLevelDetails", q -> {
            Map<String, Object> u = find("users", "userId", q.p("userId"));
            if (u == null) return fail("1", "用户不存在");
            List<Map<String, Object>> pays = payments(s(u, "userId"));
            Map<String, Object> last = pays.isEmpty() ? null : pays.get(pays.size() - 1);
            return ok("成功", m("image", s(u, "image"), "name", s(u, "name"), "realName", s(u, "realName"), "loginId", s(u, "loginId"),
                    "isOver", String.valueOf(over(u)), "level", s(u, "level"), "registerTime", s(u, "createTime"),
                    "beginTime", s(last, "beginTime"), "endTime", s(last, "endTime"), "price", s(last, "price"),
                    "totalPrice", String.format("%.2f", pays.stream().mapToDouble(p -> num(s(p, "price"), 0)).sum())));
        });
        r("/user/getUserPayList", q -> {
            long since = System.currentTimeMillis() - days(q.p("timeTag"));
            Set<String> kids = children(q.p("parentId")).stream().map(u -> s(u, "userId")).collect(Collectors.toSet());
            List<Map<String, Object>> l = where("payments", p -> kids.contains(s(p, "userId")) && Long.parseLong(s(p, "beginTime")) >= since);
            Collections.reverse(l);
            return ok("成功", paged(q, l, "userList", p -> {
                Map<String, Object> u = find("users", "userId", s(p, "userId"));
                return m("image", s(u, "image"), "name", s(u, "name").isEmpty() ? s(u, "loginId") : s(u, "name"), "beginTime", s(p, "beginTime"),
                        "price", s(p, "price"), "level", s(p, "level"));
            }, q.i("pageSize", 10)));
        });
        // shipments
        r("/logisc/list", q -> {
            TreeMap<String, List<Object>> byLetter = new TreeMap<>();
            for (Map<String, Object> c : table("couriers"))
                byLetter.computeIfAbsent(s(c, "letter"), k -> new ArrayList<>()).add(m("type", s(c, "type"), "name", s(c, "name"), "letter", s(c, "letter")));
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) l.add(m(e.getKey(), e.getValue()));
            return ok("成功", l);
        });
        r("/logisc/insert", q -> {
            if (find("items", "itemId", q.p("itemId")) == null) return fail("1", "商品不存在");
            if (find("couriers", "type", q.p("logisticCode")) == null) return fail("1", "物流公司不存在");
            add("logistics", "logicNum", "WL" + next(), "userId", q.p("userId"), "itemId", q.p("itemId"), "itemCount", q.p("itemCount"),
                    "mailNo", q.p("logisticNo"), "logisticCode", q.p("logisticCode"), "type", "0", "receivers", new ArrayList<>(),
                    "sendCus", "0", "sendBar", "0", "sendOk", "0", "remark1", "", "remark2", "", "track", new ArrayList<>(Collections.singletonList(
                            m("status", "【" + s(find("couriers", "type", q.p("logisticCode")), "name") + "】快件已揽收，运单号：" + q.p("logisticNo"),
                                    "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())))));
            return ok("添加成功", null);
        });
        r("/logisc/logisList", q -> {
            String me = q.p("userId"), st = q.p("status");
            List<Map<String, Object>> l = where("logistics", x -> {
                boolean mine = me.equals(s(x, "userId")), got = ((List<?>) x.get("receivers")).contains(me), end = "3".equals(s(x, "type"));
                return "1".equals(st) ? mine && !end : "2".equals(st) ? got && !end : (mine || got) && end;
            });
            Collections.reverse(l);
            return ok("成功", paged(q, l, "ligicList", x -> {
                Map<String, Object> it = find("items", "itemId", s(x, "itemId"));
                return m("itemUrl", s(it, "mainImgUrl"), "mailName", s(find("couriers", "type", s(x, "logisticCode")), "name"), "mailNo", s(x, "mailNo"),
                        "creatTime", x.get("createTime"), "itemName", s(it, "name"), "type", s(x, "type"), "logicNum", s(x, "logicNum"));
            }, q.i("pageSize", 10)));
        });
        r("/logisc/get", q -> {
            Map<String, Object> x = find("logistics", "logicNum", q.p("logicNum"));
            if (x == null) return fail("1", "物流信息不存在");
            Map<String, Object> it = find("items", "itemId", s(x, "itemId")), c = find("couriers", "type", s(x, "logisticCode"));
            List<?> track = (List<?>) x.get("track");
            return ok("成功", m("logistics", m("logisticsTel", s(c, "tel"), "logisticsName", s(c, "name"), "logicNum", s(x, "logicNum"),
                    "sendCus", s(x, "sendCus"), "sendBar", s(x, "sendBar"), "sendOk", s(x, "sendOk"), "mailNo", s(x, "mailNo"),
                    "itemName", s(it, "name"), "itemPrice", s(it, "price"), "itemCount", s(x, "itemCount"), "remark1", s(x, "remark1"),
                    "remark2", s(x, "remark2")), "logisticsInfo", m("result", track.isEmpty() ? null : m("list", track))));
        });
        r("/logisc/checkPhone", q -> {
            Map<String, Object> u = find("users", "loginId", q.p("phone"));
            if (u == null) return fail("1", "该手机号未注册");
            if (q.p("userId").equals(s(u, "userId"))) return fail("1", "不能推送给自己");
            if ("1".equals(q.p("type")) && !q.p("userId").equals(s(u, "parentId"))) return fail("1", "该用户不是您的客户");
            return ok("成功", m("oppId", s(u, "userId"), "phone", s(u, "loginId")));
        });
        r("/logisc/addLogis", q -> {
            Map<String, Object> x = find("logistics", "logicNum", q.p("logicNum")), opp = find("users", "userId", q.p("oppId"));
            if (x == null || opp == null) return fail("1", "推送失败");
            @SuppressWarnings("unchecked") List<Object> rs = (List<Object>) x.get("receivers");
            if (!rs.contains(q.p("oppId"))) rs.add(q.p("oppId"));
            boolean customer = q.p("ownId").equals(s(opp, "parentId"));
            x.put(customer ? "sendCus" : "sendBar", "1");
            x.put("sendOk", customer ? "2" : "1");
            return ok("推送成功", null);
        });
        // work orders
        r("/orders/list", q -> {
            String me = q.p("userId");
            List<Map<String, Object>> l = where("orders", o -> (me.equals(s(o, "userId")) || me.equals(s(o, "barterId")))
                    && q.p("status").equals(s(o, "status")) && !"1".equals(s(o, "isDelete")));
            Collections.reverse(l);
            return ok("成功", paged(q, l, "ordersList", o -> {
                Map<String, Object> it = orderItem(s(o, "itemId"));
                return m("orderNo", s(o, "orderNo"), "imgUil", it.get("imgurl"), "itemName", it.get("name"), "price", it.get("price"),
                        "createTime", o.get("createTime"), "content", s(o, "content"), "itemId", s(o, "itemId"));
            }, 10));
        });
        r("/orders/get", q -> {
            Map<String, Object> o = find("orders", "orderNo", q.p("orderNo"));
            if (o == null || "1".equals(s(o, "isDelete"))) return fail("1", "工单不存在");
            Map<String, Object> c = new LinkedHashMap<>(o);
            c.put("type", q.p("userId").equals(s(o, "barterId")) ? "0" : "1");
            c.put("item", orderItem(s(o, "itemId")));
            c.put("ownItem", orderItem(s(o, "ownItemId")));
            return ok("成功", c);
        });
        r("/orders/update", q -> {
            Map<String, Object> o = find("orders", "orderNo", q.p("orderNo"));
            if (o == null) return fail("1", "工单不存在");
            long now = System.currentTimeMillis();
            if (!q.p("status").isEmpty()) {
                o.put("status", q.p("status"));
                o.put("1".equals(q.p("status")) ? "updateTime" : "endTime", now);
                o.put("feedInfo", q.p("feedInfo"));
            }
            if ("1".equals(q.p("isDelete"))) o.put("isDelete", "1");
            return ok("操作成功", null);
        });
        // barter orders
        r("/barterOrder/barterList", q -> {
            String me = q.p("userId");
            List<Map<String, Object>> l = where("barterOrders", o -> (me.equals(s(barterSide(o, "changeIn"), "userId")) || me.equals(s(barterSide(o, "changeOut"), "userId")))
                    && ("0".equals(q.p("status")) || q.p("status").equals(s(asSeenBy(o, me), "status"))));
            Collections.reverse(l);
            Map<String, Object> c = paged(q, l, "list", o -> m("orderNo", s(o, "orderNo"), "changeIn", totals(barterSide(asSeenBy(o, me), "changeIn")),
                    "changeOut", totals(barterSide(asSeenBy(o, me), "changeOut"))), q.i("pageSize", 10));
            return m("code", "0", "msg", "成功", "content", ((List<?>) c.get("list")).isEmpty() ? null : c);
        });
        r("/barterOrder/barterDetail", q -> {
            Map<String, Object> o = find("barterOrders", "orderNo", q.p("orderNo"));
            if (o == null) return fail("1", "订单不存在");
            boolean in = q.p("userId").equals(s(barterSide(o, "changeIn"), "userId"));
            Map<String, Object> c = m("responseCountDown", "", "payCountDown", "", "deliverCountDown", "", "receiveCountDown", "",
                    "paymentStatus", "0", "receiverAddress", "", "oppReceiverAddress", "", "requestTime", "", "isCloser", "0",
                    "firstNewLogis", m("logisticsMsg", "", "logisticsTime", ""));
            c.putAll(asSeenBy(o, q.p("userId")));
            Map<String, Object> x = find("logistics", "orderNo", q.p("orderNo"));
            List<?> track = x == null ? Collections.emptyList() : (List<?>) x.get("track");
            if (!track.isEmpty()) c.put("firstNewLogis", m("logicNum", s(x, "logicNum"), "logisticsMsg", s(cast(track.get(0)), "status"), "logisticsTime", s(cast(track.get(0)), "time")));
            c.put("changOut", c.get("changeOut"));
            c.put("actionType", in ? "0" : "1");
            return ok("成功", c);
        });
    }

    private Map<String, Object> newUser(String loginId, String password, String parentId) {
        String id = next();
        return add("users", "userId", id, "loginId", loginId, "password", password, "parentId", parentId, "name", "", "realName", "",
                "image", "", "isAuthen", "1", "isAgreeProtocol", "0", "companyInfo", "", "companyNumber", "", "userGender", "0",
                "birthday", "", "qq", "", "email", "", "regionId", "", "level", "0");
    }
}
