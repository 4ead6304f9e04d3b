// Stand-in for the app's server (test infrastructure, not shipped): the word books and the small
// dictionary behind it. Reads stubs/server/data/{books.json,dict.tsv} and builds, at server start,
// books.db, <book>/words.db and <book>/images.db with the tables and columns the app's SQL reads
// (CardRepository, ReciteDocumentStore), plus generated placeholder pictures.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import javax.imageio.ImageIO;

final class StudyData {

    static final class Book {
        String id, name, category, desc, lang;
        int type;
        List<List<String>> units;
    }

    private static final class Books {
        List<Book> books;
    }

    final List<Book> books;
    /** word → {word, uk, us, pos, meaning, example, translation} */
    final Map<String, String[]> dict = new LinkedHashMap<String, String[]>();
    /** word id → PNG picture, served at /images/<id>.png and stored in images.db */
    final Map<String, byte[]> images = new LinkedHashMap<String, byte[]>();
    final File dir;
    final String updatedTime;
    /** "<book id>/<type>" → a later updatedtime set by a test (StubServer.bumpBook) */
    final Map<String, String> bumped = new java.util.concurrent.ConcurrentHashMap<String, String>();
    final String lastModified;
    final byte[] cover;

    StudyData(File dataDir, File outDir, String baseUrl) throws IOException, SQLException {
        dir = outDir;
        Date now = new Date(System.currentTimeMillis() / 1000 * 1000);
        updatedTime = format("yyyy-MM-dd'T'HH:mm:ss", now);
        lastModified = format("EEE, dd MMM yyyy HH:mm:ss 'GMT'", now);
        books = new Gson().fromJson(read(new File(dataDir, "books.json")), Books.class).books;
        for (String line : read(new File(dataDir, "dict.tsv")).split("\n")) {
            String[] f = line.split("\t");
            if (!line.startsWith("#") && f.length == 7) {
                dict.put(f[0], f);
            }
        }
        cover = picture(480, 270, 0.58f, "jpg");
        buildBooksDb();
        for (Book book : books) {
            buildWordsDbs(book, baseUrl);
        }
    }

    File booksDb() {
        return new File(dir, "books.db");
    }

    File bookFile(String bookId, String name) {
        for (Book book : books) {
            if (book.id.equals(bookId)) {
                return new File(new File(dir, book.id), name);
            }
        }
        return null;
    }

