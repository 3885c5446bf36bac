/*
 * Logs a user in with a phone number and a password. The login button checks both fields and sends
 * a login request tagged 2 with the password passed through Utils.getMd5. On success httpResponse
 * stores the returned Account in App. What follows depends on the action this activity was started
 * with: for the login action it posts a UserInfoEvent and calls AppManager.finishAction with that
 * action; otherwise it finishes every activity and opens MainActivity. The register,
 * forgot-password and code-login links pass the same action on to the screens they open.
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

public class PhoneLoginActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_password_change)
    ImageView etPasswordChange;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_password_forget)
    TextView tvPasswordForget;
    @BindView(R.id.tv_login_yan)
    TextView tvLoginYan;

    /**
     * True while etLoginPassword masks its text; changeHidden flips it and picks the eye icon from
     * it.
     */
    boolean isHidden = true;


    @Override
    public void initView() {
        // The status bar is styled before the layout is inflated.
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_login_phone);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
    }


    /**
     * The ids must match the six views the binder attaches listeners to; any other id falls
     * through the switch.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_register, R.id.et_password_change, R.id.tv_login, R.id.tv_password_forget, R.id.tv_login_yan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_register:

                // Forwarding the current action lets the opened screen tell whether it was reached
                // from the login-action flow.
                startActivity(new Intent(this,RegisterActivity.class).setAction(getIntent().getAction()));
                break;
            case R.id.et_password_change:
                changeHidden();
                break;
            case R.id.tv_login:
                loginPhone();
                break;
            case R.id.tv_password_forget:
                startActivity(new Intent(this,PasswordChangeActivity.class).setAction(getIntent().getAction()));
                break;
            case R.id.tv_login_yan:
                startActivity(new Intent(this,YanLoginActivity.class).setAction(getIntent().getAction()));
                break;
        }
    }

    /**
     * isHidden true means the field is masked now, so it becomes plain; after the flip the field
     * is redrawn, the cursor goes to the end, and the icon follows the new flag.
     */
    private void changeHidden() {
        if (isHidden) {
            //设置EditText文本为可见的
            etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //设置EditText文本为隐藏的
            etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        isHidden = !isHidden;
        etLoginPassword.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = etLoginPassword.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        etPasswordChange.setImageResource(isHidden ? R.drawable.close : R.drawable.open);
    }

    private void loginPhone() {
        // The checks stop at the first failure: empty phone, then a number that Utils.isMobileNO
        // refuses, then an empty password; the password's length is not checked here.
        if (TextUtils.isEmpty(Utils.getText(etLoginPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etLoginPhone))) {
            toastMsg("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(Utils.getText(etLoginPassword))) {
            toastMsg("请填写您的密码");
        } else {
            showLoading();
            HashMap map = new HashMap<>();
            // The body carries a fixed type value, the number under tel and the password as passed
            // through Utils.getMd5.
            map.put("type", "1");
            map.put("tel", Utils.getText(etLoginPhone));
            map.put("password", Utils.getMd5(Utils.getText(etLoginPassword)));
            Observable<BaseModel<Account>> login = RtRxOkHttp.getApiService().login(createRequestBodyUtil.createRequestBody(map));

            // Login is the only request this screen sends, so the tag is not read back in
            // httpResponse.
            RtRxOkHttp.getInstance().createRtRx(login, this, 2);
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The indicator is dismissed for every reply; on failure nothing more is shown here.
        dismissLoading();
        if (isSuccess) {
            BaseModel<Account> loginResult = (BaseModel<Account>) info;
            // A code of 1 means the login succeeded; any other code shows the server's msg and the
            // screen stays open.
            if (loginResult.code == 1) {
                toastMsg("登录成功");
                App.getInstance().setAccount(loginResult.data);

                // The null check runs first so equals is never called on a missing action.
                if (getIntent().getAction()!=null && getIntent().getAction().equals("com.pridatec.tourism.login")) {
                    EventBus.getDefault().post(new UserInfoEvent());
                    AppManager.getAppManager().finishAction("com.pridatec.tourism.login");

                } else {
                    // Without the login action, the user is sent to a fresh MainActivity with
                    // every earlier activity finished.
                    AppManager.getAppManager().finishAllActivity();
                    startActivity(new Intent(this, MainActivity.class));
                }
            } else {
                toastMsg(loginResult.msg);
            }
        }

    }
}
