/*
 * Lets the user reset a forgotten password with a phone number and an SMS code. The get-code
 * button and the complete button each check the typed input, show a loading indicator and send a
 * request through RtRxOkHttp with this activity as listener. The SMS request is tagged 1 and the
 * reset request is tagged 2, and httpResponse branches on that tag. Two eye icons switch the
 * password and its confirmation between masked and plain text, each with its own flag. After a
 * code is sent, a CountDown keeps the get-code button disabled and writes the remaining time into
 * it.
 */
package com.pridatec.tourism.activity.login;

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

import com.pridatec.mclibrary.utils.CountDown;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.Account;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class PasswordChangeActivity extends BaseActivity implements HttpRxListener {

    /**
     * Package-private so the binder in the same package can assign and clear these fields; they
     * hold null outside the bound period.
     */
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yan)
    EditText etYan;
    @BindView(R.id.tv_yan_get)
    TextView tvYanGet;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_change)
    ImageView ivPasswordChange;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.iv_password_again_change)
    ImageView ivPasswordAgainChange;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * True while etPassword masks its text; changeHidden reads it to choose the new mode and the
     * eye icon, then flips it.
     */
    boolean isHidden = true;

    /**
     * Plays the same role for etPasswordAgain, read and flipped only by changeAgainHidden.
     */
    Boolean isAgainHidden = true;

    @Override
    public void initView() {
        // The status bar is styled before the layout is inflated; nothing here looks up a view,
        // since the fields are bound separately.
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_password_change);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        // Reads ivTitleLeft, so this needs the views already bound.
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
    }


    /**
     * The id list must match the five views the binder attaches listeners to; a click from any
     * other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_title_left, R.id.iv_password_again_change, R.id.iv_password_change, R.id.tv_yan_get, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_yan_get:
                sendSMSCode();
                break;
            case R.id.iv_password_change:
                changeHidden();
                break;
            case R.id.tv_complete:
                find();
                break;
            case R.id.iv_password_again_change:
                changeAgainHidden();
                break;
        }
    }

    private void sendSMSCode() {


        // The checks stop at the first failure: an empty phone number is rejected first, then a
        // number that Utils.isMobileNO refuses, and only a number that passes both reaches the
        // network.
        if (TextUtils.isEmpty(Utils.getText(etPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etPhone))) {
            toastMsg("请输入正确的手机号码");
        } else {
            showLoading();
            // The body carries the number under tel and a fixed type value.
            HashMap map = new HashMap<>();
            map.put("tel", Utils.getText(etPhone));
            map.put("type", "1");
            Observable<BaseModel> observable = RtRxOkHttp.getApiService().getCode(createRequestBodyUtil.createRequestBody(map));

            // Tag 1 routes the reply to the send-code branch of httpResponse.
            RtRxOkHttp.getInstance().createRtRx(observable, this, 1);
        }
    }

    private void find() {

        // The checks stop at the first failure, in this order: empty phone, bad phone format,
        // empty code, empty password, length outside 6 to 16, then a confirmation that does not
        // match. For example, a 5-character password gets the length message even when the
        // confirmation also differs.
        if (TextUtils.isEmpty(Utils.getText(etPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etPhone))) {
            toastMsg("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(Utils.getText(etYan))) {
            toastMsg("请填写短信验证码");
        } else if (TextUtils.isEmpty(Utils.getText(etPassword))) {
            toastMsg("请填写您的密码");
        } else if (Utils.getText(etPassword).length() < 6 || Utils.getText(etPassword).length() > 16) {
            toastMsg("请填写6-16位密码");
        } else {
            if (!Utils.getText(etPassword).equals(Utils.getText(etPasswordAgain))) {
                toastMsg("两次密码填写不一致，请检查后重新录入");
            } else {
                showLoading();
                HashMap map = new HashMap<>();
                map.put("tel", Utils.getText(etPhone));
                // The password is sent as the result of Utils.getMd5 on the typed text, not as the
                // text itself.
                map.put("password", Utils.getMd5(Utils.getText(etPassword)));
                map.put("code", Utils.getText(etYan));
                Observable<BaseModel<Account>> observable = RtRxOkHttp.getApiService().findPassword(createRequestBodyUtil.createRequestBody(map));

                // Tag 2 routes the reply to the reset branch of httpResponse.
                RtRxOkHttp.getInstance().createRtRx(observable, this, 2);
            }
        }

    }

    private void changeHidden() {
        // isHidden true means the text is masked now, so the branch switches to plain text; false
        // switches back to masking.
        if (isHidden) {
            //设置EditText文本为可见的
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //设置EditText文本为隐藏的
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        isHidden = !isHidden;
        // The view is redrawn so the new transformation shows at once.
        etPassword.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = etPassword.getText();
        // The instanceof test guards the cast, so the cursor is moved only when the text supports
        // a selection.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }

        // The flag has already been flipped, so a masked field shows the close icon and a plain
        // one shows the open icon.
        ivPasswordChange.setImageResource(isHidden ? R.drawable.close : R.drawable.open);
    }


    /**
     * Does the same as changeHidden for the confirmation field with its own flag, so the two
     * fields toggle independently.
     */
    private void changeAgainHidden() {
        if (isAgainHidden) {
            //设置EditText文本为可见的
            etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //设置EditText文本为隐藏的
            etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        isAgainHidden = !isAgainHidden;
        etPasswordAgain.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = etPasswordAgain.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }

        ivPasswordAgainChange.setImageResource(isAgainHidden ? R.drawable.close : R.drawable.open);
    }


    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The loading indicator is dismissed for every reply; when isSuccess is false nothing else
        // happens here.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    //发送验证码
                    BaseModel model = (BaseModel) info;
                    // A code of 1 counts as success, and any other code shows the msg sent back by
                    // the server.
                    if (model.code == 1) {
                        toastMsg("短信验证码发送成功");
                        // The button stays disabled until onFinish re-enables it, so no new code
                        // can be requested while the countdown runs.
                        tvYanGet.setEnabled(false);
                        new CountDown(60, 1, new CountDown.CountDownCallback() {
                            @Override
                            public void ongoingCallback(long timeLeft) {
                                // Each tick shows the remaining time followed by "s" on the
                                // button.
                                tvYanGet.setText(timeLeft + "s");
                            }

                            @Override
                            public void onFinish() {

                                tvYanGet.setEnabled(true);
                                // The label changes to a retry prompt once the countdown ends.
                                tvYanGet.setText("重新获取");
                            }
                        }).start();

                    } else {
                        toastMsg(model.msg);
                    }
                    break;
                case 2:
                    //重置密码
                    BaseModel<Account> accountBaseModel = (BaseModel) info;
                    if (accountBaseModel.code == 1) {
                        toastMsg("密码重置成功，请重新登录");
                        // finish closes this screen after a successful reset.
                        finish();
                    } else {
                        toastMsg(accountBaseModel.msg);
                    }
                    break;
            }
        }
    }


}
