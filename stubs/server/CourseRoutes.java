// Stand-in for the app's server (which cannot be had here): the stub server's home, course,
// video, live and order routes, and the app settings it serves (config, shop config, version).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

final class CourseRoutes extends Routes {
    CourseRoutes(Store db) {
        super(db);
    }

    @Override
    void register(Map<String, Route> m) {
        // ---- home and settings ---------------------------------------------------------------
        // index: the home tab's categories, for a logged-in user (the app reaches the home tab
        // only with a token; an unknown one gets code 11, which sends it back to the login).
        m.put("api/index", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.each(db.arr("categories"))) {
                out.add(o("id", num(c, "id"), "title", str(c, "title"), "group_id", num(c, "group_id")));
            }
            return out;
        });
        m.put("api/index_lunbo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : Store.each(db.arr("banners"))) {
                out.add(o("img", db.url(str(b, "img")), "color", str(b, "color")));
            }
            return out;
        });
        m.put("api/configIndex", r -> db.db.get("config"));
        m.put("api/shopConfigIndex", r -> db.db.get("shop"));
        // update: the latest version; the app compares it with its own versionName.
        m.put("api/update", r -> {
            JsonObject v = db.db.getAsJsonObject("version");
            return o("version", str(v, "version"), "upgrade", num(v, "upgrade"), "content", str(v, "content"), "url", db.url(str(v, "url")));
        });
        m.put("api/hotSearch", r -> db.arr("hot"));
        m.put("api/history", r -> Store.list(r.user(), "history"));
        m.put("api/removeHistory", r -> {
            r.user().add("history", new JsonArray());
            r.msg = "已清空搜索记录";
            return null;
        });
        // homeList(cert_id: category, blank or 0 for all; sort: 1 sales, 2 price up, 3 price
        // down, else newest; keyword: in the title or category; recommend: 1 = recommended only;
        // page, limit). A keyword search is recorded in the user's history.
        m.put("api/homeList", r -> {
            String cert = r.s("cert_id"), kw = r.s("keyword"), sort = r.s("sort");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : Store.each(db.arr("courses"))) {
                String cat = str(db.byId("categories", str(c, "cert_id")), "title");
                if ((cert.isEmpty() || cert.equals("0") || str(c, "cert_id").equals(cert))
                        && (!r.s("recommend").equals("1") || num(c, "recommend") == 1)
                        && (kw.isEmpty() || str(c, "title").contains(kw) || cat.contains(kw) || !cat.isEmpty() && kw.contains(cat))) {
                    found.add(c);
                }
            }
            Comparator<JsonObject> order = sort.equals("1") ? Comparator.comparing((JsonObject c) -> -price(c, "number_sales"))
                    : sort.equals("2") ? Comparator.comparing((JsonObject c) -> price(c, "price_selling"))
                    : sort.equals("3") ? Comparator.comparing((JsonObject c) -> -price(c, "price_selling"))
                    : Comparator.comparing((JsonObject c) -> str(c, "created")).reversed();
            found.sort(order);
            if (!kw.isEmpty() && r.user != null) {
                JsonArray h = Store.list(r.user, "history");
                Store.drop(h, kw);
                JsonArray fresh = new JsonArray();
                fresh.add(kw);
                for (int i = 0; i < h.size() && i < 9; i++) {
                    fresh.add(h.get(i));
                }
                r.user.add("history", fresh);
            }
            List<JsonElement> cards = new ArrayList<>();
            for (JsonObject c : found) {
                JsonObject card = card(c);
                card.addProperty("id", str(c, "id"));
                card.addProperty("number_sales", str(c, "number_sales"));
                cards.add(card);
            }
            return page(cards, r.i("page", 1), r.i("limit", 10));
        });

        // ---- a course ------------------------------------------------------------------------
        m.put("api/courseDetail", r -> {
            JsonObject c = course(r.s("id")), card = card(c);
            card.addProperty("price_market", str(c, "price_market"));
            card.addProperty("validity", str(c, "validity"));
            card.addProperty("content", str(c, "content"));
            card.addProperty("collect", r.user != null && Store.has(Store.list(r.user, "collect"), str(c, "id")) ? 1 : 0);
            return card;
        });
        m.put("api/courseMulu", r -> o("course_cate", chapters(course(r.s("id")))));
        m.put("api/auditionVideoList", r -> chapters(course(r.s("courseId"))));
        m.put("api/courseTeacher", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : course(r.s("id")).getAsJsonArray("teachers")) {
                JsonObject t = db.byId("teachers", id.getAsString());
                out.add(o("name", str(t, "name"), "title", str(t, "title"),
                        "avatar", db.url(str(t, "avatar")), "intro", str(t, "intro")));
            }
            return out;
        });
        m.put("api/auditionDetail", r -> {
            Store.Lesson x = lesson(r.s("id"));
            JsonObject v = video(r, x);
            v.addProperty("vid", str(x.l, "vid"));
            return v;
        });
        m.put("api/playauth", r -> {
            Store.Lesson x = lesson(r.s("vid"));
            video(r, x);
            String auth = java.util.Base64.getEncoder().encodeToString(o("vid", str(x.l, "vid"),
                    "token", UUID.randomUUID().toString(), "expire", System.currentTimeMillis() / 1000 + 3600).toString().getBytes());
            return o("playAuth", auth);
        });
        m.put("api/goodsSave", r -> {
            JsonArray collect = Store.list(r.user(), "collect");
            String id = str(course(r.s("id")), "id");
            boolean had = Store.has(collect, id);
            if (had) {
                Store.drop(collect, id);
            } else {
                collect.add(Integer.parseInt(id));
            }
            r.msg = had ? "已取消收藏" : "收藏成功";
            return o("status", had ? 0 : 1);
        });
        m.put("api/goosShare", r -> {
            JsonObject c = course(r.s("id"));
            return o("url", db.base + "share/course/" + str(c, "id"), "title", str(c, "title"), "logo", db.url(str(c, "logo")));
        });
        // coursePromote(id = a course the user has, e.g. a promoted one): its videos in order,
        // each played through playauth(vid).
        m.put("api/coursePromote", r -> {
            JsonObject c = course(r.s("id"));
            if (Store.owned(r.user(), str(c, "id")) == null) {
                throw fail("请先购买该课程");
            }
            JsonArray out = new JsonArray();
            for (JsonObject k : Store.each(c.getAsJsonArray("classes"))) {
                for (JsonObject ch : Store.each(k.getAsJsonArray("chapters"))) {
                    for (JsonObject l : Store.each(ch.getAsJsonArray("lessons"))) {
                        out.add(o("title", str(l, "title"), "vid", str(l, "vid")));
                    }
                }
            }
            return out;
        });
        m.put("api/collectionList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : Store.list(r.user(), "collect")) {
                JsonObject c = db.byId("courses", id.getAsString());
                if (c != null) {
                    JsonObject card = card(c);
                    int lessons = 0, seconds = 0;
                    for (Store.Lesson x : new java.util.HashSet<>(db.lessons.values())) {
                        if (x.course == c) {
                            lessons++;
                            seconds += num(x.l, "duration");
                        }
                    }
                    card.addProperty("id", num(c, "id"));
                    card.addProperty("number_sales", str(c, "number_sales"));
                    card.addProperty("video_number", String.valueOf(lessons));
                    card.addProperty("video_duration", String.format(java.util.Locale.ROOT, "%.1f", seconds / 3600.0));
                    out.add(card);
                }
            }
            return out;
        });

        // ---- my courses ----------------------------------------------------------------------
        m.put("api/myCourseList", r -> myCourses(r.user(), 0));
        m.put("api/myCoursePromoteList", r -> myCourses(r.user(), 1));
        m.put("api/selectCourse", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject mine : Store.each(Store.list(r.user(), "courses"))) {
                JsonObject c = db.byId("courses", str(mine, "course_id"));
                out.add(o("id", num(c, "id"), "title", str(c, "title")));
            }
            return out;
        });
        // classType(id = course): the classes grouped by stage, with the last lesson watched.
        // Code 91 when the course requires an agreement the user has not signed.
        m.put("api/classType", r -> {
            JsonObject u = r.user(), c = mine(u, r.s("id"));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject k : Store.each(c.getAsJsonArray("classes"))) {
                JsonObject last = o("id", 0, "video_id", 0, "title", "");
                int best = 0;
                for (JsonObject ch : Store.each(k.getAsJsonArray("chapters"))) {
                    for (JsonObject l : Store.each(ch.getAsJsonArray("lessons"))) {
                        int seq = num(Store.obj(u, "progress").getAsJsonObject(str(l, "id")), "seq");
                        if (seq > best) {
                            best = seq;
                            last = o("id", seq, "video_id", num(l, "id"), "title", str(l, "title"));
                        }
                    }
                }
                groups.computeIfAbsent(str(k, "stage"), s -> new JsonArray())
                        .add(o("class_id", str(k, "class_id"), "title", str(k, "title"), "last_video", last));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                out.add(o("title", g.getKey(), "children", g.getValue()));
            }
            return out;
        });
        // classDetailYearList(id = class): the years of the class's chapters, newest first.
        m.put("api/classDetailYearList", r -> {
            JsonObject k = myClass(r.user(), r.s("id"));
            TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject ch : Store.each(k.getAsJsonArray("chapters"))) {
                years.add(num(ch, "year"));
            }
            return j(years);
        });
        // myCourseChapterList(id = class, year: blank for all, type: unused): chapters with each
        // lesson's progress_status (1 not started, 2 under way, 3 finished).
        m.put("api/myCourseChapterList", r -> {
            JsonObject u = r.user(), k = myClass(u, r.s("id"));
            JsonArray out = new JsonArray();
            for (JsonObject ch : Store.each(k.getAsJsonArray("chapters"))) {
                if (r.s("year").isEmpty() || r.s("year").equals(str(ch, "year"))) {
                    JsonArray lessons = new JsonArray();
                    for (JsonObject l : Store.each(ch.getAsJsonArray("lessons"))) {
                        lessons.add(o("id", num(l, "id"), "title", str(l, "title"), "progress_status", status(u, l)));
                    }
                    out.add(o("title", str(ch, "title"), "course_video_chapter", lessons));
                }
            }
            return out;
        });
        // videoInfo(course_id, vid = class, type_id = lesson id): the lesson with its aliyun vid as
        // video_id, the point reached, the course's expiry and whether the course is collected.
        m.put("api/videoInfo", r -> {
            JsonObject u = r.user();
            Store.Lesson x = lesson(r.s("type_id"));
            JsonObject v = video(r, x);
            v.addProperty("id", num(x.l, "id"));
            v.addProperty("over_time", num(Store.obj(u, "progress").getAsJsonObject(str(x.l, "id")), "over_time"));
            v.addProperty("video_id", str(x.l, "vid"));
            v.addProperty("validity_at", str(Store.owned(u, str(x.course, "id")), "validity_at"));
            v.addProperty("collect", Store.has(Store.list(u, "collect"), str(x.course, "id")) ? 1 : 0);
            return v;
        });
        // updateBusinessInfo(course_id, vid = class, type_id = lesson id (as videoInfo), over_time =
        // seconds watched, status: 3 played to the end, 2 left before): keeps the furthest point
        // reached and the furthest status, which progress_status, classType's last_video and
        // learningRecord reflect.
        m.put("api/updateBusinessInfo", r -> {
            JsonObject u = r.user();
            Store.Lesson x = lesson(r.s("type_id"));
            video(r, x);
            JsonObject p = Store.obj(Store.obj(u, "progress"), str(x.l, "id"));
            int over;
            try {
                over = (int) Double.parseDouble(r.s("over_time"));
            } catch (NumberFormatException e) {
                throw fail("观看时长格式错误");
            }
            p.addProperty("over_time", Math.min(Math.max(over, num(p, "over_time")), num(x.l, "duration")));
            p.addProperty("progress_status", Math.min(Math.max(r.i("status", 0), num(p, "progress_status")), 3));
            p.addProperty("seq", db.next());
            r.msg = "进度已保存";
            return null;
        });
        m.put("api/learningRecord", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject mine : Store.each(Store.list(u, "courses"))) {
                JsonObject c = db.byId("courses", str(mine, "course_id"));
                int last = 0;
                for (Store.Lesson x : db.lessons.values()) {
                    if (x.course == c) {
                        last = Math.max(last, num(Store.obj(u, "progress").getAsJsonObject(str(x.l, "id")), "seq"));
                    }
                }
                if (last > 0) {
                    rows.add(o("goods_id", num(c, "id"), "goods_title", str(c, "title"), "goods_logo", db.url(str(c, "logo")),
                            "progress", percent(u, c), "last", last));
                }
            }
            rows.sort(Comparator.comparing((JsonObject x) -> -num(x, "last")));
            rows.forEach(x -> x.remove("last"));
            // no record yet: no data, which LearningRecordActivity shows as its hint
            return rows.isEmpty() ? null : j(rows);
        });
        m.put("api/orderList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject od : Store.each(Store.list(r.user(), "orders"))) {
                JsonObject c = db.byId("courses", str(od, "goods_id"));
                out.add(o("order_no", str(od, "order_no"), "goods_id", num(od, "goods_id"), "goods_title", str(c, "title"),
                        "goods_logo", db.url(str(c, "logo")), "price_total", str(od, "price_total"), "status", num(od, "status"),
                        "status_text", str(od, "status_text")));
            }
            return out;
        });
        // exchange(code): an unused course code puts its course into my courses (and an order).
        m.put("api/exchange", r -> {
            JsonObject u = r.user();
            JsonObject code = null;
            for (JsonObject x : Store.each(db.arr("codes"))) {
                if (str(x, "code").equalsIgnoreCase(r.need("code", "请输入兑换码"))) {
                    code = x;
                }
            }
            if (code == null || num(code, "used") != 0) {
                throw fail(code == null ? "兑换码无效" : "兑换码已被使用");
            }
            JsonObject c = course(str(code, "course_id"));
            if (Store.owned(u, str(c, "id")) != null) {
                throw fail("您已拥有该课程");
            }
            code.addProperty("used", num(u, "id"));
            Calendar until = Calendar.getInstance();
            until.add(Calendar.DAY_OF_YEAR, num(c, "validity"));
            Store.list(u, "courses").add(o("course_id", num(c, "id"), "validity_at",
                    new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()), "promote", 0));
            Store.list(u, "orders").add(o("order_no", "DX" + System.currentTimeMillis(), "goods_id", num(c, "id"),
                    "price_total", "0.00", "status", 3, "status_text", "已完成（兑换）"));
            r.msg = "兑换成功";
            return null;
        });

        // ---- live classes --------------------------------------------------------------------
        // liveCourseListHome(courseId = category, blank or 0 for all): open to everyone.
        m.put("api/liveCourseListHome", r -> {
            String cert = r.s("courseId");
            JsonArray out = new JsonArray();
            for (JsonObject l : Store.each(db.arr("lives"))) {
                if (cert.isEmpty() || cert.equals("0") || str(db.byId("courses", str(l, "course_id")), "cert_id").equals(cert)) {
                    out.add(live(l));
                }
            }
            return out;
        });
        // liveCourseList(courseId = course): the lives of a course the user has. The agreement is
        // asked for by classType only: both tabs of the course load at once, and one request to
        // sign is enough (liveDetails still needs it signed).
        m.put("api/liveCourseList", r -> {
            JsonObject c = course(r.s("courseId"));
            if (Store.owned(r.user(), str(c, "id")) == null) {
                throw fail("请先购买该课程");
            }
            JsonArray out = new JsonArray();
            for (JsonObject l : Store.each(db.arr("lives"))) {
                if (str(l, "course_id").equals(str(c, "id"))) {
                    out.add(live(l));
                }
            }
            return out;
        });
        m.put("api/liveDetails", r -> {
            JsonObject l = liveById(r.s("id"));
            mine(r.user(), str(l, "course_id"));
            return liveToken(l);
        });
        m.put("api/liveInfo", r -> {
            r.user();
            return liveToken(liveById(r.s("item_id")));
        });
    }

    // ---- helpers --------------------------------------------------------------------------

    private JsonObject course(String id) throws Fail {
        JsonObject c = db.byId("courses", id);
        if (c == null) {
            throw fail("课程不存在");
        }
        return c;
    }

    /** A course the user has, with its agreement signed when it needs one (else code 91). */
    private JsonObject mine(JsonObject u, String courseId) throws Fail {
        JsonObject c = course(courseId);
        if (Store.owned(u, str(c, "id")) == null) {
            throw fail("请先购买该课程");
        }
        if (num(c, "agreement") == 1 && !Store.signed(u, str(c, "id"))) {
            throw new Fail(91, "请先签署课程协议");
        }
        return c;
    }

    private JsonObject myClass(JsonObject u, String classId) throws Fail {
        JsonObject k = db.classById(classId);
        if (k == null) {
            throw fail("班级不存在");
        }
        mine(u, str(db.courseOfClass(k), "id"));
        return k;
    }

    private Store.Lesson lesson(String idOrVid) throws Fail {
        Store.Lesson x = db.lessons.get(idOrVid);
        if (x == null) {
            throw fail("视频不存在");
        }
        return x;
    }

    /** The lesson's title; only free lessons are open to those without the course. */
    private JsonObject video(Req r, Store.Lesson x) throws Fail {
        if (num(x.l, "is_free") != 1 && Store.owned(r.user, str(x.course, "id")) == null) {
            throw fail("购买课程后才能观看");
        }
        return o("title", str(x.l, "title"));
    }

    /** 1 not started, 2 under way, 3 finished: from the point reached or the status reported. */
    private static int status(JsonObject u, JsonObject lesson) {
        JsonObject p = Store.obj(u, "progress").getAsJsonObject(str(lesson, "id"));
        int over = num(p, "over_time");
        return Math.max(over <= 0 ? 1 : over >= num(lesson, "duration") ? 3 : 2, num(p, "progress_status"));
    }

    /** Share of the course's total duration watched, 0-100. */
    private int percent(JsonObject u, JsonObject course) {
        long seen = 0, all = 0;
        for (JsonObject k : Store.each(course.getAsJsonArray("classes"))) {
            for (JsonObject ch : Store.each(k.getAsJsonArray("chapters"))) {
                for (JsonObject l : Store.each(ch.getAsJsonArray("lessons"))) {
                    all += num(l, "duration");
                    seen += status(u, l) == 3 ? num(l, "duration")
                            : Math.min(num(l, "duration"), num(Store.obj(u, "progress").getAsJsonObject(str(l, "id")), "over_time"));
                }
            }
        }
        return all == 0 ? 0 : (int) (seen * 100 / all);
    }

    /** Chapters of all classes with their lessons. */
    private JsonArray chapters(JsonObject course) {
        JsonArray out = new JsonArray();
        for (JsonObject k : Store.each(course.getAsJsonArray("classes"))) {
            for (JsonObject ch : Store.each(k.getAsJsonArray("chapters"))) {
                JsonArray lessons = new JsonArray();
                for (JsonObject l : Store.each(ch.getAsJsonArray("lessons"))) {
                    lessons.add(o("id", num(l, "id"), "title", str(l, "title"), "is_free", num(l, "is_free")));
                }
                out.add(o("title", str(ch, "title"), "course_video_chapter", lessons));
            }
        }
        return out;
    }

    /** What every course card shows; HomeListBeen reads the id as a string, the others as a number. */
    private JsonObject card(JsonObject c) {
        return o("title", str(c, "title"), "logo", db.url(str(c, "logo")), "price_selling", str(c, "price_selling"));
    }

    private JsonArray myCourses(JsonObject u, int promote) {
        JsonArray out = new JsonArray();
        for (JsonObject mine : Store.each(Store.list(u, "courses"))) {
            if (num(mine, "promote") == promote) {
                JsonObject c = db.byId("courses", str(mine, "course_id"));
                out.add(o("id", num(c, "id"), "course_title", str(c, "title"),
                        "goods_logo", db.url(str(c, "logo")), "validity_at", str(mine, "validity_at")));
            }
        }
        return out;
    }

    private JsonObject liveById(String id) throws Fail {
        JsonObject l = db.byId("lives", id);
        if (l == null) {
            throw fail("直播不存在");
        }
        return l;
    }

    private static JsonObject live(JsonObject l) {
        return o("id", num(l, "id"), "title", str(l, "title"), "status", num(l, "status"));
    }

    private static JsonObject liveToken(JsonObject l) {
        return o("access_token", "live-" + str(l, "id") + "-" + UUID.randomUUID());
    }

    private static double price(JsonObject c, String k) {
        try {
            return Double.parseDouble(str(c, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
