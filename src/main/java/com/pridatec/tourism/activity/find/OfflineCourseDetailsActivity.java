/*
 * Loads one offline course by the id passed in the intent, shows its details, and lets the user
 * check in to it. setOthers fetches the details with tag 1, and the buy button sends a check-in
 * request with tag 2; httpResponse dispatches on that tag to fill the views or update the button.
 * The activity is registered with EventBus from initView until onDestroy, and each UserInfoEvent
 * reloads the details. Both requests carry the app token together with the course id.
 */
package com.pridatec.tourism.activity.find;

import android.content.Intent;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.CourseInfo;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.pridatec.tourism.view.CustomTextView;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 线下课程详情
 */
public class OfflineCourseDetailsActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_couver)
    ImageView ivCouver;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_class_buy)
    CustomTextView tvClassBuy;
    private String id;

    @Override
    public void initView() {
        setContentView(R.layout.activity_offline_course_details);
        // getStringExtra returns null if the caller omitted the extra, and that value is then put
        // into both request maps as course_id.
        id = getIntent().getStringExtra("id");
        // While registered, refreshData runs on each UserInfoEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setListener() {
        // Lets long course text scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void setOthers() {
        getData();
    }

    private void getData() {
        // The loading indicator is dismissed in httpResponse for both tags, whether the request
        // succeeds or fails.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("course_id", id);
        Observable<BaseModel<CourseInfo>> details = RtRxOkHttp.getApiService()
                .getOfflineCourseDetailsData(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(details, this, 1);
    }

    @OnClick({R.id.iv_finish, R.id.tv_class_buy, R.id.tv_class_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_class_buy:
                // The login screen opens only when both the token and the user info are null; in
                // every other case the check-in request is sent.
                if (App.getInstance().getToken() == null && App.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(this, LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
                } else {
                    submitSign();
                }
                break;
            case R.id.tv_class_kefu:
                //联系客服
                Information info = new Information();
                // initAppKey 替换为您自己的 App Key (必填)
                info.setAppkey("YOUR_SOBOT_APP_KEY");
                // 启动客服
                SobotApi.startSobotChat(this, info);
                break;
        }

    }

    /**
     * 用户信息更新后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(UserInfoEvent event) {
        // Runs on the main thread, so getData can show the loading view; after a user info change
        // the details are fetched again with the current token.
        getData();
    }

    private void submitSign() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("course_id", id);
        Observable<BaseModel> sign = RtRxOkHttp.getApiService()
                .submitOfflineCourseSign(createRequestBodyUtil.createRequestBody(map));
        // Tag 2 routes the reply to the check-in branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(sign, this, 2);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (!isSuccess)
            return;
        switch (tag) {
            case 1:
                BaseModel<CourseInfo> courseInfoBaseModel = (BaseModel<CourseInfo>) info;
                if (courseInfoBaseModel.code == 1) {
                    setData(courseInfoBaseModel.data);
                }
                break;
            case 2:
                BaseModel baseModel = (BaseModel) info;
                // Code 1 disables and restyles the button exactly as setData does for a nonzero
                // offline_status. Code 400 shows the server message and opens CourseMainActivity
                // with the same id. Any other code only shows the message.
                if (baseModel.code == 1) {
                    toastMsg("签到成功");
                    tvClassBuy.setEnabled(false);
                    tvClassBuy.setText("已签到");
                    tvClassBuy.setBackgroundColor(Color.parseColor("#9fcff9"));
                } else if (baseModel.code == 400) {
                    toastMsg(baseModel.msg);
                    startActivity(new Intent(this, CourseMainActivity.class)
                            .putExtra("id", id));
                } else
                    toastMsg(baseModel.msg);
                break;
        }

    }

    private void setData(CourseInfo bean) {
        tvName.setText(bean.getName());
        tvAddress.setText(bean.getOffline_address());
        App.setImage(this, bean.getCover(), ivCouver);
        tvContent.setText(bean.getContent());
        // offline_status 0 leaves the button enabled for check-in; any other value disables it and
        // applies the checked-in text and fixed background color.
        if (bean.getOffline_status() == 0) {
            tvClassBuy.setEnabled(true);
            tvClassBuy.setText("签到");
        } else {
            tvClassBuy.setEnabled(false);
            tvClassBuy.setText("已签到");
            tvClassBuy.setBackgroundColor(Color.parseColor("#9fcff9"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
