/*
 * Shows the user's profile page: avatar, name, sign-in count, a new-message marker, and entries
 * that each open another screen. The profile is fetched by posting the stored token on first
 * setup, on pull-to-refresh, when a UserInfoEvent arrives, and on resume or on becoming visible
 * while the page shows the logged-out look. The answer comes back through httpResponse with tag 1,
 * which stops the spinner and, when code is 1, stores and shows the user. A LoginOut event
 * switches the header to the logged-out look. The EventBus registration made in setListener is
 * dropped in onDestroyView.
 */
package com.pridatec.tourism.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.views.RoundImageView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.find.OfflineCourseActivity;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.activity.mine.SettingActivity;
import com.pridatec.tourism.activity.mine.ShareOtherActivity;
import com.pridatec.tourism.activity.mine.SignActivity;
import com.pridatec.tourism.activity.mine.SystemMessageActivity;
import com.pridatec.tourism.activity.mine.UserInformationActivity;
import com.pridatec.tourism.activity.mine.card.CardVoucherActivity;
import com.pridatec.tourism.activity.mine.course.CourseBuyActivity;
import com.pridatec.tourism.activity.mine.download.MineDownloadActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.UserInfo;
import com.pridatec.tourism.event.LoginOut;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Receives its own HTTP results; only tag 1 is handled.
 */
