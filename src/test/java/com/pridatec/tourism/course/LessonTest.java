/*
 * Acceptance tests for lessons, driven through AppDriver with the media device set up in setUp.
 * They cover playback modes, seeking, slides and time ranking, the audio tick threads, failing
 * audio, recreation, gates for guests and unbought courses, downloads, notes, and papers. The
 * lesson helper always starts from the home tab and waits half a second for the lesson screen.
 * press sends a raw touch at a fraction of a view's width.
 */
package com.pridatec.tourism.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.BigImageActivity;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.activity.course.CoursePPTActivity;
import com.pridatec.tourism.activity.login.GuideActivity;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.activity.mine.download.MineDownloadActivity;
import com.pridatec.tourism.activity.question.PaperActivity;
import com.pridatec.tourism.bean.CataInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 3, 4 and 5: a lesson (video, audio, slides, download, viewing time), its note, a paper. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Called before each test, so every lesson screen can create its players.
        AppDriver.mediaDevice();
    }

    /** From the home tab: the course, its catalogue, the chapter, then the lesson. */
    private void lesson(String course, String chapter, String lesson) {
        app.tap("find_all_layout");
        app.tap(course);
        app.tap("目录");
        app.tap(chapter);
        app.tap(lesson);
        // Advances the clock by 500 ms so the lesson screen can finish loading and show its
        // network prompt.
        app.waitFor(500);
    }

    /** A finger down and up at a share of the view's width. */
    private void press(View v, float at) {
        // Both events use one down time, and the up comes 50 ms later, so the view sees one tap at
        // x = width × at, halfway down its height.
        long now = SystemClock.uptimeMillis();
        float x = v.getWidth() * at;
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, v.getHeight() / 2f, 0));
        app.settle();
    }

    @Test
    public void trialLessonPlaysVideoAudioAndSlidesAndItsTimeIsRanked() throws Exception {
        app.signIn("13800000000", "123456");
        lesson("酒店前台实务", "第一章 入住办理", "1.1 预订与入住");
        app.top(CoursePPTActivity.class);
        // Off Wi-Fi, the lesson first asks before playing. Tapping 继续 starts the video, so 开始播放 is
        // gone and 全屏 appears.
        assertTrue(app.texts().contains("您当前不在wifi网络下，是否继续播放？"));
        app.tap("继续");
        assertFalse(app.texts().contains("开始播放"));
        assertTrue(app.texts().contains("全屏"));

        app.tap("iv_voice");
        // In audio mode the 3-second track shows 00:00 of 00:03. Pressing at 0.7 of the bar seeks
        // to 2.1 s, shown as 00:02.
        assertTrue(app.texts().containsAll(List.of("00:00", "00:03")));
        press(app.find("skb_progress_voice"), 0.7f);
        app.tap("iv_voice");
        // Back in video mode, the first three texts show the audio position kept at 00:02, the
        // video at 00:00, and 全屏.
        assertEquals(List.of("00:02", "00:00", "全屏"), app.texts().subList(0, 3));

        app.tap("iv_pic");
        // The slide viewer gets its image list from the intent's list extra. This lesson has one
        // slide.
        List<String> slides = app.top(BigImageActivity.class).getIntent().getStringArrayListExtra("list");
        assertEquals(1, slides.size());
        assertTrue(slides.get(0).endsWith("/media/slide2.png"));
        app.back();
        Thread.sleep(1500); // the app counts wall-clock seconds
        app.back();
        app.top(CourseMainActivity.class);
        app.back();
        app.back();
        app.tap("发现");
        app.tap("排行榜");
        List<String> t = app.texts();
        // The ranking shows the viewing time two texts after the user's name. About 1.5 s of
        // viewing is listed as 1分钟.
        assertEquals("1分钟", t.get(t.indexOf("王导游") + 2));
    }

    /** The audio mode's one-second ticks, from the thread the lesson screen starts for them. */
    /** The lessons' tick threads alive now (earlier tests' lessons may still have theirs). */
    private static List<Thread> ticks() {
        // Threads come from Thread.getAllStackTraces, and each is matched by its class name, so
        // threads of this nested class are found without a reference to the activity.
        List<Thread> alive = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().endsWith("CoursePPTActivity$MyThread") && t.isAlive()) {
                alive.add(t);
            }
        }
        return alive;
    }

    @Test
    public void audioTicksEndWhenTheLessonCloses() throws Exception {
        app.signIn("13800000000", "123456");
        lesson("酒店前台实务", "第一章 入住办理", "1.1 预订与入住");
        app.tap("继续");
        // Threads from earlier tests may still be alive. Only the new thread is kept, and there
        // must be exactly one.
        List<Thread> earlier = ticks();
        app.tap("iv_voice");
        List<Thread> ticks = ticks();
        ticks.removeAll(earlier);
        assertEquals(1, ticks.size());
        app.back();
        app.top(CourseMainActivity.class);
        // Closing the lesson must end the tick thread within 3 s of real time.
        ticks.get(0).join(3000);
        assertFalse(ticks.get(0).isAlive());
    }

    @Test
    public void audioThatCannotBeOpenedKeepsTheVideo() {
        app.signIn("13800000000", "123456");
        lesson("酒店前台实务", "第一章 入住办理", "1.1 预订与入住");
        app.tap("继续");
        // The audio address comes from the lesson bean in the intent. The shadow media player
        // throws IOException for that source.
        String audio = ((CataInfo.ChildBean) app.top(CoursePPTActivity.class).getIntent().getSerializableExtra("bean")).getAudio();
        ShadowMediaPlayer.addException(DataSource.toDataSource(audio), new IOException("unreadable"));
        app.tap("iv_voice");
        assertEquals("音频播放失败，请重试", app.toast());
        // The failure keeps the video mode (全屏 still shown), and a second try fails in the same
        // way, so the screen did not switch modes.
        assertTrue(app.texts().contains("全屏"));
        app.tap("iv_voice");
        assertEquals("音频播放失败，请重试", app.toast());
    }

    @Test
    public void recreatedLessonKeepsOneSlidesTab() {
        app.signIn("13800000000", "123456");
        lesson("酒店前台实务", "第一章 入住办理", "1.1 预订与入住");
        app.tap("取消");
        // Counts the 课件 tabs before recreation. The count after recreation must be the same, not
        // doubled.
        long slides = app.texts().stream().filter("课件"::equals).count();
        app.top().recreate();
        app.settle();
        assertEquals(slides, app.texts().stream().filter("课件"::equals).count());
    }

    @Test
    public void lessonGatesForGuestAndForAnUnboughtCourse() {
        // Marks first login as done, so the guide screen offers browsing as a guest through 随便看看.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstLogin", false);
        app.launch(GuideActivity.class);
        app.tap("随便看看");
        lesson("景区服务礼仪", "第一章 接待礼仪", "1.2 接待用语");
        // A guest opening a non-trial lesson is sent to the login choice. Two backs return to the
        // chapter list, where the trial lesson 1.1 plays and shows the Wi-Fi prompt.
        app.top(LoginSelectActivity.class);
        app.back();
        app.back();
        app.tap("1.1 仪容仪表");
        app.waitFor(500);
        assertTrue(app.texts().contains("您当前不在wifi网络下，是否继续播放？"));

        app.signIn("13800000000", "123456");
        lesson("景区服务礼仪", "第一章 接待礼仪", "1.2 接待用语");
        // Signed in but without the course, the lesson stays unplayed (开始播放) and download is
        // refused with its own toast.
        assertEquals("您还未获取此课程，请先获取", app.toast());
        assertTrue(app.texts().contains("开始播放"));
        app.tap("下载");
        assertEquals("您还未获取此课程，不可下载", app.toast());
    }

    @Test
    public void boughtLessonDownloadsVideoAndAudioIntoMyDownloads() throws Exception {
        app.signIn("13800000000", "123456");
        app.tap("find_all_layout");
        app.tap("导游讲解技巧入门");
        // Buys the course first, so its lessons may be downloaded.
        app.tap("立即购买");
        app.tap("确认支付");
        assertEquals("购买成功", app.toast());
        app.back();
        app.back();
        lesson("导游讲解技巧入门", "第一章 讲解的准备", "1.2 准备讲解词");
        app.tap("继续");
        // The first 继续 allows playing off Wi-Fi, and the second allows downloading off Wi-Fi. The
        // audio is then downloaded too, so two items are queued.
        app.tap("下载");
        app.tap("继续");
        assertTrue(app.texts().contains("已加入下载列表"));
        app.tap("确定");
        app.tap("iv_voice");
        app.tap("下载");
        app.tap("查看");
        app.top(MineDownloadActivity.class);
        app.tap("已下载");
        // Polls up to 100 times. Each round waits 50 ms of real time for the download threads,
        // advances the clock by 100 ms, and taps 已下载 again to reload the list.
        for (int i = 0; i < 100 && !app.texts().contains("已下载2节课程"); i++) {
            Thread.sleep(50);
            app.waitFor(100);
            app.tap("已下载");
        }
        assertTrue(app.texts().containsAll(List.of("导游讲解技巧入门", "已下载2节课程")));
    }

    @Test
    public void noteIsCheckedSavedAndShownAgain() {
        app.signIn("13800000000", "123456");
        lesson("酒店前台实务", "第一章 入住办理", "1.1 预订与入住");
        app.tap("取消");
        app.tap("笔记");
        assertTrue(app.texts().contains("核对预订信息，办理入住。"));
        // A note of only a space is refused as empty.
        app.type("et_content", " ");
        app.tap("保存笔记");
        assertEquals("笔记不能为空", app.toast());
        app.type("et_content", "入住时核对证件与预订");
        app.tap("保存笔记");
        assertEquals("笔记保存成功", app.toast());
        app.back();
        // Reopening the lesson must load the saved note, not the seeded text.
        app.tap("1.1 预订与入住");
        app.waitFor(500);
        app.tap("取消");
        app.tap("笔记");
        assertTrue(app.texts().contains("入住时核对证件与预订"));
    }

    @Test
    public void papersOfTheCatalogueOpenThePaperScreen() {
        app.signIn("13800000000", "123456");
        app.tap("find_all_layout");
        app.tap("导游资格考试题库");
        app.tap("目录");
        // The paper row is pressed at its centre. The paper screen gets paper_id 6 and course_id 4
        // in its intent.
        press(app.find("综合练习：导游基础知识模拟卷一"), 0.5f);
        PaperActivity paper = app.top(PaperActivity.class);
        assertEquals("6", paper.getIntent().getStringExtra("paper_id"));
        assertEquals("4", paper.getIntent().getStringExtra("course_id"));
        assertTrue(app.texts().contains("导游基础知识模拟卷一"));
        app.back();
        app.back();
        // Three backs return to the home tab, which the lesson helper needs as its start.
        app.back();
        lesson("导游讲解技巧入门", "第二章 现场讲解", "章节练习：讲解技巧小测");
        // A practice item in a lesson's chapter also opens the paper screen, here with paper 5.
        assertEquals("5", app.top(PaperActivity.class).getIntent().getStringExtra("paper_id"));
    }
}
