// Stand-in for the app's server (which cannot be had here): a small working replacement built on
// the JDK HttpServer and Gson. One route per method of cn.mirifen.elephant.net.Api, answering in
// the envelope {code, msg, data}; state lives in memory, seeded from stubs/server/seed.json (or the
// file named by the system property "elephant.seed"). SMS and captcha codes are printed to stdout.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Usage: {@code new StubServer().start(0)} returns the bound port (0 picks a free one);
 * {@code stop()} ends it. From the command line: {@code java server.StubServer [port]} (default
 * 8080). It listens on the loopback address only.
 */
public class StubServer {
    private final Store store;
    final Map<String, Routes.Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private ExecutorService pool;

    /** Seeds from the system property "elephant.seed", else stubs/server/seed.json. */
    public StubServer() throws IOException {
        this(System.getProperty("elephant.seed", "stubs/server/seed.json"));
    }

    public StubServer(String seedFile) throws IOException {
        store = new Store(seedFile);
        new AccountRoutes(store).register(routes);
        new CourseRoutes(store).register(routes);
        new BankRoutes(store).register(routes);
    }

    /** Starts listening on 127.0.0.1 and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            return port();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        store.base = "http://127.0.0.1:" + port() + "/";
        return port();
    }

    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** The codes the log prints, for tests: the text of the captcha issued last. */
    public String lastCaptcha() {
        synchronized (store) {
            return store.lastCaptcha;
        }
    }

    /** The SMS code waiting for the mobile (null when none). */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int bound = new StubServer().start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + bound + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/") || path.startsWith("uploads/")) {
                byte[] file;
                synchronized (store) {
                    file = path.startsWith("img/") ? Store.placeholder(path) : store.uploads.get(path);
                }
                send(ex, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            String token = ex.getRequestHeaders().getFirst("token");
            Routes.Route route = routes.get(path);
            String json;
            synchronized (store) {
                // serialized under the lock too: the answer may share arrays with the state
                json = gson.toJson(route == null ? envelope(404, "no such route: " + path, null) : call(route, params, token));
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject call(Routes.Route route, Map<String, String> params, String token) {
        Routes.Req req = new Routes.Req(params, store.userFor(token));
        try {
            if (!Store.signOk(params)) {
                throw new Routes.Fail(1, "签名错误");
            }
            JsonElement data = route.handle(req);
            return envelope(0, req.msg, data);
        } catch (Routes.Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "server error: " + e, null);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
