package com.pridatec.tourism.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Environment;
import android.widget.TextView;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.FeedBackActivity;
import com.pridatec.tourism.activity.mine.ForHelpActivity;
import com.pridatec.tourism.activity.mine.HelpCenterDetailActivity;
import com.pridatec.tourism.activity.mine.SystemMessageActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.video.utils.DownLoadBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;

/** Help and feedback, system messages, sharing, customer service, clearing the caches and About. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private static final List<String> HELP = Arrays.asList("如何购买课程？", "如何使用卡券？", "忘记密码怎么办？", "如何下载课程？");
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.signIn("13800000000", "123456");
        app.tap("我的");
    }

    private void assertShows(boolean shown, List<String> texts) {
        for (String t : texts) {
            assertEquals(t, shown, app.texts().contains(t));
        }
    }

    private static String log(String tag) {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    private boolean dot() {
        return app.top().findViewById(app.top().getResources().getIdentifier("iv_message_new", "id", app.top().getPackageName())).isShown();
    }

    private static void file(File f, int size) throws IOException {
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
        app.type("input_msg_et", "密码");
        assertShows(true, HELP.subList(2, 3));
        assertShows(false, Arrays.asList("如何购买课程？", "如何下载课程？"));
        app.tap("忘记密码怎么办？");
        app.top(HelpCenterDetailActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("帮助详情", "忘记密码怎么办？", "在登录页点击“忘记密码”，通过短信验证码重置。")));
        app.back();
        app.tap("cancle_btn");
        assertShows(true, HELP);
    }

    @Test
    public void feedbackIsKeptByTheServer() {
        app.tap("tv_setting");
        app.tap("意见反馈");
        app.tap("反馈");
        app.top(FeedBackActivity.class);
        app.tap("内容纠错");
        app.tap("提交");
        assertEquals("请输入反馈内容", app.toast());
        app.top(FeedBackActivity.class);
        app.type("description_et", "第三章的答案有误");
        app.tap("提交");
        assertEquals("提交成功，感谢您的反馈", app.toast());
        app.top(ForHelpActivity.class);
        String kept = Backend.stored("feedback");
        assertTrue(kept, kept.contains("\"account\":\"1\",\"type\":\"2\",\"content\":\"第三章的答案有误\""));
    }

    /** Unread messages in dark text and the dot on the profile; once listed they are read. */
    @Test
    public void messagesAreReadOnce() {
        assertTrue(dot());
        app.tap("消息");
        app.top(SystemMessageActivity.class);
        TextView first = (TextView) app.find("欢迎使用旅游培训，祝您学习愉快！");
        assertEquals(Color.parseColor("#333333"), first.getCurrentTextColor());
        app.back();
        app.tap("消息");
        first = (TextView) app.find("欢迎使用旅游培训，祝您学习愉快！");
        assertEquals(Color.parseColor("#999999"), first.getCurrentTextColor());
        app.back();
        app.tap("tv_setting");
        app.tap("tv_setting_logout");
        app.tap("确定");
        app.tap("点击登录");
        app.tap("tv_login_phone");
        app.type("et_login_phone", "13800000000");
        app.type("et_login_password", "123456");
        app.tap("tv_login");
        assertTrue(app.texts().contains("王导游"));
        assertFalse(dot());
    }

    @Test
    public void shareAndCustomerService() {
        String base = App.getInstance().getString(R.string.base_url);
        app.tap("推荐给好友");
        app.tap("微信好友");
        assertTrue(log("BiliShare"), log("BiliShare").contains("share to WEIXIN (WeChat app id YOUR_WEIXIN_APP_ID): 旅游培训 | "
                + "随时随地学习旅游服务课程 | " + base + "media/share.html | thumb " + base + "media/share.png"));
        app.back();
        app.tap("在线客服");
        assertTrue(log("SobotApi").contains("startSobotChat appkey=YOUR_SOBOT_APPKEY"));
    }

    @Test
    public void cachesClearedOneByOneAndAbout() throws IOException {
        app.tap("tv_setting");
        file(new File(app.top().getCacheDir(), "image_manager_disk_cache/a.0"), 2 * 1024);
        file(new File(Environment.getExternalStorageDirectory(), ".Tourism/video/v1"), 5 * 1024);
        file(new File(app.top().getExternalCacheDir(), "c/a"), 3 * 1024);
        DownLoadBean record = new DownLoadBean();
        record.setVideoId("v1");
        App.getInstance().getmDaoSession().getDownLoadBeanDao().insert(record);
        app.tap("清除缓存");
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
        assertEquals(0, App.getInstance().getmDaoSession().getDownLoadBeanDao().count());
        app.back();
        app.tap("关于我们");
        assertTrue(app.texts().contains("当前版本：1.0"));
    }
}
