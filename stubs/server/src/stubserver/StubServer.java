// Stand-in for the app's server (test infrastructure, not shipped): study words, a plain sign-in
// (accounts kept in memory), user profile, check-in and gold, app support, a speech stand-in, the
// dictionary, the weibo/qq sign-in pages and token endpoints, and the sync server, on the JDK's
// HttpServer bound to 127.0.0.1. The app reaches it through AppConfig.SERVER (system property
// recite.server). Start: new StubServer(0).start(), or java stubserver.StubServer [port].
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {

    /** Gold given for the first check-in of a day. */
    static final int CHECKIN_REWARD = 10;
    /** The single user behind each sign-in provider stand-in (qq openids are 32 characters). */
    static final String WEIBO_UID = "2000000001", QQ_OPENID = "51C0D1E2F3A4B5C6D7E8F9A0B1C2D3E4";

    private static final class Account {
        String userid, token, username, password, nickname, email = "", gender = "";
        byte[] avatar;
        int gold;
        final Set<String> checkinDays = new HashSet<String>();
    }

    /** An answer other than 200, raised by a check and sent by handle(). */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final int port;
    private HttpServer server;
    private ExecutorService executor;
    private Path dir;
    private StudyData data;
    private final SyncStore sync = new SyncStore();
    private final Map<String, Account> byName = new HashMap<String, Account>(), byId = new HashMap<String, Account>();
    /** sign-in provider codes and access tokens → "weibo:<uid>" / "qq:<openid>" */
    private final Map<String, String> codes = new HashMap<String, String>(), tokens = new HashMap<String, String>();
    private final List<Map<String, String>> messages = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private volatile String latestVersion = "1.0";
    /** user ids whose sign-in at the sync server has lapsed until RefreshSyncLogin renews it */
    private final Set<String> syncLapsed = new HashSet<String>();

    public StubServer(int port) {
        this.port = port;
    }

    public synchronized StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        dir = Files.createTempDirectory("stubserver");
        try {
            data = new StudyData(dataDir(), dir.toFile(), getBaseUrl());
        } catch (Exception e) {
            throw new IOException("cannot build the word databases", e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException e) {
                // the temp dir is left behind
            }
            server = null;
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The version checkversion announces; a test sets a newer one to offer an update. */
    public void setLatestVersion(String version) {
        latestVersion = version;
    }

    /** Lets the user's sign-in at the sync server lapse: syncs answer 401 until the app renews it. */
    public synchronized void lapseSyncLogin(String userid) {
        syncLapsed.add(userid);
    }

    /** A newer version of the book on the server: getversions reports its files one day later. */
    public void bumpBook(String bookId) throws java.text.ParseException {
        data.bump(bookId);
    }

    /** Word feedback and suggestions received, each with its "kind" and request fields. */
    public List<Map<String, String>> getMessages() {
        return messages;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stand-in server at " + s.getBaseUrl() + " (run the app with -Drecite.server=" + s.getBaseUrl() + ")");
    }

    private static File dataDir() {
        return new File(System.getProperty("recite.server.data", "stubs/server/data"));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("(.)/+$", "$1");
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            boolean post = "POST".equals(ex.getRequestMethod());
            if (path.startsWith("/api/v2/studyword/")) {
                study(ex, path.substring(18), q);
            } else if (path.startsWith("/api/v2/auth/") || path.startsWith("/api/v3/user/")) {
                synchronized (this) {
                    account(ex, path.substring(13), q, post);
                }
            } else if (path.startsWith("/api/v2/dicts/")) {
                dict(ex, path.substring(14), q);
            } else if (path.startsWith("/oauth/")) {
                synchronized (this) {
                    oauth(ex, path.substring(7), post ? parse(body(ex)) : q);
                }
            } else if (path.matches("/admin/[^/]+/_(push|changes)")) {
                syncCall(ex, path.split("/"), q, post);
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                byte[] png = data.images.get(path.substring(8, path.length() - 4));
                check(png != null, 404, "no such image");
                send(ex, 200, "image/png", png);
            } else if (path.equals("/recite/cover.jpg")) {
                send(ex, 200, "image/jpeg", data.cover);
            } else if (path.equals("/api/v2/appsupport/checkversion")) {
                JsonObject v = new JsonObject();
                v.addProperty("version", latestVersion);
                v.addProperty("message", "新版本 " + latestVersion + " 已发布。");
                v.addProperty("url", getBaseUrl() + "/download/recite-" + latestVersion + ".zip");
                json(ex, 200, v);
            } else if (path.startsWith("/download/recite-") && path.endsWith(".zip")) {
                send(ex, 200, "application/zip", updatePackage(path.substring(17, path.length() - 4)));
            } else if (path.equals("/api/v2/appsupport/sendsuggestion")) {
                Map<String, String> form = parse(body(ex));
                check(post && !isEmpty(form.get("q")), 400, "empty suggestion");
                form.put("kind", "suggestion");
                messages.add(form);
                send(ex, 200, "text/plain", "ok");
            } else if (path.equals("/api/v2/speech/Speak")) {
                Map<String, String> form = parse(body(ex));
                check(post && !isEmpty(form.get("txt")), 400, "nothing to speak");
                send(ex, 200, "audio/wav", speech(decode(form.get("txt")), form.get("voiceName")));
            } else {
                throw new Fail(404, "no such endpoint: " + path);
            }
        } catch (Fail f) {
            JsonObject error = new JsonObject(), e = new JsonObject();
            e.addProperty("message", f.getMessage());
            error.add("error", e);
            if (f.code == 304) {
                ex.sendResponseHeaders(304, -1);
                ex.close();
            } else {
                json(ex, f.code, error);
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad request: " + e);
        }
    }

    // ---- study words ----

    private void study(HttpExchange ex, String call, Map<String, String> q) throws IOException {
        if (call.equals("getversions")) {
            json(ex, 200, data.versions(q.get("id"), q.get("type")));
        } else if (call.equals("getbooks")) {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(data.booksDb().toPath()));
        } else if (call.equals("getwords") || call.equals("getwordimages")) {
            File file = data.bookFile(q.get("bookid"), call.equals("getwords") ? "words.db" : "images.db");
            check(file != null, 404, "no such book");
            sendFile(ex, Files.readAllBytes(file.toPath()));
        } else if (call.equals("feedback")) {
            check(!isEmpty(q.get("wordId")) && !isEmpty(q.get("type")), 400, "feedback without word or type");
            q.put("kind", "feedback");
            messages.add(q);
            send(ex, 200, "text/plain", "ok");
        } else {
            throw new Fail(404, "no such endpoint");
        }
    }

    /** A download that resumes: "Range: bytes=n-" gets 206 unless If-Range names another version. */
    private void sendFile(HttpExchange ex, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Last-Modified", data.lastModified);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        String ifRange = ex.getRequestHeaders().getFirst("If-Range");
        int from = range != null && range.matches("bytes=\\d{1,9}-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        // a range past the end is ignored (the whole file comes back), as is a stale If-Range
        if (from > 0 && from < bytes.length && (ifRange == null || ifRange.equals(data.lastModified))) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            byte[] part = new byte[bytes.length - from];
            System.arraycopy(bytes, from, part, 0, part.length);
            send(ex, 206, "application/octet-stream", part);
        } else {
            send(ex, 200, "application/octet-stream", bytes);
        }
    }

    // ---- sign-in and user (called under the server's lock) ----

    private void account(HttpExchange ex, String call, Map<String, String> q, boolean post) throws IOException {
        // sign-in and sign-up take the user name and password from a posted form, never from the address
        if (call.equals("authorize") || call.equals("newaccount")) {
            check(post, 405, "credentials must be posted");
            q = parse(body(ex));
        }
        if (call.equals("authorize")) {
            Account a = byName.get(q.get("username"));
            check(a != null && a.password != null && a.password.equals(q.get("password")), 401, "auth failed: wrong user name or password");
            json(ex, 200, login(a));
        } else if (call.equals("newaccount")) {
            check(!isEmpty(q.get("username")) && !isEmpty(q.get("password")), 400, "user name and password are required");
            check(!byName.containsKey(q.get("username")), 409, "user name taken");
            Account a = create(q.get("username"), q.get("username"));
            a.password = q.get("password");
            a.email = a.username.contains("@") ? a.username : "";
            json(ex, 200, login(a));
        } else if (call.equals("LoginAccountWithOpenId")) {
            JsonObject req = JsonParser.parseString(body(ex)).getAsJsonObject();
            String type = req.get("openid_type").getAsString(), openid = req.get("openid").getAsString();
            String owner = tokens.get(req.get("openid_accesstoken").getAsString());
            check((type + ":" + openid).equals(owner), 401, "auth failed: bad open id token");
            Account a = byName.get(type + "_" + openid);
            json(ex, 200, login(a != null ? a : create(type + "_" + openid, type.equals("qq") ? "QQ用户" : "微博用户")));
        } else if (call.startsWith("ResetPassword/")) {
            Account a = byName.get(call.substring(14));
            check(a != null && a.password != null, 404, "no such account");
            send(ex, 200, "text/plain; charset=utf-8", "重置密码的邮件已发送至 " + (a.email.isEmpty() ? a.username : a.email));
        } else if (call.equals("RefreshSyncLogin")) {
            syncLapsed.remove(user(ex).userid);
            send(ex, 200, "application/json", "{}");
        } else if (call.equals("profile")) {
            json(ex, 200, login(user(ex)));
        } else if (call.equals("nickname")) {
            Account a = user(ex);
            JsonObject req = JsonParser.parseString(body(ex)).getAsJsonObject();
            String nickname = req.has("nickname") ? req.get("nickname").getAsString().trim() : "";
            check(post && !nickname.isEmpty(), 400, "empty nickname");
            check(!nickname.equals(a.nickname), 304, "nickname unchanged");
            a.nickname = nickname;
            if (req.has("email") && !req.get("email").isJsonNull() && req.get("email").getAsString().contains("@")) {
                a.email = req.get("email").getAsString();
            }
            send(ex, 200, "application/json", "{}");
        } else if (call.equals("avatar")) {
            Account a = user(ex);
            if (post) {
                a.avatar = multipartFile(ex);
                send(ex, 201, "text/plain", "created");
            } else {
                check(a.avatar != null, 404, "no avatar");
                send(ex, 200, "image/jpeg", a.avatar);
            }
        } else if (call.equals("checkin")) {
            Account a = user(ex);
            JsonObject r = new JsonObject();
            int code = 200;
            if (post) {
                if (a.checkinDays.add(LocalDate.now().toString())) {
                    a.gold += CHECKIN_REWARD;
                    r.addProperty("reward", CHECKIN_REWARD);
                } else {
                    code = 409;
                }
                r.addProperty("goldcount", a.gold);
            }
            r.addProperty("count", a.checkinDays.size());
            json(ex, code, r);
        } else if (call.equals("usergold")) {
            Account a = user(ex);
            if (post) {
                Map<String, String> form = parse(body(ex));
                a.gold += Integer.parseInt(form.get("score"));
            }
            JsonObject r = new JsonObject();
            r.addProperty("count", a.gold);
            json(ex, 200, r);
        } else {
            throw new Fail(404, "no such endpoint");
        }
    }

    private Account create(String username, String nickname) {
        Account a = new Account();
        a.userid = String.valueOf(100001 + byId.size());
        a.token = newToken();
        a.username = username;
        a.nickname = nickname;
        byName.put(username, a);
        byId.put(a.userid, a);
        return a;
    }

    private static JsonObject login(Account a) {
        JsonObject r = new JsonObject(), profile = new JsonObject();
        r.addProperty("userid", a.userid);
        r.addProperty("token", a.token);
        r.addProperty("username", a.username);
        profile.addProperty("nickname", a.nickname);
        profile.addProperty("email", a.email);
        profile.addProperty("gender", a.gender);
        r.add("profile", profile);
        return r;
    }

    /** The user named by "Authorization: QYN base64({userid, token, urlsign, t})"; urlsign is not checked. */
    private Account user(HttpExchange ex) {
        try {
            String header = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject auth = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(header.substring(4)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            Account a = byId.get(auth.get("userid").getAsString());
            if (header.startsWith("QYN ") && a != null && a.token.equals(auth.get("token").getAsString())) {
                return a;
            }
        } catch (RuntimeException e) {
            // falls through to 401
        }
        throw new Fail(401, "auth required");
    }

    private static byte[] multipartFile(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        check(type != null && type.contains("boundary="), 400, "not multipart");
        byte[] body = readAll(ex.getRequestBody());
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        int part = indexOf(body, "name=\"file\"".getBytes(StandardCharsets.ISO_8859_1), 0);
        int start = part < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), part);
        int end = start < 0 ? -1 : indexOf(body, boundary, start + 4);
        check(end > start + 6, 400, "no file part");
        byte[] file = new byte[end - 2 - (start + 4)];
        System.arraycopy(body, start + 4, file, 0, file.length);
        return file;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- sign-in providers (weibo, qq), one user each ----

    private void oauth(HttpExchange ex, String call, Map<String, String> p) throws IOException {
        // Hands out a code at once, for the one fixed user of each provider, in a page that
        // redirects straight back to redirect_uri. Weibo and QQ would first have the user sign in
        // and approve the app, and they check the client id and redirect address, which this stub
        // ignores.
        if (call.equals("weibo/authorize") || call.equals("qq/authorize")) {
            String redirect = p.get("redirect_uri");
            check(!isEmpty(redirect), 400, "redirect_uri is required");
            String code = newToken();
            codes.put(code, call.startsWith("qq") ? "qq:" + QQ_OPENID : "weibo:" + WEIBO_UID);
            String target = (redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code).replace("&", "&amp;").replace("\"", "&quot;");
            send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"0;url="
                    + target + "\"></head><body><a href=\"" + target + "\">授权并登录</a></body></html>");
        } else if (call.equals("weibo/access_token") || call.equals("qq/token")) {
            // Only the code is checked here: it must exist and belong to the provider named in the
            // path, and it can be used once. Weibo and QQ also require and check the app's client
            // id and secret on this call.
            String user = codes.remove(isEmpty(p.get("code")) ? "" : p.get("code"));
            check(user != null && user.startsWith(call.substring(0, 2)), 400, "invalid_grant");
            String token = newToken();
            tokens.put(token, user);
            if (call.startsWith("qq")) {
                send(ex, 200, "text/plain", "access_token=" + token + "&expires_in=7776000&refresh_token=" + newToken());
            } else {
                JsonObject r = new JsonObject();
                r.addProperty("access_token", token);
                r.addProperty("expires_in", 157679999);
                r.addProperty("uid", WEIBO_UID);
                json(ex, 200, r);
            }
        } else if (call.equals("qq/me")) {
            String user = tokens.get(isEmpty(p.get("access_token")) ? "" : p.get("access_token"));
            check(user != null && user.startsWith("qq:"), 400, "invalid access_token");
            // The client_id in this answer is always "stub", whereas QQ's answer gives the app's
            // own client id.
            send(ex, 200, "text/plain", "callback( {\"client_id\":\"stub\",\"openid\":\"" + user.substring(3) + "\"} );\n");
        } else {
            throw new Fail(404, "no such endpoint");
        }
    }

    // ---- sync: <base>/admin/<db>/_push and _changes, basic auth with user id and access token ----

    private void syncCall(HttpExchange ex, String[] path, Map<String, String> q, boolean post) throws IOException {
        String[] cred;
        try {
            String header = ex.getRequestHeaders().getFirst("Authorization");
            cred = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            synchronized (this) {
                Account a = byId.get(cred[0]);
                check(header.startsWith("Basic ") && a != null && a.token.equals(cred[1]) && !syncLapsed.contains(a.userid), 401, "");
            }
        } catch (RuntimeException e) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"sync\"");
            throw new Fail(401, "auth required");
        }
        if (path[3].equals("_push")) {
            check(post, 405, "push is a POST");
            json(ex, 200, sync.push(path[2], JsonParser.parseString(body(ex)).getAsJsonObject()));
        } else {
            long since = isEmpty(q.get("since")) ? 0 : Long.parseLong(q.get("since"));
            // without channels a pull gets the user's own channel
            json(ex, 200, sync.changes(path[2], since, q.containsKey("channels") ? q.get("channels") : cred[0]));
        }
    }

    // ---- dictionary ----

    private void dict(HttpExchange ex, String call, Map<String, String> q) throws IOException {
        if (call.equals("explain") || call.equals("compactexplain")) {
            JsonObject explain = data.explain(q.get("word"));
            check(explain != null, 404, "word not found");
            if (call.equals("compactexplain")) {
                JsonObject compact = new JsonObject();
                compact.add("sections", explain.get("sections"));
                explain = compact;
            }
            json(ex, 200, explain);
        } else if (call.equals("spellsuggest") || call.equals("prefix")) {
            json(ex, 200, data.suggest(q.get("word"), call.equals("prefix")));
        } else {
            throw new Fail(404, "no such endpoint");
        }
    }

    // ---- speech and update package ----

    /** A short WAV tone (8 kHz, 8 bit): longer for longer text, pitched by the text, lower for the male voice. */
    private static byte[] speech(String text, String voice) {
        int samples = 8000 * Math.min(2000, 150 + 60 * text.length()) / 1000;
        double hz = ("en_uk_male".equals(voice) ? 220 : 440) + Math.floorMod(text.hashCode(), 200);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 36 + samples, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, 8000, 4);
        writeInt(out, 8000, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(128 + (int) (100 * Math.sin(2 * Math.PI * hz * i / 8000)));
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >>> (8 * i) & 0xff);
        }
    }

    private static byte[] updatePackage(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("readme.txt"));
            zip.write(("Stand-in update package, version " + version + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    // ---- plumbing ----

    private static void check(boolean ok, int code, String message) {
        if (!ok) {
            throw new Fail(code, message);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void json(HttpExchange ex, int code, Object json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString());
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
