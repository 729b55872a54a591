// Stand-in for the app's server (which cannot be had here): what the route classes of the stub
// server share - the request, the failure that becomes an error envelope, JSON and paging helpers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.List;
import java.util.Map;

abstract class Routes {
    final Store db;

    Routes(Store db) {
        this.db = db;
    }

    /** Adds this class's routes ("api/x" -> handler). */
    abstract void register(Map<String, Route> routes);

    interface Route {
        /** Returns the envelope's data (null for none); throws Fail for an error envelope. */
        JsonElement handle(Req r) throws Fail;
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request: its form and query parameters and the account of its token, if any. */
    static final class Req {
        final Map<String, String> p;
        final JsonObject user;
        /** The envelope's msg on success. */
        String msg = "success";

        Req(Map<String, String> p, JsonObject user) {
            this.p = p;
            this.user = user;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String k, String msgWhenBlank) throws Fail {
            if (s(k).isEmpty()) {
                throw fail(msgWhenBlank);
            }
            return s(k);
        }

        /** The logged-in account; code 11 when the token is missing or unknown. */
        JsonObject user() throws Fail {
            if (user == null) {
                throw new Fail(11, "请先登录");
            }
            return user;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static String str(JsonObject o, String k) {
        return Store.str(o, k);
    }

    static int num(JsonObject o, String k) {
        return Store.num(o, k);
    }

    /** A JSON object from name/value pairs; values may be JSON, numbers, booleans, strings, collections. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(j(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** Items of the 1-based page of the given size (size below 1 means 10). */
    static JsonArray page(List<? extends JsonElement> all, int page, int size) {
        size = size < 1 ? 10 : size;
        JsonArray a = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && a.size() < size; i++) {
            a.add(all.get(i));
        }
        return a;
    }

    /** Parses a JSON array parameter; blank gives an empty array. */
    static JsonArray jsonList(String text) throws Fail {
        if (text.isEmpty()) {
            return new JsonArray();
        }
        try {
            return new JsonParser().parse(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("答案格式错误");
        }
    }

    static boolean isIdCard(String s) {
        return s.matches("\\d{17}[\\dXx]|\\d{15}");
    }
}
