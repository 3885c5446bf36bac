// Stand-in for the app's server: cards and coupons (redeeming a code once, the lists, exchanging a
// card for its course).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CardApi {

    private CardApi() {
    }

    static void register(Backend.Routes r) {
        r.on("getCard", CardApi::redeem);
        r.on("getCardList", CardApi::cards);
        r.on("getCouponsListData", CardApi::coupons);
        r.on("userCard", CardApi::useCard);
    }

    static JsonObject byCode(List<JsonObject> list, String code) {
        for (JsonObject o : list) {
            if (Content.s(o, "code").equalsIgnoreCase(code)) {
                return o;
            }
        }
        return null;
    }

    /** Adds a card or coupon code of the data file to the caller; each code serves one account once. */
    private static Object redeem(Req q) {
        Store.Acct a = q.acct();
        String code = q.need("code", "请输入卡券号");
        JsonObject card = byCode(q.content.list("cards"), code);
        JsonObject coupon = byCode(q.content.list("coupons"), code);
        if (card == null && coupon == null) {
            throw Reply.fail("卡券号无效");
        }
        code = Content.s(card != null ? card : coupon, "code");
        if (q.store.redeemed.containsKey(code)) {
            throw Reply.fail("该卡券已被使用");
        }
        q.store.redeemed.put(code, a.id);
        (card != null ? a.cards : a.coupons).add(code);
        return Reply.ok("添加成功");
    }

    /** CardInfos: if_used 1 used, 2 not; times in seconds. */
    private static Object cards(Req q) {
        Store.Acct a = q.acct();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : a.cards) {
            JsonObject card = byCode(q.content.list("cards"), code);
            String courseId = Content.s(card, "c_id");
            rows.add(Reply.map("id", Content.s(card, "id"), "c_id", courseId, "course_name", Content.s(q.content.course(courseId), "name"),
                    "if_used", a.used_cards.contains(code) ? 1 : 2, "begin_time", card.get("begin_time").getAsLong(),
                    "end_time", card.get("end_time").getAsLong()));
        }
        return Reply.data(rows);
    }

    private static Object coupons(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (String code : q.acct().coupons) {
            rows.add(CourseApi.couponOut(byCode(q.content.list("coupons"), code)));
        }
        return Reply.data(rows);
    }

    /** Exchanges the caller's card (by id) for its course, once, within its time. */
    private static Object useCard(Req q) {
        Store.Acct a = q.acct();
        String id = q.need("id", "参数错误");
        for (String code : a.cards) {
            JsonObject card = byCode(q.content.list("cards"), code);
            if (!Content.s(card, "id").equals(id)) {
                continue;
            }
            long now = Store.now();
            if (a.used_cards.contains(code)) {
                throw Reply.fail("该卡已使用");
            }
            if (card.get("begin_time").getAsLong() > now || card.get("end_time").getAsLong() < now) {
                throw Reply.fail("该卡不在有效期内");
            }
            String courseId = Content.s(card, "c_id");
            if (a.bought.containsKey(courseId)) {
                throw Reply.fail("您已拥有该课程");
            }
            q.store.grant(a, courseId, "3", "0.00");
            a.used_cards.add(code);
            return Reply.ok("兑换成功");
        }
        throw Reply.fail("卡券不存在");
    }
}
