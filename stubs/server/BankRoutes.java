// Stand-in for the app's server (which cannot be had here): the stub server's question-bank
// routes - titles, subjects, chapters, questions, saving and grading answers, wrong and collected
// questions, papers, exams and their records, past papers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class BankRoutes extends Routes {
    BankRoutes(Store db) {
        super(db);
    }

    @Override
    void register(Map<String, Route> m) {
        // questionTitle: the exams; auth 1 when the user has a course of the exam's category.
        m.put("api/questionTitle", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : Store.each(db.arr("titles"))) {
                int auth = 0;
                for (JsonObject mine : Store.each(r.user == null ? null : Store.list(r.user, "courses"))) {
                    if (str(db.byId("courses", str(mine, "course_id")), "cert_id").equals(str(t, "cert_id"))) {
                        auth = 1;
                    }
                }
                out.add(o("id", str(t, "id"), "title", str(t, "title"), "auth", auth, "group_id", str(t, "group_id")));
            }
            return out;
        });
        // questionSubject(subject_id = exam id): the exam's subjects.
        m.put("api/questionSubject", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : Store.each(db.arr("subjects"))) {
                if (r.s("subject_id").isEmpty() || str(s, "title_id").equals(r.s("subject_id"))) {
                    out.add(o("id", num(s, "id"), "title", str(s, "title")));
                }
            }
            return out;
        });
        // subjectInfo(type_id = subject id): the subject's six modules with their counts; type
        // 1 chapters, 2 mock papers (class 1), 3 past papers (class 2), 4 final papers (class 3),
        // 5 wrong questions, 6 collected questions.
        m.put("api/subjectInfo", r -> {
            String sid = r.need("type_id", "请选择科目");
            int wrong = 0, collected = 0;
            if (r.user != null) {
                for (String id : Store.obj(r.user, "wrong").keySet()) {
                    wrong += str(db.byId("questions", id), "subject_id").equals(sid) ? 1 : 0;
                }
                for (JsonElement id : Store.list(r.user, "qcollect")) {
                    collected += str(db.byId("questions", id.getAsString()), "subject_id").equals(sid) ? 1 : 0;
                }
            }
            return j(java.util.Arrays.asList(
                    o("type", 1, "name", "章节练习", "count", questions("subject_id", sid).size(), "unit", "题"),
                    o("type", 2, "name", "模拟试卷", "count", papers(sid, 1), "unit", "套"),
                    o("type", 3, "name", "历年真题", "count", papers(sid, 2), "unit", "套"),
                    o("type", 4, "name", "考前押题", "count", papers(sid, 3), "unit", "套"),
                    o("type", 5, "name", "错题本", "count", wrong, "unit", "题"),
                    o("type", 6, "name", "我的收藏", "count", collected, "unit", "题")));
        });
        m.put("api/chapterPractice", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject ch : Store.each(db.arr("chapters"))) {
                if (str(ch, "subject_id").equals(r.s("id"))) {
                    JsonArray knows = new JsonArray();
                    int total = 0;
                    for (JsonObject k : Store.each(ch.getAsJsonArray("knows"))) {
                        int n = questions("know_id", str(k, "id")).size();
                        total += n;
                        knows.add(o("id", num(k, "id"), "title", str(k, "title")));
                    }
                    out.add(o("id", num(ch, "id"), "title", str(ch, "title"), "total", String.valueOf(total), "knows", knows));
                }
            }
            return out;
        });
        m.put("api/indexType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : Store.each(db.arr("types"))) {
                out.add(o("type_id", num(t, "type_id"), "sort", num(t, "sort"), "choice", num(t, "choice")));
            }
            return out;
        });
        // questionList(subject_id = know point id, or paper id when type is 2, or the tapped
        // question when type is 3 (wrong) or 4 (collected); subject_option_id = subject; level = 1
        // for a timed exam). Grouped by question type, with the user's saved answers in answer_res
        // and current = 1 on the question last saved (not in an exam). Types 3 and 4 list all of
        // the subject's wrong or collected questions, unanswered, the tapped one current.
        m.put("api/questionList", r -> {
            JsonObject u = r.user();
            String id = r.need("subject_id", "请选择练习范围");
            if (r.s("type").equals("3") || r.s("type").equals("4")) {
                List<String> ids = new ArrayList<>();
                if (r.s("type").equals("3")) {
                    ids.addAll(Store.obj(u, "wrong").keySet());
                } else {
                    for (JsonElement e : Store.list(u, "qcollect")) {
                        ids.add(e.getAsString());
                    }
                }
                List<JsonObject> qs = new ArrayList<>();
                for (String qid : ids) {
                    JsonObject q = db.byId("questions", qid);
                    if (q != null && (r.s("subject_option_id").isEmpty() || str(q, "subject_id").equals(r.s("subject_option_id")))) {
                        qs.add(q);
                    }
                }
                if (qs.isEmpty()) {
                    throw fail("暂无试题");
                }
                return byType(qs, null, id, u, "type_name");
            }
            boolean paper = r.s("type").equals("2"), exam = r.s("level").equals("1");
            List<JsonObject> qs = paper ? paperQuestions(paper(id)) : questions("know_id", id);
            if (qs.isEmpty()) {
                throw fail("暂无试题");
            }
            String scope = (paper ? "p" : "k") + id;
            return byType(qs, exam ? null : Store.obj(u, "answers").getAsJsonObject(scope),
                    exam ? "" : str(Store.obj(u, "current"), scope), u, "type_name");
        });
        // questionSubmit(question_id = the one on screen, subject_id, section_id = chapter (blank
        // for a paper), know_id = know point or paper, answer = JSON [{question_id, answer}]):
        // saves the answers, grades them and puts the wrong ones into the wrong-question book.
        m.put("api/questionSubmit", r -> {
            JsonObject u = r.user();
            String scope = (r.s("section_id").isEmpty() ? "p" : "k") + r.need("know_id", "缺少练习范围");
            JsonObject saved = Store.obj(Store.obj(u, "answers"), scope);
            for (JsonElement e : jsonList(r.s("answer"))) {
                String[] a = entry(e);
                JsonObject q = db.byId("questions", a[0]);
                if (q == null) {
                    continue;
                }
                if (a[1].isEmpty()) {
                    saved.remove(a[0]);
                } else {
                    saved.addProperty(a[0], a[1]);
                    grade(u, q, a[1]);
                }
            }
            if (!r.s("question_id").isEmpty()) {
                Store.obj(u, "current").addProperty(scope, r.s("question_id"));
            }
            r.msg = "保存成功";
            return null;
        });
        // questionAgain(subject_id = know point or paper): clears its saved answers to start over.
        m.put("api/questionAgain", r -> {
            JsonObject u = r.user();
            String id = r.need("subject_id", "缺少练习范围");
            for (String scope : new String[]{"k" + id, "p" + id}) {
                Store.obj(u, "answers").remove(scope);
                Store.obj(u, "current").remove(scope);
            }
            r.msg = "已重新开始";
            return null;
        });
        m.put("api/wrongIndex", r -> {
            return bySection(r.s("subject_id"), new ArrayList<>(Store.obj(r.user(), "wrong").keySet()));
        });
        m.put("api/wrong_remove", r -> {
            if (Store.obj(r.user(), "wrong").remove(r.need("question_id", "缺少题目")) == null) {
                throw fail("该题不在错题本中");
            }
            r.msg = "已移出错题本";
            return null;
        });
        m.put("api/collect_add", r -> {
            JsonArray c = Store.list(r.user(), "qcollect");
            JsonObject q = question(r.s("question_id"));
            if (!Store.has(c, str(q, "id"))) {
                c.add(num(q, "id"));
            }
            r.msg = "收藏成功";
            return null;
        });
        m.put("api/collect_remove", r -> {
            Store.drop(Store.list(r.user(), "qcollect"), r.need("question_id", "缺少题目"));
            r.msg = "已取消收藏";
            return null;
        });
        m.put("api/questionCollection", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : Store.list(r.user(), "qcollect")) {
                ids.add(e.getAsString());
            }
            return bySection(r.s("subject_id"), ids);
        });
        // parsing(question_id): the question's analysis under "parsing", as the question pages read it.
        m.put("api/parsing", r -> {
            r.user();
            return o("parsing", str(question(r.s("question_id")), "analysis"));
        });

        // ---- papers ----------------------------------------------------------------------------
        // shiJuanList(type_id = exam, subject_id, time_type = paper class (1 mock, 2 past, 3 final),
        // province_id = 1 for recommended only, city_id = keyword in the name, grade = page).
        m.put("api/shiJuanList", r -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonObject p : Store.each(db.arr("papers"))) {
                JsonObject s = db.byId("subjects", str(p, "subject_id"));
                if ((r.s("type_id").isEmpty() || str(s, "title_id").equals(r.s("type_id")))
                        && (r.s("subject_id").isEmpty() || str(p, "subject_id").equals(r.s("subject_id")))
                        && (r.s("time_type").isEmpty() || str(p, "class").equals(r.s("time_type")))
                        && (!r.s("province_id").equals("1") || num(p, "recommend") == 1)
                        && str(p, "name").contains(r.s("city_id"))) {
                    found.add(o("id", str(p, "id"), "name", str(p, "name"), "exam_time", num(p, "exam_time"),
                            "score_all", fmt(scoreAll(p))));
                }
            }
            return page(found, r.i("grade", 1), 10);
        });
        // exam_info(paper_id): the paper's parts in the order questionList gives its questions.
        m.put("api/exam_info", r -> {
            JsonObject p = paper(r.s("paper_id"));
            JsonArray parts = new JsonArray();
            for (JsonObject t : Store.each(db.arr("types"))) {
                int n = 0;
                for (JsonObject q : paperQuestions(p)) {
                    n += num(q, "type_id") == num(t, "type_id") ? 1 : 0;
                }
                if (n > 0) {
                    parts.add(o("type_id", num(t, "type_id"), "type_name", str(t, "type_name"), "number_all", n,
                            "score", score(p, num(t, "type_id"))));
                }
            }
            return o("name", str(p, "name"), "exam_time", num(p, "exam_time"),
                    "score_all", fmt(scoreAll(p)), "score_pass", str(p, "score_pass"), "questions", parts);
        });
        // examSubmit(exam_id, answer = JSON [{question_id, answer}], time = seconds): grades the
        // paper and keeps it as a test record.
        m.put("api/examSubmit", r -> {
            JsonObject u = r.user(), p = paper(r.s("exam_id"));
            Set<String> inPaper = new LinkedHashSet<>();
            for (JsonElement e : p.getAsJsonArray("questions")) {
                inPaper.add(e.getAsString());
            }
            JsonObject answers = new JsonObject();
            double got = 0;
            for (JsonElement e : jsonList(r.s("answer"))) {
                String[] a = entry(e);
                if (inPaper.contains(a[0]) && !a[1].isEmpty()) {
                    JsonObject q = db.byId("questions", a[0]);
                    answers.addProperty(a[0], a[1]);
                    if (grade(u, q, a[1])) {
                        got += Double.parseDouble(score(p, num(q, "type_id")));
                    }
                }
            }
            Store.list(u, "records").add(o("id", db.next(), "exam_id", num(p, "id"), "subject_id", num(p, "subject_id"),
                    "name", str(p, "name"), "score", fmt(got), "time", r.i("time", 0), "create_at", Store.now(), "answers", answers));
            r.msg = "交卷成功";
            return null;
        });
        m.put("api/testRecordList", r -> {
            List<JsonObject> recs = Store.each(Store.list(r.user(), "records"));
            JsonArray out = new JsonArray();
            for (int i = recs.size() - 1; i >= 0; i--) {
                JsonObject x = recs.get(i);
                if (r.s("subject_id").isEmpty() || str(x, "subject_id").equals(r.s("subject_id"))) {
                    out.add(o("id", str(x, "id"), "exam_id", str(x, "exam_id"), "name", str(x, "name"), "score", str(x, "score"),
                            "create_at", str(x, "create_at")));
                }
            }
            return out;
        });
        m.put("api/testHistoryDetail", r -> {
            for (JsonObject x : Store.each(Store.list(r.user(), "records"))) {
                if (str(x, "id").equals(r.s("record_id"))) {
                    JsonObject p = paper(str(x, "exam_id"));
                    return o("time", num(x, "time"),
                            "question", byType(paperQuestions(p), x.getAsJsonObject("answers"), "", r.user, "type_id"));
                }
            }
            throw fail("记录不存在");
        });
        // questionList2(id = subject, or a paper; page): past-paper questions, 10 a page.
        m.put("api/questionList2", r -> {
            JsonObject single = db.byId("papers", r.s("id"));
            Set<JsonObject> qs = new LinkedHashSet<>();
            for (JsonObject p : Store.each(db.arr("papers"))) {
                if (p == single || single == null && str(p, "subject_id").equals(r.s("id")) && num(p, "class") == 2) {
                    qs.addAll(paperQuestions(p));
                }
            }
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject q : qs) {
                out.add(o("type_id", num(q, "type_id"), "title", str(q, "title"), "options", options(q), "analysis", str(q, "analysis"),
                        "answer", str(q, "answer"), "select_num", q.getAsJsonArray("options").size()));
            }
            return page(out, r.i("page", 1), 10);
        });
    }

    // ---- helpers --------------------------------------------------------------------------

    private List<JsonObject> questions(String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : Store.each(db.arr("questions"))) {
            if (str(q, key).equals(value)) {
                out.add(q);
            }
        }
        return out;
    }

    private JsonObject question(String id) throws Fail {
        JsonObject q = db.byId("questions", id);
        if (q == null) {
            throw fail("题目不存在");
        }
        return q;
    }

    private JsonObject paper(String id) throws Fail {
        JsonObject p = db.byId("papers", id);
        if (p == null) {
            throw fail("试卷不存在");
        }
        return p;
    }

    private List<JsonObject> paperQuestions(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("questions")) {
            out.add(db.byId("questions", id.getAsString()));
        }
        return out;
    }

    private int papers(String subjectId, int cls) {
        int n = 0;
        for (JsonObject p : Store.each(db.arr("papers"))) {
            n += str(p, "subject_id").equals(subjectId) && num(p, "class") == cls ? 1 : 0;
        }
        return n;
    }

    /** Points a question of the type is worth in the paper, as text ("10", "2.5"). */
    private static String score(JsonObject p, int typeId) {
        String s = str(p.getAsJsonObject("scores"), String.valueOf(typeId));
        return s.isEmpty() ? "0" : s;
    }

    private double scoreAll(JsonObject p) {
        double all = 0;
        for (JsonObject q : paperQuestions(p)) {
            all += Double.parseDouble(score(p, num(q, "type_id")));
        }
        return all;
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** Upper-case option letters in order, without repeats: " ca" -> "AC". */
    private static String norm(String answer) {
        TreeSet<Character> letters = new TreeSet<>();
        for (char ch : answer.toUpperCase().toCharArray()) {
            if (ch >= 'A' && ch <= 'Z') {
                letters.add(ch);
            }
        }
        StringBuilder b = new StringBuilder();
        for (char ch : letters) {
            b.append(ch);
        }
        return b.toString();
    }

    /** [question id, normalized answer] of one submitted answer {question_id, answer}. */
    private static String[] entry(JsonElement e) {
        JsonObject a = e.getAsJsonObject();
        return new String[]{str(a, "question_id"), norm(str(a, "answer"))};
    }

    /** Grades an answer against the stored one; a wrong answer goes into the wrong-question book. */
    private static boolean grade(JsonObject u, JsonObject q, String answer) {
        boolean right = answer.equals(norm(str(q, "answer")));
        if (!right) {
            Store.obj(u, "wrong").addProperty(str(q, "id"), answer);
        }
        return right;
    }

    /** The question's options as {k: letter, v: wording}. */
    private static JsonArray options(JsonObject q) {
        JsonArray src = q.getAsJsonArray("options"), options = new JsonArray();
        for (int i = 0; i < src.size(); i++) {
            options.add(o("k", String.valueOf((char) ('A' + i)), "v", src.get(i).getAsString()));
        }
        return options;
    }

    /**
     * Questions grouped by type in the order of indexType, as the question pages read them: the
     * options' wording in the title (the pages show only the letters), answer_res the user's
     * answer or "", is_collect for the user; each group named by its type's groupKey (type_name
     * or type_id). answers and user may be null.
     */
    private JsonArray byType(List<JsonObject> qs, JsonObject answers, String currentId, JsonObject user, String groupKey) {
        JsonArray out = new JsonArray();
        for (JsonObject t : Store.each(db.arr("types"))) {
            JsonArray list = new JsonArray();
            for (JsonObject q : qs) {
                if (num(q, "type_id") == num(t, "type_id")) {
                    String answerRes = str(answers, str(q, "id"));
                    StringBuilder title = new StringBuilder(str(q, "title"));
                    for (JsonObject opt : Store.each(options(q))) {
                        title.append('\n').append(str(opt, "k")).append(". ").append(str(opt, "v"));
                    }
                    int selected = num(q, "type_id") == 1 && answerRes.length() == 1 ? answerRes.charAt(0) - 'A' : -1;
                    list.add(o("id", str(q, "id"), "type_id", num(q, "type_id"), "title", title.toString(),
                            "select_num", q.getAsJsonArray("options").size(), "select_position", selected, "answer", str(q, "answer"),
                            "answer_res", answerRes, "current", str(q, "id").equals(currentId) ? 1 : 0,
                            "is_collect", user != null && Store.has(Store.list(user, "qcollect"), str(q, "id")) ? 1 : 0));
                }
            }
            if (list.size() > 0) {
                out.add(o(groupKey, t.get(groupKey), "question", list));
            }
        }
        return out;
    }

    /** The given questions of the subject (blank: all) grouped by chapter. */
    private JsonArray bySection(String subjectId, List<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject ch : Store.each(db.arr("chapters"))) {
            if (!subjectId.isEmpty() && !str(ch, "subject_id").equals(subjectId)) {
                continue;
            }
            Set<String> knows = new LinkedHashSet<>();
            for (JsonObject k : Store.each(ch.getAsJsonArray("knows"))) {
                knows.add(str(k, "id"));
            }
            JsonArray list = new JsonArray();
            for (String id : ids) {
                JsonObject q = db.byId("questions", id);
                if (q != null && knows.contains(str(q, "know_id"))) {
                    list.add(o("id", str(q, "id"), "title", str(q, "title")));
                }
            }
            if (list.size() > 0) {
                out.add(o("section", str(ch, "title"), "question", list));
            }
        }
        return out;
    }
}
