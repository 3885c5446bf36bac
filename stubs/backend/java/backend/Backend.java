// Stand-in for the app's server: a small HTTP server on this machine. Every ApiService method is
// POST <its @POST path> with a JSON body (uploadAudioFile multipart); GET /media/NAME serves the
// files of stubs/backend/data/media. Handlers live in one class per area (AccountApi, HomeApi, ...).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.http.POST;

public final class Backend {

    /** A handler of one API method: takes the call, returns the reply object (serialized with Gson). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Handlers by ApiService method name; each area registers its own. */
    public static final class Routes {
        final Map<String, Handler> map = new HashMap<>();

        public void on(String method, Handler h) {
            map.put(method, h);
        }
    }

    /** System property keys shared by every class loader that loads this class. */
    private static final String KEY = "backend.stand-in";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Routes ROUTES = new Routes();
    private static final Pattern MEDIA = Pattern.compile("(^|,|src=\")/media/");

    private static AutoCloseable running;
    private static int port;
    private static volatile Store store;
    private static volatile Map<String, String> paths = new HashMap<>();

    static {
        AccountApi.register(ROUTES);
        HomeApi.register(ROUTES);
        CourseApi.register(ROUTES);
        QuestionApi.register(ROUTES);
        FindApi.register(ROUTES);
        TrainApi.register(ROUTES);
        MineApi.register(ROUTES);
        CardApi.register(ROUTES);
    }

    private Backend() {
    }

