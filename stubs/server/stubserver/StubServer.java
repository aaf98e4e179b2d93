/*
 * StubServer: a stand-in for the app's real backend, which cannot be had. A small HTTP server
 * (plain JDK com.sun.net.httpserver + Gson) on 127.0.0.1 that answers only the paths the app
 * calls, with the JSON field names its beans read. All state (accounts, codes, classes,
 * sub-accounts, friends, praise, homework, exercise records, avatars) is kept in memory by Store,
 * seeded from stubs/server/seed.json (or -Dstub.seed=FILE); every answer is computed from it.
 *
 * The app reaches it through the JVM proxy properties (http.proxyHost=127.0.0.1,
 * http.proxyPort=<port>), so requests arrive in absolute form ("GET http://service.example/x.aspx?..")
 * from whatever host and port the app names; requests are routed by path only. Query parameters
 * are URL-decoded as UTF-8; `sign` is never checked. Verification codes are printed on the console
 * (the SMS gateway's stand-in).
 *
 * Start: java -cp <gson.jar>:<classes> stubserver.StubServer [port]   (no port: a free one)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store;
    private volatile boolean down;

    private StubServer(int port, Path seed) throws IOException {
        store = new Store(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a stub on 127.0.0.1:port (0 = a free port), seeded from stubs/server/seed.json. */
    public static StubServer start(int port) {
        return start(port, findSeed());
    }

    public static StubServer start(int port, Path seed) {
        try {
            return new StubServer(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** While down, every request gets 503 Service Unavailable, as from a server that is out of service. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The last verification code made for that phone (null if none), for tests. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub listening on 127.0.0.1:" + s.port());
    }

    /** -Dstub.seed, else stubs/server/seed.json in the working directory or one above it. */
    private static Path findSeed() {
        String p = System.getProperty("stub.seed");
        if (p != null) return Path.of(p);
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(f)) return f;
        }
        throw new IllegalStateException("stubs/server/seed.json not found; run from the project or set -Dstub.seed=FILE");
    }

    private void handle(HttpExchange ex) {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            path = path.replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (down) {
                send(ex, 503, "text/plain", "out of service".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("pic/")) { // pic/<schoolModel>/<school>/<phone>.png
                String file = path.substring(path.lastIndexOf('/') + 1);
                byte[] png;
                synchronized (store) {
                    png = store.image(file.replaceFirst("\\.png$", ""));
                }
                send(ex, png == null ? 404 : 200, png == null ? "text/plain" : "image/png",
                        png == null ? "no such image".getBytes(StandardCharsets.UTF_8) : png);
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, Object> answer;
            synchronized (store) {
                answer = route(name, q, body, ex.getRequestHeaders().getFirst("Content-Type"));
            }
            int code = answer == null ? 404 : 200;
            if (answer == null) answer = Store.answer("404", "no such path: " + path);
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8",
                        GSON.toJson(Store.answer("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> route(String name, Map<String, String> q, byte[] body, String contentType) {
        String phone = q.getOrDefault("phonenum", "");
        return switch (name) {
            case "phoneidentifyingcode.aspx" -> store.sendCode(phone);
            case "phone_verificationCode_ok.aspx" -> store.checkCode(phone, p(q, "code"), q.get("password"));
            case "passwordLogin.aspx" -> store.passwordLogin(phone, p(q, "password"));
            case "getusermsg.aspx" -> store.userMsg(phone);
            case "set_user_role.aspx" -> store.setRole(phone, p(q, "role"), p(q, "schoolModel"));
            case "set_user_information.aspx" -> store.setInformation(phone, p(q, "school"), p(q, "grade"),
                    p(q, "class"), p(q, "name"), p(q, "Studentnumber"), p(q, "schoolModel"));
            case "addclasses.aspx" -> store.addClasses(phone, p(q, "content"));
            case "getclasses.aspx" -> store.classes(phone);
            case "getmystudentlist.aspx" -> store.myStudents(phone, p(q, "grade"), p(q, "class1"));
            case "get_submit_work.aspx" -> store.submitWork(phone, p(q, "start_date"), p(q, "end_date"));
            case "get_student_data_kanban.aspx" -> store.kanban(p(q, "date"), phone);
            case "rankweek.aspx" -> store.rankWeek(p(q, "class1"), p(q, "grade"), p(q, "phoneNum"),
                    Store.toInt(p(q, "displinestart"), 0), Store.toInt(p(q, "displinesum"), 0));
            case "praise.aspx" -> store.praise(phone, p(q, "praise_phonenum"), p(q, "start_date"), p(q, "praise"));
            case "checkpraise.aspx" -> store.checkPraise(phone, p(q, "praise_phonenum"), p(q, "start_date"));
            case "getfriendslist.aspx" -> store.friendsList(phone);
            case "findFriends.aspx" -> store.findFriends(p(q, "phonenums"));
            case "adfriend.aspx" -> store.addFriend(phone, p(q, "friendPhoneNum"), p(q, "frinedName"),
                    Store.toInt(p(q, "star"), 0), Store.toInt(p(q, "friendtype"), 0));
            case "addSubAccount.aspx" -> store.addSubAccount(phone, p(q, "role"), p(q, "school"), p(q, "grade"),
                    p(q, "class"), p(q, "name"), p(q, "Studentnumber"), p(q, "schoolModel"));
            case "delSubAccount.aspx" -> store.delSubAccount(phone, p(q, "subAccount"));
            case "publishhomework.aspx" -> store.publishHomework(phone, p(q, "mode"), p(q, "cylinder_number"),
                    p(q, "Length_of_time"), p(q, "speed"), p(q, "start_date"), p(q, "end_date"),
                    p(q, "school"), p(q, "grade"), p(q, "class1"));
            case "get_publishhomework.aspx" -> store.publishedHomework(phone, p(q, "start_date"), p(q, "end_date"));
            case "bindingUuid.aspx" -> store.bindUuid(phone, p(q, "uuid"));
            case "update.txt" -> store.update();
            case "postimg.aspx" -> store.storeImage(phone, imageBytes(body, contentType));
            default -> null;
        };
    }

    private static String p(Map<String, String> q, String key) {
        return q.getOrDefault(key, "");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The uploaded picture: the raw body, or the file part of a multipart/form-data body. */
    private static byte[] imageBytes(byte[] body, String contentType) {
        Matcher m = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (m == null || !contentType.startsWith("multipart/") || !m.find()) return body;
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : text.split(Pattern.quote("--" + m.group(1)))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep).toLowerCase();
            if (!head.contains("filename=") && !head.contains("content-type: image")) continue;
            String data = part.substring(sep + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return new byte[0];
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
