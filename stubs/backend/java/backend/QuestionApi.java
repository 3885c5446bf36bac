// Stand-in for the app's server: the question bank (courses and papers with progress, practice,
// random practice, exams, the wrong-question book, collected questions, corrections).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class QuestionApi {

    private QuestionApi() {
    }

    static void register(Backend.Routes r) {
        r.on("getTikuNew", QuestionApi::tiku);
        r.on("getQuestionSectionListNew", QuestionApi::sections);
        r.on("getErrorQuestionSectionListNew", QuestionApi::wrongSections);
        r.on("getQuestionPaper", q -> Reply.course(questions(q, q.optAcct(), ids(paper(q, q.str("id"))), null)));
        r.on("getPaperRandom", QuestionApi::random);
        r.on("getPaperWrong", q -> Reply.course(questions(q, q.acct(), ids(paper(q, q.str("paper_id"))), q.acct().wrong)));
        r.on("getPaperCollection", q -> Reply.course(questions(q, q.acct(), ids(paper(q, q.str("paper_id"))), q.acct().collect_questions)));
        r.on("changeCollection", QuestionApi::collect);
        r.on("answerHistory", QuestionApi::answer);
        r.on("submitPaperSubmit", QuestionApi::submit);
        r.on("submitQuestionSectionList", QuestionApi::correction);
        r.on("collectionList", QuestionApi::collections);
        r.on("getErrorQuestionNew", QuestionApi::wrongBook);
        r.on("changeModel", QuestionApi::model);
    }

    static JsonObject paper(Req q, String id) {
        JsonObject p = q.content.paper(id);
        if (p == null) {
            throw Reply.fail("试卷不存在");
        }
        return p;
    }

    static List<String> ids(JsonObject paper) {
        return Content.strings(paper, "questions");
    }

    private static int count(Collection<String> of, List<String> ids) {
        int n = 0;
        for (String id : ids) {
            n += of.contains(id) ? 1 : 0;
        }
        return n;
    }

    private static List<String> only(List<String> ids, Collection<String> in) {
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            if (in.contains(id)) {
                out.add(id);
            }
        }
        return out;
    }

    /** QuestionBeans of the ids (only those in `only` when given), with the caller's marks. */
    private static List<JsonObject> questions(Req q, Store.Acct a, List<String> ids, Collection<String> only) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : only == null ? ids : only(ids, only)) {
            JsonObject o = q.content.question(id).deepCopy();
            o.addProperty("collect_status", a != null && a.collect_questions.contains(id) ? 1 : 2);
            o.addProperty("zuoti_status", a != null && a.answers.containsKey(id) ? "1" : "2");
            out.add(o);
        }
        return out;
    }

    /** Question-bank courses: those with papers, with questions done of all. */
    private static Object tiku(Req q) {
        Store.Acct a = q.optAcct();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : q.content.list("courses")) {
            String id = Content.s(c, "id");
            List<String> paperIds = new ArrayList<>();
            List<String> qids = new ArrayList<>();
            for (JsonObject p : q.content.papersOf(id)) {
                paperIds.add(Content.s(p, "id"));
                qids.addAll(ids(p));
            }
            if (!paperIds.isEmpty()) {
                out.add(Reply.map("id", id, "course_id", id, "paper_ids", String.join(",", paperIds), "title", Content.s(c, "name"),
                        "name", Content.s(c, "name"), "zuoti_nums", a == null ? 0 : count(a.answers.keySet(), qids), "ti_nums", qids.size()));
            }
        }
        return Reply.course(q.page(out, "page", "listRows"));
    }

    private static JsonObject section(JsonObject p, int done, int total) {
        JsonObject s = Content.pick(p, "id", "title", "limit", "question_disorder", "option_disorder", "in_order");
        s.addProperty("zuoti_nums", done);
        s.addProperty("ti_nums", total);
        return s;
    }

    private static Object sections(Req q) {
        Store.Acct a = q.optAcct();
        List<String> paperIds = Content.split(q.str("paper_ids"));
        List<JsonObject> papers = new ArrayList<>();
        if (paperIds.isEmpty()) {
            papers.addAll(q.content.papersOf(q.str("course_id")));
        }
        for (String id : paperIds) {
            papers.add(paper(q, id));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : papers) {
            out.add(section(p, a == null ? 0 : count(a.answers.keySet(), ids(p)), ids(p).size()));
        }
        return Reply.course(out);
    }

    /** The course's papers that hold wrong questions, under "papers". */
    private static Object wrongSections(Req q) {
        Store.Acct a = q.acct();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : q.content.papersOf(q.str("id"))) {
            List<String> wrong = only(ids(p), a.wrong);
            if (!wrong.isEmpty()) {
                out.add(section(p, count(a.wrong_done, wrong), wrong.size()));
            }
        }
        return Reply.map("code", 1, "course", new ArrayList<>(), "papers", out);
    }

    private static Object random(Req q) {
        List<String> all = new ArrayList<>();
        for (JsonObject p : q.content.list("papers")) {
            all.addAll(ids(p));
        }
        Collections.shuffle(all);
        return Reply.course(questions(q, q.optAcct(), all.subList(0, Math.min(all.size(), q.content.num("random_questions"))), null));
    }

    private static String question(Req q, String key) {
        String id = q.need(key, "参数错误");
        if (q.content.question(id) == null) {
            throw Reply.fail("试题不存在");
        }
        return id;
    }

    private static Object collect(Req q) {
        Store.Acct a = q.acct();
        String id = question(q, "option_id");
        if (a.collect_questions.remove(id)) {
            return Reply.ok("已取消收藏");
        }
        a.collect_questions.add(id);
        return Reply.ok("收藏成功");
    }

    /** Records one answer: progress, the wrong book, and the count the rankings use. */
    static void record(Store.Acct a, String id, boolean right) {
        a.answers.put(id, right ? "1" : "2");
        if (!right) {
            a.wrong.add(id);
        }
        Store.Stat s = new Store.Stat();
        s.time = Store.now();
        s.total = 1;
        s.right = right ? 1 : 0;
        a.answer_log.add(s);
    }

    /** type "1" paper practice, "2" wrong-book practice (a right answer leaves the book when remove is on), "3" collections. */
    private static Object answer(Req q) {
        Store.Acct a = q.acct();
        String id = question(q, "option_id");
        boolean right = q.str("status").equals("1");
        record(a, id, right);
        if (q.str("type").equals("2")) {
            a.wrong_done.add(id);
            if (right && a.remove.equals("1")) {
                a.wrong.remove(id);
                a.wrong_done.remove(id);
            }
        }
        return Reply.ok("");
    }

    /** An exam: data_json [{course_id, paper_id, option_id, status}] of the answered questions. */
    private static Object submit(Req q) {
        Store.Acct a = q.acct();
        int n = 0;
        for (JsonElement e : JsonParser.parseString(q.need("data_json", "请先作答")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (q.content.question(Content.s(o, "option_id")) != null) {
                record(a, Content.s(o, "option_id"), Content.s(o, "status").equals("1"));
                n++;
            }
        }
        return n == 0 ? Reply.code(0, "请先作答") : Reply.ok("提交成功");
    }

    private static Object correction(Req q) {
        Store.Acct a = q.acct();
        String id = question(q, "question_id");
        q.store.corrections.add(Reply.map("account", a.id, "question_id", id, "content", q.need("content", "请输入纠错信息"), "time", Store.now()));
        return Reply.ok("提交成功，感谢您的纠错");
    }

    /** The question ids grouped by course and paper. */
    private static Map<String, Map<String, List<String>>> byCourse(Req q, Collection<String> ids) {
        Map<String, Map<String, List<String>>> out = new LinkedHashMap<>();
        for (String id : ids) {
            JsonObject p = q.content.paperOf(id);
            if (p != null) {
                out.computeIfAbsent(Content.s(p, "course_id"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(Content.s(p, "id"), k -> new ArrayList<>()).add(id);
            }
        }
        return out;
    }

    private static Object collections(Req q) {
        Store.Acct a = q.acct();
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<String>>> c : byCourse(q, a.collect_questions).entrySet()) {
            List<Map<String, Object>> papers = new ArrayList<>();
            int done = 0;
            int total = 0;
            for (Map.Entry<String, List<String>> p : c.getValue().entrySet()) {
                int d = count(a.answers.keySet(), p.getValue());
                papers.add(Reply.map("id", p.getKey(), "paper_id", p.getKey(), "title", Content.s(q.content.paper(p.getKey()), "title"),
                        "zuoti_nums", d, "ti_nums", p.getValue().size()));
                done += d;
                total += p.getValue().size();
            }
            String name = Content.s(q.content.course(c.getKey()), "name");
            courses.add(Reply.map("id", c.getKey(), "course_id", c.getKey(), "name", name, "title", name,
                    "zuoti_nums", done, "ti_nums", total, "shiti", papers));
        }
        return Reply.map("code", 1, "total", String.valueOf(a.collect_questions.size()), "course", courses);
    }

    private static Object wrongBook(Req q) {
        Store.Acct a = q.acct();
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<String>>> c : byCourse(q, a.wrong).entrySet()) {
            List<String> ids = new ArrayList<>();
            c.getValue().values().forEach(ids::addAll);
            String name = Content.s(q.content.course(c.getKey()), "name");
            courses.add(Reply.map("id", c.getKey(), "course_id", c.getKey(), "name", name, "title", name,
                    "zuoti_nums", count(a.wrong_done, ids), "ti_nums", ids.size()));
        }
        return Reply.map("code", 1, "total", String.valueOf(a.wrong.size()), "course", courses);
    }

    /** back_model and remove: "1" on, "2" off. */
    private static Object model(Req q) {
        Store.Acct a = q.acct();
        if (q.str("back_model").matches("[12]")) {
            a.back_model = q.str("back_model");
        }
        if (q.str("remove").matches("[12]")) {
            a.remove = q.str("remove");
        }
        return Reply.ok("设置成功");
    }
}
