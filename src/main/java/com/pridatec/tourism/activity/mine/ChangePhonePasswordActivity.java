/*
 * Serves two flows chosen by the "type" intent extra. "password" shows the old and new password
 * rows and submits a password change, while any other value keeps the phone layout and submits a
 * new phone number. Both flows need an SMS code, which the get-code button requests with only the
 * session token. Every request goes through RtRxOkHttp with this activity as the listener and a
 * tag: 1 for the code request and 2 for either change. httpResponse branches on that tag. isHidden
 * is the only state kept between clicks.
 */
package com.pridatec.tourism.activity.mine;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.CountDown;
import com.pridatec.mclibrary.utils.EmptyUtil;
import com.pridatec.mclibrary.utils.SensiInforUtils;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class ChangePhonePasswordActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.ll_old_password)
    LinearLayout llOldPassword;
    @BindView(R.id.tv_phone_hint)
    TextView tvPhoneHint;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.iv_password_change)
    ImageView ivPasswordChange;
    @BindView(R.id.ll_new_password)
    LinearLayout llNewPassword;
    @BindView(R.id.tv_password_hint)
    TextView tvPasswordHint;
    @BindView(R.id.ll_new_phone)
    LinearLayout llNewPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Compared as "password".equals(type), so a missing extra selects the phone flow without a
     * null error.
     */
    private String type;
    private String phone;

    @Override
    public void initView() {
        //状态栏亮色的模式 设置状态栏深色浅色切换
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_change_phone_password);
        type = getIntent().getStringExtra("type");
        phone = getIntent().getStringExtra("phone");

    }

    @Override
    public void setListener() {
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        // In password mode the phone rows are hidden and the old-password, new-password and hint
        // rows are made visible.
        if ("password".equals(type)) {
            tvName.setText("修改密码");
            tvPhone.setVisibility(View.GONE);
            llNewPhone.setVisibility(View.GONE);
            llOldPassword.setVisibility(View.VISIBLE);
            llNewPassword.setVisibility(View.VISIBLE);
            tvPasswordHint.setVisibility(View.VISIBLE);
            tvSubmit.setText("确认修改");
        } else {
            // In the phone flow, visibility is left as the layout sets it, and only the
            // current-number line is filled from phone through SensiInforUtils.
            tvPhone.setText("当前手机号："+ SensiInforUtils.phone(phone));
        }
        // This runs in both flows, so the phone extra is formatted even on the password screen.
        tvPhoneHint.setText(SensiInforUtils.phone(phone));
    }

    @OnClick({R.id.iv_title_left, R.id.tv_get_code, R.id.iv_password_change, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_get_code:
                sendSMSCode();
                break;
            case R.id.iv_password_change:
                changeHidden();
                break;
            case R.id.tv_submit:
                // The shared submit button is routed by the same type test as setOthers, so its
                // action matches the rows on screen.
                if ("password".equals(type)) {
                    changePassword();
                } else {
                    changePhone();
                }

                break;
        }
    }

    private void changePhone() {
        // The checks run in order and stop at the first empty field, so each tap shows at most one
        // toast.
        if (EmptyUtil.isEmpty(etCode)) {
            toastMsg("请填写短信验证码");
        } else if (EmptyUtil.isEmpty(etPhone)) {
            toastMsg("请填写手机号");
        } else {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("code", Utils.getText(etCode));
            map.put("tel", Utils.getText(etPhone));
            // Tag 2 is shared with changePassword, and httpResponse handles both replies the same
            // way.
            Observable<BaseModel> changePhone = RtRxOkHttp.getApiService().changePhone(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(changePhone, ChangePhonePasswordActivity.this, 2);
        }
    }

    private void sendSMSCode() {
        // The request carries only the token. Nothing typed on screen is sent with it.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        Observable<BaseModel> getCode = RtRxOkHttp.getApiService().getCodeToken(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(getCode, ChangePhonePasswordActivity.this, 1);
    }

    private void changePassword() {
        if (EmptyUtil.isEmpty(etOldPassword)) {
            toastMsg("请填写原密码");
        } else if (EmptyUtil.isEmpty(etCode)) {
            toastMsg("请填写短信验证码");
        } else if (EmptyUtil.isEmpty(etNewPassword)) {
            toastMsg("请填写新密码");
        } else if (Utils.getText(etNewPassword).length() < 6 || Utils.getText(etNewPassword).length() > 16) {
            toastMsg("请填写6-16位密码");
        } else {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            // Both the old and new passwords go through Utils.getMd5 before sending. repassword
            // repeats the new value because the screen has only one new-password field.
            map.put("old_password", Utils.getMd5(Utils.getText(etOldPassword)));
            map.put("password", Utils.getMd5(Utils.getText(etNewPassword)));
            map.put("repassword", Utils.getMd5(Utils.getText(etNewPassword)));
            map.put("code", Utils.getText(etCode));
            Observable<BaseModel> changePassword = RtRxOkHttp.getApiService().changePassword(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(changePassword, ChangePhonePasswordActivity.this, 2);
        }
    }

    /**
     * Starts true, so the first tap on the eye icon reveals the text.
     */
    boolean isHidden = true;

    private void changeHidden() {
        // On the first tap isHidden is true, so HideReturnsTransformationMethod shows the text,
        // the flag becomes false and the icon switches to open. The next tap reverses each of
        // these steps.
        if (isHidden) {
            // 设置EditText文本为可见的
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            // 设置EditText文本为隐藏的
            etNewPassword
                    .setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
        }
        isHidden = !isHidden;
        // 切换后将EditText光标置于末尾
        etNewPassword.postInvalidate();
        CharSequence charSequence = etNewPassword.getText();
        // An EditText normally returns Editable, which is Spannable. The check only guards the
        // cast before the selection is moved to the end.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        // The icon is chosen after the flip, so it matches the new state: close while masked, open
        // while shown.
        ivPasswordChange.setImageResource(isHidden ? R.drawable.close : R.drawable.open);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The loading indicator is cleared for every reply. A failed request, where isSuccess is
        // false, ends here with no message.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    BaseModel getCode = (BaseModel) info;
                    if (getCode.code == 1) {
                        toastMsg("短信验证码发送成功");
                        // The button stays disabled until onFinish, so no second code request can
                        // start while the countdown runs.
                        tvGetCode.setEnabled(false);
                        // CountDown is started with 60 and 1. ongoingCallback writes each reported
                        // time plus "s" onto the button, and onFinish re-enables it with the retry
                        // label.
                        new CountDown(60, 1, new CountDown.CountDownCallback() {
                            @Override
                            public void ongoingCallback(long time) {
                                tvGetCode.setText(time + "s");
                            }

                            @Override
                            public void onFinish() {
                                tvGetCode.setEnabled(true);
                                tvGetCode.setText("重新获取");
                            }
                        }).start();
                    } else {
                        toastMsg(getCode.msg);
                    }
                    break;
                case 2:
                    BaseModel bean = (BaseModel) info;
                    // A code of 1 means success. Any other code shows the server's msg and keeps
                    // the screen open for correction.
                    if (bean.code == 1) {
                        toastMsg("修改成功");
                        finish();
                    } else {
                        toastMsg(bean.msg);
                    }
                    break;
            }

        }
    }
}
