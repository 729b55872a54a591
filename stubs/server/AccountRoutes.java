// Stand-in for the app's server (which cannot be had here): the stub server's account and "my"
// routes - login, captcha and SMS codes, register, password, profile, feedback, agreements,
// notices, course Q&A, uploads and client reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes extends Routes {
    AccountRoutes(Store db) {
        super(db);
    }

    @Override
    void register(Map<String, Route> m) {
        m.put("api/login", r -> {
            JsonObject u = db.find("users", "phone", r.need("username", "请输入手机号"));
            if (u == null || !str(u, "password").equals(r.s("pwd"))) {
                throw fail("手机号或密码错误");
            }
            r.msg = "登录成功";
            return o("token", db.login(u), "account", str(u, "phone"), "nickname", str(u, "nickname"),
                    "truename", str(u, "truename"), "headimg", db.url(str(u, "headimg")), "seller_name", str(u, "seller_name"));
        });
        m.put("api/forgetImage", r -> {
            String text = db.digits(4), id = UUID.randomUUID().toString();
            db.captchas.clear();
            db.captchas.put(id, text);
            db.lastCaptcha = text;
            Store.log("captcha " + id + " shows: " + text);
            return o("captcha", "data:image/png;base64," + Base64.getEncoder().encodeToString(Store.captchaPng(text)), "uniqid", id);
        });
        m.put("api/verificationCode", r -> {
            String mobile = mobile(r);
            String want = db.captchas.get(r.s("uniqid"));
            if (want == null || !want.equalsIgnoreCase(r.s("captcha"))) {
                throw fail("图形验证码错误，请重新获取");
            }
            db.captchas.remove(r.s("uniqid"));
            String code = db.digits(6);
            db.smsCodes.put(mobile, code);
            Store.log("SMS code for " + mobile + ": " + code);
            r.msg = "验证码已发送";
            return null;
        });
        m.put("api/submitRegister", r -> {
            String mobile = mobile(r);
            if (db.find("users", "phone", mobile) != null) {
                throw fail("该手机号已注册");
            }
            String pw = newPassword(r, "password", "repassword");
            useSms(mobile, r.s("code"));
            db.arr("users").add(o("id", db.next(), "phone", mobile, "password", pw, "nickname", "学员" + mobile.substring(7),
                    "truename", "", "headimg", "", "idcard_no", "", "sex", 0, "age", 0, "job", 0, "province", 0, "city", 0,
                    "seller_name", "大象网校"));
            r.msg = "注册成功";
            return null;
        });
        m.put("api/submitForget", r -> {
            String mobile = mobile(r);
            JsonObject u = db.find("users", "phone", mobile);
            if (u == null) {
                throw fail("该手机号未注册");
            }
            String pw = newPassword(r, "password", "repassword");
            useSms(mobile, r.s("code"));
            u.addProperty("password", pw);
            db.tokens.values().removeIf(x -> x == u);
            r.msg = "密码已重置，请登录";
            return null;
        });
        m.put("api/editPassWord", r -> {
            JsonObject u = r.user();
            if (!str(u, "password").equals(r.s("oldPassword"))) {
                throw fail("旧密码错误");
            }
            u.addProperty("password", newPassword(r, "password", "rePassword"));
            r.msg = "密码修改成功";
            return null;
        });
        m.put("api/myInfo", r -> {
            JsonObject u = r.user();
            return o("nickname", str(u, "nickname"), "truename", str(u, "truename"), "idcard_no", str(u, "idcard_no"),
                    "headimg", db.url(str(u, "headimg")), "sex", num(u, "sex"), "age", num(u, "age"), "job", num(u, "job"),
                    "province", num(u, "province"), "city", num(u, "city"));
        });
        // The Api's field names do not match what MyInfoActivity puts in them: name carries the
        // nickname, sex the real name, birthday the ID number, address the sex (1 male, 2 female),
        // app_province the age key, phone the job key, company the province code, organize the city code.
        m.put("api/updateInfo", r -> {
            JsonObject u = r.user();
            String nickname = r.s("name"), truename = r.s("sex"), idcard = r.s("birthday");
            if (nickname.isEmpty() && truename.isEmpty()) {
                throw fail("请输入昵称或者真实姓名");
            }
            if (!idcard.isEmpty() && !isIdCard(idcard)) {
                throw fail("身份证号格式不正确");
            }
            u.addProperty("nickname", nickname);
            u.addProperty("truename", truename);
            u.addProperty("idcard_no", idcard);
            u.addProperty("sex", r.i("address", num(u, "sex")));
            u.addProperty("age", r.i("app_province", num(u, "age")));
            u.addProperty("job", r.i("phone", num(u, "job")));
            u.addProperty("province", r.i("company", num(u, "province")));
            u.addProperty("city", r.i("organize", num(u, "city")));
            r.msg = "保存成功";
            return null;
        });
        m.put("api/feedBack", r -> {
            JsonObject u = r.user();
            Store.list(u, "feedback").add(o("content", r.need("content", "请输入反馈内容"), "create_at", Store.now()));
            r.msg = "感谢您的反馈";
            return null;
        });

        // ---- agreements: the contract a course may require before its lessons open --------
        m.put("api/agreementContent", r -> {
            JsonObject c = course(r.s("id"));
            return agreement(c);
        });
        // agreementSign's fields, as WebAgreementActivity fills them: sign = the course id,
        // id = the real name, token = the ID card number.
        m.put("api/agreementSign", r -> {
            JsonObject u = r.user();
            JsonObject c = course(r.s("sign"));
            String name = r.need("id", "请输入真实姓名"), idcard = r.need("token", "请输入真实身份证号");
            if (!isIdCard(idcard)) {
                throw fail("身份证号格式不正确");
            }
            if (Store.owned(u, str(c, "id")) == null) {
                throw fail("请先购买该课程");
            }
            if (Store.signed(u, str(c, "id"))) {
                throw fail("该课程协议已签署");
            }
            Store.list(u, "agreements").add(o("id", db.next(), "goods_id", num(c, "id"), "true_name", name,
                    "idcard_no", idcard, "create_at", Store.now()));
            if (str(u, "truename").isEmpty()) {
                u.addProperty("truename", name);
            }
            if (str(u, "idcard_no").isEmpty()) {
                u.addProperty("idcard_no", idcard);
            }
            r.msg = "签署成功";
            return null;
        });
        m.put("api/myAgreement", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : Store.each(Store.list(r.user(), "agreements"))) {
                JsonObject c = db.byId("courses", str(a, "goods_id"));
                out.add(o("id", num(a, "id"), "true_name", str(a, "true_name"), "create_at", str(a, "create_at"),
                        "goods_title", str(c, "title")));
            }
            return out;
        });
        m.put("api/lookAgreementContent", r -> {
            for (JsonObject a : Store.each(Store.list(r.user(), "agreements"))) {
                if (str(a, "id").equals(r.s("agreementId"))) {
                    return agreement(db.byId("courses", str(a, "goods_id")));
                }
            }
            throw fail("协议不存在");
        });
        m.put("api/messageCenter", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : Store.each(db.arr("messages"))) {
                out.add(o("id", str(n, "id"), "title", str(n, "title"), "content", str(n, "content"), "create_at", str(n, "create_at")));
            }
            return out;
        });

        // ---- course Q&A ----------------------------------------------------------------------
        // daYiList(id = course or class id, numId = page, listId = page size): everyone's questions.
        m.put("api/daYiList", r -> {
            r.user();
            List<JsonElement> all = new ArrayList<>();
            for (JsonObject q : Store.each(db.arr("dayi"))) {
                if (about(q, r.s("id"))) {
                    all.add(dayi(q));
                }
            }
            return page(reversed(all), r.i("numId", 1), r.i("listId", 10));
        });
        // myDaYiList(listId = page): the user's questions.
        m.put("api/myDaYiList", r -> {
            JsonObject u = r.user();
            List<JsonElement> all = new ArrayList<>();
            for (JsonObject q : Store.each(db.arr("dayi"))) {
                if (str(q, "user_id").equals(str(u, "id"))) {
                    all.add(dayi(q));
                }
            }
            return page(reversed(all), r.i("listId", 1), 10);
        });
        // question_index(subject_id = the question's id): the question with all its replies.
        m.put("api/question_index", r -> {
            JsonObject u = r.user();
            JsonObject q = db.byId("dayi", r.s("subject_id"));
            if (q == null) {
                throw fail("问题不存在");
            }
            JsonArray replies = new JsonArray();
            for (JsonObject a : Store.each(q.getAsJsonArray("replies"))) {
                replies.add(o("type", num(a, "type"), "nickname", str(a, "nickname"), "headimg", db.url(str(a, "headimg")),
                        "create_at", str(a, "create_at"), "content", str(a, "content"), "image", urls(a.getAsJsonArray("images"))));
            }
            return o("class_id", str(q, "class_id"), "member_status", str(q, "user_id").equals(str(u, "id")) ? 1 : 0,
                    "nickname", str(q, "nickname"), "headimg", db.url(str(q, "headimg")), "create_at", str(q, "create_at"),
                    "content", str(q, "content"), "image", urls(q.getAsJsonArray("images")), "question_data", replies);
        });
        // submitQuestion(courseId = class id, title, content, imgs = comma-separated
        // paths from upLoadFiles). With a blank courseId and the id of one of the user's own
        // questions as title, the text is added to that question as a follow-up instead; other
        // questions with a blank courseId (asked from "my questions") are kept without a course.
        m.put("api/submitQuestion", r -> {
            JsonObject u = r.user();
            String content = r.need("content", "请输入问题内容");
            JsonArray images = new JsonArray();
            for (String s : r.s("imgs").split(",")) {
                if (!s.trim().isEmpty()) {
                    images.add(s.trim().replace(db.base, ""));
                }
            }
            JsonObject parent = r.s("courseId").isEmpty() ? db.byId("dayi", r.s("title")) : null;
            if (parent != null && str(parent, "user_id").equals(str(u, "id"))) {
                parent.getAsJsonArray("replies").add(o("type", 1, "nickname", str(u, "nickname"), "headimg", str(u, "headimg"),
                        "content", content, "images", images, "create_at", Store.now()));
                r.msg = "追问成功";
                return null;
            }
            JsonObject cls = null, c = null;
            if (!r.s("courseId").isEmpty()) {
                cls = db.classById(r.s("courseId"));
                c = cls == null ? null : db.courseOfClass(cls);
                if (c == null) {
                    throw fail("课程不存在");
                }
                if (Store.owned(u, str(c, "id")) == null) {
                    throw fail("请先购买该课程");
                }
            }
            db.arr("dayi").add(o("id", db.next(), "course_id", num(c, "id"), "class_id", num(cls, "class_id"), "user_id", num(u, "id"),
                    "nickname", str(u, "nickname"), "headimg", str(u, "headimg"), "title", r.s("title"),
                    "content", content, "images", images, "create_at", Store.now(), "replies", new JsonArray()));
            r.msg = "提问成功";
            return null;
        });
        // upLoadFiles(files = the picked image's local path, as AskQuestionsActivity sends it -
        // this stand-in runs on the app's machine and reads the file - or the image as Base64,
        // optionally a data: URI): stores it and answers its URL, which submitQuestion then takes
        // in imgs.
        m.put("api/upLoadFiles", r -> {
            r.user();
            String files = r.need("files", "请选择图片");
            byte[] bytes;
            try {
                File local = new File(files);
                bytes = local.isFile() ? Files.readAllBytes(local.toPath())
                        : Base64.getMimeDecoder().decode(files.substring(files.indexOf(',') + 1));
            } catch (IOException | IllegalArgumentException e) {
                throw fail("图片读取失败");
            }
            String path = "uploads/" + db.next() + ".png";
            db.uploads.put(path, bytes);
            r.msg = "上传成功";
            return j(db.url(path));
        });
        m.put("api/uploadSignSubmit", r -> report("sign", r));
        m.put("api/uploadSdkPlayer", r -> report("player", r));
    }

    private JsonElement report(String kind, Req r) {
        JsonObject entry = o("kind", kind, "create_at", Store.now());
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            entry.addProperty(e.getKey(), e.getValue());
        }
        db.reports.add(entry);
        r.msg = "已提交";
        return null;
    }

    private String mobile(Req r) throws Fail {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确手机号");
        }
        return mobile;
    }

    private static String newPassword(Req r, String key, String againKey) throws Fail {
        String pw = r.need(key, "请输入新密码");
        if (pw.length() < 6) {
            throw fail("密码至少6位");
        }
        if (!pw.equals(r.s(againKey))) {
            throw fail("两次输入的密码不一致");
        }
        return pw;
    }

    private void useSms(String mobile, String code) throws Fail {
        if (code.isEmpty() || !code.equals(db.smsCodes.get(mobile))) {
            throw fail("短信验证码错误");
        }
        db.smsCodes.remove(mobile);
    }

    private JsonObject course(String id) throws Fail {
        JsonObject c = db.byId("courses", id);
        if (c == null) {
            throw fail("课程不存在");
        }
        return c;
    }

    private JsonObject agreement(JsonObject c) {
        JsonObject a = db.db.getAsJsonObject("agreement");
        return o("official", db.url(str(a, "official")),
                "content", "<h3>《" + str(c, "title") + "》学员服务协议</h3>" + str(a, "content"));
    }

    private static boolean about(JsonObject q, String id) {
        return str(q, "course_id").equals(id) || str(q, "class_id").equals(id);
    }

    private JsonObject dayi(JsonObject q) {
        JsonArray answers = new JsonArray();
        for (JsonObject a : Store.each(q.getAsJsonArray("replies"))) {
            if (num(a, "type") == 2) {
                answers.add(o("content", str(a, "content")));
            }
        }
        return o("id", num(q, "id"), "nickname", str(q, "nickname"), "headimg", db.url(str(q, "headimg")),
                "create_at", str(q, "create_at"), "content", str(q, "content"), "answer_data", answers);
    }

    private JsonArray urls(JsonArray paths) {
        JsonArray out = new JsonArray();
        for (JsonElement p : paths) {
            out.add(db.url(p.getAsString()));
        }
        return out;
    }

    private static List<JsonElement> reversed(List<JsonElement> list) {
        List<JsonElement> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }
}
