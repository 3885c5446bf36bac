/*
 * Robolectric tests that drive the profile tab through AppDriver as one seeded account, checking
 * help search, stored feedback, message read state and paging, collection paging, share and
 * customer-service log lines, cache clearing and About. setUp leaves each test on 我的. serve and
 * messages edit the server data through HomeSteps and then log out and in, so the app reloads
 * under a new token. scrolledToEnd, refreshed and lateReply are public static so other test
 * classes can use them. lateReply swaps the RxJava schedule handler to hold back one reply and
 * then restores it.
 */
package com.pridatec.tourism.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.FeedBackActivity;
import com.pridatec.tourism.activity.mine.ForHelpActivity;
import com.pridatec.tourism.activity.mine.HelpCenterDetailActivity;
import com.pridatec.tourism.activity.mine.MineCollectionListActivity;
import com.pridatec.tourism.activity.mine.SystemMessageActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.home.HomeSteps;
import com.pridatec.tourism.video.utils.DownLoadBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;

/** Help and feedback, system messages, the collected courses, sharing, customer service, clearing the caches and About. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Only the third title contains 密码, so HELP.subList(2, 3) is exactly the list a search for 密码
     * must leave.
     */
    private static final List<String> HELP = Arrays.asList("如何购买课程？", "如何使用卡券？", "忘记密码怎么办？", "如何下载课程？");
    private AppDriver app;

    @Before
    public void setUp() {
        // A new driver for each test, signed in with the seeded phone and password; every test
        // expects to start on 我的.
        app = new AppDriver();
        app.signIn("13800000000", "123456");
        app.tap("我的");
    }

    /**
     * Each assertion uses the text itself as its message, so a failure names the string; a match
     * must be an exact, whole entry of app.texts().
     */
    private void assertShows(boolean shown, List<String> texts) {
        for (String t : texts) {
            assertEquals(t, shown, app.texts().contains(t));
        }
    }

    /**
     * Joins every message ShadowLog holds for the tag, one per line; with nothing logged it
     * returns an empty string.
     */
    private static String log(String tag) {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    private boolean dot() {
        // The id is resolved by name in the top activity's package. isShown is true only if the
        // view and all its ancestors are visible.
        return app.top().findViewById(app.top().getResources().getIdentifier("iv_message_new", "id", app.top().getPackageName())).isShown();
    }

    /** The stand-in serves its data as edit changes it; the account logs out and in again, as its token is new. */
    private void serve(Consumer<JsonObject> edit) throws IOException {
        HomeSteps.serve(edit);
        // The re-login comes after the edit, so the new session reads the edited data.
        signInAgain();
    }

    /** From 我的: logs out in the settings and in again with phone and password. */
    private void signInAgain() {
        // Starts from 我的, where the settings entry is visible, and ends on whatever screen a
        // successful login returns to.
        app.tap("tv_setting");
        app.tap("tv_setting_logout");
        app.tap("确定");
        app.tap("点击登录");
        app.tap("tv_login_phone");
        app.type("et_login_phone", "13800000000");
        app.type("et_login_password", "123456");
        app.tap("tv_login");
    }

    /** The stand-in holds this many system messages. */
    private void messages(int count) throws IOException {
        serve(d -> {
            JsonArray all = d.getAsJsonArray("messages");
            // Numbering starts after the existing entries, so only ids up to count are added, and
            // nothing is added when the list already holds count or more. With 1 message held,
            // messages(150) adds ids 2 to 150.
            for (int i = all.size() + 1; i <= count; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("id", String.valueOf(i));
                m.addProperty("content", "消息" + i);
                all.add(m);
            }
        });
    }

    /** The rows of a list once scrolled to its top and back to its end, which asks for the next page. */
    public static int scrolledToEnd(AppDriver app, String list) {
        RecyclerView v = (RecyclerView) app.find(list);
        // no rows kept aside bound: back at the end the last row binds again, as after a long scroll
        v.setItemViewCacheSize(0);
        // Going to the top first moves the last row off screen, so a second call still rebinds it
        // even if the list already sat at its end.
        v.scrollToPosition(0);
        app.settle();
        v.scrollToPosition(v.getAdapter().getItemCount() - 1);
        app.settle();
        // Read after the second settle, so the count includes any page that the end row's binding
        // asked for.
        return v.getAdapter().getItemCount();
    }

    /** Scrolls a list to its top and pulls it to refresh. */
    public static void refreshed(AppDriver app, String list) {
        ((RecyclerView) app.find(list)).scrollToPosition(0);
        // Settles before pulling, so the pull starts with the list at its top.
        app.settle();
        app.pull(list);
    }

    /** Holds back the reply to the request that first makes until then is done and answered: a late reply. */
    public static void lateReply(AppDriver app, Runnable first, Runnable then) {
        // The handler installed before the call is saved, so it can be restored and can still
        // schedule everything that is not held.
        Function<? super Runnable, ? extends Runnable> driver = RxJavaPlugins.getScheduleHandler();
        Thread main = Thread.currentThread();
        AtomicReference<Runnable> held = new AtomicReference<>();
        // Only the first task scheduled off the main thread is swapped for a no-op and kept;
        // compareAndSet lets every later task, and every main-thread task, pass through to the
        // saved handler.
        RxJavaPlugins.setScheduleHandler(r -> Thread.currentThread() != main && held.compareAndSet(null, r) ? () -> { } : driver.apply(r));
        first.run();
        // Restored before then runs, so then's own requests are answered normally.
        RxJavaPlugins.setScheduleHandler(driver);
        then.run();
        // If first scheduled nothing off the main thread, held is null and this throws. Running
        // the held task now delivers the stale reply after then's.
        held.get().run();
        // Lets the late reply reach the views before the caller checks them.
        app.settle();
    }

    private static void file(File f, int size) throws IOException {
        // The result of mkdirs is ignored. The file is overwritten with size zero bytes.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void helpSearchedAsYouType() {
        app.tap("tv_setting");
        app.tap("帮助和反馈");
        app.top(ForHelpActivity.class);
        assertShows(true, HELP);
        // Filtering runs as the text is typed; no search button is tapped.
        app.type("input_msg_et", "密码");
        assertShows(true, HELP.subList(2, 3));
        assertShows(false, Arrays.asList("如何购买课程？", "如何下载课程？"));
        app.tap("忘记密码怎么办？");
        app.top(HelpCenterDetailActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("帮助详情", "忘记密码怎么办？", "在登录页点击“忘记密码”，通过短信验证码重置。")));
        app.back();
        // Cancelling the search must bring back all four titles.
        app.tap("cancle_btn");
        assertShows(true, HELP);

        // The filtered reply is held until after the cancel, so all four titles must survive a
        // search reply that arrives late.
        lateReply(app, () -> app.type("input_msg_et", "密码"), () -> app.tap("cancle_btn"));
        assertShows(true, HELP);
    }

    @Test
    public void feedbackIsKeptByTheServer() {
        app.tap("tv_setting");
        app.tap("意见反馈");
        app.tap("反馈");
        app.top(FeedBackActivity.class);
        app.tap("内容纠错");
        // An empty description is refused with a toast, and the screen stays open.
        app.tap("提交");
        assertEquals("请输入反馈内容", app.toast());
        app.top(FeedBackActivity.class);
        app.type("description_et", "第三章的答案有误");
        app.tap("提交");
        assertEquals("提交成功，感谢您的反馈", app.toast());
        app.top(ForHelpActivity.class);
        String kept = Backend.stored("feedback");
        // A substring match, so the keys must come in this order, with account and type as
        // strings.
        assertTrue(kept, kept.contains("\"account\":\"1\",\"type\":\"2\",\"content\":\"第三章的答案有误\""));
    }

    /** Unread messages in dark text and the dot on the profile; once listed they are read. */
    @Test
    public void messagesAreReadOnce() {
        assertTrue(dot());
        app.tap("消息");
        app.top(SystemMessageActivity.class);
        TextView first = (TextView) app.find("欢迎使用旅游培训，祝您学习愉快！");
        // On the first listing the message still has the unread colour; the read state only shows
        // on the next open.
        assertEquals(Color.parseColor("#333333"), first.getCurrentTextColor());
        app.back();
        app.tap("消息");
        first = (TextView) app.find("欢迎使用旅游培训，祝您学习愉快！");
        assertEquals(Color.parseColor("#999999"), first.getCurrentTextColor());
        app.back();
        // A fresh login reloads the profile, so the dot reflects the read state the server now
        // holds.
        signInAgain();
        assertTrue(app.texts().contains("王导游"));
        assertFalse(dot());
    }

    /** 100 messages a page: a failed or empty later page keeps the loaded ones, a refresh is not undone by a late page. */
    @Test
    public void messagesComeAHundredAPage() throws IOException {
        // 150 messages make one full page of 100 and a second page of 50.
        messages(150);
        app.tap("消息");
        // The first page has already loaded by the tap, so only the second page fails and the list
        // keeps 100 rows.
        Backend.failCalls("getMessageList");
        assertEquals(100, scrolledToEnd(app, "search_view"));
        // With no arguments the failures are cleared, and the next scroll to the end asks for page
        // two again.
        Backend.failCalls();
        assertEquals(150, scrolledToEnd(app, "search_view"));
        assertFalse(app.texts().contains("暂无消息"));

        app.back();
        app.tap("消息");
        // The second page's reply is held past a refresh; the refreshed first page of 100 must not
        // gain the late 50.
        lateReply(app, () -> scrolledToEnd(app, "search_view"), () -> refreshed(app, "search_view"));
        assertEquals(100, ((RecyclerView) app.find("search_view")).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyLastPageKeepsTheMessages() throws IOException {
        // Exactly one full page, so the request for the next page comes back empty.
        messages(100);
        app.tap("消息");
        assertEquals(100, scrolledToEnd(app, "search_view"));
        assertFalse(app.texts().contains("暂无消息"));
    }

    /** 20 collected courses a page: a failed page comes on the next scroll, a refresh is not undone by a late page. */
    @Test
    public void collectionsComeTwentyAPage() throws IOException {
        serve(d -> {
            // Copies the first course 21 times with ids 101 to 121 and collects them all for the
            // first account: one page of 20 plus one row.
            JsonArray courses = d.getAsJsonArray("courses"), ids = new JsonArray();
            for (int i = 1; i <= 21; i++) {
                JsonObject c = courses.get(0).getAsJsonObject().deepCopy();
                c.addProperty("id", String.valueOf(100 + i));
                c.addProperty("name", "收藏课" + i);
                courses.add(c);
                ids.add(String.valueOf(100 + i));
            }
            d.getAsJsonArray("accounts").get(0).getAsJsonObject().add("collect_courses", ids);
        });
        app.tap("发现");
        app.tap("我的收藏");
        app.top(MineCollectionListActivity.class);
        Backend.failCalls("getCollection");
        assertEquals(20, scrolledToEnd(app, "rcy_view"));
        Backend.failCalls();
        assertEquals(21, scrolledToEnd(app, "rcy_view"));

        app.back();
        app.tap("我的收藏");
        lateReply(app, () -> scrolledToEnd(app, "rcy_view"), () -> {
            refreshed(app, "rcy_view");
            // Gives the refresh extra driver time before the held reply is released.
            app.waitFor(1000);
        });
        assertEquals(20, ((RecyclerView) app.find("rcy_view")).getAdapter().getItemCount());
    }

    @Test
    public void shareAndCustomerService() {
        // The expected share links are built from the configured base URL, so the check follows
        // whatever server the resources name.
        String base = App.getInstance().getString(R.string.base_url);
        app.tap("推荐给好友");
        app.tap("微信好友");
        // The share call is checked only through its log line: title, description, page link and
        // thumbnail, separated by " | ".
        assertTrue(log("BiliShare"), log("BiliShare").contains("share to WEIXIN (WeChat app id YOUR_WEIXIN_APP_ID): 旅游培训 | "
                + "随时随地学习旅游服务课程 | " + base + "media/share.html | thumb " + base + "media/share.png"));
        app.back();
        app.tap("在线客服");
        assertTrue(log("SobotApi").contains("startSobotChat appkey=YOUR_SOBOT_APPKEY"));
    }

    @Test
    public void cachesClearedOneByOneAndAbout() throws IOException {
        app.tap("tv_setting");
        // Three files: 2 KB in the image cache, 5 KB under the external video folder and 3 KB in
        // the external cache.
        file(new File(app.top().getCacheDir(), "image_manager_disk_cache/a.0"), 2 * 1024);
        file(new File(Environment.getExternalStorageDirectory(), ".Tourism/video/v1"), 5 * 1024);
        file(new File(app.top().getExternalCacheDir(), "c/a"), 3 * 1024);
        DownLoadBean record = new DownLoadBean();
        record.setVideoId("v1");
        // A download record for v1, matching the video file, so clearing the video cache is
        // expected to remove it too.
        App.getInstance().getmDaoSession().getDownLoadBeanDao().insert(record);
        app.tap("清除缓存");
        // Only the 5.00KB and 3.00KB figures are checked.
        assertTrue(app.texts().containsAll(Arrays.asList("5.00KB", "3.00KB")));
        assertTrue(app.find("tv_clear_img").isEnabled());
        app.tap("tv_clear_img");
        assertEquals("图片缓存清理成功", app.toast());
        assertEquals("暂无缓存数据", ((TextView) app.find("tv_clear_img")).getText().toString());
        app.tap("tv_setting_account");
        assertEquals("课程缓存清理成功", app.toast());
        assertEquals("暂无缓存数据", ((TextView) app.find("tv_setting_account")).getText().toString());
        app.tap("tv_clear_video");
        assertEquals("视频缓存清理成功", app.toast());
        assertEquals("暂无缓存数据", ((TextView) app.find("tv_clear_video")).getText().toString());
        // Clearing videos also empties the download records table.
        assertEquals(0, App.getInstance().getmDaoSession().getDownLoadBeanDao().count());
        app.back();
        app.tap("关于我们");
        assertTrue(app.texts().contains("当前版本：1.0"));
    }
}
