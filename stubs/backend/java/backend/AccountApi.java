// Stand-in for the app's server: sign-in and the account (SMS codes, login by password, SMS, QQ and
// WeChat, register, reset, binding, the profile, password and phone changes).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Backend.Routes r) {
        r.on("getCode", AccountApi::getCode);
        r.on("login", AccountApi::login);
        r.on("register", AccountApi::registerAccount);
        r.on("findPassword", AccountApi::findPassword);
        r.on("bindPhone", AccountApi::bindPhone);
        r.on("bindPassword", AccountApi::bindPassword);
        r.on("getUserInfo", q -> Reply.data(userInfo(q, q.acct())));
        r.on("getUserTagsData", AccountApi::tags);
        r.on("bind", AccountApi::bind);
        r.on("getCodeToken", AccountApi::getCodeToken);
        r.on("changePhone", AccountApi::changePhone);
        r.on("changePassword", AccountApi::changePassword);
    }

    /** The Account bean: what login, register and the binds return. */
    static Map<String, Object> account(Store.Acct a) {
        return Reply.map("token", a.token, "tel", a.tel, "definition", Req.toInt(a.definition, 1));
    }

    static Map<String, Object> loggedIn(Req q, Store.Acct a, int code, String msg) {
        q.store.login(a);
        return Reply.map("code", code, "msg", msg, "data", account(a));
    }

    /** The UserInfo bean. */
    static Map<String, Object> userInfo(Req q, Store.Acct a) {
        int unread = 0;
        for (JsonObject m : q.content.list("messages")) {
            unread += a.read_messages.contains(Content.s(m, "id")) ? 0 : 1;
        }
        JsonObject industry = q.content.find("industries", a.hangye);
        return Reply.map("img", a.img, "name", a.name, "qiandao_nums", String.valueOf(a.sign_days.size()), "has_message", unread,
                "back_model", a.back_model, "remove", a.remove, "definition", a.definition, "look_wifi", a.look_wifi,
                "load_wifi", a.load_wifi, "account", a.tel, "tel", a.tel, "email", a.email, "qqnick", a.qqnick,
                "weixinnick", a.weixinnick, "sex", a.sex, "birthday", a.birthday, "xueli", a.xueli,
                "hangye", industry == null ? "" : Content.s(industry, "title"), "area", a.area);
    }

    static String tel(Req q) {
        String tel = q.need("tel", "请输入手机号");
        if (!tel.matches("1\\d{10}")) {
            throw Reply.fail("请输入正确的手机号码");
        }
        return tel;
    }

    static void code(Req q, String tel, String purpose) {
        if (!q.store.checkCode(tel, purpose, q.need("code", "请填写短信验证码"), false)) {
            throw Reply.fail("验证码错误或已失效");
        }
    }

    /** type "1": register, bind or reset; "2": SMS login (the phone must be registered). */
    private static Object getCode(Req q) {
        String tel = tel(q);
        String type = q.str("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw Reply.fail("参数错误");
        }
        if (type.equals("2") && q.store.byTel(tel) == null) {
            throw Reply.fail("该手机号未注册");
        }
        q.store.issueCode(tel, "sms" + type);
        return Reply.ok("短信验证码发送成功");
    }

    /**
     * type 1 password, 4 SMS code, 2 WeChat, 3 QQ (code 500: the id is bound to no account). WeChat sends
     * its auth code, which stands for the WeChat account here (no WeChat server to exchange it with).
     */
    private static Object login(Req q) {
        String type = q.str("type");
        if (type.equals("2") || type.equals("3")) {
            String id = q.need(type.equals("2") ? "weixin" : "qq", "参数错误");
            Store.Acct a = q.store.byThird(type, id);
            if (a == null) {
                throw Reply.fail(500, "请绑定手机号");
            }
            return loggedIn(q, a, 1, "登录成功");
        }
        String tel = tel(q);
        Store.Acct a = q.store.byTel(tel);
        if (a == null) {
            throw Reply.fail("该手机号未注册");
        }
        if (type.equals("1")) {
            if (!q.need("password", "请填写您的密码").equalsIgnoreCase(a.password)) {
                throw Reply.fail("密码错误");
            }
        } else if (type.equals("4")) {
            code(q, tel, "sms2");
            q.store.checkCode(tel, "sms2", q.str("code"), true);
        } else {
            throw Reply.fail("参数错误");
        }
        return loggedIn(q, a, 1, "登录成功");
    }

    private static Object registerAccount(Req q) {
        String tel = tel(q);
        String password = q.need("password", "请填写您的密码");
        if (q.store.byTel(tel) != null) {
            throw Reply.fail("该手机号已注册");
        }
        code(q, tel, "sms1");
        q.store.checkCode(tel, "sms1", q.str("code"), true);
        return loggedIn(q, q.store.create(tel, password.toLowerCase()), 1, "注册成功");
    }

    private static Object findPassword(Req q) {
        String tel = tel(q);
        String password = q.need("password", "请填写您的密码");
        Store.Acct a = q.store.byTel(tel);
        if (a == null) {
            throw Reply.fail("该手机号未注册");
        }
        code(q, tel, "sms1");
        q.store.checkCode(tel, "sms1", q.str("code"), true);
        a.password = password.toLowerCase();
        return Reply.ok("密码重置成功");
    }

    /** A WeChat bind brings only the auth code (no nick): the server would take the nickname from WeChat. */
    private static void bindThird(Store.Acct a, String type, String id, String nick) {
        if (type.equals("2")) {
            a.weixin = id;
            a.weixinnick = nick.isEmpty() ? "微信用户" : nick;
        } else {
            a.qq = id;
            a.qqnick = nick;
        }
    }

    private static String thirdType(Req q) {
        String type = q.str("type");
        if (!type.equals("2") && !type.equals("3")) {
            throw Reply.fail("参数错误");
        }
        return type;
    }

    /** 200: bound to the phone's account and signed in; 1: a new phone, a password is needed. */
    private static Object bindPhone(Req q) {
        String tel = tel(q);
        String type = thirdType(q);
        String id = q.need("unique_id", "参数错误");
        code(q, tel, "sms1");
        Store.Acct a = q.store.byTel(tel);
        if (a == null) {
            return Reply.ok("请设置登录密码");
        }
        q.store.checkCode(tel, "sms1", q.str("code"), true);
        bindThird(a, type, id, q.str("nick"));
        return loggedIn(q, a, 200, "绑定成功");
    }

    /** A new account for the phone with the password, bound to the QQ/WeChat id. */
    private static Object bindPassword(Req q) {
        String tel = tel(q);
        String type = thirdType(q);
        String id = q.need("unique_id", "参数错误");
        String password = q.need("password", "请填写您的密码");
        if (!password.equals(q.str("repassword"))) {
            throw Reply.fail("两次密码不一致");
        }
        if (q.store.byTel(tel) != null) {
            throw Reply.fail("该手机号已注册");
        }
        code(q, tel, "sms1");
        q.store.checkCode(tel, "sms1", q.str("code"), true);
        Store.Acct a = q.store.create(tel, password.toLowerCase());
        bindThird(a, type, id, q.str("nick"));
        return loggedIn(q, a, 1, "绑定成功");
    }

    private static Object tags(Req q) {
        Store.Acct a = q.acct();
        List<String> tags = new ArrayList<>();
        for (JsonElement e : q.content.root.getAsJsonArray("tags")) {
            tags.add(e.getAsString());
        }
        if (!a.area.isEmpty()) {
            tags.add(a.area);
        }
        return Reply.data(tags);
    }

    /** Binds QQ ("3") or WeChat ("2") to the signed-in account. */
    private static Object bind(Req q) {
        Store.Acct a = q.acct();
        String type = thirdType(q);
        String id = q.need("unique_id", "参数错误");
        Store.Acct other = q.store.byThird(type, id);
        if (other != null && other != a) {
            throw Reply.fail(type.equals("2") ? "该微信已绑定其他账号" : "该QQ已绑定其他账号");
        }
        bindThird(a, type, id, q.str("nick"));
        return Reply.ok("绑定成功");
    }

    /** A code to the signed-in account's phone, for changing the password or the phone. */
    private static Object getCodeToken(Req q) {
        Store.Acct a = q.acct();
        q.store.issueCode(a.tel, "account");
        return Reply.ok("短信验证码发送成功");
    }

    private static Object changePhone(Req q) {
        Store.Acct a = q.acct();
        String tel = tel(q);
        if (q.store.byTel(tel) != null) {
            throw Reply.fail("该手机号已注册");
        }
        code(q, a.tel, "account");
        q.store.checkCode(a.tel, "account", q.str("code"), true);
        a.tel = tel;
        return Reply.ok("修改成功");
    }

    private static Object changePassword(Req q) {
        Store.Acct a = q.acct();
        if (!q.need("old_password", "请填写原密码").equalsIgnoreCase(a.password)) {
            throw Reply.fail("原密码错误");
        }
        String password = q.need("password", "请填写新密码");
        if (!password.equals(q.str("repassword"))) {
            throw Reply.fail("两次密码不一致");
        }
        code(q, a.tel, "account");
        q.store.checkCode(a.tel, "account", q.str("code"), true);
        a.password = password.toLowerCase();
        return Reply.ok("修改成功");
    }
}
