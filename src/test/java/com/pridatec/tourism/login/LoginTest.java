/*
 * Drives phone sign-in under Robolectric against the test backend: password login with its field
 * checks, SMS-code login with its 60-second resend countdown, registration, password reset, and
 * login started from a prompt. setUp stores isFirstLogin as false before any screen starts. The
 * login tests reach PhoneLoginActivity from GuideActivity, the SMS tests type the code
 * Backend.lastCode gives for the phone, and accounts that get the placement-test prompt dismiss it
 * through later. The tests assert that each successful login leaves only MainActivity in the
 * stack, with App holding the account.
 */
package com.pridatec.tourism.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.login.GuideActivity;
import com.pridatec.tourism.activity.login.PasswordChangeActivity;
import com.pridatec.tourism.activity.login.PhoneLoginActivity;
import com.pridatec.tourism.activity.login.RegisterActivity;
import com.pridatec.tourism.activity.login.YanLoginActivity;
import com.pridatec.tourism.activity.measurement.MeasurementPromptActivity;
import com.pridatec.tourism.base.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Signing in by phone: password, SMS code, register, reset; the chooser skipped; back to the asking screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // This must be saved before any activity launches, so every launch below reads it.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstLogin", false);
    }

    private void toPhoneLogin() {
        app.launch(GuideActivity.class);
        app.tap("tv_login_phone");
        app.top(PhoneLoginActivity.class);
    }

    /** An account without a placement test gets its prompt over the main screen: "later". */
    private void later() {
        app.top(MeasurementPromptActivity.class);
        app.tap("以后再说");
    }

    @Test
    public void signedInStartSkipsTheChooser() {
        app.signIn("13800000000", "123456");
        // The saved account holds the phone number, so launching GuideActivity again goes straight
        // to MainActivity.
        assertTrue(SPUtils.getString(app.top(), "account", "").contains("13800000000"));
        app.launch(GuideActivity.class);
        app.top(MainActivity.class);
    }

    @Test
    public void phoneAndPassword() {
        toPhoneLogin();
        app.expect("请输入手机号", "tv_login");
        // Seven digits pass the empty check but fail the phone-format check.
        app.type("et_login_phone", "1380000");
        app.expect("请输入正确的手机号码", "tv_login");
        app.type("et_login_phone", "13800000000");
        app.expect("请填写您的密码", "tv_login");
        app.type("et_login_password", "654321");
        // A wrong password only gives a toast, and the user stays on PhoneLoginActivity.
        app.expect("密码错误", "tv_login");
        app.top(PhoneLoginActivity.class);
        app.type("et_login_password", "123456");
        app.expect("登录成功", "tv_login");
        app.top(MainActivity.class);
        // The login screens are gone, and MainActivity is the only activity left.
        assertEquals(1, app.stackSize());
        assertEquals("13800000000", App.getInstance().getAccount().getTel());
    }

    @Test
    public void smsCodeWithCountdown() {
        toPhoneLogin();
        app.tap("tv_login_yan");
        app.top(YanLoginActivity.class);
        app.type("et_login_phone", "13700000009");
        // An unregistered number is refused before any code is sent.
        app.expect("该手机号未注册", "tv_code_get");
        app.type("et_login_phone", "13900000001");
        app.expect("短信验证码发送成功", "tv_code_get");
        TextView get = (TextView) app.find("tv_code_get");
        // The button counts down from 60s and cannot be tapped until it reaches the end.
        assertEquals("60s", get.getText().toString());
        assertFalse(get.isEnabled());
        String first = Backend.lastCode("13900000001");
        // After 60 seconds have passed, the button reads "重新获取" and works again.
        app.waitFor(60000);
        assertEquals("重新获取", get.getText().toString());
        assertTrue(get.isEnabled());
        app.expect("短信验证码发送成功", "tv_code_get");
        String code = Backend.lastCode("13900000001");
        // If the resend issued a new code, the first code must now be refused. When both codes are
        // equal there is nothing to tell apart, so this step is skipped.
        if (!first.equals(code)) {
            app.type("et_login_yan", first);
            app.expect("验证码错误或已失效", "tv_login");
        }
        app.type("et_login_yan", code);
        app.expect("登录成功", "tv_login");
        later();
        app.top(MainActivity.class);
        assertEquals("13900000001", App.getInstance().getAccount().getTel());
    }

    @Test
    public void registerANewPhoneFromAPrompt() {
        app.launch(GuideActivity.class);
        app.tap("随便看看");
        app.tap("我的");
        app.tap("点击登录");
        app.tap("tv_login_phone");
        app.tap("tv_register");
        app.top(RegisterActivity.class);
        app.type("et_reg_phone", "13800000000");
        app.type("et_reg_password", "123");
        // A three-character password fails the 6-16 rule before any code is asked for.
        app.expect("请填写6-16位密码", "tv_reg_get");
        app.type("et_reg_password", "abc12345");
        app.type("et_reg_yan", "123456");
        // 13800000000 already exists, so registration is refused even with a code typed.
        app.expect("该手机号已注册", "tv_register");
        app.type("et_reg_phone", "13700000001");
        app.expect("短信验证码发送成功", "tv_reg_get");
        app.type("et_reg_yan", Backend.lastCode("13700000001"));
        app.expect("注册成功", "tv_register");
        later();
        app.top(MainActivity.class);
        assertEquals(1, app.stackSize());
        assertEquals("13700000001", App.getInstance().getAccount().getTel());
        // The mine tab shows the new account as 学员0001.
        assertTrue(app.texts().contains("学员0001"));
    }

    @Test
    public void resetAForgottenPassword() {
        toPhoneLogin();
        app.tap("tv_password_forget");
        app.top(PasswordChangeActivity.class);
        app.type("et_phone", "13900000002");
        app.expect("短信验证码发送成功", "tv_yan_get");
        app.type("et_yan", Backend.lastCode("13900000002"));
        app.type("et_password", "newpass1");
        app.type("et_password_again", "newpass2");
        // A confirmation that differs from the new password is refused before submitting.
        app.expect("两次密码填写不一致，请检查后重新录入", "tv_complete");
        app.type("et_password_again", "newpass1");
        app.expect("密码重置成功，请重新登录", "tv_complete");
        // After a reset the app returns to PhoneLoginActivity, and the old password 123456 no
        // longer works.
        app.top(PhoneLoginActivity.class);
        app.type("et_login_phone", "13900000002");
        app.type("et_login_password", "123456");
        app.expect("密码错误", "tv_login");
        app.type("et_login_password", "newpass1");
        app.expect("登录成功", "tv_login");
        later();
        app.top(MainActivity.class);
    }

    @Test
    public void loginFromAPromptReturnsToTheAskingScreen() {
        app.launch(GuideActivity.class);
        app.tap("随便看看");
        MainActivity main = app.top(MainActivity.class);
        app.tap("我的");
        app.tap("点击登录");
        app.tap("tv_login_phone");
        app.type("et_login_phone", "13800000000");
        app.type("et_login_password", "123456");
        app.expect("登录成功", "tv_login");
        // The same MainActivity instance that asked for login is on top again, alone in the stack.
        // It shows the signed-in name, and App holds a token.
        assertEquals(main, app.top());
        assertEquals(1, app.stackSize());
        assertTrue(app.texts().contains("王导游"));
        assertNotEquals(null, App.getInstance().getToken());
    }
}
