package com.pridatec.tourism.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.mine.SettingActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.http.ApiService;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Logging out, the forced logout when the account logs in elsewhere, and the server's login rules. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    /** A call straight to the server, as another device would make it. */
    private static BaseModel<?> call(String method, String... kv) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        Object o = ApiService.class.getMethod(method, RequestBody.class)
                .invoke(RtRxOkHttp.getApiService(), createRequestBodyUtil.createRequestBody(map));
        return (BaseModel<?>) ((Observable<?>) o).blockingFirst();
    }

    private static String refused(BaseModel<?> reply) {
        assertEquals(0, reply.code);
        return reply.msg;
    }

    private void assertSignedOut() {
        app.top(MainActivity.class);
        assertEquals(1, app.stackSize());
        assertTrue(app.texts().contains("点击登录"));
        assertNull(App.getInstance().getAccount());
        assertNull(SPUtils.getString(app.top(), "account", null));
    }

    @Test
    public void logOutFromSettings() {
        app.signIn("13800000000", "123456");
        app.tap("我的");
        app.tap("tv_setting");
        app.top(SettingActivity.class);
        app.tap("tv_setting_logout");
        assertTrue(app.texts().contains("是否退出当前账号？"));
        app.tap("确定");
        assertEquals("退出登录成功", app.toast());
        assertSignedOut();
    }

    @Test
    public void loginElsewhereEndsThisOne() throws Exception {
        app.signIn("13800000000", "123456");
        String mine = App.getInstance().getToken();
        String md5 = "e10adc3949ba59abbe56e057f20f883e";
        BaseModel<?> elsewhere = call("login", "type", "1", "tel", "13800000000", "password", md5);
        assertEquals(1, elsewhere.code);
        app.tap("我的");
        assertTrue(app.texts().contains("该账号在其他设备登录，您已退出登录"));
        app.tap("确定");
        assertSignedOut();

        assertEquals(RtRxOkHttp.CODE_LOGGED_IN_ELSEWHERE, call("getUserInfo", "token", mine).code);
        String other = new com.google.gson.Gson().toJsonTree(elsewhere.data).getAsJsonObject().get("token").getAsString();
        assertEquals(1, call("getUserInfo", "token", other).code);
        app.tap("点击登录");
        app.tap("tv_login_phone");
        app.type("et_login_phone", "13800000000");
        app.type("et_login_password", "123456");
        app.tap("tv_login");
        assertEquals(RtRxOkHttp.CODE_LOGGED_IN_ELSEWHERE, call("getUserInfo", "token", other).code);
    }

    @Test
    public void loginTypesAndCodeChecks() throws Exception {
        String md5 = "e10adc3949ba59abbe56e057f20f883e";
        assertEquals("参数错误", refused(call("login", "type", "5", "tel", "13800000000", "password", md5)));
        assertEquals("参数错误", refused(call("login", "type", "3")));
        assertEquals("该手机号未注册", refused(call("login", "type", "1", "tel", "13700000000", "password", md5)));
        assertEquals("密码错误", refused(call("login", "type", "1", "tel", "13800000000", "password", "123456")));
        assertEquals(500, call("login", "type", "2", "weixin", "wx-unknown").code);
        assertEquals(1, call("login", "type", "3", "qq", "qq-openid-demo").code);

        call("getCode", "tel", "13800000000", "type", "1");
        String forRegister = Backend.lastCode("13800000000");
        assertEquals("验证码错误或已失效", refused(call("login", "type", "4", "tel", "13800000000", "code", forRegister)));
        call("getCode", "tel", "13800000000", "type", "2");
        String code = Backend.lastCode("13800000000");
        refused(call("login", "type", "4", "tel", "13900000001", "code", code));
        assertEquals(1, call("login", "type", "4", "tel", "13800000000", "code", code).code);
        refused(call("login", "type", "4", "tel", "13800000000", "code", code));

        Field store = Backend.class.getDeclaredField("store");
        store.setAccessible(true);
        ((backend.Store) store.get(null)).content.root.addProperty("sms_ttl_seconds", -1);
        call("getCode", "tel", "13800000000", "type", "2");
        assertEquals("验证码错误或已失效", refused(call("login", "type", "4", "tel", "13800000000", "code", Backend.lastCode("13800000000"))));
    }
}
