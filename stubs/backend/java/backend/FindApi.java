// Stand-in for the app's server: the find tab (cards, news, the points shop, offline courses and
// their class sign-in, rankings by study time and by answers) and the study time the app reports.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FindApi {

    private FindApi() {
    }

    static void register(Backend.Routes r) {
        r.on("getFindBanner", q -> Reply.course(q.content.root.get("find_cards")));
        r.on("getInformation", q -> Reply.course(q.page(q.content.list("news"), "page", "listRows")));
        r.on("getRinkingTimeList", q -> rank(q, false));
        r.on("getRinkingCourseList", q -> rank(q, true));
        r.on("getIntegralShopListData", q -> Reply.data(q.page(q.content.list("shop"), "page", "pageSize")));
        r.on("getMineIntegralData", q -> Reply.data(Reply.map("integral", String.valueOf(q.acct().points))));
        r.on("getOfflineCourseListData", q -> offline(q, q.optAcct(), false));
        r.on("getMineOfflineCourseListData", q -> offline(q, q.acct(), true));
        r.on("getOfflineCourseDetailsData", FindApi::offlineDetails);
        r.on("submitOfflineCourseSign", FindApi::offlineSign);
        r.on("submitStudyTime", FindApi::studyTime);
    }

    /**
     * A leaderboard over the period of type (rank_periods: calendar days up to today, 1 = today):
     * study minutes, or questions answered with the share right. Accounts with nothing in the period
     * are left out.
     */
    private static Object rank(Req q, boolean byQuestions) {
        JsonObject periods = q.content.obj("rank_periods");
        String type = periods.has(q.str("type")) ? q.str("type") : "1";
        int days = periods.get(type).getAsInt();
        long since = LocalDate.now().minusDays(days - 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Acct a : q.store.accounts.values()) {
            long seconds = 0;
            int total = 0;
            int right = 0;
            long last = 0;
            for (Store.Stat s : byQuestions ? a.answer_log : a.study_log) {
                if (s.time >= since) {
                    seconds += s.seconds;
                    total += s.total;
                    right += s.right;
                    last = Math.max(last, s.time);
                }
            }
            if (byQuestions ? total > 0 : seconds > 0) {
                rows.add(Reply.map("img", a.img, "name", a.name == null || a.name.isEmpty() ? a.tel : a.name,
                        "createtime", Store.day(last), "total", String.valueOf(total), "look", String.valueOf((seconds + 59) / 60),
                        "zhengquelv", total == 0 ? 0 : right * 100 / total));
            }
        }
        rows.sort(Comparator.comparingLong((Map<String, Object> m) -> Long.parseLong((String) m.get(byQuestions ? "total" : "look")))
                .thenComparingInt(m -> (Integer) m.get("zhengquelv")).reversed());
        return Reply.course(q.page(rows, "page", "listRows"));
    }

    private static List<JsonObject> offlineCourses(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : q.content.catalogue()) {
            if (Content.s(c, "property").equals("2")) {
                out.add(c);
            }
        }
        return out;
    }

    /** OfflineCourseListBeans; status "1" when the caller is enrolled (has the course), "0" not, "" unknown (no token). */
    private static Object offline(Req q, Store.Acct a, boolean mine) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject c : offlineCourses(q)) {
            boolean enrolled = a != null && a.bought.containsKey(Content.s(c, "id"));
            if (enrolled || !mine) {
                rows.add(Reply.map("id", Content.s(c, "id"), "cover", Content.s(c, "cover"), "name", Content.s(c, "name"),
                        "offline_start_time", Content.s(c, "offline_start_time"), "status", a == null ? "" : enrolled ? "1" : "0"));
            }
        }
        return Reply.data(q.page(rows, "page_index", "page_size"));
    }

    private static JsonObject offlineCourse(Req q) {
        JsonObject c = CourseApi.course(q, q.str("course_id"));
        if (!Content.s(c, "property").equals("2")) {
            throw Reply.fail("该课程不是线下课程");
        }
        return c;
    }

    /** The course with offline_status 0 (may sign in) or 1 (signed in). */
    private static Object offlineDetails(Req q) {
        Store.Acct a = q.optAcct();
        JsonObject c = offlineCourse(q);
        JsonObject o = CourseApi.out(q, c, a);
        o.addProperty("offline_status", a != null && a.offline_signed.contains(Content.s(c, "id")) ? 1 : 0);
        return Reply.data(o);
    }

    /** 1: signed in; 400: not enrolled (the app opens the course to get it). */
    private static Object offlineSign(Req q) {
        Store.Acct a = q.acct();
        String id = Content.s(offlineCourse(q), "id");
        if (!a.bought.containsKey(id)) {
            return Reply.code(400, "您还未报名该课程，请先报名");
        }
        if (!a.offline_signed.add(id)) {
            return Reply.code(0, "您已签到");
        }
        return Reply.ok("签到成功");
    }

    /** time: seconds spent on a lesson screen. */
    private static Object studyTime(Req q) {
        Store.Acct a = q.acct();
        int seconds = q.num("time", 0);
        if (seconds <= 0) {
            throw Reply.fail("参数错误");
        }
        Store.Stat s = new Store.Stat();
        s.time = Store.now();
        s.seconds = seconds;
        a.study_log.add(s);
        return Reply.ok("");
    }
}
