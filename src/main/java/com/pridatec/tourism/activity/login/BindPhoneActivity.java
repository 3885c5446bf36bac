/*
 * Screen that links a phone number to an account identified by the id, type and nick extras of the
 * starting Intent. The user enters a number, requests an SMS code (request tag 1), then submits
 * the number and code together (tag 2). Both requests go through RtRxOkHttp and come back to
 * httpResponse, which tells them apart by that tag. On a successful bind the returned Account is
 * stored on App, and the screen either closes the login flow or restarts into MainActivity,
 * depending on the Intent action. A code of 1 instead hands all the entered data on to
 * BindPasswordActivity.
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
import java.util.Map;

public class BindPhoneActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yan)
    EditText etYan;
    @BindView(R.id.tv_yan_get)
    TextView tvYanGet;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Read from the Intent in initView and sent back unchanged in the bind request and onward to
     * BindPasswordActivity.
     */
    private String id,type,nick;

    @Override
    public void initView() {
        setContentView(R.layout.activity_phone_bind);


        StatusbarUtil.setBgColorLight(this, R.color.white, true);

        id=getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        nick=getIntent().getStringExtra("nick");
        // Only id and type are checked, and nick may stay null. A missing value shows a toast, but
        // initView carries on and the fields keep their null.
        if (TextUtils.isEmpty(id)||TextUtils.isEmpty(type)){
            toastMsg("参数缺失。请重新尝试");
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
    }


    /**
     * One handler serves all three clickable views; the binder wraps each in a debouncing
     * listener, so rapid repeat taps are filtered before reaching here.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_yan_get, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_next:
                bindPhone();
                break;
            case R.id.tv_yan_get:
                sendSMSCode();
                break;
        }
    }

    private void sendSMSCode() {
        // The checks run in order: empty number first, then format via Utils.isMobileNO. Only a
        // number that passes both shows the loading indicator and sends the request.
        if (TextUtils.isEmpty(Utils.getText(etPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etPhone))) {
            toastMsg("请输入正确的手机号码");
        } else {
            showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("tel", Utils.getText(etPhone));
            //  还需要添加一个type   1
            map.put("type", "1");
            Observable<BaseModel> getCode = RtRxOkHttp.getApiService().getCode(createRequestBodyUtil.createRequestBody(map));
            // Tag 1 marks this as the code request when its result reaches httpResponse.
            RtRxOkHttp.getInstance().createRtRx(getCode, this, 1);
        }
    }

    private void bindPhone() {
        if (TextUtils.isEmpty(Utils.getText(etPhone))) {
            toastMsg("请输入手机号");
        }else if (!Utils.isMobileNO(Utils.getText(etPhone))) {
            toastMsg("请输入正确的手机号码");
        } else  if (TextUtils.isEmpty(Utils.getText(etYan))){
            toastMsg("请填写短信验证码");
        }else {
            showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("tel", Utils.getText(etPhone));
            map.put("nick", nick);
            map.put("code", Utils.getText(etYan));
            map.put("type", type);
            map.put("unique_id", id);
            Observable<BaseModel<Account>> bind = RtRxOkHttp.getApiService().bindPhone(createRequestBodyUtil.createRequestBody(map));
            // Tag 2 routes the answer to the bind branch of httpResponse.
            RtRxOkHttp.getInstance().createRtRx(bind, this, 2);
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Loading is dismissed for every response. A failed request (isSuccess false) does nothing
        // further, so this screen shows no message for it.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    //  获取验证码
                    BaseModel getCode = (BaseModel) info;
                    // The code request counts as sent when code is 1, while the bind branch below
                    // treats 200 as success; any other code shows the model's msg.
                    if (getCode.code == 1) {
                        toastMsg("短信验证码发送成功");
                        // The button stays disabled until the CountDown finishes, which blocks
                        // further code requests. Each tick writes the remaining time with an s
                        // suffix.
                        tvYanGet.setEnabled(false);
                        new CountDown(60, 1, new CountDown.CountDownCallback() {
                            @Override
                            public void ongoingCallback(long time) {
                                tvYanGet.setText(time + "s");
                            }

                            @Override
                            public void onFinish() {
                                tvYanGet.setEnabled(true);
                                tvYanGet.setText("重新获取");
                            }
                        }).start();
                    } else {
                        toastMsg(getCode.msg);
                    }
                    break;
                case 2:
                    BaseModel<Account> bind = (BaseModel) info;
                    if (bind.code==200){
                        toastMsg("绑定成功");
                        App.getInstance().setAccount(bind.data);
                        // When the Intent action equals the login action, a UserInfoEvent is
                        // posted and AppManager finishes the activities under that action.
                        // Otherwise every activity is finished and MainActivity is started fresh.
                        if (getIntent().getAction()!=null&&getIntent().getAction().equals("com.pridatec.tourism.login")){
                            EventBus.getDefault().post(new UserInfoEvent());
                            AppManager.getAppManager().finishAction("com.pridatec.tourism.login");
                        }else {
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(this, MainActivity.class));
                        }
                    }else if (bind.code==1){
                        // Code 1 forwards the same id, type and nick plus the entered phone and
                        // code, and passes on this Intent's action unchanged.
                        startActivity(new Intent(this,BindPasswordActivity.class)
                                .putExtra("type",type)
                                .putExtra("id",id)
                                .putExtra("nick",nick)
                                .putExtra("tel",Utils.getText(etPhone))
                                .putExtra("code",Utils.getText(etYan))
                                .setAction(getIntent().getAction())
                        );
                    }else {
                        toastMsg(bind.msg);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
