/*
 * Shows the signed-in user's phone, email and linked QQ and WeChat nicknames, and lets the user
 * bind either social account. A QQ tap logs in through the Tencent SDK. Listener stores the token
 * and openid, fetches the nickname, and passes a LoginCallBack to onEvent. A WeChat tap sends an
 * auth request, and the activity also receives LoginCallBack events from EventBus between initView
 * and onDestroy. onEvent either shows a failure message or calls otherBind to post the bind
 * request, and httpResponse then updates the user and redraws the labels.
 */
package com.pridatec.tourism.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.LoginCallBack;
import com.pridatec.tourism.bean.UserInfo;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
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

public class AccountSettingActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_qq)
    TextView tvQq;

    private IWXAPI api;
    Tencent mTencent = null;
    Listener listener;
    LoginCallBack callBack;
    private UserInfo userInfo;
    /**
     * type and nick keep the last bind attempt, so httpResponse knows which nickname to set. The
     * start value -1 matches neither 2 nor 3.
     */
    private int type = -1;
    private String nick = "";

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_account_setting);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", AccountSettingActivity.this);
        listener = new Listener();
        // The app has to be registered with WeChat before WeChatLogin calls sendReq.
        api.registerApp("YOUR_WECHAT_APP_ID");
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("账户设置");
        setData();
    }

    /**
     * Only non-empty values replace a label's text and turn it blue. Empty values leave whatever
     * text the label already shows, and nothing happens when there is no signed-in user.
     */
    private void setData() {
        userInfo = App.getInstance().getUserInfo();
        if (userInfo != null) {
            tvPhone.setText(userInfo.getAccount());
            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                tvEmail.setTextColor(getResources().getColor(R.color.blue_66b5fa));
                tvEmail.setText(userInfo.getEmail());
            }
            if (!TextUtils.isEmpty(userInfo.getQqnick())) {
                tvQq.setTextColor(getResources().getColor(R.color.blue_66b5fa));
                tvQq.setText(userInfo.getQqnick());
            }
            if (!TextUtils.isEmpty(userInfo.getWeixinnick())) {
                tvWeixin.setTextColor(getResources().getColor(R.color.blue_66b5fa));
                tvWeixin.setText(userInfo.getWeixinnick());
            }
        }
    }

    /**
     * tv_email has no action. Password and phone both open ChangePhonePasswordActivity and differ
     * only in the "type" extra and the number passed: tel for the password and account for the
     * phone.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_password, R.id.tv_phone, R.id.tv_qq, R.id.tv_weixin, R.id.tv_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_password:
                if (userInfo != null) {
                    startActivity(new Intent(this, ChangePhonePasswordActivity.class).putExtra("type", "password").putExtra("phone", userInfo.getTel()));
                }
                break;
            case R.id.tv_email:
                break;
            case R.id.tv_phone:
                if (userInfo != null) {
                    startActivity(new Intent(this, ChangePhonePasswordActivity.class).putExtra("type", "phone").putExtra("phone", userInfo.getAccount()));
                }
                break;
            case R.id.tv_qq:
                QQLogin();
                break;
            case R.id.tv_weixin:
                WeChatLogin();
                break;
        }
    }

    /**
     * The loading indicator shown here is dismissed in each of Listener's callbacks.
     */
    private void QQLogin() {
        showLoading();
        mTencent.login(AccountSettingActivity.this, "all", listener);
    }

    private void WeChatLogin() {
        // The auth request is only sent when the WeChat client is installed; otherwise only the
        // toast is shown.
        if (!api.isWXAppInstalled()) {
            toastMsg("您还未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "mc_wx_login";
            api.sendReq(req);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hands the QQ login result to the Tencent SDK, which is what triggers listener's onComplete,
     * onError or onCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    /**
     * onComplete reads access_token, expires_in and openid from the response before the profile
     * can be fetched. If a key is missing, a JSONException is caught and logged and no bind
     * follows. Errors and cancels build a LoginCallBack with type 3 and status 2, so onEvent only
     * shows their message.
     */
    private class Listener implements IUiListener {//qq授权登录回调
        @Override
        public void onComplete(Object o) {
            dismissLoading();
            Log.d("qyh", "baseResp received");
            JSONObject jsonObject = (JSONObject) o;
            try {
                mTencent.setAccessToken(jsonObject.getString("access_token"), jsonObject.getString("expires_in"));
                mTencent.setOpenId(jsonObject.getString("openid"));
                //授权成功后获取用户信息
                getQQInfo();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            dismissLoading();
            onEvent(new LoginCallBack("", 3, 2, "授权失败，请重新尝试", null));
        }

        @Override
        public void onCancel() {
            dismissLoading();
            onEvent(new LoginCallBack("", 3, 2, "用户取消授权", null));
        }
    }

    /**
     * Uses the token and openid set in onComplete. On success it passes type 3, status 0, the
     * openid and the nickname to onEvent. On failure it only logs, and the loading indicator has
     * already been dismissed.
     */
    private void getQQInfo() {
        com.tencent.connect.UserInfo qqInfo = new com.tencent.connect.UserInfo(AccountSettingActivity.this, mTencent.getQQToken());
        qqInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                try {
                    onEvent(new LoginCallBack(mTencent.getOpenId(), 3, 0, "授权成功", jsonObject.getString("nickname")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Log.e("qyh", "qq用户资料获取失败:error");
            }

            @Override
            public void onCancel() {
                Log.e("qyh", "qq用户资料获取失败cancel");
            }
        });
    }

    /**
     * Called directly by the QQ callbacks and also by EventBus on the main thread. Status 2 means
     * failure and only shows callBack.msg; any other status binds using the callback's type, id
     * and nickname.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LoginCallBack callBack) {
        this.callBack = callBack;
        if (callBack.status == 2) {
            toastMsg(callBack.msg);
        } else {
            //授权成功，绑定第三方账号
            otherBind(callBack.type, callBack.id, callBack.nickname);
        }
    }

    /**
     * Sends token, type, nick and unique_id in the request body under tag 1. For example, a QQ
     * bind sends type "3" and the openid as unique_id.
     */
    private void otherBind(int type, String id, String nick) {
        this.type = type;
        this.nick = nick;
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("type", "" + type);
        map.put("nick", nick);
        map.put("unique_id", id);
        Observable<BaseModel> observable = RtRxOkHttp.getApiService().bind(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, AccountSettingActivity.this, 1);
    }

    /**
     * Code 1 means the account is bound. The activity posts UserInfoEvent, sets the nickname for
     * the stored type (2 sets the WeChat nickname, 3 the QQ one) on the user object from App, and
     * redraws through setData. Any other code shows the server message. When isSuccess is false,
     * only the loading indicator is dismissed.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (isSuccess) {
            BaseModel model = (BaseModel) info;
            if (model != null && model.code == 1) {
                EventBus.getDefault().post(new UserInfoEvent());
                userInfo = App.getInstance().getUserInfo();
                if (type == 2) {
                    userInfo.setWeixinnick(nick);
                }
                if (type == 3) {
                    userInfo.setQqnick(nick);
                }
                setData();
            } else if (model != null) {
                toastMsg(model.msg);
            }
        }
    }
}
