// Stand-in for the app's server: its content, the plain data file stubs/backend/data/content.json
// (courses, papers, questions, cities, banners, news, shop, help, areas, the placement test, ...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Content {

    public final JsonObject root;

    Content(File file) {
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** The objects of a top-level array (a live view: the same objects as in the data). */
    public List<JsonObject> list(String key) {
        return objects(root.getAsJsonArray(key));
    }

    public JsonObject obj(String key) {
        return root.getAsJsonObject(key);
    }

    public int num(String key) {
        return root.get(key).getAsInt();
    }

    /** The object of a top-level array whose "id" is id, or null. */
    public JsonObject find(String key, String id) {
        for (JsonObject o : list(key)) {
            if (s(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject course(String id) {
        return find("courses", id);
    }

    public JsonObject paper(String id) {
        return find("papers", id);
    }

    public JsonObject question(String id) {
        return find("questions", id);
    }

    /** The paper a question is in, or null. */
    public JsonObject paperOf(String questionId) {
        for (JsonObject p : list("papers")) {
            if (strings(p, "questions").contains(questionId)) {
                return p;
            }
        }
        return null;
    }

    public List<JsonObject> papersOf(String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list("papers")) {
            if (s(p, "course_id").equals(courseId)) {
                out.add(p);
            }
        }
        return out;
    }

    /** Courses of the catalogue: all but the language courses of the areas. */
    public List<JsonObject> catalogue() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("courses")) {
            if (!c.has("area_id")) {
                out.add(c);
            }
        }
        return out;
    }

    public static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** The value as text, "" when absent. */
    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key).replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A deep copy without the given keys. */
    public static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) {
            c.remove(k);
        }
        return c;
    }

    /** A copy holding only the given keys. */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                c.add(k, o.get(k).deepCopy());
            }
        }
        return c;
    }

    /** The comma list as items ("" gives none). */
    public static List<String> split(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : Arrays.asList(commaList.split(","))) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }
}
