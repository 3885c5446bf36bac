package com.pridatec.tourism.question;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** The pages of the practice and exam pagers, and the right options of the data's questions. */
final class Pages {
    static final Map<String, List<String>> RIGHT = new HashMap<>();

    static {
        RIGHT.put("导游证的有效期为几年？", Arrays.asList("三年"));
        RIGHT.put("导游可以私自增加购物点。", Arrays.asList("错误"));
        RIGHT.put("游客突发疾病时，导游应首先：", Arrays.asList("拨打急救电话并报告旅行社"));
        RIGHT.put("带团前的准备工作包括：", Arrays.asList("核对接待计划", "准备导游旗", "了解团队情况"));
    }

    private Pages() {
    }

    /** What the server holds: one API call with the signed-in token, its reply as JSON. */
    static JsonObject call(String method) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        HttpURLConnection c = (HttpURLConnection) new URL(base + "api/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("token", App.getInstance().getToken());
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    static ViewPager pager(AppDriver app) {
        return (ViewPager) app.find("vp_answer");
    }

    /** The page of question n (1-based) as the pager holds it. */
    static View page(AppDriver app, int n) {
        ViewPager pager = pager(app);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View index = pager.getChildAt(i).findViewById(R.id.tv_question_index);
            if (index != null && String.valueOf(n).equals(((TextView) index).getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + n);
    }

    /** The question's title on page n, without its number. */
    static String title(AppDriver app, int n) {
        String t = ((TextView) page(app, n).findViewById(R.id.tv_answer_title)).getText().toString();
        return t.substring(t.indexOf('.') + 1);
    }

    /** Taps each option text on page n, then the page's next button ("确定"/"下一题"). */
    static void answer(AppDriver app, int n, String... options) {
        for (String o : options) {
            app.tap(AppDriver.find(page(app, n), o));
        }
        app.tap(page(app, n).findViewById(R.id.tv_question_next));
    }

    /** The fill colour marking an option on page n: its letter's (practice) or its row's (exam). */
    static int colour(AppDriver app, int n, String option) {
        View row = (View) AppDriver.find(page(app, n), option).getParent();
        View marked = row.findViewById(R.id.cb_answer_tag) != null ? row.findViewById(R.id.cb_answer_tag) : row;
        return ((GradientDrawable) marked.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** Answers page n with the question's right options. */
    static void answerRight(AppDriver app, int n) {
        answer(app, n, RIGHT.get(title(app, n)).toArray(new String[0]));
    }
}
