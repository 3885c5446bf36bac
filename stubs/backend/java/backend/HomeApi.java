// Stand-in for the app's server: the home tab, catalogue, search, cities, the app version and the
// placement test.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend.Routes r) {
        r.on("version", q -> Reply.course(q.content.obj("version")));
        r.on("getHomeInfo", HomeApi::homeInfo);
        r.on("getHomeInfoType", q -> Reply.course(CourseApi.list(q, inClass(q, q.str("class_top"), q.str("class_secondary")))));
        r.on("getCityList", q -> Reply.course(q.content.root.get("cities")));
        r.on("hotList", q -> Reply.course(q.content.root.get("hot")));
        r.on("searchKeyWords", HomeApi::search);
        r.on("getCourseVerify", q -> Reply.course(q.content.root.get("categories")));
        r.on("getAllCourse", HomeApi::allCourse);
        r.on("getMeasurementListData", HomeApi::measurementList);
        r.on("getMeasurementResultsData", HomeApi::measurementResults);
    }

    /** Catalogue courses of a category and sub-category ("" or absent: any). */
    static List<JsonObject> inClass(Req q, String top, String secondary) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : q.content.catalogue()) {
            if ((top.isEmpty() || Content.s(c, "class_top").equals(top))
                    && (secondary.isEmpty() || Content.s(c, "class_secondary").equals(secondary))) {
                out.add(c);
            }
        }
        return out;
    }

    private static Object homeInfo(Req q) {
        List<JsonObject> recommended = new ArrayList<>();
        for (JsonObject c : q.content.catalogue()) {
            if (Content.s(c, "is_recommend").equals("1")) {
                recommended.add(c);
            }
        }
        List<Map<String, Object>> sections = new ArrayList<>();
        for (JsonObject cat : q.content.list("categories")) {
            sections.add(Reply.map("id", Content.s(cat, "id"), "name", Content.s(cat, "name"), "two", cat.get("two"),
                    "course", CourseApi.list(q, inClass(q, Content.s(cat, "id"), ""))));
        }
        return Reply.map("code", 1, "banner", q.content.root.get("home_banners"), "tuijian", CourseApi.list(q, recommended),
                "course", sections);
    }

    private static Object search(Req q) {
        String words = q.str("keywords").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : q.content.catalogue()) {
            if (!words.isEmpty() && (Content.s(c, "name").toLowerCase().contains(words)
                    || Content.s(c, "keywords").toLowerCase().contains(words))) {
                found.add(c);
            }
        }
        return Reply.course(CourseApi.list(q, q.page(found, "page", "listRows")));
    }

    /** px: "" by id, "1" rating, "2" sales, "3" price up, "4" price down. */
    private static Object allCourse(Req q) {
        List<JsonObject> list = inClass(q, q.str("class_top"), q.str("class_secondary"));
        Comparator<JsonObject> order;
        switch (q.str("px")) {
            case "1":
                order = Comparator.comparingDouble((JsonObject c) -> Content.d(c, "haopinglv")).reversed();
                break;
            case "2":
                order = Comparator.comparingDouble((JsonObject c) -> Content.d(c, "sales_volume")).reversed();
                break;
            case "3":
                order = Comparator.comparingDouble((JsonObject c) -> Content.d(c, "price"));
                break;
            case "4":
                order = Comparator.comparingDouble((JsonObject c) -> Content.d(c, "price")).reversed();
                break;
            default:
                order = Comparator.comparingDouble((JsonObject c) -> Content.d(c, "id"));
        }
        list.sort(order);
        return Reply.course(CourseApi.list(q, q.page(list, "page", "listRows")));
    }

    /** The test's questions, their choices under "options". */
    private static Object measurementList(Req q) {
        q.acct();
        return Reply.map("code", 1, "data", q.content.obj("measurement").getAsJsonArray("questions"));
    }

    /** type "1": code 1 while the test is still to take; type "2": the score's level. */
    private static Object measurementResults(Req q) {
        Store.Acct a = q.acct();
        if (q.str("type").equals("1")) {
            return a.level == null ? Reply.ok("请完成水平测试") : Reply.code(0, "已完成水平测试");
        }
        int score = q.num("score", 0);
        JsonObject level = level(q.content, score);
        a.level = Content.s(level, "name");
        a.score = String.valueOf(score);
        return Reply.data(Reply.map("name", a.level, "score", a.score, "content", Content.s(level, "content")));
    }

    /** The highest level whose min the score reaches. */
    static JsonObject level(Content content, int score) {
        JsonObject best = null;
        for (JsonObject l : Content.objects(content.obj("measurement").getAsJsonArray("levels"))) {
            if (score >= l.get("min").getAsInt() && (best == null || l.get("min").getAsInt() > best.get("min").getAsInt())) {
                best = l;
            }
        }
        return best;
    }
}
