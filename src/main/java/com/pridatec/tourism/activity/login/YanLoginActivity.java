/*
 * Login screen that uses a phone number and an SMS code. The user can go back, open registration,
 * request a code, or log in. Requests run through RtRxOkHttp with this activity as the listener;
 * tag 1 marks the code request and tag 2 marks the login. httpResponse dispatches on that tag,
 * starting a countdown on the code button after a sent code, or storing the Account and routing on
 * the incoming intent action after a successful login.
 */
package com.pridatec.tourism.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.CountDown;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.Account;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

public class YanLoginActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_yan)
    EditText etLoginYan;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_code_get)
    TextView tvCodeGet;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_login_yan);


    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
    }


    @OnClick({R.id.iv_title_left, R.id.tv_register, R.id.tv_login, R.id.tv_code_get})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; unlisted ids are ignored.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_register:
                // Forwards this screen's intent action so RegisterActivity can make the same
                // routing choice after a successful registration.
                startActivity(new Intent(this, RegisterActivity.class).setAction(getIntent().getAction()));
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_code_get:
                sendSMSCode();
                break;
        }
    }

    private void login() {
        // Validation stops at the first failure with a toast: empty phone, phone rejected by
        // Utils.isMobileNO, then empty code. Only after all three pass is the request built.
        if (TextUtils.isEmpty(Utils.getText(etLoginPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etLoginPhone))) {
            toastMsg("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(Utils.getText(etLoginYan))) {
            toastMsg("请输入验证码");
        } else {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("tel", Utils.getText(etLoginPhone));
            // type "4" is sent with the login request, while the code request on this screen sends
            // "2".
            map.put("type", "4");
            map.put("code", Utils.getText(etLoginYan));
            Observable<BaseModel<Account>> observable = RtRxOkHttp.getApiService().login(createRequestBodyUtil.createRequestBody(map));
            // Tag 2 sends the reply to the login branch of httpResponse.
            RtRxOkHttp.getInstance().createRtRx(observable, this, 2);
        }
    }

    private void sendSMSCode() {
        // Only the phone is checked before a code is requested; no other field is required.
        if (TextUtils.isEmpty(Utils.getText(etLoginPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etLoginPhone))) {
            toastMsg("请输入正确的手机号码");
        } else {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("tel", Utils.getText(etLoginPhone));
            map.put("type", "2");
            Observable<BaseModel> observable = RtRxOkHttp.getApiService().getCode(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(observable, this, 1);
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Loading is always dismissed first; a reply with isSuccess false produces no message.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    BaseModel model = (BaseModel) info;
                    // Code 1 is treated as success; any other value shows the server's msg.
                    if (model.code == 1) {
                        toastMsg("短信验证码发送成功");
                        // The button remains disabled until CountDown calls onFinish, which blocks
                        // repeat requests during the count. CountDown is given 60 and 1, and each
                        // ongoingCallback value is shown with an "s" suffix.
                        tvCodeGet.setEnabled(false);
                        new CountDown(60, 1, new CountDown.CountDownCallback() {
                            @Override
                            public void ongoingCallback(long time) {
                                tvCodeGet.setText(time + "s");
                            }

                            @Override
                            public void onFinish() {
                                tvCodeGet.setEnabled(true);
                                tvCodeGet.setText("重新获取");
                            }
                        }).start();
                    }else {
                        toastMsg(model.msg);
                    }
                    break;
                case 2:
                    BaseModel<Account> accountBaseModel = (BaseModel<Account>) info;
                    if (accountBaseModel.code == 1) {
                        toastMsg("登录成功");
                        App.getInstance().setAccount(accountBaseModel.data);
                        // The null check keeps equals from being called on a missing action; a
                        // screen opened without one goes to the else branch.
                        if (getIntent().getAction() != null && getIntent().getAction().equals("com.pridatec.tourism.login")) {
                            // This path posts UserInfoEvent before the screens with the
                            // login action are finished.
                            EventBus.getDefault().post(new UserInfoEvent());
                            AppManager.getAppManager().finishAction("com.pridatec.tourism.login");
                        } else {
                            // Without the login action, finishAllActivity runs before MainActivity
                            // is started.
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(this, MainActivity.class));
                        }
                    }else {
                        toastMsg(accountBaseModel.msg);
                    }
                    break;

            }
        }
    }
}
