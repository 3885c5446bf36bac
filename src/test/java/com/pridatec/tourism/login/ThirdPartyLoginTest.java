/*
 * Covers QQ and WeChat login through to phone binding. bindPhone fills BindPhoneActivity with a
 * phone and the SMS code the backend issued for it. A QQ login on a new number then asks for a
 * password on BindPasswordActivity. A WeChat login on a registered number ends after the code.
 * WeChat is not installed in the test package manager, so its button only toasts, and the test
 * sends WeChat's answer by launching the intent from AppDriver.weChatAnswer. Accounts that get the
 * placement-test prompt dismiss it through later.
 */
package com.pridatec.tourism.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.login.BindPasswordActivity;
import com.pridatec.tourism.activity.login.BindPhoneActivity;
import com.pridatec.tourism.activity.login.GuideActivity;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.activity.measurement.MeasurementPromptActivity;
import com.pridatec.tourism.base.App;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** QQ (through its stand-in) and WeChat (its answer delivered as the WeChat app does) into login and binding. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Saved before any activity launches, as the screens below read it at start.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstLogin", false);
    }

    private void bindPhone(String tel) {
        app.top(BindPhoneActivity.class);
        app.type("et_phone", tel);
        app.expect("短信验证码发送成功", "tv_yan_get");
        app.type("et_yan", Backend.lastCode(tel));
        app.tap("tv_next");
    }

    /** An account without a placement test gets its prompt over the main screen: "later". */
    private void later() {
        app.top(MeasurementPromptActivity.class);
        app.tap("以后再说");
    }

    @Test
    public void qqBindsANewPhoneWithAPasswordThenLogsStraightIn() {
        app.launch(GuideActivity.class);
        app.tap("tv_login_qq");
        // This QQ identity has no bound phone yet, so login leads straight to binding.
        bindPhone("13700000002");
        app.top(BindPasswordActivity.class);
        app.type("et_password", "abc12345");
        app.type("et_password_again", "abc12345");
        app.expect("绑定成功", "tv_next");
        later();
        app.top(MainActivity.class);
        assertEquals(1, app.stackSize());
        assertEquals("13700000002", App.getInstance().getAccount().getTel());

        app.tap("我的");
        app.tap("tv_setting");
        app.tap("tv_setting_logout");
        app.tap("确定");
        // After logout, tapping the QQ button logs straight in. The QQ identity is now bound, so
        // no binding screens appear.
        app.tap("点击登录");
        app.expect("登录成功", "tv_login_qq");
        later();
        app.top(MainActivity.class);
        assertEquals(1, app.stackSize());
        assertTrue(app.texts().contains("学员0002"));
    }

    @Test
    public void weChatAnswerBindsAnExistingPhone() {
        app.launch(GuideActivity.class);
        // No WeChat package is installed, so the button only shows a toast.
        app.expect("您还未安装微信客户端", "tv_login_wechat");
        // A cancelled answer gives a toast and leaves LoginSelectActivity on top.
        app.launch(AppDriver.weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("用户取消授权", app.toast());
        app.top(LoginSelectActivity.class);
        // An accepted answer with an auth code leads to binding. 13900000001 is already
        // registered, so no password step follows.
        app.launch(AppDriver.weChatAnswer(BaseResp.ErrCode.ERR_OK, "wx-auth-1"));
        bindPhone("13900000001");
        assertEquals("绑定成功", app.toast());
        later();
        app.top(MainActivity.class);
        assertEquals(1, app.stackSize());
        assertEquals("13900000001", App.getInstance().getAccount().getTel());
    }
}
