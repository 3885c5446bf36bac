// Stand-in for the app's server: the course page (details, catalogue, reviews, related courses,
// packages), lesson notes, reports, collecting a course, and ordering (orders stay unpaid; a course
// of price zero is granted).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CourseApi {

    private CourseApi() {
    }

    static void register(Backend.Routes r) {
        r.on("getCourseInfo", CourseApi::info);
        r.on("getCourseCata", CourseApi::cata);
        r.on("getCourseAbout", CourseApi::about);
        r.on("getCourseEval", CourseApi::eval);
        r.on("getPackageCata", CourseApi::packageCata);
        r.on("getCourseNoteData", CourseApi::note);
        r.on("submitCourseNoteData", CourseApi::saveNote);
        r.on("reportType", q -> Reply.data(q.content.root.get("report_types")));
        r.on("sendReport", CourseApi::report);
        r.on("changeCourseCollection", CourseApi::collect);
        r.on("getCourseCouponsListData", CourseApi::coupons);
        r.on("buyCourseNew", CourseApi::buyNew);
        r.on("buyCourse", CourseApi::buy);
    }

    static JsonObject course(Req q, String id) {
        JsonObject c = q.content.course(id);
        if (c == null) {
            throw Reply.fail("课程不存在");
        }
        return c;
    }

    /** A CourseInfo: the course with the caller's collect and purchase flags (1 yes, 2 no). */
    static JsonObject out(Req q, JsonObject c, Store.Acct a) {
        JsonObject o = Content.copy(c, "cata", "items");
        String id = Content.s(c, "id");
        o.addProperty("collect_status", a != null && a.collect_courses.contains(id) ? 1 : 2);
        o.addProperty("goumai_status", a != null && a.bought.containsKey(id) ? 1 : 2);
        return o;
    }

    static List<JsonObject> list(Req q, List<JsonObject> courses) {
        Store.Acct a = q.optAcct();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses) {
            out.add(out(q, c, a));
        }
        return out;
    }

    /** The course page reads a free price as "0" (the lists as "0.00"). */
    private static Object info(Req q) {
        JsonObject c = out(q, course(q, q.str("id")), q.optAcct());
        if (Content.d(c, "price") == 0) {
            c.addProperty("price", "0");
        }
        return Reply.course(c);
    }

    /** CataData: chapters, lessons and the papers the course and its chapters name. */
    private static Object cata(Req q) {
        JsonObject cata = course(q, q.str("id")).getAsJsonObject("cata");
        Set<String> paperIds = new LinkedHashSet<>(Content.split(Content.s(cata, "paper_ids")));
        for (JsonObject chapter : Content.objects(cata.getAsJsonArray("course"))) {
            paperIds.addAll(Content.split(Content.s(chapter, "ids")));
        }
        JsonArray papers = new JsonArray();
        for (String id : paperIds) {
            JsonObject p = q.content.paper(id);
            if (p != null) {
                papers.add(Content.pick(p, "id", "title", "limit", "option_disorder", "question_disorder", "in_order"));
            }
        }
        return Reply.map("code", 1, "type", Content.s(cata, "type"), "paper_ids", Content.s(cata, "paper_ids"),
                "course", cata.get("course"), "xiaojie", cata.get("xiaojie"), "shijuan", papers);
    }

    private static Object about(Req q) {
        JsonObject c = course(q, q.str("id"));
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject o : HomeApi.inClass(q, Content.s(c, "class_top"), "")) {
            if (o != c) {
                related.add(o);
            }
        }
        return Reply.course(list(q, related));
    }

    private static Object eval(Req q) {
        String id = course(q, q.str("id")).get("id").getAsString();
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject r : q.store.reviews) {
            if (Content.s(r, "course_id").equals(id)) {
                reviews.add(r);
            }
        }
        Collections.reverse(reviews);
        return Reply.map("code", 1, "total", String.valueOf(reviews.size()), "course", q.page(reviews, "page", "listRows"));
    }

    private static Object packageCata(Req q) {
        JsonObject items = course(q, q.str("id")).getAsJsonObject("items");
        if (items == null) {
            return Reply.code(0, "该课程不是套餐");
        }
        return Reply.data(Reply.map("shipin", pick(q, items.getAsJsonArray("shipin")), "shiti", pick(q, items.getAsJsonArray("shiti"))));
    }

    private static List<JsonObject> pick(Req q, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            out.add(Content.pick(course(q, id.getAsString()), "id", "name", "cover"));
        }
        return out;
    }

    private static Object note(Req q) {
        String note = q.acct().notes.get(q.str("cp_id"));
        return Reply.data(note == null ? null : Reply.map("content", note));
    }

    private static Object saveNote(Req q) {
        Store.Acct a = q.acct();
        String lesson = q.need("cp_id", "参数错误");
        a.notes.put(lesson, q.need("content", "笔记不能为空"));
        return Reply.ok("笔记保存成功");
    }

    private static Object report(Req q) {
        Store.Acct a = q.acct();
        String type = q.need("id", "请选择举报类型");
        String content = q.need("content", "请详细描述举报信息");
        q.store.reports.add(Reply.map("account", a.id, "type", type, "cid", q.str("cid"), "content", content, "time", Store.now()));
        return Reply.ok("举报成功，请耐心等待审核");
    }

    private static Object collect(Req q) {
        Store.Acct a = q.acct();
        String id = course(q, q.str("course_id")).get("id").getAsString();
        if (a.collect_courses.remove(id)) {
            return Reply.ok("已取消收藏");
        }
        a.collect_courses.add(id);
        return Reply.ok("收藏成功");
    }

    /**
     * Whether the coupon is in its time and fits the course (1 these courses, 2 these categories, 3 all);
     * a free course takes none.
     */
    static boolean usable(JsonObject coupon, JsonObject course) {
        long now = Store.now();
        long expire = Long.parseLong(Content.s(coupon, "expire"));
        if (Content.d(course, "price") <= 0 || Long.parseLong(Content.s(coupon, "start")) > now || (expire != 0 && expire < now)) {
            return false;
        }
        switch (Content.s(coupon, "useable_course_type")) {
            case "1":
                return Content.split(Content.s(coupon, "course_ids")).contains(Content.s(course, "id"));
            case "2":
                return Content.split(Content.s(coupon, "course_types")).contains(Content.s(course, "class_top"));
            default:
                return true;
        }
    }

    /** A CouponsBean. */
    static JsonObject couponOut(JsonObject coupon) {
        return Content.copy(coupon, "code", "course_ids", "course_types");
    }

    /** The account's coupons that fit the course. */
    static List<JsonObject> couponsFor(Req q, Store.Acct a, JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (String code : a.coupons) {
            JsonObject coupon = CardApi.byCode(q.content.list("coupons"), code);
            if (coupon != null && usable(coupon, course)) {
                out.add(coupon);
            }
        }
        return out;
    }

    private static Object coupons(Req q) {
        Store.Acct a = q.acct();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : couponsFor(q, a, course(q, q.str("course_id")))) {
            out.add(couponOut(c));
        }
        return Reply.data(out);
    }

    /** An unpaid order for the course, less the coupon; null when the course is free and granted. */
    private static Store.Order order(Req q, Store.Acct a, JsonObject c, String couponId) {
        String id = Content.s(c, "id");
        if (a.bought.containsKey(id)) {
            throw Reply.fail("您已拥有该课程");
        }
        double price = Content.d(c, "price");
        if (price <= 0) {
            q.store.grant(a, id, "2", "0.00");
            return null;
        }
        double off = 0;
        if (!couponId.isEmpty()) {
            JsonObject coupon = null;
            for (JsonObject o : couponsFor(q, a, c)) {
                coupon = Content.s(o, "id").equals(couponId) ? o : coupon;
            }
            if (coupon == null) {
                throw Reply.fail("优惠券不可用");
            }
            off = Content.s(coupon, "coupon_type").equals("1") ? Content.d(coupon, "denomination")
                    : price * Content.d(coupon, "discount") / 100;
        }
        Store.Order o = new Store.Order();
        o.id = q.store.next("O");
        o.course_ids = id;
        o.coupon_id = couponId;
        o.amount = String.format("%.2f", Math.max(0, price - off));
        o.time = Store.now();
        a.orders.add(o);
        return o;
    }

    /** 1: an unpaid order (its id in data.course) to pay; 200: a free course, granted. */
    private static Object buyNew(Req q) {
        Store.Order o = order(q, q.acct(), course(q, q.str("id")), q.str("coupon_id"));
        if (o == null) {
            return Reply.code(200, "购买成功");
        }
        return Reply.data("订单已生成", Reply.map("course", o.id));
    }

    private static Object buy(Req q) {
        Store.Order o = order(q, q.acct(), course(q, q.str("id")), "");
        if (o == null) {
            return Reply.code(200, "购买成功");
        }
        return Reply.map("code", 1, "msg", "订单已生成", "course", o.id);
    }
}
