// Stand-in for the app's server (which cannot be had here): the in-memory state of the stub
// server, seeded from seed.json, with the lookups, sessions, codes and images the routes share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Holds the server state in memory: the constructor parses the seed JSON file and indexes every
 * lesson under both its id and its vid, paired with its course, and the other lookups scan the
 * seed arrays in order and give the first match or null. Routes share the mutable maps for login
 * tokens, captchas, SMS codes, uploads and reports, plus the counter that next() raises from 1000.
 * A login maps a random UUID token to the account object itself, so later changes to that account
 * are seen through the token. signOk lets through any request lacking sign or timestamp; otherwise
 * it compares the MD5 hex of the other parameters, sorted by name and joined as name=value with
 * '&', ignoring case. Captcha and placeholder pictures are encoded by hand as 8-bit RGB PNGs with
 * CRC32-checked chunks.
 */
final class Store {
    final JsonObject db;
    /** login token -> account */
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** captcha uniqid -> captcha text */
    final Map<String, String> captchas = new HashMap<>();
    /** the text of the captcha issued last (as printed to the log) */
    String lastCaptcha;
    /** mobile -> SMS code */
    final Map<String, String> smsCodes = new HashMap<>();
    /** "uploads/N.png" -> bytes */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** reports sent by uploadSignSubmit and uploadSdkPlayer */
    final List<JsonObject> reports = new ArrayList<>();
    /** lesson id and aliyun vid -> lesson with its course */
    final Map<String, Lesson> lessons = new HashMap<>();
    final Random random = new Random();
    String base = "http://127.0.0.1:8080/";
    private int seq = 1000;

    static final class Lesson {
        JsonObject l, course;
    }

    Store(String seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonObject c : each(arr("courses"))) {
            for (JsonObject k : each(c.getAsJsonArray("classes"))) {
                for (JsonObject ch : each(k.getAsJsonArray("chapters"))) {
                    for (JsonObject l : each(ch.getAsJsonArray("lessons"))) {
                        Lesson x = new Lesson();
                        x.l = l;
                        x.course = c;
                        lessons.put(str(l, "id"), x);
                        lessons.put(str(l, "vid"), x);
                    }
                }
            }
        }
    }

    // ---- lookups -------------------------------------------------------------------------

    JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    JsonObject find(String coll, String key, String value) {
        for (JsonObject o : each(arr(coll))) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject byId(String coll, String id) {
        return find(coll, "id", id);
    }

    JsonObject classById(String classId) {
        for (JsonObject c : each(arr("courses"))) {
            for (JsonObject k : each(c.getAsJsonArray("classes"))) {
                if (str(k, "class_id").equals(classId)) {
                    return k;
                }
            }
        }
        return null;
    }

    JsonObject courseOfClass(JsonObject cls) {
        for (JsonObject c : each(arr("courses"))) {
            if (c.getAsJsonArray("classes").contains(cls)) {
                return c;
            }
        }
        return null;
    }

    static List<JsonObject> each(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The object member k of o, created empty when absent. */
    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k)) {
            o.add(k, new JsonObject());
        }
        return o.getAsJsonObject(k);
    }

    /** The array member k of o, created empty when absent. */
    static JsonArray list(JsonObject o, String k) {
        if (!o.has(k)) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(v)) {
                return true;
            }
        }
        return false;
    }

    static void drop(JsonArray a, String v) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getAsString().equals(v)) {
                a.remove(i);
            }
        }
    }

    int next() {
        return ++seq;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Absolute URL of a seed image path ("img/c1.png"); full URLs and "" stay as they are. */
    String url(String path) {
        return path.isEmpty() || path.contains("://") ? path : base + path;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ---- accounts ------------------------------------------------------------------------

    JsonObject userFor(String token) {
        return token == null || token.trim().isEmpty() ? null : tokens.get(token.trim());
    }

    String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** The user's entry for the course, or null when the user does not have it. */
    static JsonObject owned(JsonObject user, String courseId) {
        if (user == null) {
            return null;
        }
        for (JsonObject c : each(list(user, "courses"))) {
            if (str(c, "course_id").equals(courseId)) {
                return c;
            }
        }
        return null;
    }

    static boolean signed(JsonObject user, String courseId) {
        for (JsonObject a : each(list(user, "agreements"))) {
            if (str(a, "goods_id").equals(courseId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the signature RetrofitClient.getSignMap adds: MD5 of all other parameters sorted by
     * name and joined as name=value with '&'. Requests without timestamp and sign pass.
     */
    static boolean signOk(Map<String, String> params) {
        String sign = params.get("sign");
        if (sign == null || !params.containsKey("timestamp")) {
            return true;
        }
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5)).equalsIgnoreCase(sign);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- images --------------------------------------------------------------------------

    /** 3x5 pixel glyphs of the digits 0-9, one bit a pixel, row by row from the top left. */
    private static final int[] GLYPHS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /** A captcha picture of the given digits, dark on light, each glyph pixel 4x4. */
    static byte[] captchaPng(String text) {
        int scale = 4, w = text.length() * 4 * scale + 2 * scale, h = 7 * scale;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xEEF3FA);
        for (int i = 0; i < text.length(); i++) {
            int glyph = GLYPHS[text.charAt(i) - '0'];
            for (int gy = 0; gy < 5; gy++) {
                for (int gx = 0; gx < 3; gx++) {
                    if ((glyph >> (14 - gy * 3 - gx) & 1) == 1) {
                        for (int dy = 0; dy < scale; dy++) {
                            for (int dx = 0; dx < scale; dx++) {
                                px[(scale + gy * scale + dy) * w + scale + i * 4 * scale + gx * scale + dx] = 0x1F3A93;
                            }
                        }
                    }
                }
            }
        }
        return png(w, h, px);
    }

    /** A plain picture for an image path of the seed, its colour taken from the path. */
    static byte[] placeholder(String path) {
        int[] px = new int[120 * 80];
        java.util.Arrays.fill(px, (path.hashCode() & 0x7F7F7F) | 0x404040);
        return png(120, 80, px);
    }

    /** Encodes 0xRRGGBB pixels as an RGB PNG. */
    static byte[] png(int w, int h, int[] px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = px[y * w + x];
                        z.write(c >> 16 & 0xFF);
                        z.write(c >> 8 & 0xFF);
                        z.write(c & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