public class MineFragment extends BaseFragment implements HttpRxListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.iv_user)
    RoundImageView ivUser;
    @BindView(R.id.tv_user_tag)
    TextView tvUserTag;
    @BindView(R.id.tv_user_autograph)
    TextView tvUserAutograph;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    @BindView(R.id.ll_user_sign)
    LinearLayout llUserSign;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_class_buy)
    TextView tvClassBuy;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipRefresh;//加载布局

    @Override
    public void initView() {
        // Inflated with no parent. layoutView is also what findView searches for tv_sign_msg,
        // ll_site and iv_message_new, which have no bound fields.
        layoutView = inflater.inflate(R.layout.fragment_mine, null);
    }

    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroyView, so the two subscribers, which both
        // touch views, only run while the view exists.
        EventBus.getDefault().register(this);
        //设置刷新控件颜色
        swipRefresh.setColorScheme(R.color.colorPrimary);
        //刷新事件监听
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull reruns the fetch; without a token getUserInfo only stops the spinner.
                getUserInfo();
            }
        });
    }

    @Override
    public void setOthers() {
        tvTitle.setText("我的");
        // Spinner shown up front; getUserInfo or httpResponse turns it off.
        swipRefresh.setRefreshing(true);
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag "1" is set only by solveLogin and marks the logged-out look, so returning to
        // this page in that state refetches. A page already showing a user is not refetched here.
        if ("1".equals(tvUserAutograph.getTag())) {
            getUserInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same logged-out check as onResume, for when this page becomes visible in a pager without
        // a resume. A pager may call this before the view is bound, when there is nothing to check.
        if (isVisibleToUser && tvUserAutograph != null) {
            if ("1".equals(tvUserAutograph.getTag())) {
                getUserInfo();
            }
        }
    }

    /**
     * A null or empty token means no request: the spinner stops and the header is left as it is.
     * Otherwise the token is the only body parameter.
     */
    private void getUserInfo() {
        //获取用户信息
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            swipRefresh.setRefreshing(false);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", App.getInstance().getToken());
            Observable<BaseModel<UserInfo>> observable = RtRxOkHttp.getApiService().getUserInfo(createRequestBodyUtil.createRequestBody(params));
            // Tag 1 must match case 1 in httpResponse, which is where this request's answer is
            // handled.
            RtRxOkHttp.getInstance().createRtRx(observable, this, 1);
        }
    }

    //未登录状态
    private void solveLogin() {
        // Resets only the avatar, the name line and the sign message; the sign count, ll_site and
        // the message marker keep what they last showed.
        ivUser.setImageResource(R.drawable.icon_default_avatar);
        // This "1" tag is what onResume and setUserVisibleHint check before refetching.
        tvUserAutograph.setTag("1");
        tvUserAutograph.setText("点击登录");
        findView(R.id.tv_sign_msg, layoutView).setVisibility(View.GONE);
    }

    /**
     * 接收用户信息事件后刷新
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void userEventBus(UserInfoEvent userEvent) {
        // The event's contents are not read; any UserInfoEvent triggers a full refetch.
        getUserInfo();
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(LoginOut loginOut) {
        // This handler only changes views; it does not touch the token or the user stored in App.
        solveLogin();
    }

    @OnClick({R.id.iv_user, R.id.ll_card, R.id.ll_user, R.id.tv_user_tag, R.id.tv_user_autograph, R.id.ll_user_sign, R.id.tv_class_buy, R.id.tv_download, R.id.tv_sign, R.id.tv_share, R.id.tv_contact_us, R.id.tv_setting, R.id.iv_right})
    public void onViewClicked(View view) {
        // The login screen opens only when both the token and the stored user are null; if either
        // is set, the click goes to the switch below.
        if (App.getInstance().getToken() == null && App.getInstance().getUserInfo() == null) {
            startActivity(new Intent(getActivity(), LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
        } else {
            switch (view.getId()) {
                case R.id.ll_card:
                    //卡券等
                    startActivity(new Intent(getActivity(), CardVoucherActivity.class));
                    break;
                case R.id.ll_user:
                // Four header views share the same destination.
                case R.id.iv_user:
                case R.id.tv_user_tag:
                case R.id.tv_user_autograph:
                    //个人信息
                    startActivity(new Intent(getActivity(), UserInformationActivity.class));
                    break;
                case R.id.ll_user_sign:
                    //签到
                    startActivity(new Intent(getActivity(), SignActivity.class));
                    break;
                case R.id.tv_class_buy:
                    //购买课程
                    startActivity(new Intent(getActivity(), CourseBuyActivity.class));
                    break;
                case R.id.tv_download:
                    //课程下载
                    startActivity(new Intent(getActivity(), MineDownloadActivity.class));
                    break;
                case R.id.tv_share:
                    //分享
                    startActivity(new Intent(getActivity(), ShareOtherActivity.class));
                    break;
                case R.id.tv_contact_us:
                    //在线客服
                    Information info = new Information();
                    // The chat session is started with an Information carrying only the app key.
                    info.setAppkey("YOUR_SOBOT_APPKEY");
                    SobotApi.startSobotChat(getActivity(), info);
                    break;
                case R.id.tv_setting:
                    //设置
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.tv_sign://我的线下课程
                    // Opens the offline-course list with is_mine set to true.
                    startActivity(new Intent(getActivity(), OfflineCourseActivity.class)
                            .putExtra("is_mine", true));
                    break;
                case R.id.iv_right:
                    //系统消息
                    startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                    break;
            }
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        //结束刷新
        swipRefresh.setRefreshing(false);
        // Failures stop the spinner above and change nothing else.
        if (isSuccess) {
            switch (tag) {
                case 1:
                    // Tag 1 is used only by getUserInfo's request, whose observable yields
                    // BaseModel<UserInfo>, which is what this cast assumes.
                    BaseModel<UserInfo> userInfo = (BaseModel<UserInfo>) info;
                    // Any code other than 1 leaves the page unchanged, with the spinner already
                    // off.
                    if (userInfo.code == 1) {
                        // ll_site is shown on the first successful load and is never hidden again
                        // here.
                        if (findView(R.id.ll_site, layoutView).getVisibility() == View.GONE) {
                            findView(R.id.ll_site, layoutView).setVisibility(View.VISIBLE);
                        }
                        App.getInstance().setUserInfo(userInfo.data);
                        // The + "" turns a null image into the text "null" rather than passing
                        // null on.
                        App.setImage(getActivity(), userInfo.data.getImg() + "", ivUser);
                        tvUserAutograph.setText(userInfo.data.getName());
                        tvSignNum.setText(userInfo.data.getQiandao_nums());
                        findView(R.id.tv_sign_msg, layoutView).setVisibility(View.VISIBLE);
                        // A message count above zero shows the marker: 3 shows it, 0 hides it.
                        if (userInfo.data.getHas_message() > 0) {
                            findView(R.id.iv_message_new, layoutView).setVisibility(View.VISIBLE);
                        } else {
                            findView(R.id.iv_message_new, layoutView).setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in setListener, so a destroyed view gets no more events.
        EventBus.getDefault().unregister(this);
    }

}