    /** The FileVersion list: books.db and each book's words.db and images.db, optionally one only. */
    JsonArray versions(String id, String type) {
        JsonArray all = new JsonArray();
        all.add(version("books.db", "books.db"));
        for (Book book : books) {
            all.add(version(book.id, "words.db"));
            all.add(version(book.id, "images.db"));
        }
        JsonArray result = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject v = all.get(i).getAsJsonObject();
            if (id == null || type == null
                    || (v.get("id").getAsString().equals(id) && v.get("type").getAsString().equals(type))) {
                result.add(v);
            }
        }
        return result;
    }

    private JsonObject version(String id, String type) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("type", type);
        v.addProperty("updatedtime", bumped.getOrDefault(id + "/" + type, updatedTime));
        return v;
    }

    /** Gives the book's words.db and images.db an updatedtime one day later than they had. */
    void bump(String bookId) throws java.text.ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (String type : new String[] {"words.db", "images.db"}) {
            Date time = f.parse(bumped.getOrDefault(bookId + "/" + type, updatedTime));
            bumped.put(bookId + "/" + type, f.format(new Date(time.getTime() + 86400000L)));
        }
    }

    /** The explain answer ExplainHelper.parseExplainJson reads; null for a word not in the dictionary. */
    JsonObject explain(String word) {
        String[] f = word == null ? null : dict.get(word.trim().toLowerCase(Locale.ROOT));
        if (f == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("soughtword", f[0]);
        json.addProperty("phonitic", phon(f));
        json.addProperty("tinyexp", f[3] + " " + f[4]);
        JsonArray sections = new JsonArray();
        sections.add(section("<div class=\"exp\">" + esc(f[3]) + " " + esc(f[4]) + "</div>", "basic", "基本释义"));
        sections.add(section("<div class=\"liju\">" + esc(f[5]) + "<br/>" + esc(f[6]) + "</div>", "example", "例句"));
        json.add("sections", sections);
        return json;
    }

    private static JsonObject section(String html, String divid, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("html", html);
        s.addProperty("libid", "stub-" + divid);
        s.addProperty("divid", divid);
        s.addProperty("name", name);
        return s;
    }

    /** Dictionary words starting with the prefix (type "prefix") or within two edits of it. */
    JsonArray suggest(String word, boolean prefix) {
        String w = word == null ? "" : word.trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (String entry : dict.keySet()) {
            if (prefix ? !w.isEmpty() && entry.startsWith(w) : distance(w, entry) <= 2) {
                result.add(entry);
            }
        }
        return result;
    }

    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1], cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            prev[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int sub = prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1);
                cur[j] = Math.min(sub, Math.min(prev[j], cur[j - 1]) + 1);
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[b.length()];
    }

    // Books(id, name, category, desc, lang, type, meta): CardRepository reads them by position.
    private void buildBooksDb() throws SQLException {
        try (Connection c = open(booksDb())) {
            c.createStatement().execute("CREATE TABLE Books (id TEXT PRIMARY KEY, name TEXT, category TEXT,"
                    + " \"desc\" TEXT, lang TEXT, type INTEGER, meta TEXT)");
            PreparedStatement ps = c.prepareStatement("INSERT INTO Books VALUES (?,?,?,?,?,?,?)");
            for (Book b : books) {
                int words = 0;
                for (List<String> unit : b.units) {
                    words += unit.size();
                }
                JsonObject meta = new JsonObject();
                meta.addProperty("unitcount", b.units.size());
                meta.addProperty("wordcount", words);
                insert(ps, b.id, b.name, b.category, b.desc, b.lang, b.type, meta.toString());
            }
            c.commit();
        }
    }

    // Words(id, bookid, word, phon, exp, unit, tiny, pos, liju, imageurl, imagehash), read by position;
    // a unit is "<bookId>_<n>" (n from 0). Images(id, bookid, word, imagehash, imagefile): the app
    // reads the id (column 0) and the picture (column 4).
    private void buildWordsDbs(Book b, String baseUrl) throws IOException, SQLException {
        File bookDir = new File(dir, b.id);
        Files.createDirectories(bookDir.toPath());
        try (Connection w = open(new File(bookDir, "words.db")); Connection im = open(new File(bookDir, "images.db"))) {
            w.createStatement().execute("CREATE TABLE Words (id TEXT PRIMARY KEY, bookid TEXT, word TEXT, phon TEXT,"
                    + " exp TEXT, unit TEXT, tiny TEXT, pos TEXT, liju TEXT, imageurl TEXT, imagehash TEXT)");
            im.createStatement().execute("CREATE TABLE Images (id TEXT PRIMARY KEY, bookid TEXT, word TEXT,"
                    + " imagehash TEXT, imagefile BLOB)");
            PreparedStatement wps = w.prepareStatement("INSERT INTO Words VALUES (?,?,?,?,?,?,?,?,?,?,?)");
            PreparedStatement ips = im.prepareStatement("INSERT INTO Images VALUES (?,?,?,?,?)");
            int n = 0;
            for (int u = 0; u < b.units.size(); u++) {
                for (String word : b.units.get(u)) {
                    String[] f = dict.get(word);
                    if (f == null) {
                        throw new IOException("word not in dict.tsv: " + word);
                    }
                    String id = String.valueOf(Integer.parseInt(b.id) * 1000 + ++n);
                    byte[] png = picture(96, 96, (images.size() * 0.618034f) % 1f, "png");
                    images.put(id, png);
                    String hash = md5(png);
                    JsonArray liju = new JsonArray();
                    JsonObject sentence = new JsonObject();
                    sentence.addProperty("sentence", f[5]);
                    sentence.addProperty("trans", f[6]);
                    sentence.addProperty("order", 0);
                    sentence.addProperty("type", "text");
                    liju.add(sentence);
                    insert(wps, id, b.id, f[0], phon(f), explain(f[0]).toString(), b.id + "_" + u,
                            f[3] + " " + f[4], f[3], liju.toString(), baseUrl + "/images/" + id + ".png", hash);
                    insert(ips, id, b.id, f[0], hash, png);
                }
            }
            w.commit();
            im.commit();
        }
    }

    private static Connection open(File file) throws SQLException {
        // the driver is called directly: DriverManager refuses a driver from another class loader
        Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + file.getAbsolutePath(), new Properties());
        c.setAutoCommit(false);
        return c;
    }

    private static void insert(PreparedStatement ps, Object... values) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i]);
        }
        ps.executeUpdate();
    }

    private static String phon(String[] f) {
        return "<uk>[" + f[1] + "]</uk><us>[" + f[2] + "]</us>";
    }

    /** A plain placeholder: a solid field of the given hue with a lighter square in the middle. */
    private static byte[] picture(int w, int h, float hue, String format) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.75f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.25f, 0.95f));
        g.fillRect(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
