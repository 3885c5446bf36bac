package com.pridatec.tourism.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.login.GuideActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/** Steps the home tests share: starts, the server's content changing, and what one part of a screen shows. */
public final class HomeSteps {
    static final File DATA = new File("stubs/backend/data/content.json");

    private HomeSteps() {
    }

    /** A start from the launcher, browsing as a guest. */
    public static MainActivity guest(AppDriver app) {
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstLogin", false);
        app.launch(GuideActivity.class);
        app.tap("随便看看");
        return app.top(MainActivity.class);
    }

    /** A start from the launcher, signing in with phone and password (whatever opens next). */
    static void signIn(AppDriver app, String tel) {
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstLogin", false);
        app.launch(GuideActivity.class);
        app.tap("tv_login_phone");
        app.type("et_login_phone", tel);
        app.type("et_login_password", "123456");
        app.tap("tv_login");
    }

    /** The stand-in serves its data file as edit changes it (accounts start afresh). */
    public static void serve(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        File dir = Files.createTempDirectory("home-data").toFile(), file = new File(dir, "content.json");
        dir.deleteOnExit();
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", dir.getPath());
        try {
            backend.Backend.reset();
        } finally {
            System.clearProperty("backend.data");
        }
    }

    /** Rows of a list after it goes back to the top and a finger scrolls it down to its last row. */
    public static int scrolledDown(AppDriver app, String id) {
        RecyclerView list = (RecyclerView) app.find(id);
        list.scrollToPosition(0);
        app.settle();
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            app.settle();
        }
        return list.getAdapter().getItemCount();
    }

    /** The pager's page that shows this text. */
    static View pageWith(ViewPager pager, String text) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (AppDriver.texts(pager.getChildAt(i)).contains(text)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page with '" + text + "'");
    }
}
