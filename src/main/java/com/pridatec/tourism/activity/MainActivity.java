/*
 * Hosts the main screen as four tab fragments sharing one container, switching between them by
 * hiding every created fragment and then adding or showing the chosen one. initView sets the
 * layout, takes back fragments restored by tag and registers for EventBus. setOthers opens tab 0
 * and starts a version check and a measurement-status request. EventBus events handle logout,
 * forced or user-started, and user-info changes, which repeat the status request. A measurement
 * response with code 1 opens the measurement prompt. Leaving needs two back presses within 2000
 * ms.
 */
package com.pridatec.tourism.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.activity.VersionUpdateActivity;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.dialog.UpdateDialog;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.measurement.MeasurementPromptActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.MeasurementResultsBean;
import com.pridatec.tourism.bean.VersionInfo;
import com.pridatec.tourism.event.LoginOut;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.fragment.FindFragment;
import com.pridatec.tourism.fragment.HomeFragment;
import com.pridatec.tourism.fragment.MineFragment;
import com.pridatec.tourism.fragment.QuestionFragment;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements HttpRxListener {


    /**
     * Slots 0..3 match the tab indices of setTabSelection. A slot stays null until that tab is
     * first shown, so each fragment is created and added at most once. A recreated activity takes
     * back, by tag, the fragments the fragment manager restored.
     */
    BaseFragment[] fragments;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show it.
     */
    private long firstTime = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        fragments = new BaseFragment[4];
        // These tags must match those passed to transaction.add in setTabSelection, or restored
        // fragments are not found and get added a second time.
        String[] tags = {"home", "question", "find", "mine"};
        for (int i = 0; i < tags.length; i++) {
            fragments[i] = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tags[i]);
        }
        // Registers only when not already registered, so running initView again does not register
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        // Relies on the fragments array built in initView.
        setTabSelection(0);
        getVersionNew();
        getMeasurementState();
    }


    @OnClick({R.id.iv_home, R.id.iv_question, R.id.iv_find, R.id.iv_mine})
    public void onViewClicked(View view) {
        // Ids other than the four tabs leave the current tab unchanged.
        switch (view.getId()) {
            case R.id.iv_home:
                setTabSelection(0);
                break;
            case R.id.iv_question:
                setTabSelection(1);
                break;
            case R.id.iv_find:
                setTabSelection(2);
                break;
            case R.id.iv_mine:
                setTabSelection(3);
                break;
        }
    }

    /**
     * @param index 0 首页
     *              1 评测
     *              2 发现
     *              3 我的
     */
    private void setTabSelection(int index) {
        try {
            // One transaction per switch: hiding everything and showing the target commit
            // together, so no frame shows two tabs or none.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideFragment(transaction);
            switch (index) {
                case 0:
                    // Disabling the current tab's button keeps it from taking clicks until
                    // hideFragment re-enables it on the next switch.
                    if (ivHome != null)
                        ivHome.setEnabled(false);
                    // The first visit adds the fragment under its tag. Later visits, and a
                    // recreated activity, only show the stored instance, so its state is kept.
                    if (fragments[0] == null) {
                        fragments[0] = new HomeFragment();
                        // commitAllowingStateLoss lets the switch go through even after the
                        // activity state was saved; the change may then be lost if the activity is
                        // restored.
                        transaction.add(R.id.fl_home_container, fragments[0], "home").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[0]).commitAllowingStateLoss();
                    }
                    break;
                case 1:
                    if (ivQuestion != null)
                        ivQuestion.setEnabled(false);
                    if (fragments[1] == null) {
                        fragments[1] = new QuestionFragment();
                        transaction.add(R.id.fl_home_container, fragments[1], "question").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[1]).commitAllowingStateLoss();
                    }
                    break;
                case 2:
                    if (ivFind != null)
                        ivFind.setEnabled(false);
                    if (fragments[2] == null) {
                        fragments[2] = new FindFragment();
                        transaction.add(R.id.fl_home_container, fragments[2], "find").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[2]).commitAllowingStateLoss();
                    }
                    break;
                case 3:
                    if (ivMine != null)
                        ivMine.setEnabled(false);
                    if (fragments[3] == null) {
                        fragments[3] = new MineFragment();
                        transaction.add(R.id.fl_home_container, fragments[3], "mine").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[3]).commitAllowingStateLoss();
                    }
                    break;
                // An unknown index commits nothing, yet hideFragment has already re-enabled all
                // four buttons.
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so a failed switch leaves the previous tab
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * 隐藏所有页面并恢复底部按钮
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Slots still null belong to tabs never opened, so there is nothing to hide.
        if (fragments[0] != null)
            transaction.hide(fragments[0]);
        if (fragments[1] != null)
            transaction.hide(fragments[1]);
        if (fragments[2] != null)
            transaction.hide(fragments[2]);
        if (fragments[3] != null)
            transaction.hide(fragments[3]);
        // Re-enabling every button here lets the switch below disable just the newly selected one.
        if (ivHome != null)
            ivHome.setEnabled(true);
        if (ivQuestion != null)
            ivQuestion.setEnabled(true);
        if (ivFind != null)
            ivFind.setEnabled(true);
        if (ivMine != null)
            ivMine.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(LoginOut logoutEvent) {
        // A logout not started by the user closes the other activities first and clears the
        // session only when the dialog is dismissed, whether through its button or any other way.
        if (!logoutEvent.isUserOper) {
            AppManager.getAppManager().finishOtherActivity(this);
            PromptDialog dialog = new PromptDialog(this, "该账号在其他设备登录，您已退出登录", new PromptDialog.PromptClickSureListener() {
                @Override
                public void onSure() {

                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    logOut();
                }
            });
            dialog.show();
        } else {
            // A user-started logout clears the session at once, with no dialog.
            toastMsg("退出登录成功");
            logOut();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void userEventBus(UserInfoEvent userEvent) {
        // A change in user info repeats the measurement-status request; getMeasurementState sends
        // nothing when there is no token.
        getMeasurementState();
    }

    private void getMeasurementState() {
        // Sends nothing while the token is empty, so a logged-out user never gets the request.
        if (!TextUtils.isEmpty(App.getInstance().getToken())) {
            Map<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("score", "0");
            map.put("type", "1");
            Observable<BaseModel<MeasurementResultsBean>> measurementState = RtRxOkHttp.getApiService().getMeasurementResultsData(createRequestBodyUtil.createRequestBody(map));
            // Tag 1 sends the result to this activity's httpResponse, case 1.
            RtRxOkHttp.getInstance().createRtRx(measurementState, this, 1);
        }
    }

    private void getVersionNew() {
        HashMap<String, String> map = new HashMap<>();
        Observable<VersionInfo> version = RtRxOkHttp.getApiService().version(createRequestBodyUtil.createRequestBody(map));
        // A separate listener keeps the version reply out of the activity's httpResponse, even
        // though both requests use tag 1.
        RtRxOkHttp.getInstance().createRtRx(version, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                if (isSuccess) {
                    final VersionInfo version = (VersionInfo) info;
                    // An update is offered only when code is 1 and the server versionCode is
                    // higher; installed 5 and server 6 shows the dialog, while equal codes show
                    // nothing.
                    if (version.getCode() == 1) {
                        if (Utils.getVersionCode(MainActivity.this) < version.getCourse().getVersionCode())
                            showUpdate(version);
                    }
                }
            }
        }, 1);

    }

    private void showUpdate(final VersionInfo version) {
        Log.e("qyh", "获取到版本更新");
        UpdateDialog dialog = new UpdateDialog(this, "更新至" + version.getCourse().getVersionName(), version.getCourse().getMsg(), new UpdateDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                // Confirming opens VersionUpdateActivity with the download url, type "apk" and a
                // progress message.
                Intent intent = new Intent(MainActivity.this, VersionUpdateActivity.class);
                intent.putExtra("url", version.getCourse().getUrl());
                intent.putExtra("type", "apk");
                intent.putExtra("msg", "版本更新中请稍后");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Clears the session in App: account, user info, default definition set to -1, token, every
     * saved download record and the push alias. Then it closes the other activities, leaving this
     * one open.
     */
    private void logOut() {
        App.getInstance().setAccount(null);
        App.getInstance().setUserInfo(null);
        App.getInstance().setDefaultDefinition(-1);
        App.getInstance().token = null;
        App.getInstance().getmDaoSession().getDownLoadBeanDao().deleteAll();
        App.getInstance().deleteJpushAlias();
        AppManager.getAppManager().finishOtherActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the finished activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Example: firstTime 0, press at 10000 gives 10000 > 2000, so the toast shows and
                // firstTime becomes 10000; a press at 11500 gives 1500, and the process exits; a
                // press at 13000 instead gives 3000 and prompts again.
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    // Returning true consumes the back press, so the activity stays open.
                    return true;
                } else {
                    System.exit(0);
                }
                break;
            }
        }
        // Keys other than back take the default handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        if (isSuccess) {
            switch (tag) {
                case 1:
                    // Unchecked cast; this is safe only while tag 1 on this listener is used just
                    // by getMeasurementState.
                    BaseModel<MeasurementResultsBean> resultsBeanBaseModel = (BaseModel<MeasurementResultsBean>) info;
                    if (resultsBeanBaseModel.code == 1) {
                        openActivity(this, MeasurementPromptActivity.class);
                    }
                    break;
            }
        }
    }
}
