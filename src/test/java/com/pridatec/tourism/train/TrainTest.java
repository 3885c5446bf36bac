package com.pridatec.tourism.train;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridatec.mclibrary.activity.WebActivity;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.course.OrderConfimActivity;
import com.pridatec.tourism.activity.train.CourseInfoListActivity;
import com.pridatec.tourism.activity.train.GuideWordTestActivity;
import com.pridatec.tourism.activity.train.LanguageTrainActivity;
import com.pridatec.tourism.activity.train.MineTestDetailActivity;
import com.pridatec.tourism.activity.train.MineTestingListActivity;
import com.pridatec.tourism.activity.train.PurchaseHistoryActivity;
import com.pridatec.tourism.activity.train.SelectUserAreaActivity;
import com.pridatec.tourism.home.HomeSteps;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Spoken-test training: the hub, areas and their courses, buying, history, recording, my tests. */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Runs before each test. The recording test calls it again to bring back the memory card
        // it removed, and the secure-address test after clearing ShadowMediaPlayer's static state.
        AppDriver.mediaDevice();
    }

    private void hub() {
        // HomeSteps.serve edits must come before this sign-in, as forty and the secure-address
        // test do, so that the screens load the reshaped data.
        app.signIn("13800000000", "123456");
        app.tap("发现");
        app.tap("口语评测");
        app.top(GuideWordTestActivity.class);
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** From the purchase history: record a take of the course and submit it. */
    private void recordAndSubmit(String course) {
        // Expects the purchase history on top. RECORD_AUDIO is granted before start, because
        // without it start only shows 请手动开启访问权限. Tapping 完成 comes before 提交 because submitting
        // mid-recording is refused with 请录制完成后操作.
        app.tap(course);
        app.top(LanguageTrainActivity.class);
        app.grant(Manifest.permission.RECORD_AUDIO);
        app.tap("start_btn");
        app.tap("完成");
        app.tap("提交");
    }

    @Test
    public void hubAreasWithTheLocatedProvinceFirstAndAnAreasCourses() {
        hub();
        assertEquals("口语评测", text("tv_title"));
        app.tap("开始评测");
        app.top(SelectUserAreaActivity.class);
        List<String> t = app.texts();
        // subList(1, 8) skips the screen's first text. The located province comes first under
        // 当前定位, then letter headers with their provinces, so 北京市 appears twice: as the located one
        // and under B.
        assertEquals(List.of("当前定位", "北京市", "B", "北京市", "G", "广东省", "S"), t.subList(1, 8));
        app.tap("陕西省");
        app.top(CourseInfoListActivity.class);
        // Each course row shows its price and its remaining evaluations; the note line about
        // buying every course is part of the same screen.
        assertTrue(app.texts().containsAll(List.of("兵马俑英语讲解", "￥9.90", "可评测0次", "大雁塔英语讲解", "可评测5次",
                "注* 全部购买每个课程即可赠送评测3次")));
    }

    @Test
    public void freeCourseIsGrantedAndAPricedAreaPackStaysUnpaid() {
        hub();
        app.tap("开始评测");
        app.tap("local_city");
        assertTrue(app.texts().containsAll(List.of("故宫英语讲解", "免费")));
        app.tap("购买");
        app.top(OrderConfimActivity.class);
        app.tap("确认支付");
        assertEquals("购买成功", app.toast());
        app.top(CourseInfoListActivity.class);
        app.back();
        app.tap("陕西省");
        app.tap("全部购买");
        assertTrue(app.texts().containsAll(List.of("兵马俑英语讲解", "大雁塔英语讲解", "￥29.80")));
        app.tap("确认支付");
        assertTrue(app.top(WebActivity.class).getIntent().getStringExtra("url").contains("order_id=O"));
        app.back();
        app.back();
        app.back();
        app.back();
        app.tap("购买记录");
        List<String> t = app.texts();
        assertTrue(t.containsAll(List.of("故宫英语讲解", "可评测2次", "兵马俑英语讲解")));
        assertFalse(t.contains("大雁塔英语讲解"));
    }

    @Test
    public void recordPlayBackAndSubmitASpokenAnswer() throws Exception {
        hub();
        app.tap("购买记录");
        assertTrue(app.texts().containsAll(List.of("兵马俑英语讲解", "可评测2次")));
        app.tap("兵马俑英语讲解");
        app.top(LanguageTrainActivity.class);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        app.tap("start_btn");
        assertEquals("未找到内存卡", app.toast());
        AppDriver.mediaDevice();
        app.tap("start_btn");
        assertEquals("请手动开启访问权限", app.toast());
        app.grant(Manifest.permission.RECORD_AUDIO);
        app.tap("start_btn");
        app.tap("提交");
        assertEquals("请录制完成后操作", app.toast());
        app.tap("暂停");
        assertEquals("继续", text("start_btn"));
        app.tap("继续");
        app.tap("完成");
        app.tap("play_audio_btn");
        SeekBar bar = (SeekBar) app.find("audio_seek_bar");
        // The take plays back with a seek-bar maximum of 3000; waiting 3500 ms runs past its end,
        // so the progress stops at that maximum.
        assertEquals(3000, bar.getMax());
        app.waitFor(3500);
        assertEquals(3000, bar.getProgress());
        app.tap("提交");
        assertEquals("提交成功", app.toast());
        // A successful submit returns to PurchaseHistoryActivity, and the new test heads my-tests
        // list with the status 测评中.
        app.top(PurchaseHistoryActivity.class);
        app.back();
        app.tap("我的评测");
        app.top(MineTestingListActivity.class);
        assertEquals(List.of("我的评测", "兵马俑英语讲解", "测评中"), app.texts().subList(0, 3));
        app.tap("查看详情");
        String url = app.top(MineTestDetailActivity.class).getIntent().getStringExtra("url");
        // The detail page's url is opened and its first two bytes compared, so the test needs the
        // url to be served.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFB}, Arrays.copyOf(in.readAllBytes(), 2));
        }
    }

    @Test
    public void aMarkedTestShowsTheTeachersReplyAndPlays() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        hub();
        app.tap("我的评测");
        assertTrue(app.texts().containsAll(List.of("85", "Emma", "发音清晰，语调自然，注意长句的停顿。")));
        app.tap("查看详情");
        app.top(MineTestDetailActivity.class);
        assertTrue(app.texts().containsAll(List.of("发音清晰，语调自然，注意长句的停顿。", "时间：00:00 - 00:03",
                "Welcome to the Terracotta Army.")));
        app.tap("play_music_btn");
        assertEquals(3000, ((SeekBar) app.find("seekBar")).getMax());
        ShadowMediaPlayer playing = players.stream()
                .filter(p -> p.getState() != ShadowMediaPlayer.State.IDLE).findFirst().get();
        app.back();
        assertEquals(ShadowMediaPlayer.State.END, playing.getState());
    }

    /** A recording on a secure address plays; one that could not be loaded plays at the next tap. */
    @Test
    public void aTestsRecordingOnASecureAddressPlaysOnceItCanBeLoaded() throws Exception {
        String url = "https://cdn.example/rec1.mp3";
        HomeSteps.serve(d -> d.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("tests")
                .get(0).getAsJsonObject().addProperty("audio", url));
        ShadowMediaPlayer.addException(source(url), new IOException("network unreachable"));
        ShadowMediaPlayer.addException(source("file://" + url), new IOException("no such file"));
        hub();
        app.tap("我的评测");
        app.tap("查看详情");
        SeekBar bar = (SeekBar) app.find("seekBar");
        app.tap("play_music_btn");
        assertEquals(0, bar.getMax());
        ShadowMediaPlayer.resetStaticState();
        AppDriver.mediaDevice();
        ShadowMediaPlayer.addException(source("file://" + url), new IOException("no such file"));
        app.tap("play_music_btn");
        assertEquals(3000, bar.getMax());
    }

    private static DataSource source(String uri) {
        // Builds the same DataSource key the shadow derives from the Uri the app sets, so
        // addException matches the app's own load.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(uri));
    }

    /** The stand-in's first account has 40 spoken tests and has bought all 40 courses of 陕西省. */
    private static void forty() throws IOException {
        // Course 10 is the template, found by id. Bought entries for 11 and for copies 201 to 238
        // are cloned from 10's, giving 2 + 38 = 40 bought courses. Test 0 is cloned with ids 2 to
        // 40, so 40 tests in all, enough for two pages of 20.
        HomeSteps.serve(d -> {
            JsonObject account = d.getAsJsonArray("accounts").get(0).getAsJsonObject();
            JsonObject bought = account.getAsJsonObject("bought");
            JsonArray tests = account.getAsJsonArray("tests");
            JsonArray courses = d.getAsJsonArray("courses");
            JsonObject model = null;
            for (int i = 0; i < courses.size(); i++) {
                model = courses.get(i).getAsJsonObject().get("id").getAsInt() == 10 ? courses.get(i).getAsJsonObject() : model;
            }
            bought.add("11", bought.get("10").deepCopy());
            for (int i = 1; i <= 38; i++) {
                JsonObject c = model.deepCopy();
                c.addProperty("id", 200 + i);
                courses.add(c);
                bought.add(String.valueOf(200 + i), bought.get("10").deepCopy());
            }
            for (int i = 2; i <= 40; i++) {
                JsonObject t = tests.get(0).getAsJsonObject().deepCopy();
                t.addProperty("id", i);
                tests.add(t);
            }
        });
    }

    /** The list's rows after a finger scrolls it to its top and back to its end, which asks for the next page. */
    private int rowsAfterScrollingToTheEnd() {
        RecyclerView list = (RecyclerView) app.find("course_recycler_view");
        // Scrolling to the top first makes the later scroll to the end a fresh move that reaches
        // the end, and each settle lets the page request and its rows finish before the count is
        // read.
        list.scrollBy(0, -100000);
        app.settle();
        list.scrollBy(0, 100000);
        app.settle();
        return list.getAdapter().getItemCount();
    }

    /** 40 rows at 20 a page: page 2 fails once and is asked again, and the empty page 3 leaves the rows shown. */
    private void pagesAfterAFailure(String call, String empty) {
        // Trace: 20 rows on open. With the paged call failing, the scroll to the end still shows
        // 20. Once failures are cleared, the same scroll loads page 2 for 40. A further scroll
        // asks for the empty page 3, which leaves 40 rows and no empty-list text.
        assertEquals(20, ((RecyclerView) app.find("course_recycler_view")).getAdapter().getItemCount());
        backend.Backend.failCalls(call);
        assertEquals(20, rowsAfterScrollingToTheEnd());
        backend.Backend.failCalls();
        assertEquals(40, rowsAfterScrollingToTheEnd());
        assertEquals(40, rowsAfterScrollingToTheEnd());
        assertFalse(app.texts().contains(empty));
    }

    @Test
    public void myTestsPageOnAfterAFailedPage() throws Exception {
        forty();
        hub();
        app.tap("我的评测");
        pagesAfterAFailure("getCommentList", "暂无评测");
    }

    @Test
    public void boughtCoursesPageOnAfterAFailedPage() throws Exception {
        forty();
        hub();
        app.tap("购买记录");
        pagesAfterAFailure("getBuyLanguageCourse", "暂无购买课程");
    }

    @Test
    public void anAreasCoursesPageOnAfterAFailedPage() throws Exception {
        forty();
        hub();
        app.tap("开始评测");
        app.tap("陕西省");
        pagesAfterAFailure("getLanguageCourse", "暂无课程");
    }

    @Test
    public void theHubsBackArrowClosesItForAGuest() {
        HomeSteps.guest(app);
        app.tap("发现");
        app.tap("口语评测");
        app.top(GuideWordTestActivity.class);
        app.tap("iv_title_left");
        app.top(MainActivity.class);
    }

    /** No take starts without its file; a take left open is stopped, and its file written, on leaving. */
    @Test
    public void aTakeStartsOnlyWithItsFileAndLeavingStopsIt() throws Exception {
        // A plain file named .Tourism takes the place of the app's recording directory, so start
        // fails with 录音文件创建失败 and the screen keeps its idle prompt. Once the file is deleted, a
        // take is started, paused and left by back. Exactly one non-empty file must then sit in
        // .Tourism/audio.
        File blocker = new File(Environment.getExternalStorageDirectory(), ".Tourism");
        assertTrue(blocker.createNewFile());
        hub();
        app.tap("购买记录");
        app.tap("兵马俑英语讲解");
        app.grant(Manifest.permission.RECORD_AUDIO);
        app.tap("start_btn");
        assertEquals("录音文件创建失败", app.toast());
        assertTrue(app.texts().contains("点击下方按钮开始录音"));
        assertFalse(app.texts().contains("暂停"));
        assertTrue(blocker.delete());
        app.tap("start_btn");
        app.tap("暂停");
        app.back();
        app.top(PurchaseHistoryActivity.class);
        File[] takes = new File(blocker, "audio").listFiles();
        assertEquals(1, takes.length);
        assertTrue(takes[0].length() > 0);
    }

    @Test
    public void aScrolledInDetailRowShowsItsRemark() throws Exception {
        // Sixteen detail rows share one time span. Rows 1 to 8 carry ai "0" and the rest carry a
        // remark 点评i, so the rows at the end of the list are the ones with remarks to check after
        // scrolling.
        HomeSteps.serve(data -> {
            JsonArray details = new JsonArray();
            for (int i = 1; i <= 16; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("start_time", "00:00");
                d.addProperty("end_time", "00:03");
                d.addProperty("content", "Line " + i);
                d.addProperty("ai", i <= 8 ? "0" : "点评" + i);
                d.addProperty("spare", "/media/lesson1.mp3");
                details.add(d);
            }
            data.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("tests").get(0).getAsJsonObject().add("details", details);
        });
        hub();
        app.tap("我的评测");
        app.tap("查看详情");
        ((RecyclerView) app.find("test_recycler_view")).scrollBy(0, 100000);
        // Settling lets the RecyclerView bind the rows scrolled into view before the texts are
        // read; the assertion message prints all texts on failure.
        app.settle();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Line 16", "点评16", "Line 15", "点评15")));
    }

    @Test
    public void eachSubmissionUsesOneEvaluationUntilNoneAreLeft() {
        hub();
        app.tap("购买记录");
        recordAndSubmit("兵马俑英语讲解");
        app.back();
        app.tap("购买记录");
        assertTrue(app.texts().contains("可评测1次"));
        recordAndSubmit("兵马俑英语讲解");
        app.back();
        app.tap("购买记录");
        assertTrue(app.texts().contains("可评测0次"));
        app.tap("兵马俑英语讲解");
        assertEquals("可评测次数耗尽，需要再次购买", app.toast());
        app.top(PurchaseHistoryActivity.class);
    }
}
