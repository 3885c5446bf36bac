/*
 * Ends a session in two ways: through the settings logout, or because the same phone logs in from
 * another device. call sends that second login straight to the server by looking up the ApiService
 * method by name. assertSignedOut checks that both ways leave only MainActivity showing "点击登录". It
 * also checks that App holds no account and nothing is saved under "account".
 */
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out, and the forced logout when the account logs in elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    /** A call straight to the server, as another device would make it. */
    private static BaseModel<?> call(String method, String... kv) throws Exception {
        // kv is read as key, value pairs. For example, "type", "1", "tel", "13800000000" becomes
        // {type=1, tel=13800000000}.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        // Finds the ApiService method with this name that takes one RequestBody, and invokes it on
        // the app's own service. blockingFirst waits for the answer, so the server has taken the
        // login before the test goes on.
        Object o = ApiService.class.getMethod(method, RequestBody.class)
                .invoke(RtRxOkHttp.getApiService(), createRequestBodyUtil.createRequestBody(map));
        return (BaseModel<?>) ((Observable<?>) o).blockingFirst();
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
        // This hash is sent as the password field for the account signed in above.
        String md5 = "e10adc3949ba59abbe56e057f20f883e";
        BaseModel<?> elsewhere = call("login", "type", "1", "tel", "13800000000", "password", md5);
        // The server accepts the other login, with code 1.
        assertEquals(1, elsewhere.code);
        // The app's next request through the mine tab shows the forced-logout notice.
        app.tap("我的");
        assertTrue(app.texts().contains("该账号在其他设备登录，您已退出登录"));
        app.tap("确定");
        assertSignedOut();
    }
}
