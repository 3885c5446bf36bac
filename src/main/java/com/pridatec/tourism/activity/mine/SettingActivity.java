/*
 * Shows and edits the user's viewing and download settings and links to related screens. setOthers
 * fills the controls from the user cached in App. Taps go through onViewClicked, which opens other
 * activities, asks before posting a logout event, or sends one setting change through submit.
 * submit sends the change with the token under tag 1. httpResponse then either posts UserInfoEvent
 * or restores the controls from the cache with setData. Controls change before the server answers,
 * so the cached user is the state to fall back to.
 */
package com.pridatec.tourism.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.dialog.SelectorDialog;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.UserInfo;
import com.pridatec.tourism.event.LoginOut;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_setting_account)
    TextView tvSettingAccount;
    @BindView(R.id.tv_setting_down)
    TextView tvSettingDown;
    @BindView(R.id.cb_wifi_show)
    CheckBox cbWifiShow;
    @BindView(R.id.cb_wifi_down)
    CheckBox cbWifiDown;
    @BindView(R.id.tv_setting_clear)
    TextView tvSettingClear;
    @BindView(R.id.tv_setting_feedback)
    TextView tvSettingFeedback;
    @BindView(R.id.tv_setting_about)
    TextView tvSettingAbout;
    @BindView(R.id.tv_setting_logout)
    TextView tvSettingLogout;

    @BindView(R.id.help_feedback_tv)
    TextView feedback_tv;

    /**
     * Read by setData and not written anywhere here, so it keeps the values from before any change
     * sent from this screen.
     */
    private UserInfo userInfo;
    /**
     * Created on first use in selectDialog and reused afterwards.
     */
    private SelectorDialog selectorDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        // Uses the bound views, so binding must already have happened when this runs.
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("设置");
        setData();
    }

    /**
     * A null user leaves every control as it is. A definition other than "1" or "2" leaves the
     * current label. Each box is checked only for "1"; "2", null or any other value unchecks it.
     */
    private void setData() {
        userInfo = App.getInstance().getUserInfo();
        if(userInfo!=null){
            if("1".equals(userInfo.getDefinition())){
                tvSettingDown.setText("清晰");
            }else if("2".equals(userInfo.getDefinition())){
                tvSettingDown.setText("高清");
            }
            cbWifiShow.setChecked("1".equals(userInfo.getLook_wifi()));
            cbWifiDown.setChecked("1".equals(userInfo.getLoad_wifi()));
        }
    }

    /**
     * Tag 1 is the only tag used, sent by every submit call. A rejected or failed change restores
     * the controls from the cached user, and the app-wide definition follows the saved one again.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        if (isSuccess) {
            switch (tag) {
                case 1:
                    // The cast holds because submit is the only place that registers this activity
                    // as the listener, and its request is typed BaseModel.
                    BaseModel bean = (BaseModel) info;
                    if (bean.code == 1) {
                        // Success only posts the event; the controls already show the new value,
                        // and userInfo stays as it was.
                        EventBus.getDefault().post(new UserInfoEvent());
                    } else {
                        toastMsg(bean.msg);
                        App.getInstance().setDefaultDefinition(-1);
                        setData();
                    }
                    break;
            }
        } else {
            App.getInstance().setDefaultDefinition(-1);
            setData();
        }
    }

    @OnClick({R.id.tv_setting_about, R.id.tv_setting_account, R.id.tv_setting_clear,
            R.id.tv_setting_down, R.id.tv_setting_logout, R.id.tv_setting_feedback,
            R.id.iv_title_left, R.id.cb_wifi_down, R.id.cb_wifi_show, R.id.help_feedback_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_setting_about:     //关于
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_setting_account://账号设置
                startActivity(new Intent(this, AccountSettingActivity.class));
                break;
            case R.id.tv_setting_clear://清除缓存
                startActivity(new Intent(this, ClearActivity.class));
                break;
            case R.id.help_feedback_tv:
            // Both feedback ids fall through to the same screen.
            case R.id.tv_setting_feedback: //帮助和反馈
                startActivity(new Intent(this, ForHelpActivity.class));
                break;
            case R.id.tv_setting_down://在线观看
                selectDialog();
                break;
            case R.id.tv_setting_logout: //退出登录
                PromptDialog promptDialog = new PromptDialog(this, "是否退出当前账号？",
                        new PromptDialog.PromptClickSureListener() {
                            @Override
                            public void onSure() {
                                // Only confirming posts LoginOut(true); this activity does not
                                // finish itself here.
                                EventBus.getDefault().post(new LoginOut(true));

                            }
                        });
                promptDialog.show();
                break;
            case R.id.cb_wifi_show://wifi下观看
                // The box has already toggled when this runs. Tapping an unchecked box makes
                // isChecked() true and sends "1"; tapping a checked one sends "2".
                submit("look_wifi", cbWifiShow.isChecked() ? "1" : "2");
                break;
            case R.id.cb_wifi_down://wifi下下载
                submit("load_wifi", cbWifiDown.isChecked() ? "1" : "2");
                break;
        }
    }

    /**
     * Labels and listeners are matched by index. Each choice updates the label and the app default
     * at once, before any response arrives; a failure reaching httpResponse puts the label back
     * through setData.
     */
    private void selectDialog() {
        if (selectorDialog == null) {
            selectorDialog = new SelectorDialog(this);
        }
        selectorDialog.showSelectDialog(2,
                new String[]{"清晰", "高清"}, new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submit("definition", "1");
                                App.getInstance().setDefaultDefinition(10);
                                tvSettingDown.setText("清晰");
                                selectorDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submit("definition", "2");
                        App.getInstance().setDefaultDefinition(20);
                        tvSettingDown.setText("高清");
                        selectorDialog.dismiss();
                    }
                }
                });
    }

    /**
     * Each call sends one key plus the token as a separate request. Rapid taps send several
     * requests, and each response runs httpResponse on its own.
     */
    private void submit(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        map.put("token", App.getInstance().getToken());
        Observable<BaseModel> changeSetting =
                RtRxOkHttp.getApiService().changeSetting(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(changeSetting, this, 1);
    }
}
