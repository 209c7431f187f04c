// Replacement of the app's backend, which can't be had: a small HTTP server on loopback written from
// the app's Retrofit calls (notes/api.md). Every path is served at the root; answers use BaseResponse's
// envelope {"code":200,"success":true,"message":..,"msg":..,"data":..}; failures carry another code
// (2001 = account locked) and a Chinese message. State lives in memory (State), seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import backend.State.*;

public class BackendServer {

    static final int OK = 200, FAIL = 400, LOCKED = 2001, MAX_FAILS = 5;
    static final long SMS_VALID_MS = 5 * 60 * 1000L;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String[] CODE_KEYS = {"code", "smsCode", "verifyCode", "verificationCode", "verification_code", "authCode", "account"};

    interface Api { Object call(JsonObject q) throws Fail; }

    static class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(String msg) { this(FAIL, msg); }
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final State st;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Api> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private BackendServer(State st, int port) throws IOException {
        this.st = st;
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try { handle(ex); } catch (Throwable t) { t.printStackTrace(); } finally { ex.close(); }
        });
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed of -Dbackend.seed (default stubs/backend/seed.json). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(State.load(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"))), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /**
     * The app's base URL: the root plus a context path, as a deployed server would have. The app adds "/" + file to
     * it (the update download), and the JDK server routes "/ssb//file" but answers "//file" with "no context".
     */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/" + CONTEXT; }

    static final String CONTEXT = "ssb/";

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("[backend] listening on " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = URLDecoder.decode(uri.getRawPath(), "UTF-8").replaceAll("^/+", "").replaceAll("/{2,}", "/");
        if (path.startsWith(CONTEXT)) path = path.substring(CONTEXT.length());   // paths are served with or without it
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] file;
            synchronized (st) { file = st.files.get(path); }
            System.out.println("[backend] GET " + path + (file == null ? " -> 404" : ""));
            send(ex, file == null ? 404 : 200, type(path), file == null ? new byte[0] : file);
            return;
        }
        Api api = routes.get(path);
        if (api == null) {
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> 404");
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int code = OK;
        String msg = "操作成功";
        Object data;
        synchronized (st) {
            try {
                JsonObject q;
                try {
                    q = ct.startsWith("multipart/") ? multipart(body, ct) : json(body);
                } catch (RuntimeException e) {
                    throw new Fail("请求格式错误");
                }
                data = api.call(q);
                if (data instanceof String) msg = (String) data;
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                data = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                msg = "服务器异常";
                data = null;
            }
        }
        System.out.println("[backend] POST " + path + " -> " + code + (code == OK ? "" : " " + msg));
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("success", code == OK);
        env.addProperty("message", msg);
        env.addProperty("msg", msg);
        env.add("data", GSON.toJsonTree(data));
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject json(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Text parts become string keys; the file part's bytes go to "_file" (Base64) and its name to "_fileName". */
    private static JsonObject multipart(byte[] body, String contentType) {
        JsonObject q = new JsonObject();
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                q.addProperty("_file", Base64.getEncoder().encodeToString(content));
                q.addProperty("_fileName", head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                q.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return q;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- request and answer helpers

    /** First non-empty value among keys, as text ("" if none); numbers lose a trailing ".0". */
    static String s(JsonObject q, String... keys) {
        for (String k : keys) {
            JsonElement e = q.get(k);
            if (e == null || !e.isJsonPrimitive()) continue;
            JsonPrimitive p = e.getAsJsonPrimitive();
            String v = p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble()) ? String.valueOf(p.getAsLong()) : p.getAsString();
            if (!v.trim().isEmpty()) return v.trim();
        }
        return "";
    }

    /** First numeric value (number or numeric string) among keys, else 0. */
    static long l(JsonObject q, String... keys) {
        for (String k : keys) {
            double d = num(s(q, k), Double.NaN);
            if (!Double.isNaN(d)) return (long) d;
        }
        return 0;
    }

    static double num(String v, double dflt) {
        try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { return dflt; }
    }

    static String nz(String v) { return v == null ? "" : v; }

    /** Integral doubles as longs, so that int fields of the app's beans read them. */
    static Number n(double d) { return d == Math.rint(d) ? (Number) (long) d : (Number) d; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The page (1-based) of page/size when the request pages (size defaults to 10), else the whole list. */
    static <T> List<T> page(List<T> all, JsonObject q) {
        if (s(q, "page", "pageNo", "pageIndex").isEmpty()) return all;
        int page = (int) Math.max(1, l(q, "page", "pageNo", "pageIndex"));
        int size = (int) l(q, "size", "pageSize", "rows");
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Date-time text as "yyyy-MM-dd HH:mm:ss" (ISO 'T' and milliseconds removed); a bare date gets the given time. */
    static String time(String v, String dayTime) {
        v = v.replace('T', ' ').replaceAll("\\.\\d+.*$", "").trim();
        if (v.matches("\\d{4}-\\d{2}-\\d{2}")) return v + " " + dayTime;
        if (v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) return v + ":00";
        return v;
    }

    static boolean isPhone(String p) { return p.matches("1\\d{10}"); }

    static String sex(String v) { return v.equals("女") || v.equals("2") || v.equals("0") ? "2" : "1"; }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Centre of "lat,lng;lat,lng;...": the point of a circle, the mean of a polygon's points. */
    static double[] centre(String coordinate) {
        double lat = 0, lng = 0;
        int n = 0;
        for (String pt : coordinate.split(";")) {
            String[] ll = pt.split(",");
            if (ll.length < 2) continue;
            lat += num(ll[0], 0);
            lng += num(ll[1], 0);
            n++;
        }
        return n == 0 ? new double[]{0, 0} : new double[]{lat / n, lng / n};
    }

    private User user(JsonObject q) throws Fail {
        User u = st.user(l(q, "userId", "userid", "id"));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The badge named by did (its number or IMEI). */
    private Device dev(JsonObject q, String... more) throws Fail {
        List<String> keys = new ArrayList<>(Arrays.asList("did", "deviceId", "equipmentId", "imei"));
        keys.addAll(Arrays.asList(more));
        Device d = st.deviceByCode(s(q, keys.toArray(new String[0])));
        if (d == null) throw new Fail("设备不存在");
        return d;
    }

    /** The student named by studentId, else the student wearing the badge named by did. */
    private Student stu(JsonObject q, String... more) throws Fail {
        List<String> keys = new ArrayList<>(Arrays.asList("studentId", "studentNum"));
        keys.addAll(Arrays.asList(more));
        Student s = st.student(l(q, keys.toArray(new String[0])));
        if (s == null) {
            Device d = st.deviceByCode(s(q, "did", "deviceId"));
            if (d != null) s = st.studentOf(d.did);
        }
        if (s == null) throw new Fail("学生不存在");
        return s;
    }

    private String schoolName(long id) { School s = st.school(id); return s == null ? "" : s.schoolName; }

    private String className(long id) { Clazz c = st.clazz(id); return c == null ? "" : c.name; }

    private Map<String, Object> user(User u) { return m("id", u.id, "name", nz(u.name), "phone", u.phone); }

    private void on(String path, Api api) { routes.put(path.replaceAll("^/+", ""), api); }

    // ---------------------------------------------------------------- account

    private String issueCode(String phone) {
        Sms sms = new Sms();
        // -Dbackend.smsCode fixes the value for scripted runs; the code is still issued, timed and used once
        sms.code = System.getProperty("backend.smsCode", String.valueOf(1000 + random.nextInt(9000)));
        sms.expires = System.currentTimeMillis() + SMS_VALID_MS;
        st.sms.put(phone, sms);
        System.out.println("SMS code for " + phone + ": " + sms.code);
        return "验证码已发送";
    }

    /** Checks the SMS code sent with the request (under any of keys) and uses it up. */
    private void useCode(String phone, JsonObject q, String... keys) throws Fail {
        Sms sms = st.sms.get(phone);
        if (sms == null) throw new Fail("请先获取验证码");
        boolean match = false;
        for (String k : keys) match |= s(q, k).equals(sms.code);
        if (!match) throw new Fail("验证码错误");
        if (System.currentTimeMillis() > sms.expires) throw new Fail("验证码已过期，请重新获取");
        st.sms.remove(phone);
    }

    private String phoneOf(JsonObject q) {
        for (String k : new String[]{"phone", "account", "mobile", "userPhone"}) if (isPhone(s(q, k))) return s(q, k);
        return s(q, "phone", "account");
    }

    private void accountRoutes() {
        on("app/user/loginuser", q -> {
            User u = st.userByPhone(phoneOf(q));
            if (u == null) throw new Fail("该手机号未注册");
            if (u.locked) throw new Fail(LOCKED, "由于您输入错误密码超过5次，账号已被锁定，请通过手机验证码解锁");
            if (!u.password.equals(s(q, "password", "pwd"))) {
                if (++u.fails >= MAX_FAILS) {
                    u.locked = true;
                    throw new Fail(LOCKED, "由于您输入错误密码超过5次，账号已被锁定，请通过手机验证码解锁");
                }
                throw new Fail("密码错误，再错" + (MAX_FAILS - u.fails) + "次账号将被锁定");
            }
            u.fails = 0;
            return user(u);
        });
        on("app/user/Rellogin", q -> {
            String phone = phoneOf(q);
            User u = st.userByPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            List<String> keys = new ArrayList<>(Arrays.asList(CODE_KEYS));
            keys.add("password");
            useCode(phone, q, keys.toArray(new String[0]));
            u.locked = false;
            u.fails = 0;
            return user(u);
        });
        on("other/sms/sendSmsCode", q -> {
            String phone = phoneOf(q);
            if (!isPhone(phone)) throw new Fail("请输入正确的手机号码");
            if (st.userByPhone(phone) != null) throw new Fail("该手机号已注册");
            return issueCode(phone);
        });
        on("other/sms/sendSmsCode2", q -> {
            String phone = phoneOf(q);
            if (!isPhone(phone)) throw new Fail("请输入正确的手机号码");
            if (st.userByPhone(phone) == null) throw new Fail("该手机号未注册");
            return issueCode(phone);
        });
        on("app/user/adduser", q -> {
            String phone = s(q, "phone");
            if (!isPhone(phone)) phone = phoneOf(q);
            if (!isPhone(phone)) throw new Fail("请输入正确的手机号码");
            if (st.userByPhone(phone) != null) throw new Fail("该手机号已注册");
            String password = s(q, "password", "pwd");
            if (password.isEmpty()) throw new Fail("请输入密码");
            useCode(phone, q, CODE_KEYS);
            User u = new User();
            u.id = st.nextId();
            u.phone = phone;
            u.password = password;
            u.name = s(q, "name", "userName").isEmpty() ? "用户" + phone.substring(7) : s(q, "name", "userName");
            st.users.add(u);
            return "注册成功";
        });
        on("app/user/userpass", q -> {
            User u = user(q);
            String password = s(q, "password", "newPassword", "newPwd", "pwd");
            if (password.isEmpty()) throw new Fail("请输入新密码");
            u.password = password;
            return "密码修改成功";
        });
        on("app/user/RealPassByPhone", q -> {
            String phone = phoneOf(q);
            User u = st.userByPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            String password = s(q, "password", "newPassword", "newPwd", "pwd");
            if (password.isEmpty()) throw new Fail("请输入新密码");
            useCode(phone, q, CODE_KEYS);
            u.password = password;
            u.fails = 0;
            u.locked = false;
            return "密码重置成功";
        });
        on("app/user/UpdateUserName", q -> {
            User u = user(q);
            String name = s(q, "name", "userName", "newName", "nickName");
            if (name.isEmpty()) throw new Fail("请输入用户名");
            u.name = name;
            return "修改成功";
        });
    }

    // ---------------------------------------------------------------- devices, students, bindings

    private Map<String, Object> myDevice(Binding b) {
        Device d = st.device(b.did);
        Student s = st.studentOf(b.did);
        if (s == null) s = new Student();
        return m("did", String.valueOf(b.did), "id", b.userId, "studentId", s.id,
                "studentName", s.nickName.isEmpty() ? s.studentName : s.nickName, "studentHeadimg", s.studentHeadimg,
                "schoolName", schoolName(s.schoolId), "className", className(s.classId), "fclassName", className(s.fclassId),
                "classId", s.classId, "fclassId", s.fclassId, "relationship", b.relationship,
                "type", d == null ? 3 : d.type, "onlineType", d == null ? 0 : d.onlineType, "wearConfig", d == null ? 0 : d.wearConfig,
                "height", n(s.height), "weight", n(s.weight), "deviceId", d == null ? "" : d.imei);
    }

    /** Adds a badge for the user: as admin with a new student when nobody holds it, else as a join request. */
    private Object addDevice(JsonObject q) throws Fail {
        User u = user(q);
        String code = s(q, "did", "deviceId", "equipmentId");
        if (code.isEmpty()) throw new Fail("请输入设备编号");
        Device d = st.deviceByCode(code);
        String relationship = s(q, "relationship", "relation");
        if (d != null && st.binding(u.id, d.did) != null) throw new Fail("您已绑定该设备");
        if (d != null && st.admin(d.did) != null) {
            for (JoinRequest r : st.joinRequests) if (r.did == d.did && r.userId == u.id) throw new Fail("已提交申请，请等待管理员同意");
            JoinRequest r = new JoinRequest();
            r.id = st.nextId();
            r.userId = u.id;
            r.did = d.did;
            r.relationship = relationship;
            r.time = State.now();
            st.joinRequests.add(r);
            return "申请已提交，请等待管理员同意";
        }
        if (d == null) {
            d = new Device();
            long num = code.matches("\\d{1,9}") ? Long.parseLong(code) : 0;
            d.did = num > 0 && st.device(num) == null ? (int) num : (int) st.nextId();
            d.imei = code;
            d.datetime = State.now();
            st.devices.add(d);
        }
        Student s = st.studentOf(d.did);
        if (s(q, "studentName", "nickName").isEmpty()) throw new Fail("请输入佩戴人姓名");
        if (s == null) {
            s = new Student();
            s.id = st.nextId();
            s.did = d.did;
            st.students.add(s);
        }
        s.studentName = s(q, "studentName", "nickName");
        s.nickName = s(q, "nickName", "studentName");
        s.idNumber = s(q, "idNumber");
        s.schoolId = l(q, "schoolId");
        s.classId = l(q, "classId");
        s.fclassId = l(q, "fclassId");
        Clazz c = st.clazz(s.classId);
        if (s.fclassId == 0 && c != null) s.fclassId = c.parentId;
        School school = st.school(s.schoolId);
        if (school != null) s.adressId = school.regionId;
        s.phone = s(q, "phone");
        s.height = num(s(q, "height"), 0);
        s.weight = num(s(q, "weight"), 0);
        s.studentAge = (int) num(s(q, "studentAge"), 0);
        s.studentSex = sex(s(q, "studentSex"));
        s.studentAddress = s(q, "studentAddress");
        Binding b = new Binding();
        b.id = st.nextId();
        b.userId = u.id;
        b.did = d.did;
        b.relationship = relationship;
        b.type = 1;
        st.bindings.add(b);
        return "绑定成功";
    }

    /** Everything users set on a badge, dropped when its admin unbinds it. */
    private void clearDevice(Device d) {
        st.bindings.removeIf(b -> b.did == d.did);
        st.joinRequests.removeIf(r -> r.did == d.did);
        for (Fence f : st.fences) if (f.did == d.did && f.enclosureType != 1) {
            PublicFence p = st.publicFence(f.publicId);
            if (p != null) p.account = Math.max(0, p.account - 1);
        }
        st.fences.removeIf(f -> f.did == d.did);
        st.oldFences.removeIf(f -> f.did == d.did);
        st.familyNumbers.removeIf(p -> p.did == d.did);
        st.whiteLists.removeIf(p -> p.did == d.did);
        st.dnd.removeIf(x -> x.did == d.did);
        st.students.removeIf(s -> s.did == d.did);
        d.localMac = d.ssid = d.wifiPassword = d.turnOffTime = d.powerOffTime = d.powerOnTime = "";
        d.turnOffstop = 2;
        d.state = 1;
    }

    private Map<String, Object> baby(Student s) {
        return m("nickName", s.nickName, "studentName", s.studentName, "studentSex", s.studentSex, "studentPhone", s.studentPhone,
                "studentHeadimg", s.studentHeadimg, "schoolName", schoolName(s.schoolId), "studentAddress", s.studentAddress,
                "fclassName", className(s.fclassId), "className", className(s.classId), "height", n(s.height),
                "weight", n(s.weight), "studentAge", s.studentAge, "stuMyopia", s.stuMyopia, "idNumber", s.idNumber,
                "studentId", s.id, "did", String.valueOf(s.did));
    }

    private void deviceRoutes() {
        on("app/address/selectalldid", q -> {
            long userId = l(q, "userId", "userid", "id");
            List<Object> list = new ArrayList<>();
            for (Binding b : st.bindings) if (b.userId == userId) list.add(myDevice(b));
            return list;
        });
        on("app/user/chaeqbang", q -> {
            Device d = st.deviceByCode(s(q, "did", "deviceId", "equipmentId"));
            Student s = d == null ? null : st.studentOf(d.did);
            Binding a = d == null ? null : st.admin(d.did);
            if (s == null || a == null) throw new Fail("该设备未被绑定");
            User admin = st.user(a.userId);
            return m("adressId", s.adressId, "did", String.valueOf(d.did), "headPortrait", s.studentHeadimg,
                    "height", String.valueOf(n(s.height)), "id", s.id, "idNumber", s.idNumber,
                    "name", admin == null ? "" : nz(admin.name), "phone", admin == null ? "" : admin.phone,
                    "relationship", a.relationship, "schoolId", s.schoolId, "schoolName", schoolName(s.schoolId),
                    "studentAddress", s.studentAddress, "studentHeadimg", s.studentHeadimg, "studentName", s.studentName,
                    "studentSex", s.studentSex, "studentAge", s.studentAge, "studentId", s.id, "userId", a.userId,
                    "weight", String.valueOf(n(s.weight)));
        });
        on("app/address/createadress", q -> {
            long parent = l(q, "id", "parentId");
            List<Object> list = new ArrayList<>();
            for (Region r : st.regions) if (r.parentId == parent) list.add(m("id", r.id, "name", r.name));
            return list;
        });
        on("app/address/schoolforadress", q -> {
            long region = l(q, "id", "adressId");
            List<Object> list = new ArrayList<>();
            for (School s : st.schools) if (s.regionId == region) list.add(m("schoolId", s.schoolId, "schoolName", s.schoolName));
            return list;
        });
        on("/app/user/ClassForStudent", q -> {
            // a grade among the keys: its classes; otherwise the grades of the school
            long grade = 0, school = 0;
            for (String k : new String[]{"fclassId", "gradeId", "classId", "schoolId", "id"}) {
                Clazz c = st.clazz(l(q, k));
                if (grade == 0 && c != null && c.parentId == 0) grade = c.id;
                if (school == 0 && st.school(l(q, k)) != null) school = l(q, k);
            }
            List<Object> list = new ArrayList<>();
            for (Clazz c : st.classes) {
                if (grade != 0 ? c.parentId == grade : c.parentId == 0 && c.schoolId == school) list.add(m("id", c.id, "name", c.name));
            }
            return list;
        });
        on("app/user/insertschedu", this::addDevice);
        on("app/equipment/addequipment", this::addDevice);
        on("app/user/UpdateEquimentInfo", q -> {
            Device d = dev(q);
            Binding b = st.binding(l(q, "userId", "userid"), d.did);
            if (b == null) throw new Fail("您未绑定该设备");
            String relationship = s(q, "relationship", "relation", "remarkName");
            if (relationship.isEmpty()) throw new Fail("请选择和小孩的关系");
            b.relationship = relationship;
            return "修改成功";
        });
        on("app/user/allreship", q -> {
            Device d = dev(q);
            List<Object> list = new ArrayList<>();
            for (Binding b : st.bindings) {
                if (b.did != d.did) continue;
                User u = st.user(b.userId);
                list.add(m("id", b.id, "userId", b.userId, "name", u == null ? "" : nz(u.name), "phone", u == null ? "" : u.phone,
                        "relationship", b.relationship, "type", b.type));
            }
            return list;
        });
        on("app/user/CleanEqiumentInfoUser", q -> {
            long id = l(q, "id");
            Binding b = null;
            for (Binding x : st.bindings) if (x.id == id) b = x;
            if (b == null) throw new Fail("该成员不存在");
            if (b.type == 1) throw new Fail("不能删除管理员");
            st.bindings.remove(b);
            return "删除成功";
        });
        on("app/user/dellinschedu", q -> {
            Device d = dev(q, "equipmentId");
            Binding b = st.binding(l(q, "userId", "userid"), d.did);
            if (b == null) throw new Fail("您未绑定该设备");
            if (b.type == 1) clearDevice(d);
            else st.bindings.remove(b);
            return "解绑成功";
        });
        on("app/user/sllpleaseId", q -> {
            Device d = dev(q);
            Student s = st.studentOf(d.did);
            List<Object> list = new ArrayList<>();
            for (JoinRequest r : st.joinRequests) {
                if (r.did != d.did) continue;
                User u = st.user(r.userId);
                list.add(m("id", r.id, "name", u == null ? "" : nz(u.name), "phone", u == null ? "" : u.phone,
                        "relationship", r.relationship, "studentHeadimg", s == null ? "" : s.studentHeadimg, "dateTime", r.time));
            }
            return list;
        });
        on("app/user/agressplease", q -> {
            JoinRequest r = joinRequest(q);
            Binding b = new Binding();
            b.id = st.nextId();
            b.userId = r.userId;
            b.did = r.did;
            b.relationship = r.relationship;
            b.type = 2;
            st.bindings.add(b);
            st.joinRequests.remove(r);
            return "已同意";
        });
        on("app/user/juplese", q -> {
            st.joinRequests.remove(joinRequest(q));
            return "已拒绝";
        });
        on("/app/user/selbaby", q -> baby(stu(q)));
        on("app/user/xiubaby", q -> {
            Student s = stu(q, "id");
            if (q.has("nickName")) s.nickName = s(q, "nickName");
            if (q.has("height")) s.height = num(s(q, "height"), s.height);
            if (q.has("weight")) s.weight = num(s(q, "weight"), s.weight);
            if (q.has("studentAge")) s.studentAge = (int) num(s(q, "studentAge"), s.studentAge);
            if (q.has("studentSex")) s.studentSex = sex(s(q, "studentSex"));
            if (q.has("studentPhone")) s.studentPhone = s(q, "studentPhone");
            if (q.has("studentAddress")) s.studentAddress = s(q, "studentAddress");
            if (q.has("stuMyopia")) s.stuMyopia = (int) l(q, "stuMyopia");
            return "修改成功";
        });
        on("other/file/upload/image", q -> {
            if (!q.has("_file")) throw new Fail("请选择图片");
            String name = s(q, "_fileName");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String path = "upload/" + s(q, "config") + "_" + s(q, "id") + "_" + st.nextId() + ext;
            st.files.put(path, Base64.getDecoder().decode(s(q, "_file")));
            Student s = st.student(l(q, "id"));
            if (s != null && s(q, "config").equals("6")) s.studentHeadimg = "/" + path;
            if (s != null && s(q, "config").equals("10")) s.facePhoto = "/" + path;
            return "/" + path;
        });
        on("/app/health/SelectAppComcing", q -> {
            Student s = stu(q);
            String type = s(q, "type", "config");
            return type.equals("6") ? s.studentHeadimg : s.facePhoto;
        });
    }

    private JoinRequest joinRequest(JsonObject q) throws Fail {
        long id = l(q, "id");
        for (JoinRequest r : st.joinRequests) if (r.id == id) return r;
        throw new Fail("该申请不存在");
    }

    // ---------------------------------------------------------------- location and track

    private List<Point> points(int did) {
        List<Point> list = new ArrayList<>();
        for (Point p : st.locations) if (p.did == did) list.add(p);
        list.sort(Comparator.comparing((Point p) -> p.online).reversed());
        return list;
    }

    private void locationRoutes() {
        on("app/address/nowlocation", q -> {
            Device d = dev(q);
            Point p = st.lastPoint(d.did);
            if (p == null) return null;
            return m("did", String.valueOf(d.did), "electricQuantity", d.electricQuantity, "id", p.id, "latitude", p.latitude,
                    "longitude", p.longitude, "online", p.online, "onlineType", d.onlineType, "wearConfig", d.wearConfig);
        });
        on("app/address/alllocation", q -> {
            Device d = dev(q, "userId");
            String a = time(s(q, "beginDate", "startTime"), "00:00:00"), b = time(s(q, "endDate", "endTime"), "23:59:59");
            String from = a.compareTo(b) <= 0 ? a : b, to = a.compareTo(b) <= 0 ? b : a;
            if (from.equals(to) && to.endsWith(" 00:00:00")) to = to.substring(0, 11) + "23:59:59";
            List<Object> list = new ArrayList<>();
            for (Point p : points(d.did)) {
                if ((from.isEmpty() || p.online.compareTo(from) >= 0) && (to.isEmpty() || p.online.compareTo(to) <= 0)) {
                    list.add(m("latitude", p.latitude, "longitude", p.longitude, "online", p.online));
                }
            }
            return list;
        });
        on("/app/address/selectLocationByTime", q -> {
            Device d = dev(q);
            String at = time(s(q, "dateTime", "time"), "23:59:59");
            for (Point p : points(d.did)) {
                if (p.online.compareTo(at) <= 0) return m("latitude", p.latitude, "longitude", p.longitude, "dateTime", p.online);
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- fences

    private void fenceFields(Fence f, JsonObject q) {
        if (q.has("enclosureName")) f.enclosureName = s(q, "enclosureName");
        if (q.has("enclosureLabe")) f.enclosureLabe = s(q, "enclosureLabe");
        if (q.has("enclosureCoordinate")) f.enclosureCoordinate = s(q, "enclosureCoordinate");
        if (q.has("enclosureStarTime")) f.enclosureStarTime = s(q, "enclosureStarTime");
        if (q.has("enclosureEndTime")) f.enclosureEndTime = s(q, "enclosureEndTime");
        if (q.has("enclosureRadius")) f.enclosureRadius = (int) l(q, "enclosureRadius");
        if (q.has("enclosureAttribute")) f.enclosureAttribute = (int) l(q, "enclosureAttribute");
        if (q.has("enclosureState")) f.enclosureState = (int) l(q, "enclosureState");
    }

    private Map<String, Object> publicFence(PublicFence p, double lat, double lng) {
        double[] c = centre(p.enclosurePublicCoordinate);
        return m("distance", String.valueOf(Math.round(distance(lat, lng, c[0], c[1]))), "enclosurePublicAccount", String.valueOf(p.account),
                "enclosurePublicAdressName", p.enclosurePublicAdressName, "enclosurePublicAttribute", p.enclosurePublicAttribute,
                "enclosurePublicCoordinate", p.enclosurePublicCoordinate, "enclosurePublicId", p.enclosurePublicId,
                "enclosurePublicImg", p.enclosurePublicImg, "enclosurePublicLabe", p.enclosurePublicLabe,
                "enclosurePublicName", p.enclosurePublicName, "enclosurePublicRadius", p.enclosurePublicRadius,
                "enclosurePublicUserId", String.valueOf(p.userId));
    }

    private void fenceRoutes() {
        on("app/enclosure/InsertEnclosureUser", q -> {
            Device d = dev(q);
            Fence f = new Fence();
            fenceFields(f, q);
            if (f.enclosureCoordinate.isEmpty()) throw new Fail("请在地图上选择围栏范围");
            f.enclosureId = (int) st.nextId();
            f.did = d.did;
            f.userId = l(q, "userId");
            f.enclosureType = 1;
            f.enclosureState = 1;
            st.fences.add(f);
            return "添加成功";
        });
        on("app/enclosure/UpdateEnclosureUser", q -> {
            Fence f = st.fence(l(q, "enclosureId", "id"));
            if (f == null) throw new Fail("围栏不存在");
            fenceFields(f, q);
            return "修改成功";
        });
        on("app/enclosure/DelectEnclosureUser", q -> {
            Fence f = st.fence(l(q, "enclosureId", "id"));
            if (f == null) throw new Fail("围栏不存在");
            PublicFence p = f.enclosureType == 1 ? null : st.publicFence(f.publicId);
            if (p != null) p.account = Math.max(0, p.account - 1);
            st.fences.remove(f);
            return "删除成功";
        });
        on("app/enclosure/SelectAllEnclosureUser", q -> {
            Device d = dev(q);
            List<Object> list = new ArrayList<>();
            for (Fence f : st.fences) {
                if (f.did != d.did) continue;
                PublicFence p = f.enclosureType == 1 ? null : st.publicFence(f.publicId);
                list.add(m("enclosureAttribute", p == null ? f.enclosureAttribute : p.enclosurePublicAttribute,
                        "enclosureCoordinate", p == null ? f.enclosureCoordinate : p.enclosurePublicCoordinate,
                        "enclosureEndTime", f.enclosureEndTime, "enclosureId", f.enclosureId,
                        "enclosureLabe", p == null ? f.enclosureLabe : p.enclosurePublicLabe,
                        "enclosureName", p == null ? f.enclosureName : p.enclosurePublicName,
                        "enclosureRadius", p == null ? f.enclosureRadius : p.enclosurePublicRadius,
                        "enclosureStarTime", f.enclosureStarTime, "enclosureState", f.enclosureState, "enclosureType", f.enclosureType,
                        "enclosurePublicId", f.publicId));
            }
            return list;
        });
        on("app/enclosure/UploadEnclosurePublicVot", q -> {
            PublicFence p = new PublicFence();
            p.enclosurePublicId = (int) st.nextId();
            p.userId = l(q, "userId");
            p.enclosurePublicName = s(q, "enclosurePublicName", "enclosureName");
            p.enclosurePublicLabe = s(q, "enclosurePublicLabe", "enclosureLabe");
            p.enclosurePublicCoordinate = s(q, "enclosurePublicCoordinate", "enclosureCoordinate");
            if (p.enclosurePublicCoordinate.isEmpty() && !s(q, "latitude").isEmpty()) p.enclosurePublicCoordinate = s(q, "latitude") + "," + s(q, "longitude");
            if (p.enclosurePublicCoordinate.isEmpty()) throw new Fail("请在地图上选择围栏范围");
            if (p.enclosurePublicName.isEmpty()) throw new Fail("请输入围栏名称");
            p.enclosurePublicRadius = (int) l(q, "enclosurePublicRadius", "enclosureRadius");
            p.enclosurePublicAttribute = (int) Math.max(1, l(q, "enclosurePublicAttribute", "enclosureAttribute"));
            p.enclosurePublicAdressName = s(q, "enclosurePublicAdressName", "address");
            p.enclosurePublicImg = s(q, "enclosurePublicImg");
            st.publicFences.add(p);
            return "上传成功";
        });
        on("app/enclosure/SelectAllEnclosurePublicVot", q -> {
            double lat = num(s(q, "latitude"), 0), lng = num(s(q, "longitude"), 0), within = num(s(q, "distance"), 0);
            long userId = l(q, "userId");
            String label = s(q, "enclosurePublicLabe", "label", "enclosureLabe");
            List<PublicFence> found = new ArrayList<>();
            for (PublicFence p : st.publicFences) {
                double[] c = centre(p.enclosurePublicCoordinate);
                if (userId != 0 ? p.userId == userId
                        : (within <= 0 || distance(lat, lng, c[0], c[1]) <= within) && (label.isEmpty() || label.equals(p.enclosurePublicLabe))) {
                    found.add(p);
                }
            }
            found.sort(Comparator.comparingDouble(p -> distance(lat, lng, centre(p.enclosurePublicCoordinate)[0], centre(p.enclosurePublicCoordinate)[1])));
            List<Object> list = new ArrayList<>();
            for (PublicFence p : page(found, q)) list.add(publicFence(p, lat, lng));
            return list;
        });
        on("app/enclosure/InsertUserAddPublicEnclosure", q -> {
            Device d = dev(q);
            PublicFence p = st.publicFence(l(q, "enclosurePublicId"));
            if (p == null) throw new Fail("公共围栏不存在");
            for (Fence f : st.fences) if (f.did == d.did && f.enclosureType != 1 && f.publicId == p.enclosurePublicId) return "围栏已在列表";
            Fence f = new Fence();
            fenceFields(f, q);
            f.enclosureId = (int) st.nextId();
            f.did = d.did;
            f.userId = l(q, "userId");
            f.enclosureType = 2;
            f.enclosureState = 1;
            f.publicId = p.enclosurePublicId;
            if (f.enclosureStarTime.isEmpty()) f.enclosureStarTime = "00:00:00";
            if (f.enclosureEndTime.isEmpty()) f.enclosureEndTime = "23:59:59";
            st.fences.add(f);
            p.account++;
            return "添加成功";
        });
        on("app/enclosure/DelectUserPublicEnclosure", q -> {
            PublicFence p = st.publicFence(l(q, "enclosurePublicId", "id"));
            if (p == null) throw new Fail("公共围栏不存在");
            st.fences.removeIf(f -> f.enclosureType != 1 && f.publicId == p.enclosurePublicId);
            st.publicFences.remove(p);
            return "删除成功";
        });
        on("app/eqmentlocation/addlocation", q -> {
            Device d = dev(q);
            OldFence f = new OldFence();
            f.id = st.nextId();
            f.did = d.did;
            f.latitudes = s(q, "latitudes", "latitude");
            f.longitudes = s(q, "longitudes", "longitude");
            f.radius = s(q, "radius");
            if (q.has("ative")) f.ative = s(q, "ative");
            st.oldFences.add(f);
            return "添加成功";
        });
        on("app/eqmentlocation/selectlocation", q -> {
            long id = l(q, "id");
            Device d = st.deviceByCode(s(q, "did"));
            List<Object> list = new ArrayList<>();
            for (OldFence f : st.oldFences) {
                if (f.id == id || d != null && f.did == d.did) {
                    list.add(m("id", f.id, "did", f.did, "latitudes", f.latitudes, "longitudes", f.longitudes, "radius", f.radius, "ative", f.ative));
                }
            }
            return list;
        });
        on("app/eqmentlocation/DeleLoddote", q -> {
            long id = l(q, "id");
            if (!st.oldFences.removeIf(f -> f.id == id)) throw new Fail("围栏不存在");
            return "删除成功";
        });
        on("app/user/updateEquiMentLocationConfig", q -> {
            long id = l(q, "id");
            for (OldFence f : st.oldFences) if (f.id == id) { f.ative = s(q, "ative", "status"); return "修改成功"; }
            throw new Fail("围栏不存在");
        });
    }

    // ---------------------------------------------------------------- messages and counters

    private List<Message> messages(int did, int type) {
        List<Message> list = new ArrayList<>();
        for (Message x : st.messages) if (x.did == did && (type == 0 || x.type == type)) list.add(x);
        list.sort(Comparator.comparing((Message x) -> x.dateTime).reversed());
        return list;
    }

    private int steps(long studentId, String date) {
        for (Steps s : st.steps) if (s.studentId == studentId && s.date.equals(date)) return s.footSize;
        return 0;
    }

    private void messageRoutes() {
        on("/app/user/sellateq", q -> {
            Device d = dev(q);
            int type = (int) l(q, "type");
            long userId = l(q, "userId");
            List<Message> all = messages(d.did, type);
            List<Message> shown = page(all, q);
            int start = all.indexOf(shown.isEmpty() ? null : shown.get(0));
            List<Object> list = new ArrayList<>();
            for (Message x : shown) {
                list.add(m("id", x.id, "did", x.did, "userId", userId, "type", x.type, "loginType", x.loginType, "locationId", x.locationId,
                        "count1", all.size(), "page", l(q, "page"), "size", l(q, "size"), "start", Math.max(0, start),
                        "dateTime", x.dateTime, "locacount", x.locacount, "pictureLocation", x.pictureLocation));
            }
            return list;
        });
        on("/app/user/SelectHelpNumber", q -> {
            Student s = stu(q);
            String today = State.day(0);
            int go = 0, out = 0, help = 0;
            for (Message x : st.messages) {
                if (x.did != s.did || !x.dateTime.startsWith(today)) continue;
                if (x.type == 1 && x.loginType == 1) go++;
                if (x.type == 1 && x.loginType == 2) out++;
                if (x.type == 2 && x.loginType == 2) help++;
            }
            return m("countGo", go, "countOut", out, "helpCount", help, "did", s.did, "studentId", s.id);
        });
        on("/app/user/SelectDayFootSize", q -> m("footSize", steps(stu(q).id, State.day(0))));
    }

    // ---------------------------------------------------------------- device settings

    private Map<String, Object> phoneList(PhoneList p, Device d, boolean family) {
        if (p == null) return null;
        return m("deviceId", d.imei, "did", d.did, "familyId", family ? p.id : 0, "whiteId", family ? 0 : p.id,
                "familyPhoneList", p.phones, "math", p.phones.size(), "phonelist", String.join(",", p.phones));
    }

    private String savePhones(List<PhoneList> lists, JsonObject q, int max) throws Fail {
        Device d = dev(q);
        List<String> phones = new ArrayList<>();
        JsonElement e = q.get("familyPhoneList");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) phones.add(x.getAsString().trim());
        else for (String p : s(q, "phonelist", "phoneList", "equipmentSim", "phones").split("[,，;]")) phones.add(p.trim());
        phones.removeIf(String::isEmpty);
        if (phones.size() > max) throw new Fail("最多设置" + max + "个号码");
        for (String p : phones) if (!isPhone(p)) throw new Fail("号码" + p + "格式不正确");
        PhoneList list = st.phoneList(lists, d.did);
        if (list == null) {
            list = new PhoneList();
            list.id = (int) st.nextId();
            list.did = d.did;
            lists.add(list);
        }
        list.phones = phones;
        return "设置成功";
    }

    private void settingRoutes() {
        on("app/user/selelectricQuantity", q -> {
            Device d = dev(q, "studentId");
            Point p = st.lastPoint(d.did);
            return m("electricQuantity", String.valueOf(d.electricQuantity), "datetime", d.datetime,
                    "updateTime", p == null ? d.datetime : p.online, "localMac", d.localMac, "deviceId", d.imei);
        });
        on("app/user/updateEqmentStatusTime", q -> {
            Device d = dev(q);
            d.powerOffTime = s(q, "startTime");
            d.powerOffType = (int) l(q, "startOperateType");
            d.powerOnTime = s(q, "endTime");
            d.powerOnType = (int) l(q, "endOperateType");
            return "设置成功";
        });
        on("app/user/updateEqmentInfoStatus", q -> {
            Device d = dev(q);
            d.shutdown = true;
            d.onlineType = 0;
            return "关机指令已发送";
        });
        on("app/user/SelEqmentState", q -> m("state", dev(q).state));
        on("app/user/UpdateEqmentState", q -> {
            Device d = dev(q, "locationModel");
            int state = (int) l(q, "state", "isHigh");
            if (state < 1 || state > 3) throw new Fail("定位模式不正确");
            d.state = state;
            return "设置成功";
        });
        on("app/user/InsertEquimentSleepTime", q -> {
            Device d = dev(q);
            JsonElement e = q.get("listDisturbTimeVot3");
            JsonArray items = e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            if (items.size() > 3) throw new Fail("最多设置3个免打扰时间段");
            st.dnd.removeIf(x -> x.did == d.did);
            int seq = 0;
            for (JsonElement x : items) {
                Dnd p = new Dnd();
                p.disturbId = (int) st.nextId();
                p.did = d.did;
                p.disturbSequence = ++seq;
                p.disturbTime = s(x.getAsJsonObject(), "disturbTime");
                p.disturbWeek = s(x.getAsJsonObject(), "disturbWeek");
                if (!p.disturbTime.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) throw new Fail("免打扰时间格式不正确");
                st.dnd.add(p);
            }
            return "设置成功";
        });
        on("app/user/DelctEquimentSleepTime", q -> {
            Device d = dev(q);
            st.dnd.removeIf(x -> x.did == d.did);
            return "删除成功";
        });
        on("app/user/SelctDisturbTime", q -> {
            Device d = dev(q);
            List<Object> list = new ArrayList<>();
            for (Dnd x : st.dnd) {
                if (x.did == d.did) list.add(m("disturbId", x.disturbId, "deviceId", d.imei, "did", d.did, "disturbTime", x.disturbTime,
                        "disturbWeek", x.disturbWeek, "disturbSequence", x.disturbSequence, "disturbStop", x.disturbStop));
            }
            return list.isEmpty() ? null : list;   // the app reads "none set" from null
        });
        on("/app/user/IsertFamilyNumber", q -> savePhones(st.familyNumbers, q, 3));
        on("/app/user/SellFamilyNumber", q -> {
            Device d = dev(q);
            return phoneList(st.phoneList(st.familyNumbers, d.did), d, true);
        });
        on("/app/user/DelctFamilyNumber", q -> {
            Device d = dev(q);
            st.familyNumbers.removeIf(p -> p.did == d.did);
            return "删除成功";
        });
        on("app/user/InsertFamilyWliter", q -> savePhones(st.whiteLists, q, 10));
        on("/app/user/SelctFamilyWliter", q -> {
            Device d = dev(q);
            return phoneList(st.phoneList(st.whiteLists, d.did), d, false);
        });
        on("app/user/DelctFamilyWliter", q -> {
            Device d = dev(q);
            st.whiteLists.removeIf(p -> p.did == d.did);
            return "删除成功";
        });
        on("app/user/insertEquimentTurnOffTime", q -> {
            Device d = dev(q, "type");
            String time = s(q, "turnOffTime", "timeStart");
            if (!time.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) throw new Fail("时间格式不正确");
            d.turnOffTime = time;
            d.turnOffstop = (int) l(q, "turnOffstop", "duration");
            return m("turnOffTime", d.turnOffTime, "turnOffstop", d.turnOffstop);
        });
        on("app/user/selectEquimentTurnOffTime", q -> {
            Device d = dev(q, "type");
            return d.turnOffTime.isEmpty() ? null : m("turnOffTime", d.turnOffTime, "turnOffstop", d.turnOffstop);
        });
        on("/app/user/AddHomeLocal", q -> {
            Device d = dev(q, "id");
            String mac = s(q, "mac", "bssid", "wifiIp", "ip");
            if (mac.isEmpty()) throw new Fail("请选择Wi-Fi");
            d.localMac = mac;
            d.ssid = s(q, "ssid", "wifiName");
            d.wifiPassword = s(q, "password", "wifiPw");
            return "设置成功";
        });
    }

    // ---------------------------------------------------------------- school

    private Map<String, Object> leave(Leave x) {
        User u = st.user(x.userId);
        Teacher t = st.teacher(x.approvalId);
        if (t == null) {
            Student s = st.student(x.studentId);
            t = s == null ? null : st.teacherOf(s.classId);
        }
        return m("id", x.id, "leaveType", x.leaveType, "startTime", x.startTime, "endTime", x.endTime, "dateTime", x.dateTime,
                "datetime", x.dateTime, "userName", u == null ? "" : nz(u.name), "teaName", t == null ? "" : t.name,
                "leaveReason", x.leaveReason, "approvalState", x.approvalState, "approvalResult", x.approvalResult);
    }

    private Timetable timetableOf(long classId) {
        Timetable found = null;
        for (Timetable t : st.timetables) if (t.classId == classId && (found == null || t.publishTime.compareTo(found.publishTime) > 0)) found = t;
        return found;
    }

    private void schoolRoutes() {
        on("app/classjob/selectSchoolNotice", q -> {
            Student s = stu(q);
            int type = (int) l(q, "type");
            List<Notice> found = new ArrayList<>();
            for (Notice x : st.notices) {
                if ((type == 0 || x.type == type) && x.schoolId == s.schoolId && (x.classId == 0 || x.classId == s.classId)) found.add(x);
            }
            found.sort(Comparator.comparing((Notice x) -> x.publishTime).reversed());
            List<Object> list = new ArrayList<>();
            for (Notice x : page(found, q)) {
                list.add(m("id", x.id, "type", x.type, "jobTitle", x.jobTitle, "publishContent", x.publishContent,
                        "publishTime", x.publishTime, "jobimage", x.jobimage, "schoolName", schoolName(x.schoolId)));
            }
            return list;
        });
        on("app/classjob/StudentScoreinfo", q -> {
            Student s = stu(q);
            List<Score> found = new ArrayList<>();
            for (Score x : st.scores) if (x.studentId == s.id) found.add(x);
            found.sort(Comparator.comparing((Score x) -> x.sroTime).reversed());
            List<Object> list = new ArrayList<>();
            for (Score x : page(found, q)) {
                list.add(m("id", x.id, "title", x.title, "subject", x.subject, "studentName", s.studentName, "className", className(s.classId),
                        "fclassName", className(s.fclassId), "schoolName", schoolName(s.schoolId), "sroTime", x.sroTime,
                        "score", n(x.score), "avgSocre", n(x.avgSocre)));
            }
            return list;
        });
        on("web/teacher/selectduinfo", q -> {
            Timetable t = null;
            for (Timetable x : st.timetables) if (x.id == l(q, "id", "scheduleId")) t = x;
            if (t == null) {
                Student s = st.student(l(q, "studentId", "id"));
                if (s != null) t = timetableOf(s.classId);
            }
            List<Object> grid = new ArrayList<>();
            if (t == null) return grid;
            for (int i = 0; i < t.times.size(); i++) {
                String[] span = t.times.get(i).split("-");
                List<Object> row = new ArrayList<>();
                for (String subject : t.subjects.get(i)) {
                    row.add(m("scheduleNum", i + 1, "scheduleTime", span[0], "schedendTime", span.length > 1 ? span[1] : "", "subject", subject));
                }
                grid.add(row);
            }
            return grid;
        });
        on("app/classjob/selectalljob", q -> {
            long classId = l(q, "classId", "studentId"), grade = l(q, "fclassId", "deviceId");
            Clazz c = st.clazz(classId);
            if (c == null) c = st.clazz(grade);
            long school = c == null ? 0 : c.schoolId;
            List<News> found = new ArrayList<>();
            for (News x : st.news) {
                if (x.classId != 0 ? x.classId == classId : x.fclassId != 0 ? x.fclassId == grade : x.schoolId == school) found.add(x);
            }
            found.sort(Comparator.comparing((News x) -> x.publishTime).reversed());
            List<Object> list = new ArrayList<>();
            for (News x : page(found, q)) {
                list.add(m("id", x.id, "jobTitle", x.jobTitle, "publishContent", x.publishContent, "publishTime", x.publishTime,
                        "schoolName", schoolName(x.schoolId)));
            }
            return list;
        });
        on("app/classjob/stushu", q -> {
            Student s = stu(q);
            Timetable t = timetableOf(s.classId);
            return t == null ? null : m("id", t.id, "title", t.title, "publishTime", t.publishTime, "schoolName", schoolName(s.schoolId));
        });
        on("app/leave/stuseltea", q -> {
            Student s = stu(q, "teacherNum");
            Teacher t = st.teacherOf(s.classId);
            return t == null ? null : m("teacherId", t.teacherId, "name", t.name);
        });
        on("app/user/pleaseleave", q -> {
            Student s = stu(q);
            Leave x = new Leave();
            x.id = st.nextId();
            x.studentId = s.id;
            x.userId = l(q, "userId");
            x.approvalId = l(q, "approvalId");
            x.leaveType = s(q, "leaveType");
            x.startTime = time(s(q, "startTime"), "00:00:00");
            x.endTime = time(s(q, "endTime"), "23:59:59");
            x.leaveReason = s(q, "leaveReason");
            x.dateTime = State.now();
            if (x.startTime.isEmpty() || x.endTime.isEmpty()) throw new Fail("请选择请假时间");
            if (x.endTime.compareTo(x.startTime) < 0) throw new Fail("结束时间不能早于开始时间");
            st.leaves.add(x);
            return "请假申请已提交";
        });
        on("app/leave/allstudentleave", q -> {
            Student s = stu(q);
            List<Leave> found = new ArrayList<>();
            for (Leave x : st.leaves) if (x.studentId == s.id) found.add(x);
            found.sort(Comparator.comparing((Leave x) -> x.dateTime).reversed());
            List<Object> list = new ArrayList<>();
            for (Leave x : page(found, q)) list.add(leave(x));
            return list;
        });
        on("app/user/selAttendanceByStudentId", q -> {
            Student s = stu(q);
            String date = s(q, "date", "punchDate", "month");
            List<Punch> found = new ArrayList<>();
            for (Punch x : st.attendance) if (x.studentId == s.id && x.punchDate.startsWith(date)) found.add(x);
            found.sort(Comparator.comparing((Punch x) -> x.punchDate).reversed());
            long go = 0, late = 0, early = 0, leave = 0;
            List<Object> days = new ArrayList<>();
            for (Punch x : found) {
                if (!x.goSchoolTime.isEmpty()) go++;
                if (!x.goSchoolTime.isEmpty() && x.goSchoolTime.compareTo("08:00") > 0) late++;
                if (!x.leaveSchoolTime.isEmpty() && x.leaveSchoolTime.compareTo("16:30") < 0) early++;
                days.add(m("id", x.id, "day", x.punchDate.substring(8), "punchDate", x.punchDate, "goSchoolTime", x.goSchoolTime,
                        "leaveSchoolTime", x.leaveSchoolTime));
            }
            for (Leave x : st.leaves) {
                if (x.studentId == s.id && "1".equals(x.approvalResult) && x.startTime.startsWith(date)) leave++;
            }
            return m("attendanceVots", days, "earlyCountDay", early, "goSchoolDay", go, "lateCountDay", late, "leavCountDay", leave,
                    "studentId", s.id, "punchDate", date, "studentName", s.studentName);
        });
    }

    // ---------------------------------------------------------------- health, steps, app, misc

    private List<Object> healthOf(Student s) {
        List<Health> found = new ArrayList<>();
        for (Health h : st.health) if (h.studentId == s.id) found.add(h);
        found.sort(Comparator.comparing((Health h) -> h.predate + " " + h.pretime).reversed());
        List<Object> list = new ArrayList<>();
        for (Health h : found) {
            double bmi = s.height > 0 ? s.weight / Math.pow(s.height / 100, 2) : 0;
            list.add(m("id", h.id, "studentId", s.id, "did", s.did, "studentName", s.studentName, "schoolId", s.schoolId,
                    "schoolName", schoolName(s.schoolId), "className", className(s.classId), "fclassName", className(s.fclassId),
                    "height", (long) s.height, "weight", (long) s.weight, "bMI", String.format(java.util.Locale.ROOT, "%.1f", bmi),
                    "predate", h.predate, "pretime", h.pretime, "predegrees", h.predegrees, "pretype", h.pretype,
                    "preQuestion", h.preQuestion, "preLocation", h.preLocation));
        }
        return list;
    }

    private void healthRoutes() {
        on("/app/health/InsertStudentDate", q -> {
            Student s = stu(q);
            double degrees = num(s(q, "predegrees"), Double.NaN);
            if (Double.isNaN(degrees) || degrees < 34 || degrees > 43) throw new Fail("请输入正确的体温");
            String today = State.day(0);
            st.health.removeIf(h -> h.studentId == s.id && h.preLocation == 1 && h.predate.equals(today));
            Health h = new Health();
            h.id = st.nextId();
            h.studentId = s.id;
            h.predate = today;
            h.pretime = State.now().substring(11);
            h.predegrees = degrees;
            h.pretype = (int) l(q, "pretype");
            h.preQuestion = s(q, "preQuestion");
            h.preLocation = 1;
            st.health.add(h);
            return healthOf(s);
        });
        on("/app/health/SelectAllStudentDate", q -> healthOf(stu(q)));
        on("app/user/allWeekFootSize", q -> {
            Student s = stu(q);
            List<String> dates = new ArrayList<>();
            JsonElement e = q.get("updateDates");
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) dates.add(x.getAsString());
            if (dates.isEmpty()) {
                int weekday = java.time.LocalDate.now().getDayOfWeek().getValue() % 7;   // Sunday = 0
                for (int i = 0; i < 7; i++) dates.add(State.day(i - weekday));
            }
            List<Object> list = new ArrayList<>();
            for (String d : dates) list.add(m("footSize", steps(s.id, d.trim()), "updateDate", d.trim()));
            return list;
        });
        on("app/user/allDayFootSize", q -> {
            Student s = stu(q);
            List<Steps> found = new ArrayList<>();
            for (Steps x : st.steps) if (x.studentId == s.id) found.add(x);
            found.sort(Comparator.comparing((Steps x) -> x.date).reversed());
            List<Object> list = new ArrayList<>();
            for (Steps x : page(found, q)) list.add(m("footSize", x.footSize, "updateDate", x.date, "updateTime", x.updateTime));
            return list;
        });
        on("app/address/selAppEdition", q -> m("edition", st.version.edition, "editionName", st.version.editionName));
        on("app/user/opinion", q -> {
            String content = s(q, "content", "opinion", "feedback");
            if (content.isEmpty()) throw new Fail("请输入反馈内容");
            Feedback f = new Feedback();
            f.id = st.nextId();
            f.userId = l(q, "userId", "contactPhone");
            f.content = content;
            f.time = State.now();
            st.feedback.add(f);
            return "提交成功，感谢您的反馈";
        });
        on("/app/user/InsertCooperat", q -> {
            Lead x = new Lead();
            x.id = st.nextId();
            x.coname = s(q, "coname");
            x.phone = s(q, "phone");
            x.companyName = s(q, "companyName");
            x.adressXiang = s(q, "adressXiang");
            x.prepare = s(q, "prepare");
            x.time = State.now();
            if (x.coname.isEmpty() || x.phone.isEmpty()) throw new Fail("请填写联系人和电话");
            st.cooperation.add(x);
            List<Object> list = new ArrayList<>();
            for (Lead y : st.cooperation) if (y.phone.equals(x.phone)) list.add(m("id", y.id, "studentName", y.coname, "preQuestion", y.prepare));
            return list;
        });
    }

    private void routes() {
        accountRoutes();
        deviceRoutes();
        locationRoutes();
        fenceRoutes();
        messageRoutes();
        settingRoutes();
        schoolRoutes();
        healthRoutes();
    }
}
