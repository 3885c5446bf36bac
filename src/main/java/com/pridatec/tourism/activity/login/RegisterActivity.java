/*
 * Registration screen where the user enters a phone number, a password and an SMS code, toggles
 * password visibility, and either requests the code or submits the form. Both requests go through
 * RtRxOkHttp with this activity as the listener. Tag 1 marks the code request and tag 2 marks
 * registration, and httpResponse branches on that tag. A successful registration stores the
 * returned Account in App and then routes on the action this screen was started with.
 */
package com.pridatec.tourism.activity.login;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

public class RegisterActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.et_reg_phone)
    EditText etRegPhone;
    @BindView(R.id.et_reg_password)
    EditText etRegPassword;
    @BindView(R.id.et_password_change)
    ImageView etPasswordChange;
    @BindView(R.id.et_reg_yan)
    EditText etRegYan;
    @BindView(R.id.tv_reg_get)
    TextView tvRegGet;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @Override   
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_login_register);


    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_reg_get, R.id.tv_register,R.id.et_password_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_password_change:
                changeHidden();
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_reg_get:
                sendSMSCode();
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }

    /**
     * Starts true, matching the masked state. Only changeHidden reads and flips it, so it must
     * stay in step with the transformation method currently applied.
     */
    boolean isHidden = true;

    /**
     * 点击以后，改变密码框的显示隐藏模式
     */
    private void changeHidden() {
        // Trace: on the first click isHidden is true, so the password is shown as plain text,
        // isHidden becomes false and the icon becomes open. The next click restores masking and
        // the close icon.
        if(isHidden) {
            // 设置文本为可见
            etRegPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 设置文本为隐藏
            etRegPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        isHidden = !isHidden;
        etRegPassword.postInvalidate();
        // 切换后，光标显示在最末尾
        CharSequence charSequence = etRegPassword.getText();
        // EditText.getText returns an Editable, which is Spannable, so this branch is normally
        // taken; the check only guards the cast.
        if(charSequence instanceof Spannable) {
            Spannable spanText = (Spannable)charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }

        // The icon is picked from the flag after it has been flipped, so it shows the new state.
        etPasswordChange.setImageResource(isHidden?R.drawable.close:R.drawable.open);
    }

    private void register() {
        // Checks run in order and stop at the first failure with one toast: empty phone, phone
        // rejected by Utils.isMobileNO, empty password, password length outside 6 to 16, then
        // empty code. For example, a 5-character password stops here, while lengths 6 and 16 both
        // pass.
        if (TextUtils.isEmpty(Utils.getText(etRegPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etRegPhone))) {
            toastMsg("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(Utils.getText(etRegPassword))) {
            toastMsg("请填写您的密码");
        } else if (Utils.getText(etRegPassword).length()<6||Utils.getText(etRegPassword).length()>16) {
            toastMsg("请填写6-16位密码");
        }else if (TextUtils.isEmpty(Utils.getText(etRegYan))) {
            toastMsg("请填写短信验证码");
        } else {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("tel", Utils.getText(etRegPhone));
            // The password is sent as the value Utils.getMd5 returns, not as the typed text.
            map.put("password",Utils.getMd5(Utils.getText(etRegPassword)));
            map.put("code",Utils.getText(etRegYan));
            Observable<BaseModel<Account>> observable = RtRxOkHttp.getApiService().register(createRequestBodyUtil.createRequestBody(map));
            // Tag 2 routes the reply to the registration branch of httpResponse.
            RtRxOkHttp.getInstance().createRtRx(observable, this, 2);
        }
    }

    /**
     * The phone must pass and the password must be 6 to 16 characters long. An empty password has
     * length 0 and fails that check, so no code can be requested before the password has a valid
     * length.
     */
    private void sendSMSCode() {
        if (TextUtils.isEmpty(Utils.getText(etRegPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etRegPhone))) {
            toastMsg("请输入正确的手机号码");
        } else if (Utils.getText(etRegPassword).length()<6||Utils.getText(etRegPassword).length()>16) {
            toastMsg("请填写6-16位密码");
        } else {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("tel", Utils.getText(etRegPhone));
            map.put("type", "1");
            Observable<BaseModel> observable = RtRxOkHttp.getApiService().getCode(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(observable, this, 1);
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Loading is dismissed for every reply; when isSuccess is false nothing else happens and
        // no toast is shown.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    BaseModel model = (BaseModel) info;
                    // Only code 1 counts as success; any other code shows the server's msg.
                    if (model.code == 1) {
                        toastMsg("短信验证码发送成功");
                        // The button stays disabled until CountDown's onFinish re-enables it and
                        // relabels it, so no second code request can be made mid-count.
                        tvRegGet.setEnabled(false);
                        new CountDown(60, 1, new CountDown.CountDownCallback() {
                            @Override
                            public void ongoingCallback(long time) {
                                tvRegGet.setText(time + "s");
                            }

                            @Override
                            public void onFinish() {
                                tvRegGet.setEnabled(true);
                                tvRegGet.setText("重新获取");
                            }
                        }).start();
                    }else {
                        toastMsg(model.msg);
                    }
                    break;
                case 2:
                    BaseModel<Account> accountBaseModel = (BaseModel<Account>) info;
                    if (accountBaseModel.code == 1) {
                        toastMsg("注册成功");
                        App.getInstance().setAccount(accountBaseModel.data);
                        // The null check comes first, so a screen started without an action takes
                        // the else branch instead of failing on equals.
                        if (getIntent().getAction() != null && getIntent().getAction().equals("com.pridatec.tourism.login")) {
                            // With the login action, a UserInfoEvent is posted and then AppManager
                            // finishes the screens for that action. Otherwise finishAllActivity is
                            // called and MainActivity is started.
                            EventBus.getDefault().post(new UserInfoEvent());
                            AppManager.getAppManager().finishAction("com.pridatec.tourism.login");
                        } else {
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
