// Stand-in for the app's server: its store in memory. Accounts with md5 passwords and one token
// each, the SMS codes it issues, and the per-account state (purchases, answers, collections, ...),
// seeded from the data file's "accounts".
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    public static final class Acct {
        public String id, tel, password, token;
        public String qq, weixin, qqnick = "", weixinnick = "", email = "";
        public String name, img = "/media/avatar.png", sex = "", birthday = "", xueli = "", hangye = "", area = "";
        public String definition = "1", look_wifi = "1", load_wifi = "1", back_model = "2", remove = "2";
        public int points;
        /** Placement test result; null until taken. */
        public String level, score;
        public Set<String> collect_courses = new LinkedHashSet<>();
        /** Course id to how the account got it. */
        public Map<String, Bought> bought = new LinkedHashMap<>();
        public List<Order> orders = new ArrayList<>();
        /** Question id to the latest answer, "1" right or "2" wrong. */
        public Map<String, String> answers = new LinkedHashMap<>();
        public Set<String> wrong = new LinkedHashSet<>(), wrong_done = new LinkedHashSet<>();
        public Set<String> collect_questions = new LinkedHashSet<>();
        public List<Stat> answer_log = new ArrayList<>(), study_log = new ArrayList<>();
        /** Check-in days, "yyyy-MM-dd"; sign_ago seeds them as days before today. */
        public Set<String> sign_days = new LinkedHashSet<>();
        public List<Integer> sign_ago = new ArrayList<>();
        /** Lesson id to note. */
        public Map<String, String> notes = new HashMap<>();
        public Set<String> offline_signed = new HashSet<>();
        /** Redeemed card and coupon codes. */
        public List<String> cards = new ArrayList<>(), coupons = new ArrayList<>();
        public Set<String> used_cards = new HashSet<>();
        /** Language course id to spoken tests left. */
        public Map<String, Integer> evaluations = new HashMap<>();
        public List<Test> tests = new ArrayList<>();
        public Set<String> read_messages = new HashSet<>();
    }

    public static final class Bought {
        public String id, pay_type = "1", price = "0.00";
        public int pingjia_status = 2;
        public long time;
    }

    /** An order; nothing pays, so it stays unpaid. */
    public static final class Order {
        public String id, course_ids, coupon_id, amount, status = "unpaid";
        public long time;
    }

    /** Study seconds or answers at a time (seconds since 1970); days_ago seeds the time. */
    public static final class Stat {
        public long time;
        public int days_ago, seconds, total, right;
    }

    /** A spoken test; score 0 until a teacher marks it. */
    public static final class Test {
        public int id, score;
        public String title, course_id, teacher_name = "", ctime, content = "", audio;
        public List<Map<String, String>> details = new ArrayList<>();
    }

    public final Content content;
    public final Map<String, Acct> accounts = new LinkedHashMap<>();
    /** Card and coupon code to the account that redeemed it. */
    public final Map<String, String> redeemed = new HashMap<>();
    /** Files served at /media/upload/NAME (recordings, avatars). */
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final List<JsonObject> reviews = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>(), feedback = new ArrayList<>(),
            corrections = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> replaced = new HashSet<>();
    private final Map<String, String[]> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 100;

    Store(Content content) {
        this.content = content;
        Gson gson = new Gson();
        long now = now();
        for (JsonObject seed : content.list("accounts")) {
            Acct a = gson.fromJson(seed, Acct.class);
            for (int ago : a.sign_ago) {
                a.sign_days.add(day(now - ago * 86400L));
            }
            for (Stat s : a.answer_log) {
                s.time = now - s.days_ago * 86400L;
            }
            for (Stat s : a.study_log) {
                s.time = now - s.days_ago * 86400L;
            }
            for (String code : a.cards) {
                redeemed.put(code, a.id);
            }
            for (String code : a.coupons) {
                redeemed.put(code, a.id);
            }
            accounts.put(a.id, a);
        }
        for (JsonObject r : content.list("reviews")) {
            reviews.add(r.deepCopy());
        }
    }

    /** Seconds since 1970, read through java.time: Robolectric replaces System.currentTimeMillis in loaded classes with its own clock. */
    public static long now() {
        return Instant.now().getEpochSecond();
    }

    /** A time as "yyyy-MM-dd". */
    public static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    public static String dateTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    public String next(String prefix) {
        return prefix + (++seq);
    }

    public Acct byTel(String tel) {
        for (Acct a : accounts.values()) {
            if (tel.equals(a.tel)) {
                return a;
            }
        }
        return null;
    }

    /** The account a WeChat ("2") or QQ ("3") id is bound to. */
    public Acct byThird(String type, String uniqueId) {
        for (Acct a : accounts.values()) {
            if (uniqueId.equals("2".equals(type) ? a.weixin : a.qq)) {
                return a;
            }
        }
        return null;
    }

    public Acct create(String tel, String md5) {
        Acct a = new Acct();
        a.id = String.valueOf(accounts.size() + 1);
        while (accounts.containsKey(a.id)) {
            a.id = a.id + "0";
        }
        a.tel = tel;
        a.password = md5;
        a.name = "学员" + tel.substring(Math.max(0, tel.length() - 4));
        accounts.put(a.id, a);
        return a;
    }

    /** Signs the account in with a new token; the one it replaces gets the forced-logout reply. */
    public String login(Acct a) {
        if (a.token != null) {
            tokens.remove(a.token);
            replaced.add(a.token);
        }
        a.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(a.token, a.id);
        return a.token;
    }

    public Acct byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    public boolean isReplaced(String token) {
        return token != null && replaced.contains(token);
    }

    /** Issues a code for the phone and purpose and prints it (there is no SMS gateway). */
    public String issueCode(String tel, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        int ttl = content.num("sms_ttl_seconds");
        codes.put(tel + "/" + purpose, new String[]{code, String.valueOf(now() + ttl)});
        lastCodes.put(tel, code);
        System.out.println("[backend] SMS to " + tel + " (" + purpose + "): " + code + ", valid " + ttl + " s");
        return code;
    }

    /** Whether the code is the live one for the phone and purpose; consume spends it. */
    public boolean checkCode(String tel, String purpose, String code, boolean consume) {
        String[] c = codes.get(tel + "/" + purpose);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < now()) {
            return false;
        }
        if (consume) {
            codes.remove(tel + "/" + purpose);
        }
        return true;
    }

    /** Gives the account the course: bought, free, card ("3") or points ("4"). */
    public Bought grant(Acct a, String courseId, String payType, String price) {
        Bought b = new Bought();
        b.id = next("B");
        b.pay_type = payType;
        b.price = price;
        b.time = now();
        a.bought.put(courseId, b);
        JsonObject c = content.course(courseId);
        if (c != null && c.has("evaluations")) {
            a.evaluations.merge(courseId, Req.toInt(Content.s(c, "evaluations"), 0), Integer::sum);
        }
        return b;
    }
}
