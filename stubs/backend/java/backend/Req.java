// Stand-in for the app's server: one API call as a handler sees it (the posted keys, uploaded
// files, the caller's account).
package backend;

import java.util.List;
import java.util.Map;

public final class Req {

    /** An uploaded file of a multipart call. */
    public static final class Part {
        public final String filename;
        public final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final Map<String, String> body;
    public final Map<String, Part> files;
    public final Store store;
    public final Content content;

    Req(Map<String, String> body, Map<String, Part> files, Store store) {
        this.body = body;
        this.files = files;
        this.store = store;
        this.content = store.content;
    }

    /** The value, trimmed; "" when the key was not sent. */
    public String str(String key) {
        String v = body.get(key);
        return v == null ? "" : v.trim();
    }

    /** The value, or a refusal with msg when it is missing or empty. */
    public String need(String key, String msg) {
        String v = str(key);
        if (v.isEmpty()) {
            throw Reply.fail(msg);
        }
        return v;
    }

    public int num(String key, int def) {
        return toInt(body.get(key), def);
    }

    /** The signed-in caller, or a refusal. */
    public Store.Acct acct() {
        Store.Acct a = optAcct();
        if (a == null) {
            throw Reply.fail("请先登录");
        }
        return a;
    }

    /** The signed-in caller, or null for a guest. */
    public Store.Acct optAcct() {
        return store.byToken(body.get("token"));
    }

    /** The page the keys pageKey/sizeKey ask for. */
    public <T> List<T> page(List<T> all, String pageKey, String sizeKey) {
        return Reply.page(all, body.get(pageKey), body.get(sizeKey));
    }

    static int toInt(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
