/*
 * Lets the user edit their name: the field is prefilled from the "name" intent extra, and the
 * right-hand title action sends the new name with the session token to the changeSetting endpoint.
 * The reply comes back through httpResponse with tag 1. On a success code it posts a
 * UserInfoEvent, hands the edited name back to the caller as a RESULT_OK extra and closes. On any
 * other code it shows the server's message.
 */
package com.pridatec.tourism.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.EmptyUtil;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.StringUtils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

public class ChangeNameActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    private String name;

    @Override
    public void initView() {
        //状态栏亮色的模式 设置状态栏深色浅色切换
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_change_name);
        // This may be null when the caller sends no extra, and setOthers checks for that before
        // prefilling.
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setOthers() {
        if (!TextUtils.isEmpty(name)) {
            etContent.setText(name);
            // The cursor goes after the last character, for example index 4 for a four-letter
            // name, so that typing appends to the name.
            etContent.setSelection(name.length());
        }
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("修改用户名");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
    }

    @OnClick({R.id.iv_title_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_right:
                // An empty field stops here with a toast, and no request is sent.
                if (EmptyUtil.isEmpty(etContent)) {
                    toastMsg("用户名不能为空");
                } else {
                    // The key "name" is placed next to the token in the request map that submit
                    // builds.
                    submit("name", StringUtils.getText(etContent));
                }
                break;
        }
    }

    private void submit(String type, String content) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put(type, content);
        map.put("token", App.getInstance().getToken());
        // The map is turned into a request body by createRequestBodyUtil before it is handed to
        // the API call.
        Observable<BaseModel> changeSetting = RtRxOkHttp.getApiService().changeSetting(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 is the value httpResponse uses to recognise the reply to this request.
        RtRxOkHttp.getInstance().createRtRx(changeSetting, ChangeNameActivity.this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The loading indicator is cleared for every reply. A failed request, where isSuccess is
        // false, does nothing else here.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    BaseModel changeBean = (BaseModel) info;
                    // A code of 1 counts as success. Any other code shows the server's msg, and
                    // the screen stays open for another try.
                    if (changeBean.code == 1) {
                        EventBus.getDefault().post(new UserInfoEvent());
                        // The name returned to the caller is read from the field again when the
                        // reply arrives, not taken from the value that was submitted.
                        setResult(RESULT_OK, new Intent().putExtra("name", StringUtils.getText(etContent)));
                        finish();
                    } else {
                        toastMsg(changeBean.msg);
                    }
                    break;
            }


        }
    }
}
