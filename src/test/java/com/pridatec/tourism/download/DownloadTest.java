/*
 * Acceptance tests for 我的下载, run on a 360×640 dp screen with the media device set up. They cover
 * listing, pausing, resuming, playing and deleting downloads. Backend.stallMedia holds media
 * transfers, and tearDown always releases it. The until helper advances real time and the clock
 * together until a condition holds. The voice-player tests count the player's clock threads and
 * feed the shadow media player durations, delays and exceptions.
 */
package com.pridatec.tourism.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.download.HaveDownLoadListActivity;
import com.pridatec.tourism.activity.mine.download.MineDownloadActivity;
import com.pridatec.tourism.activity.mine.download.VideoPlayActivity;
import com.pridatec.tourism.activity.mine.download.VoicePlayActivity;
import com.pridatec.tourism.home.HomeSteps;
import com.pridatec.tourism.video.MediaUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Backend;

/**
 * Mine › 我的下载: lessons downloaded from their page show under 下载中 (states 100 waiting, 200
 * downloading, 300 paused) and, once done (400), under 已下载 by course; they play and are deleted
 * from there. The stand-in's network is held (stallMedia) to see downloads under way.
 */
@Config(qualifiers = "w360dp-h640dp")
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        AppDriver.mediaDevice();
    }

    private void signIn() {
        app.signIn("13800000000", "123456");
    }

    @After
    public void tearDown() {
        // Releases the media stall even after a failed test, so later tests do not hang on
        // downloads.
        Backend.stallMedia(false);
    }

    /** From 我的 › 已购订单, the course's lesson page, with playing allowed off Wi-Fi. */
    private void openBoughtLesson(String course, String chapter, String lesson) {
        signIn();
        app.tap("我的");
        app.tap("tv_class_buy");
        app.tap(course);
        app.tap("目录");
        app.tap(chapter);
        app.tap(lesson);
        app.waitFor(500);
        // 继续 answers the off-Wi-Fi prompt, so the lesson plays and can be downloaded.
        app.tap("继续");
    }

    /** Real time for the download threads, clock time for the download service's ticks. */
    private void until(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms so the download threads move on, and advances the clock by 1 s
        // for the service's ticks. After 100 rounds it fails and lists the screen text.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            app.waitFor(1000);
        }
        assertTrue(app.texts().toString(), done.getAsBoolean());
    }

    private boolean shows(String text) {
        return app.texts().contains(text);
    }

    @Test
    public void aDownloadedVideoIsListedByCoursePlaysAndIsDeleted() throws Exception {
        openBoughtLesson("兵马俑英语讲解", "Part 1", "The Terracotta Army");
        Backend.stallMedia(true);
        // The first 继续 allows downloading off Wi-Fi, and 确定 closes the added-to-list dialog. Three
        // backs return to the 我的 tab.
        app.tap("iv_download");
        app.tap("继续");
        app.tap("确定");
        for (int i = 0; i < 3; i++) {
            app.back();
        }
        app.tap("tv_download");
        app.top(MineDownloadActivity.class);
        assertTrue(shows("下载完成的视频将会出现在这里"));
        app.tap("rb_in_download");
        // With media stalled, the lesson stays under 下载中 and can be paused.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("The Terracotta Army", "视频", "暂停下载")));

        Backend.stallMedia(false);
        // Once the stall is released, the 下载中 list empties, and the lesson is listed under its
        // course with one downloaded lesson.
        until(() -> shows("下载中的视频将会出现在这里"));
        app.tap("rb_have_download");
        assertTrue(app.texts().containsAll(Arrays.asList("兵马俑英语讲解", "已下载1节课程")));
        app.tap("兵马俑英语讲解");
        app.top(HaveDownLoadListActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("Part 1", "The Terracotta Army", "视频")));

        File video = new File(Environment.getExternalStorageDirectory(), ".Tourism/video/v2");
        // The finished file holds the full 1024 bytes served.
        assertEquals(1024, video.length());
        app.tap("The Terracotta Army");
        app.top(VideoPlayActivity.class);
        app.waitFor(1000);
        // The player's log line proves that it opened the downloaded local file, not the remote
        // address.
        assertTrue(ShadowLog.getLogsForTag("DWIjkMediaPlayer").toString().contains("prepared " + video));
        app.back();

        app.tap("删除");
        assertTrue(shows("确定要删除该条文件？"));
        app.tap("确定");
        assertEquals("删除成功", app.toast());
        // Deleting removes both the file and its row.
        assertFalse(video.exists());
        assertFalse(shows("The Terracotta Army"));
    }

    @Test
    public void anAudioDownloadPausesResumesAndPlays() throws Exception {
        openBoughtLesson("兵马俑英语讲解", "Part 1", "The Terracotta Army");
        app.tap("iv_voice");
        Backend.stallMedia(true);
        app.tap("iv_download");
        app.tap("继续");
        app.tap("查看");
        // Stalled, the transfer stops at 50.0%. Pausing shows 继续下载, and resuming moves on to 75.0%
        // before stalling again.
        until(() -> shows("已下载50.0%"));
        assertTrue(app.texts().containsAll(Arrays.asList("音频", "暂停下载")));
        app.tap("暂停下载");
        assertTrue(shows("继续下载"));
        app.tap("继续下载");
        until(() -> shows("已下载75.0%"));
        assertTrue(shows("暂停下载"));

        Backend.stallMedia(false);
        // The audio row leaves 下载中 once it finishes, and the file then holds all 16680 bytes.
        until(() -> !shows("音频"));
        assertEquals(16680, new File(Environment.getExternalStorageDirectory(), ".Tourism/voices/lesson1.mp3").length());
        app.tap("rb_have_download");
        app.tap("兵马俑英语讲解");
        app.tap("音频");
        VoicePlayActivity voice = app.top(VoicePlayActivity.class);
        assertTrue(shows("00:03"));
        ImageView play = (ImageView) app.find("iv_play_voice");
        app.tap(play);
        assertEquals(R.drawable.smallbegin_ic, shadowOf(play.getDrawable()).getCreatedFromResId());
        View bar = app.find("skb_progress_voice");
        // A raw down and up at 0.75 of the bar's width seeks the 3-second track to 2.25 s, shown
        // as 00:02.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getWidth() * 0.75f, bar.getHeight() / 2f, 0));
        }
        assertTrue(app.texts().toString(), shows("00:02"));
        app.tap(play);
        // Tapping play again turns the icon back, and the voice player stays on top.
        assertEquals(R.drawable.smallstop_ic, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertTrue(voice == app.top());
    }

    @Test
    public void theRowChosenForDeletingGoesThoughAnotherFinishesMeanwhile() throws Exception {
        signIn();
        app.tap("导游讲解技巧入门");
        // Buys the course before downloading its lessons.
        app.tap("tv_buy");
        app.tap("确认支付");
        app.tap("目录");
        Backend.stallMedia(true);
        app.tap("第二章 现场讲解");
        app.tap("2.1 景点讲解示范");
        app.waitFor(500);
        app.tap("取消");
        app.tap("iv_download");
        app.tap("继续");
        app.tap("确定");
        app.back();
        app.tap("第一章 讲解的准备");
        app.tap("1.1 了解你的游客");
        app.waitFor(500);
        app.tap("取消");
        app.tap("iv_download");
        app.tap("查看");
        RecyclerView rows = (RecyclerView) app.find("rcy_view");
        // Pauses the second row, 1.1, and opens its delete dialog while 2.1, above it, is still
        // downloading.
        app.tap(AppDriver.find(rows.getChildAt(1), "暂停下载"));
        app.tap(AppDriver.find(rows.getChildAt(1), "删除"));
        Backend.stallMedia(false);
        // Waits until 2.1 finishes and leaves the list, which moves the rows. Confirming must
        // still delete 1.1, the row that was chosen, so only 2.1 is counted as downloaded.
        until(() -> !shows("2.1 景点讲解示范"));
        app.tap("确定");
        assertEquals("删除成功", app.toast());
        assertFalse(shows("1.1 了解你的游客"));
        app.tap("rb_have_download");
        assertTrue(app.texts().toString(), shows("已下载1节课程"));
    }

    @Test
    public void aThirdVideoWaitsForAFreeSlot() throws Exception {
        signIn();
        app.tap("导游讲解技巧入门");
        app.tap("tv_buy");
        app.tap("确认支付");
        assertEquals("购买成功", app.toast());
        app.tap("目录");
        Backend.stallMedia(true);
        String[] lessons = {"2.1 景点讲解示范", "1.1 了解你的游客", "1.2 准备讲解词"};
        for (String lesson : lessons) {
            // The lesson is compared by reference. This matches because the loop takes its values
            // from the same array. Only the first lesson needs a chapter opened again, and the
            // third needs none.
            if (lesson != lessons[2]) {
                app.tap(lesson == lessons[0] ? "第二章 现场讲解" : "第一章 讲解的准备");
            }
            app.tap(lesson);
            app.waitFor(500);
            app.tap("取消");
            app.tap("iv_download");
            if (lesson == lessons[0]) {
                app.tap("继续");
            }
            // 查看 after the third download goes straight to 我的下载. The first two close the dialog
            // and go back to the catalogue.
            app.tap(lesson == lessons[2] ? "查看" : "确定");
            if (lesson != lessons[2]) {
                app.back();
            }
        }
        app.top(MineDownloadActivity.class);
        // Only two downloads run at once, so the third is 等待下载.
        assertEquals(2, Collections.frequency(app.texts(), "暂停下载"));
        assertTrue(app.texts().toString(), shows("等待下载"));

        app.tap("暂停下载");
        // Pausing one running download starts the waiting one, so two run again. The resumed one
        // then has to wait.
        until(() -> Collections.frequency(app.texts(), "暂停下载") == 2);
        assertTrue(shows("继续下载"));
        app.tap("继续下载");
        assertTrue(shows("等待下载"));

        // Deletes the first row, 2.1, and releases the stall. The two others finish.
        app.tap("删除");
        app.tap("确定");
        assertEquals("删除成功", app.toast());
        assertFalse(shows("2.1 景点讲解示范"));
        Backend.stallMedia(false);
        until(() -> shows("下载中的视频将会出现在这里"));
        app.tap("rb_have_download");
        assertTrue(app.texts().containsAll(Arrays.asList("导游讲解技巧入门", "已下载2节课程")));
    }

    /** The lesson's voice downloaded from the lesson page, then the 下载中 tab. */
    private void downloadVoice() {
        // Switches to audio before downloading, so the voice file is the one downloaded.
        openBoughtLesson("兵马俑英语讲解", "Part 1", "The Terracotta Army");
        app.tap("iv_voice");
        app.tap("iv_download");
        app.tap("继续");
        app.tap("查看");
    }

    @Test
    public void anEmptyFileLeftBeforeIsWrittenOver() throws Exception {
        File voice = new File(Environment.getExternalStorageDirectory(), ".Tourism/voices/lesson1.mp3");
        voice.getParentFile().mkdirs();
        // A zero-length file at the target path must be replaced by the full 16680 bytes.
        assertTrue(voice.createNewFile());
        downloadVoice();
        until(() -> !shows("音频"));
        assertEquals(16680, voice.length());
    }

    /** The stand-in gives the lesson this voice address. */
    private void failedVoiceShowsContinue(String audio) throws Exception {
        // Changes the audio address of the first lesson of the course with id 10 before the lesson
        // is opened.
        HomeSteps.serve(d -> d.getAsJsonArray("courses").forEach(c -> {
            if (c.getAsJsonObject().get("id").getAsInt() == 10) {
                c.getAsJsonObject().getAsJsonObject("cata").getAsJsonArray("xiaojie").get(0).getAsJsonObject().addProperty("audio", audio);
            }
        }));
        downloadVoice();
        // The failed transfer ends paused with 继续下载, and 已下载 stays empty.
        until(() -> shows("继续下载"));
        app.tap("rb_have_download");
        assertTrue(shows("下载完成的视频将会出现在这里"));
    }

    @Test
    public void aVoiceTheServerLacksIsNotListedAsDownloaded() throws Exception {
        failedVoiceShowsContinue("/media/none.mp3");
    }

    @Test
    public void aVoiceFromAnUnreachableServerShowsContinue() throws Exception {
        failedVoiceShowsContinue("http://127.0.0.1:1/lesson1.mp3");
    }

    private static long clocks() {
        // Counts the live threads of the voice player's nested MyThread class by class name.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().endsWith("VoicePlayActivity$MyThread")).count();
    }

    @Test
    public void theVoicePlayerWaitsForPreparationAndStopsItsClockWhenClosed() throws Exception {
        // Every source lasts 3000 ms and takes 1000 ms to prepare. EMULATE makes calls made in a
        // wrong state act as a real player would, so play only works once preparation has
        // finished.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 1000));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        long before = clocks();
        app.launch(new Intent(RuntimeEnvironment.getApplication(), VoicePlayActivity.class).putExtra("url", "/media/lesson1.mp3"));
        ImageView play = (ImageView) app.find("iv_play_voice");
        app.tap(play);
        app.waitFor(1500);
        assertEquals(R.drawable.smallstop_ic, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertTrue(shows("00:03"));
        // Playing starts exactly one clock thread. Closing the screen must end it within 1.5 s of
        // real time.
        assertEquals(before + 1, clocks());
        app.back();
        Thread.sleep(1500);
        assertEquals(before, clocks());
    }

    @Test
    public void anUnreadableVoiceFileIsReported() {
        // The exception is registered for the voice folder's file named after the URL's last part,
        // which is the path the player opens.
        ShadowMediaPlayer.addException(DataSource.toDataSource(MediaUtil.createVoiceFile() + "/lesson1.mp3"), new IOException("unreadable"));
        app.launch(new Intent(RuntimeEnvironment.getApplication(), VoicePlayActivity.class).putExtra("url", "/media/lesson1.mp3"));
        assertEquals("音频播放失败，请重试", app.toast());
    }

    @Test
    public void theTabsAreNotDoubledWhenTheScreenIsRecreated() {
        signIn();
        app.tap("我的");
        app.tap("tv_download");
        app.tap("rb_in_download");
        app.tap("rb_have_download");
        // After recreation, the empty 已下载 message must appear once, and the 下载中 message must not
        // show.
        app.top(MineDownloadActivity.class).recreate();
        app.settle();
        app.top(MineDownloadActivity.class);
        assertEquals(app.texts().toString(), 1, Collections.frequency(app.texts(), "下载完成的视频将会出现在这里"));
        assertFalse(shows("下载中的视频将会出现在这里"));
    }
}
