/*
 * Each test starts signed in as TEL on the settings screen, as setUp leaves it. The tests cover
 * the video-definition and Wi-Fi switches, binding QQ and WeChat from the account screen, and
 * changing the password or the phone on ChangePhonePasswordActivity. The change tests then log out
 * and in again through logInAgain, to show the server took the change. Backend.failCalls and
 * Backend.lastCode make server calls fail and give the SMS code issued for a phone.
 */
package com.pridatec.tourism.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.mine.AccountSettingActivity;
import com.pridatec.tourism.activity.mine.ChangePhonePasswordActivity;
import com.pridatec.tourism.base.App;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Settings (definition, Wi-Fi switches) and the account: QQ and WeChat binding, password and phone changes. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String TEL = "13800000000";
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.signIn(TEL, "123456");
        app.tap("我的");
        // Every test expects to start from the settings screen.
        app.tap("tv_setting");
    }

    /**
     * Opens the account screen, then the password or phone entry given by tap.
     */
    private void changeScreen(String tap) {
        app.tap("tv_setting_account");
        app.tap(tap);
        app.top(ChangePhonePasswordActivity.class);
    }

    /** From the settings: log out, then log in again from the mine tab. */
    private void logInAgain(String tel, String password, String toast) {
        app.tap("tv_setting_logout");
        app.tap("确定");
        app.tap("点击登录");
        app.tap("tv_login_phone");
        app.type("et_login_phone", tel);
        app.type("et_login_password", password);
        app.expect(toast, "tv_login");
    }

    @Test
    public void settingsAreSavedToTheAccount() {
        app.tap("tv_setting_down");
        app.tap("高清");
        app.tap("cb_wifi_show");
        app.tap("cb_wifi_down");
        // Choosing "高清" stores definition 20, while the failed change below keeps 10.
        assertEquals(20, App.getInstance().getDefaultDefinition());
        app.back();
        // Reopening settings shows what was saved, not what the screen kept.
        app.tap("tv_setting");
        assertTrue(app.texts().contains("高清"));
        assertFalse(((CheckBox) app.find("cb_wifi_show")).isChecked());
        assertFalse(((CheckBox) app.find("cb_wifi_down")).isChecked());
        // After both switches, the account's user info holds look_wifi as "2".
        assertEquals("2", App.getInstance().getUserInfo().getLook_wifi());
    }

    @Test
    public void aFailedDefinitionChangeKeepsTheSavedOne() {
        // With changeSetting failing, the screen keeps showing "清晰" and the stored definition
        // stays 10.
        Backend.failCalls("changeSetting");
        app.tap("tv_setting_down");
        app.tap("高清");
        assertTrue(app.texts().contains("清晰"));
        assertEquals(10, App.getInstance().getDefaultDefinition());
    }

    @Test
    public void bindsQqAndWeChat() {
        app.tap("tv_setting_account");
        app.tap("tv_qq");
        // QQ binds at once and the account screen shows "本地QQ用户".
        assertTrue(app.texts().contains("本地QQ用户"));
        app.expect("您还未安装微信客户端", "tv_weixin");

        // A package named com.tencent.mm in the shadow package manager makes WeChat look installed
        // to the app.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        app.find("tv_weixin").performClick();
        // The click starts an activity for result in the WeChat package. Its extras rebuild into a
        // SendAuth.Req asking for scope snsapi_userinfo.
        Intent toWeChat = shadowOf(app.top()).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(toWeChat.getExtras()).scope);
        // WeChat's replies are delivered by launching the answer intent, first a cancel and then
        // an accepted code.
        app.launch(AppDriver.weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("用户取消授权", app.toast());
        app.launch(AppDriver.weChatAnswer(BaseResp.ErrCode.ERR_OK, "wx-auth-7"));
        app.top(AccountSettingActivity.class);
        app.back();
        // Reopening the account screen shows both bindings.
        app.tap("tv_setting_account");
        assertTrue(app.texts().contains("微信用户"));
        assertTrue(app.texts().contains("本地QQ用户"));
    }

    @Test
    public void passwordChecksThenTheNewOneLogsIn() {
        changeScreen("tv_password");
        // The checks run in order: old password, SMS code, new password present, its 6-16 length,
        // then the server checks the code. So "000000" only fails after the local checks pass.
        app.expect("请填写原密码", "tv_submit");
        app.type("et_old_password", "123456");
        app.expect("请填写短信验证码", "tv_submit");
        app.type("et_code", "000000");
        app.expect("请填写新密码", "tv_submit");
        app.type("et_new_password", "12345");
        app.expect("请填写6-16位密码", "tv_submit");
        app.type("et_new_password", "abc12345");
        app.expect("验证码错误或已失效", "tv_submit");
        // Asks for a real code for TEL.
        app.expect("短信验证码发送成功", "tv_get_code");
        app.type("et_code", Backend.lastCode(TEL));
        app.type("et_old_password", "654321");
        // The server also checks the old password once the code is valid.
        app.expect("原密码错误", "tv_submit");
        app.type("et_old_password", "123456");
        app.expect("修改成功", "tv_submit");
        app.top(AccountSettingActivity.class);
        app.back();
        // The old password is refused after the change, and the new one logs in.
        logInAgain(TEL, "123456", "密码错误");
        app.type("et_login_password", "abc12345");
        app.expect("登录成功", "tv_login");
        app.top(MainActivity.class);
        assertTrue(app.texts().contains("王导游"));
    }

    @Test
    public void phoneChecksThenTheNewOneLogsIn() {
        changeScreen("tv_phone");
        // The current phone is shown with its middle four digits masked.
        assertTrue(app.texts().contains("当前手机号：138****0000"));
        app.expect("请填写短信验证码", "tv_submit");
        app.type("et_code", "000000");
        app.expect("请填写手机号", "tv_submit");
        app.type("et_phone", "13900000001");
        app.expect("短信验证码发送成功", "tv_get_code");
        assertTrue(app.texts().contains("60s"));
        // 13900000001 is already registered, so the change is refused.
        app.expect("该手机号已注册", "tv_submit");
        app.type("et_phone", "13700000009");
        app.expect("验证码错误或已失效", "tv_submit");
        // The code was issued to the current phone TEL, not to the new number.
        app.type("et_code", Backend.lastCode(TEL));
        app.expect("修改成功", "tv_submit");
        app.back();
        // TEL is no longer registered, and the new number logs in with the unchanged password.
        logInAgain(TEL, "123456", "该手机号未注册");
        app.type("et_login_phone", "13700000009");
        app.expect("登录成功", "tv_login");
        app.top(MainActivity.class);
        assertTrue(app.texts().contains("王导游"));
    }
}
