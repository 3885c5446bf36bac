/*
 * Sets a password as the last step of binding a phone number, using id, type, tel, code and nick
 * passed in through the Intent. Tapping tv_next validates the two entries, then posts their MD5
 * hashes together with the extras to bindPassword under tag 2. On a successful reply, httpResponse
 * stores the returned account. If the Intent's action is the login action, it then posts
 * UserInfoEvent and finishes the activities registered under that action; otherwise it finishes
 * all activities and starts MainActivity.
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
import java.util.Map;

public class BindPasswordActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Filled from Intent extras in initView; a missing extra stays null and is put into the
     * request map as null.
     */
    private String id, type, tel,code,nick;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_phone_bind_next);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        tel = getIntent().getStringExtra("tel");
        code = getIntent().getStringExtra("code");
        nick = getIntent().getStringExtra("nick");
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setOthers() {
        // Sets the back icon's image, which is not set by the layout call in initView.
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_next:
                bindPhone();
                break;
        }
    }

    private void bindPhone() {
        // The checks run in sequence and stop at the first failure: empty password, empty
        // confirmation, length, then match.
        if (TextUtils.isEmpty(Utils.getText(etPassword))) {
            toastMsg("请填写您的密码");
            return;
        }
        if (TextUtils.isEmpty(Utils.getText(etPasswordAgain))) {
            toastMsg("请您确认并在此输入密码");
            return;
        }
        // Only the first entry is length-checked; the equality check that follows keeps the second
        // within the same 6 to 16 range. For example, "abc12" has length 5 and is rejected here.
        if (Utils.getText(etPassword).length() < 6 || Utils.getText(etPassword).length() > 16) {
            toastMsg("请填写6-16位密码");
            return;
        }
        if (!Utils.getText(etPassword).equals(Utils.getText(etPasswordAgain))) {
            toastMsg("两次密码不一致，请检查后重新填写");
            return;
        }
        // The loading indicator is dismissed at the start of httpResponse, on both success and
        // failure.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);//手机号
        map.put("code", code);//验证码
        map.put("type", type);
        map.put("unique_id",id);//唯一id
        map.put("nick",nick);//昵称
        // Each entry is hashed separately; the match check above makes the two hashes equal.
        map.put("password", Utils.getMd5(Utils.getText(etPassword)));//密码
        map.put("repassword",  Utils.getMd5(Utils.getText(etPasswordAgain)));//确认密码
        Observable<BaseModel<Account>> model = RtRxOkHttp.getApiService().bindPassword(createRequestBodyUtil.createRequestBody(map));
        // Tag 2 is passed, but httpResponse does not check the tag and treats every reply as this
        // bind.
        RtRxOkHttp.getInstance().createRtRx(model, this, 2);

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        // On a failed request only the loading indicator is dismissed; nothing more is shown from
        // here.
        if (!isSuccess) {
            return;
        }
        BaseModel<Account> accountBaseModel = (BaseModel<Account>) info;
        // Code 1 means the bind succeeded; any other code shows the server's msg instead.
        if(accountBaseModel.code == 1){
            toastMsg("绑定成功");
            App.getInstance().setAccount(accountBaseModel.data);
            // getAction can be null, so it is checked before the comparison. The login action
            // decides whether to return to the login flow or restart at MainActivity.
            if(getIntent().getAction()!=null && getIntent().getAction().equals("com.pridatec.tourism.login")){
                EventBus.getDefault().post(new UserInfoEvent());
                AppManager.getAppManager().finishAction("com.pridatec.tourism.login");
            }else {
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(this, MainActivity.class));
            }
        }else {
            toastMsg(accountBaseModel.msg);
        }
    }
}