    /**
     * Serves on the port (loopback). Calling it again is a no-op; a server started by another class
     * loader's copy of this class is stopped first, so one server serves.
     */
    public static synchronized void start(int port) {
        Properties props = System.getProperties();
        Object other = props.get(KEY);
        if (other != null && other == running && Backend.port == port) {
            return;
        }
        try {
            if (other instanceof AutoCloseable) {
                ((AutoCloseable) other).close();
            }
            if (running != null && running != other) {
                running.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        resetHere();
        paths = paths();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", Backend::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        running = () -> server.stop(0);
        Backend.port = port;
        props.put(KEY, running);
        props.put(KEY + ".reset", (Runnable) Backend::resetHere);
        props.put(KEY + ".code", (Function<String, String>) Backend::lastCodeHere);
        props.put(KEY + ".stored", (Function<String, String>) Backend::storedHere);
        System.out.println("[backend] stand-in serving http://127.0.0.1:" + port + "/ (" + paths.size() + " API paths)");
    }

    /** Reloads the store of the serving server to the data file's state. */
    public static void reset() {
        Object r = System.getProperties().get(KEY + ".reset");
        if (r instanceof Runnable) {
            ((Runnable) r).run();
        } else {
            resetHere();
        }
    }

    /** The SMS code the serving server last issued for the phone, or null. */
    @SuppressWarnings("unchecked")
    public static String lastCode(String tel) {
        Object f = System.getProperties().get(KEY + ".code");
        return f instanceof Function ? ((Function<String, String>) f).apply(tel) : lastCodeHere(tel);
    }

    /** Runs alone on the port of base_url in src/main/res/values/config.xml. */
    public static void main(String[] args) throws Exception {
        String xml = new String(Files.readAllBytes(new File("src/main/res/values/config.xml").toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"base_url\">\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
        start(m.find() ? Integer.parseInt(m.group(1)) : 80);
        Thread.currentThread().join();
    }

    private static synchronized void resetHere() {
        stallMedia(false);
        failCalls();
        store = new Store(new Content(new File(dataDir(), "content.json")));
    }

    /** A public field of the serving store as JSON: what the server kept (feedback, reports, ...). */
    @SuppressWarnings("unchecked")
    public static String stored(String field) {
        Object f = System.getProperties().get(KEY + ".stored");
        return f instanceof Function ? ((Function<String, String>) f).apply(field) : storedHere(field);
    }

    private static synchronized String storedHere(String field) {
        try {
            return GSON.toJson(Store.class.getField(field).get(store));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
    }

    private static synchronized String lastCodeHere(String tel) {
        return store == null ? null : store.lastCodes.get(tel);
    }

    private static File dataDir() {
        return new File(System.getProperty("backend.data", "stubs/backend/data")).getAbsoluteFile();
    }

    /** "/api/name" to method name, from the @POST of each ApiService method. */
    private static Map<String, String> paths() {
        Map<String, String> out = new HashMap<>();
        try {
            Class<?> api = Class.forName("com.pridatec.tourism.http.ApiService", false, Backend.class.getClassLoader());
            for (Method m : api.getDeclaredMethods()) {
                POST post = m.getAnnotation(POST.class);
                if (post != null) {
                    out.put("/" + post.value().replaceFirst("^/", ""), m.getName());
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            System.out.println("[backend] no ApiService on the class path (" + e + "): no API is served");
        }
        TreeSet<String> unserved = new TreeSet<>(out.values());
        unserved.removeAll(ROUTES.map.keySet());
        TreeSet<String> unrouted = new TreeSet<>(ROUTES.map.keySet());
        unrouted.removeAll(out.values());
        if (!unserved.isEmpty()) {
            System.out.println("[backend] ApiService methods without a handler: " + unserved);
        }
        if (!unrouted.isEmpty()) {
            System.out.println("[backend] handlers that ApiService does not declare: " + unrouted);
        }
        return out;
    }

    private static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/media/")) {
                media(ex, path.substring(7));
                return;
            }
            String method = paths.get(path);
            if (method == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (failing().contains(method)) {
                send(ex, 500, "text/plain", "failed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> body = new LinkedHashMap<>();
            Map<String, Req.Part> files = new HashMap<>();
            query(ex.getRequestURI().getRawQuery(), body);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(raw, type, body, files);
            } else if (raw.length > 0) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        body.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
            JsonElement reply = GSON.toJsonTree(call(method, body, files));
            String host = ex.getRequestHeaders().getFirst("Host");
            absolute(reply, "http://" + (host == null ? "127.0.0.1:" + port : host));
            System.out.println("[backend] " + method + " -> " + (reply.isJsonObject() ? reply.getAsJsonObject().get("code") : ""));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private static synchronized Object call(String method, Map<String, String> body, Map<String, Req.Part> files) throws Exception {
        if (store.isReplaced(body.get("token"))) {
            return Reply.code(RtRxOkHttp.CODE_LOGGED_IN_ELSEWHERE, "该账号已在其他设备登录");
        }
        Handler h = ROUTES.map.get(method);
        if (h == null) {
            return Reply.code(0, "服务端暂不支持" + method);
        }
        try {
            return h.handle(new Req(body, files, store));
        } catch (Reply.Fail f) {
            return f.reply;
        }
    }

    /** Turns "/media/..." paths (alone, in comma lists, or as HTML src) into URLs on base. */
    private static void absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("/media/")) {
                    en.setValue(new JsonPrimitive(MEDIA.matcher(v.getAsString()).replaceAll("$1" + Matcher.quoteReplacement(base) + "/media/")));
                } else {
                    absolute(v, base);
                }
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                JsonElement v = e.getAsJsonArray().get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("/media/")) {
                    e.getAsJsonArray().set(i, new JsonPrimitive(MEDIA.matcher(v.getAsString()).replaceAll("$1" + Matcher.quoteReplacement(base) + "/media/")));
                } else {
                    absolute(v, base);
                }
            }
        }
    }

    private static void media(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        if (name.startsWith("upload/")) {
            synchronized (Backend.class) {
                bytes = store.uploads.get(name.substring(7));
            }
        } else if (!name.contains("..")) {
            File f = new File(new File(dataDir(), "media"), name);
            bytes = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = ext.equals("png") ? "image/png" : ext.equals("mp3") ? "audio/mpeg" : ext.equals("mp4") ? "video/mp4"
                : ext.equals("html") ? "text/html; charset=utf-8" : ext.equals("apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        boolean ranged = range.find();
        if (ranged && Long.parseLong(range.group(1)) >= bytes.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            send(ex, 416, type, new byte[0]);
        } else if (ranged) {
            int from = Integer.parseInt(range.group(1));
            int to = range.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(range.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            send(ex, 206, type, Arrays.copyOfRange(bytes, from, to + 1));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            boolean media = bytes.length > 1 && (type.startsWith("audio/") || type.startsWith("video/"));
            int part = media && stalled() ? bytes.length / 2 : bytes.length;
            out.write(bytes, 0, part);
            out.flush();
            while (media && stalled()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            out.write(bytes, part, bytes.length - part);
        }
    }

    /** A stalled network, for tests of downloads under way: audio and video bodies stop halfway while on. */
    public static void stallMedia(boolean on) {
        System.getProperties().put(KEY + ".stall", on);
    }

    /** A failing server, for tests of error paths: calls of these ApiService methods answer HTTP 500 until reset. */
    public static void failCalls(String... methods) {
        System.getProperties().put(KEY + ".fail", new HashSet<>(Arrays.asList(methods)));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> failing() {
        Object f = System.getProperties().get(KEY + ".fail");
        return f instanceof Set ? (Set<String>) f : Collections.emptySet();
    }

    private static boolean stalled() {
        return Boolean.TRUE.equals(System.getProperties().get(KEY + ".stall"));
    }

    private static void query(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts go to body (a JSON-encoded part is decoded), file parts to files. */
    private static void multipart(byte[] raw, String type, Map<String, String> body, Map<String, Req.Part> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) {
            return;
        }
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(raw, delim, start);
            int headEnd = indexOf(raw, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                files.put(name, new Req.Part(filename, part));
            } else if (name != null) {
                String text = new String(part, StandardCharsets.UTF_8);
                if (head.toLowerCase().contains("application/json")) {
                    JsonElement e = JsonParser.parseString(text);
                    text = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
                body.put(name, text);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
