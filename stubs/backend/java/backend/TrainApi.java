// Stand-in for the app's server: spoken-test training (areas and their language courses, buying
// one or a whole area, evaluations left, uploading a recording, my tests and their marking).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TrainApi {

    private TrainApi() {
    }

    static void register(Backend.Routes r) {
        r.on("getBannerResource", q -> Reply.data(q.content.root.get("train_banners")));
        r.on("getAreaData", q -> Reply.data(q.content.root.get("areas")));
        r.on("getFreeCourseTimes", q -> Reply.data(Reply.map("evaluations", String.valueOf(q.content.num("free_course_times")))));
        r.on("getLanguageCourse", TrainApi::areaCourses);
        r.on("buyFreeCourse", TrainApi::getFree);
        r.on("getAllFreeCourse", TrainApi::buyArea);
        r.on("getBuyLanguageCourse", TrainApi::bought);
        r.on("uploadAudioFile", TrainApi::upload);
        r.on("uploadMyTestCourse", TrainApi::submitTest);
        r.on("getCommentList", TrainApi::tests);
        r.on("getCommentDetail", TrainApi::testDetail);
    }

    private static List<JsonObject> inArea(Req q, String areaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : q.content.list("courses")) {
            if (Content.s(c, "area_id").equals(areaId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** A CourseDataBean.CourseBean; evaluations: the course's count, or what the buyer has left. */
    private static Map<String, Object> out(JsonObject c, String evaluations) {
        return Reply.map("id", Content.s(c, "id"), "name", Content.s(c, "name"), "cover", Content.s(c, "cover"),
                "price", Content.s(c, "price"), "evaluations", evaluations, "scenics_name", Content.s(c, "scenics_name"));
    }

    private static Object areaCourses(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject c : inArea(q, q.str("id"))) {
            rows.add(out(c, Content.s(c, "evaluations")));
        }
        return Reply.data(q.page(rows, "page_index", "page_size"));
    }

    /** 1: a free course, granted; 800: it has a price, to be ordered. */
    private static Object getFree(Req q) {
        Store.Acct a = q.acct();
        JsonObject c = CourseApi.course(q, q.str("id"));
        if (a.bought.containsKey(Content.s(c, "id"))) {
            throw Reply.fail("您已拥有该课程");
        }
        if (Content.d(c, "price") > 0) {
            return Reply.code(800, "该课程需要购买");
        }
        q.store.grant(a, Content.s(c, "id"), "2", "0.00");
        return Reply.ok("获取成功");
    }

    /** One unpaid order for the area's courses the caller lacks (free ones alone are granted). */
    private static Object buyArea(Req q) {
        Store.Acct a = q.acct();
        List<String> ids = new ArrayList<>();
        double total = 0;
        for (JsonObject c : inArea(q, q.str("id"))) {
            if (!a.bought.containsKey(Content.s(c, "id"))) {
                ids.add(Content.s(c, "id"));
                total += Content.d(c, "price");
            }
        }
        if (ids.isEmpty()) {
            throw Reply.fail("当前暂无可以购买课程");
        }
        if (total <= 0) {
            for (String id : ids) {
                q.store.grant(a, id, "2", "0.00");
            }
            return Reply.code(0, "获取成功");
        }
        Store.Order o = new Store.Order();
        o.id = q.store.next("O");
        o.course_ids = String.join(",", ids);
        o.amount = String.format("%.2f", total);
        o.time = Store.now();
        a.orders.add(o);
        return Reply.data("订单已生成", Reply.map("course", o.id));
    }

    private static Object bought(Req q) {
        Store.Acct a = q.acct();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : a.bought.keySet()) {
            JsonObject c = q.content.course(id);
            if (c != null && c.has("area_id")) {
                rows.add(out(c, String.valueOf(a.evaluations.getOrDefault(id, 0))));
            }
        }
        return Reply.data(q.page(rows, "page_index", "page_size"));
    }

    /** Keeps the "audio" part; it is served back at data.url. */
    private static Object upload(Req q) {
        q.acct();
        Req.Part audio = q.files.get("audio");
        if (audio == null || audio.bytes.length == 0) {
            throw Reply.fail("请录制完成后操作");
        }
        int dot = audio.filename.lastIndexOf('.');
        String name = q.store.next("rec") + (dot < 0 ? ".mp3" : audio.filename.substring(dot));
        q.store.uploads.put(name, audio.bytes);
        return Reply.data(Reply.map("url", "/media/upload/" + name));
    }

    /** A test of a bought language course; it spends one evaluation and waits for marking (score 0). */
    private static Object submitTest(Req q) {
        Store.Acct a = q.acct();
        String id = Content.s(CourseApi.course(q, q.str("course_id")), "id");
        if (!a.bought.containsKey(id)) {
            throw Reply.fail("您还未购买该课程");
        }
        int left = a.evaluations.getOrDefault(id, 0);
        if (left <= 0) {
            throw Reply.fail("可评测次数耗尽，需要再次购买");
        }
        String audio = q.need("audio", "请录制完成后操作");
        a.evaluations.put(id, left - 1);
        Store.Test t = new Store.Test();
        for (Store.Test o : a.tests) {
            t.id = Math.max(t.id, o.id);
        }
        t.id++;
        t.title = q.str("title");
        t.course_id = id;
        t.ctime = Store.dateTime(Store.now());
        t.audio = audio;
        a.tests.add(0, t);
        return Reply.ok("提交成功");
    }

    private static Object tests(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Test t : q.acct().tests) {
            rows.add(Reply.map("id", t.id, "title", t.title, "teacher_name", t.teacher_name, "ctime", t.ctime,
                    "score", t.score, "content", t.content, "audio", t.audio));
        }
        return Reply.data(q.page(rows, "page_index", "page_size"));
    }

    private static Object testDetail(Req q) {
        int id = q.num("id", -1);
        for (Store.Test t : q.acct().tests) {
            if (t.id == id) {
                return Reply.data(t.details);
            }
        }
        throw Reply.fail("评测不存在");
    }
}
