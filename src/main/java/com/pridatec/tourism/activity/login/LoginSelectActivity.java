/*
 * Login chooser screen offering WeChat, phone, QQ or tourist entry. For QQ, QQLogin starts SDK
 * authorization. Listener stores the token and openid in mTencent, then getQQInfo fetches the
 * nickname and builds a LoginCallBack. Callbacks from the QQ flow, or any LoginCallBack posted on
 * EventBus, reach onEvent. onEvent keeps the callback and calls otherLogin, which posts it to the
 * login API; httpResponse then either opens phone binding using the kept callback or saves the
 * account and leaves. An intent action of "com.pridatec.tourism.login" makes each exit close the
 * tracked login screens instead of starting MainActivity.
 */
package com.pridatec.tourism.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.Account;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.LoginCallBack;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSelectActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.tv_login_wechat)
    TextView tvLoginWechat;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.tv_login_qq)
    TextView tvLoginQq;
    @BindView(R.id.tv_login_tourist)
    TextView tvLoginTourist;
    /**
     * The last callback seen by onEvent. httpResponse reads its id, nickname and type, and onEvent
     * sets it before calling otherLogin.
     */
    LoginCallBack callBack;

    private IWXAPI api;

    /**
     * Created in initView. Listener writes the token and openid into it, and getQQInfo reads them
     * back.
     */
    Tencent mTencent = null;
    Listener listener;
    final String APP_WEIXIN_ID = "YOUR_WECHAT_APP_ID";
    @Override
    public void initView() {
        setContentView(R.layout.activity_login_select);
        StatusbarUtil.setBgTransparent(this);

        // The WeChat API is created and registered here, before any click can call WeChatLogin.
        api = WXAPIFactory.createWXAPI(this, APP_WEIXIN_ID, false);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        listener = new Listener();
        // 将该app注册到微信
        api.registerApp(APP_WEIXIN_ID);
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setOthers() {
    }


    /**
     * Receives the QQ authorization result. Results come both from mTencent.login and from
     * onActivityResult forwarding.
     */
    private class Listener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            dismissLoading();
            Log.d("qyh", "baseResp:" + JsonPraise.objToJson(o));

            // A missing key makes getString throw; the exception is only printed, so no callback
            // is raised and the login stops silently.
            JSONObject data = (JSONObject) o;
            try {
                mTencent.setAccessToken(data.getString("access_token"), data.getString("expires_in"));
                mTencent.setOpenId(data.getString("openid"));
                getQQInfo();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            dismissLoading();
            // Status 2 marks a failure, so onEvent only shows the message. Type 3 is the QQ type,
            // since otherLogin sends the id under "qq" for any type other than 2.
            LoginCallBack callBack = new LoginCallBack("", 3, 2, "授权失败，请重新尝试", null);
            onEvent(callBack);
        }

        @Override
        public void onCancel() {
            dismissLoading();
            LoginCallBack callBack = new LoginCallBack("", 3, 2, "用户取消授权", null);
            onEvent(callBack);
        }
    }


    @OnClick({R.id.tv_login_wechat, R.id.tv_login_phone, R.id.tv_login_qq, R.id.tv_login_tourist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_wechat:
                WeChatLogin();
                break;
            case R.id.tv_login_phone:
                // This activity's intent action is passed on, so the phone login screen gets the
                // same "com.pridatec.tourism.login" signal.
                startActivity(new Intent(this, PhoneLoginActivity.class).setAction(getIntent().getAction()));
                break;
            case R.id.tv_login_qq:
                QQLogin();
                break;
            case R.id.tv_login_tourist:
                // A null action and any other action both start MainActivity. With the login
                // action, finishing alone returns to the screen that asked for login.
                if (getIntent().getAction() == null || !getIntent().getAction().equals("com.pridatec.tourism.login")) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
        }
    }

    private void QQLogin() {
        showLoading();
        mTencent.login(this, "all", listener);
    }

    private void WeChatLogin() {
        // Nothing here receives the WeChat reply; a LoginCallBack posted on EventBus reaches
        // onEvent instead.
        if (!api.isWXAppInstalled()) {
            toastMsg("您还未安装微信客户端");
        } else {
            //发起请求获取授权
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat echoes the state back in its response, so the reply can be matched to this
            // request.
            req.state = "mc_wx_login";
            api.sendReq(req);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果已经登录过了就直接跳转至首页
        if (!TextUtils.isEmpty(App.getInstance().getToken())) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * MainThread delivery keeps the toast and loading calls on the UI thread. The QQ listeners
     * also call this method directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LoginCallBack callBack) {
        this.callBack = callBack;
        // Only status 2 is treated as failure; every other status, such as 0 from getQQInfo, goes
        // on to the server login.
        if (callBack.status == 2) {
            toastMsg(callBack.msg);
        } else {
            otherLogin(callBack.type, callBack.id, callBack.nickname);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the SDK login screen's result to the QQ SDK, which then calls listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
    private void otherLogin(int type, String id, String nick) {
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type + "");
        // Example: type 3 with id "abc" sends type=3 and qq=abc, while type 2 would send
        // weixin=abc.
        hashMap.put(type == 2 ? "weixin" : "qq", id);
        hashMap.put("nick", nick);
        Observable<BaseModel<Account>> login = RtRxOkHttp.getApiService().login(createRequestBodyUtil.createRequestBody(hashMap));
        // Tag 1 identifies this request, but httpResponse does not check the tag.
        RtRxOkHttp.getInstance().createRtRx(login, this, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (isSuccess) {
            BaseModel<Account> account = (BaseModel<Account>) info;
            // Code 500 opens phone binding with the kept callback's fields and code 1 logs in. A
            // failed request or any other code only dismisses the loading view.
            if (account != null && account.code == 500) {
                startActivity(new Intent(this, BindPhoneActivity.class).setAction(getIntent().getAction())
                        .putExtra("id", callBack.id).putExtra("nick", callBack.nickname).putExtra("type", callBack.type + ""));

            } else if (account != null && account.code == 1) {
                toastMsg("登录成功");
                App.getInstance().setAccount(account.data);
                // With the login action, a UserInfoEvent is posted and the activities tracked
                // under that action are finished. Otherwise the whole stack is cleared and
                // MainActivity starts fresh.
                if (getIntent().getAction() != null && getIntent().getAction().equals("com.pridatec.tourism.login")) {
                    EventBus.getDefault().post(new UserInfoEvent());
                    AppManager.getAppManager().finishAction("com.pridatec.tourism.login");
                } else {
                    AppManager.getAppManager().finishAllActivity();
                    startActivity(new Intent(this, MainActivity.class));
                }

            }
        }
    }


    /**
     * 获取qq用户资料
     */
    private void getQQInfo() {
        // The token set in Listener.onComplete must already be in mTencent, which holds because
        // this method is called only from there.
        UserInfo info = new UserInfo(this, mTencent.getQQToken());
        info.getUserInfo(new IUiListener() {
            public void onComplete(Object o) {
                JSONObject object = (JSONObject) o;
                try {
                    // Status 0 with type 3 and the openid makes onEvent go on to otherLogin as a
                    // QQ login.
                    LoginCallBack callBack = new LoginCallBack(mTencent.getOpenId(), 3, 0, "授权成功", object.getString("nickname"));
                    onEvent(callBack);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // These failures are only logged; loading was already dismissed, so the user gets no
            // message.
            public void onError(UiError error) {
                Log.e("qyh", "qq用户资料获取失败:error");
            }

            public void onCancel() {
                Log.e("qyh", "qq用户资料获取失败cancel");
            }
        });
    }

}
