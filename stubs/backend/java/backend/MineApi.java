// Stand-in for the app's server: the mine tab (profile settings and avatar, daily check-in,
// messages, help and feedback, sharing, collected and bought courses, reviews).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MineApi {

    private MineApi() {
    }

    static void register(Backend.Routes r) {
        r.on("changeSetting", MineApi::setting);
        r.on("changeAvatar", MineApi::avatar);
        r.on("getIndustryList", q -> Reply.course(q.content.root.get("industries")));
        r.on("feedBackType", q -> Reply.data(q.content.root.get("feedback_types")));
        r.on("uploadFeedBack", MineApi::feedback);
        r.on("helpCenterList", MineApi::help);
        r.on("getCollection", MineApi::collection);
        r.on("getShareInfo", q -> Reply.course(q.content.obj("share")));
        r.on("getSignList", MineApi::signList);
        r.on("startSign", MineApi::sign);
        r.on("getMessageList", MineApi::messages);
        r.on("getCourseBuyList", MineApi::boughtCourses);
        r.on("submitCourseComment", MineApi::comment);
    }

    /** One profile field per call: name, definition, look_wifi, load_wifi, xueli, hangye (industry id), sex, birthday (y-M-d), area. */
    private static Object setting(Req q) {
        Store.Acct a = q.acct();
        boolean any = false;
        for (String key : new String[]{"name", "definition", "look_wifi", "load_wifi", "xueli", "hangye", "sex", "birthday", "area"}) {
            if (!q.body.containsKey(key)) {
                continue;
            }
            String v = q.str(key);
            any = true;
            switch (key) {
                case "name":
                    a.name = q.need(key, "用户名不能为空");
                    break;
                case "definition":
                case "look_wifi":
                case "load_wifi":
                    if (!v.matches("[12]")) {
                        throw Reply.fail("参数错误");
                    }
                    if (key.equals("definition")) {
                        a.definition = v;
                    } else if (key.equals("look_wifi")) {
                        a.look_wifi = v;
                    } else {
                        a.load_wifi = v;
                    }
                    break;
                case "hangye":
                    if (q.content.find("industries", v) == null) {
                        throw Reply.fail("请选择行业");
                    }
                    a.hangye = v;
                    break;
                case "sex":
                    if (!v.equals("男") && !v.equals("女")) {
                        throw Reply.fail("参数错误");
                    }
                    a.sex = v;
                    break;
                case "birthday":
                    try {
                        if (LocalDate.parse(v, DateTimeFormatter.ofPattern("y-M-d")).isAfter(LocalDate.now())) {
                            throw Reply.fail("出生日期不能大于当前日期");
                        }
                    } catch (DateTimeParseException e) {
                        throw Reply.fail("日期格式错误");
                    }
                    a.birthday = v;
                    break;
                case "xueli":
                    a.xueli = v;
                    break;
                default:
                    a.area = v;
            }
        }
        if (!any) {
            throw Reply.fail("参数错误");
        }
        return Reply.ok("修改成功");
    }

    /** avatar: the picture in Base64; it is served back as the profile's img. */
    private static Object avatar(Req q) {
        Store.Acct a = q.acct();
        String text = q.need("avatar", "请选择头像");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(text.substring(text.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            throw Reply.fail("头像格式错误");
        }
        String name = q.store.next("avatar") + ".png";
        q.store.uploads.put(name, bytes);
        a.img = "/media/upload/" + name;
        return Reply.ok("修改成功");
    }

    private static Object feedback(Req q) {
        Store.Acct a = q.acct();
        String content = q.need("content", "请输入反馈内容");
        q.store.feedback.add(Reply.map("account", a.id, "type", q.str("id"), "content", content, "time", Store.now()));
        return Reply.ok("提交成功，感谢您的反馈");
    }

    /** Help items whose title holds the search text (all for none). */
    private static Object help(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : q.content.list("help")) {
            if (Content.s(h, "title").contains(q.str("title"))) {
                out.add(h);
            }
        }
        return Reply.data(out);
    }

    private static Object collection(Req q) {
        List<JsonObject> courses = new ArrayList<>();
        for (String id : q.acct().collect_courses) {
            courses.add(q.content.course(id));
        }
        Collections.reverse(courses);
        return Reply.course(CourseApi.list(q, q.page(courses, "page", "listRows")));
    }

    /** The check-in days of the month "yyyy-MM" or "yyyy-M", as zero-padded days. */
    private static Object signList(Req q) {
        Store.Acct a = q.acct();
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})").matcher(q.str("times"));
        if (!m.find()) {
            throw Reply.fail("参数错误");
        }
        String prefix = m.group(1) + "-" + String.format("%02d", Integer.parseInt(m.group(2))) + "-";
        List<Map<String, Object>> days = new ArrayList<>();
        for (String d : new TreeSet<>(a.sign_days)) {
            if (d.startsWith(prefix)) {
                days.add(Reply.map("createtime", d.substring(prefix.length())));
            }
        }
        return Reply.course(days);
    }

    /** Once a day; each check-in earns sign_points points. */
    private static Object sign(Req q) {
        Store.Acct a = q.acct();
        if (!a.sign_days.add(Store.day(Store.now()))) {
            throw Reply.fail("今天已签到");
        }
        a.points += q.content.num("sign_points");
        return Reply.ok("签到成功");
    }

    /** System messages; is_read "0" for those not listed before, which now count as read. */
    private static Object messages(Req q) {
        Store.Acct a = q.acct();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject m : q.page(q.content.list("messages"), "page_index", "page_size")) {
            String id = Content.s(m, "id");
            rows.add(Reply.map("id", id, "content", Content.s(m, "content"), "is_read", a.read_messages.contains(id) ? "1" : "0"));
            a.read_messages.add(id);
        }
        return Reply.data(rows);
    }

    private static Object boughtCourses(Req q) {
        Store.Acct a = q.acct();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Store.Bought> e : a.bought.entrySet()) {
            JsonObject c = q.content.course(e.getKey());
            Store.Bought b = e.getValue();
            rows.add(Reply.map("id", b.id, "course_id", e.getKey(), "cover", Content.s(c, "cover"), "title", Content.s(c, "name"),
                    "price", b.price, "pay_type", b.pay_type, "sales_volume", Content.s(c, "sales_volume"), "pingjia_status", b.pingjia_status));
        }
        Collections.reverse(rows);
        return Reply.course(q.page(rows, "page", "listRows"));
    }

    /** A review of a bought course, at least 15 characters, once; it shows on the course page. */
    private static Object comment(Req q) {
        Store.Acct a = q.acct();
        String content = q.str("content");
        if (content.codePointCount(0, content.length()) < 15) {
            throw Reply.fail("评论内容不可少于15字");
        }
        Store.Bought b = a.bought.get(q.str("course_id"));
        if (b == null) {
            throw Reply.fail("您还未购买该课程");
        }
        if (b.pingjia_status == 1) {
            throw Reply.fail("您已评价过该课程");
        }
        JsonObject review = new JsonObject();
        review.addProperty("course_id", q.str("course_id"));
        review.addProperty("name", a.name);
        review.addProperty("img", a.img);
        review.addProperty("createtime", Store.day(Store.now()));
        review.addProperty("xing", q.str("xing").isEmpty() ? "5" : q.str("xing"));
        review.addProperty("content", content);
        review.add("two", new JsonArray());
        q.store.reviews.add(review);
        b.pingjia_status = 1;
        return Reply.ok("评价成功");
    }
}
