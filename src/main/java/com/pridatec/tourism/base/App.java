/*
 * Sets up app-wide services when the process starts and holds the session state that screens read
 * through the single instance. onCreate stores the instance, opens the local database session,
 * starts the download and statistics services, begins a location fix, initialises the chat and
 * push SDKs, and finally registers the push alias. The account and user info are cached in memory
 * and loaded lazily from JSON saved in shared preferences under "account" and "userInfo". The
 * token and push alias are derived from the account and cleared by setAccount. The location
 * listener records the province and broadcasts it through EventBus.
 */
package com.pridatec.tourism.base;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.bean.Account;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.UserInfo;
import com.pridatec.tourism.event.CityInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.pridatec.tourism.jpush.TagAliasOperatorHelper;
import com.pridatec.tourism.service.DownloadService;
import com.pridatec.tourism.service.StatisticsService;
import com.pridatec.tourism.sqlite.DaoMaster;
import com.pridatec.tourism.sqlite.DaoSession;
import com.pridatec.tourism.video.utils.DataSet;
import com.pridatec.tourism.video.utils.DownloadController;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.utils.LogUtil;
import com.sobot.chat.SobotApi;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class App extends com.pridatec.mclibrary.app.App {
    /**
     * Assigned at the start of onCreate; getInstance returns it.
     */
    private static App instance = null;
    /**
     * testData fills these with 10 and 4 copies of "test".
     */
    public List<String> list10, list4;
    /**
     * Lazily copied from the account by getToken; set back to null by setAccount so the next read
     * picks up the new account.
     */
    public String token;
    public Account account;
    private UserInfo userInfo;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * The Boolean flags start false, except isQuestionBack, where null means getQuestionBack has
     * not resolved it yet.
     */
    private Boolean isAuto = false;
    private Boolean isQuestionBack;
    /**
     * -1 means no explicit choice; getDefaultDefinition then derives a value from the user info or
     * account.
     */
    private int defaultDefinition = -1;
    public DWIjkMediaPlayer dwIjkPlayer;
    public int listRows = 20;
    private Boolean isGPSPlayer = false;
    private Boolean isGPSDown = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other step so that code run during startup that calls getInstance
        // gets this object.
        instance = this;
        testData();
        setDatabase();
        DataSet.init(getApplicationContext());
        DownloadController.init();
        Intent downIntent = new Intent(this,DownloadService.class);
        startService(downIntent);
        Intent statisticsIntent = new Intent(this, StatisticsService.class);
        startService(statisticsIntent);
        initLocation();
        SobotApi.initSobotSDK(this,
                "YOUR_SOBOT_APP_KEY",
                "");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Runs last; it returns at once unless a saved account with a tel and token is found.
        setJpushAlias();
    }
    /**
     * The province from the last successful fix, or null until one arrives.
     */
    private String city;
    public AMapLocationClient mLocationClient = null;
    /**
     * Error code 0 is a success. The province is stored, a CityInfo event is posted, and the
     * client is stopped, so each start yields one event. On an error the client is not stopped and
     * keeps retrying at the interval set in initLocation.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    city = amapLocation.getProvince();
                    EventBus.getDefault().post(new CityInfo(city));
                    mLocationClient.stopLocation();
                } else {
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Creates the client with high-accuracy mode and a 3000 ms interval, then starts it. The
     * listener stops the client after the first good fix.
     */
    private void initLocation(){
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mAMapLocationListener);
        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mLocationOption.setInterval(3000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位
    }

    /**
     * Restarts the client after the listener has stopped it. It relies on initLocation having run
     * in onCreate.
     */
    public void requestLocation(){
        mLocationClient.startLocation();//再次启动定位
    }
    private void testData() {
        list10 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list10.add("test");
        }
        list4 = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list4.add("test");
        }
    }

    public String getCity() {
        return city;
    }

    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    /**
     * 统计极光登陆信息
     */

    public void setJpushAlias() {
        // With no account, getPushAlias returns "" and getToken returns null, so no request is
        // sent.
        if (TextUtils.isEmpty(getPushAlias()) || TextUtils.isEmpty(getToken())) {
            return;
        }
        //获取用户标签
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        // Posts the token to fetch the user's tags. The callback acts only on a successful
        // response whose code is 1.
        Observable<BaseModel<List<String>>> observable = RtRxOkHttp.getApiService().getUserTagsData(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, new HttpRxListener() {
            @Override
            public void httpResponse(Object data, boolean isSuccess, int tag) {
                if (isSuccess) {
                    BaseModel<List<String>> baseModel = (BaseModel<List<String>>) data;
                    if (baseModel.code == 1) {
                        // The set drops duplicate tags returned by the server.
                        Set<String> sets = new HashSet<>();
                        for (String key : baseModel.data) {
                            sets.add(key);
                        }
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
                        // The shared sequence is bumped before each action, so every request
                        // passed to handleAction carries a new number.
                        TagAliasOperatorHelper.sequence++;
                        tagAliasBean.alias = getPushAlias();
                        tagAliasBean.tags = sets;
                        tagAliasBean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                        Logger.e("极光初始化");
                    }
                }
            }
        }, 0);

    }

    /**
     * 取消极光登陆信息
     */

    public void deleteJpushAlias() {
        // Only the action and alias flag are set; no alias or tags are given for a delete.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    private String pushAlias;

    /**
     * Returns "" while no account exists. Otherwise it caches the account's tel until setAccount
     * clears it.
     */
    public String getPushAlias() {
        if (getAccount() == null) {
            return "";
        }
        if (TextUtils.isEmpty(pushAlias)) {
            pushAlias = getAccount().getTel();
        }
        return pushAlias;
    }

    public Boolean getAuto() {
        return isAuto;
    }

    public void setAuto(Boolean auto) {
        isAuto = auto;
    }

    /**
     * Resolved once and then cached. It is true only when back_model equals "1", and it stays
     * false if no user info was saved at first call. Passing null to setQuestionBack forces a new
     * lookup.
     */
    public Boolean getQuestionBack() {
        if (isQuestionBack == null) {
            if (getUserInfo() == null) {
                isQuestionBack = false;
            } else {
                isQuestionBack = userInfo.getBack_model().equals("1");
            }
        }
        return isQuestionBack;
    }

    /**
     * Created on first use. releaseDWIjkMediaPlayer resets, releases and nulls it, so the next
     * call builds a fresh player.
     */
    public DWIjkMediaPlayer getDWIjkPlayer() {
        if (dwIjkPlayer == null) {
            dwIjkPlayer = new DWIjkMediaPlayer();
        }
        return dwIjkPlayer;
    }

    public void releaseDWIjkMediaPlayer() {
        if (dwIjkPlayer != null) {
            dwIjkPlayer.reset();
            dwIjkPlayer.release();
            dwIjkPlayer = null;
        }

    }

    public void setQuestionBack(Boolean questionBack) {
        isQuestionBack = questionBack;
    }

    /**
     * Reads preferences only while the field is null. A missing or empty JSON leaves it null, so
     * later calls read again.
     */
    public Account getAccount() {
        if (account == null) {
            String accountJson = SPUtils.getString(this, "account", null);
            if (!TextUtils.isEmpty(accountJson)) {
                account = JsonPraise.jsonToObj(accountJson, Account.class);
            }
        }
        return account;
    }

    /**
     * Passing null clears the saved JSON. The cached token and alias are dropped, so they are read
     * from the new account. A non-null account also registers the push alias.
     */
    public void setAccount(Account account) {
        this.account = account;
        pushAlias = null;
        token = null;
        // Saved as JSON under the same "account" key that getAccount reads.
        SPUtils.saveString(this, "account", account == null ? null : JsonPraise.objToJson(account));
        if (account != null) {
            setJpushAlias();
        }
    }

    /**
     * Null when neither a cached token nor an account exists.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token) && getAccount() != null) {
            token = account.getToken();
        }
        return token;
    }

    /**
     * Same lazy preference load as getAccount, under the "userInfo" key.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String userInfoJson = SPUtils.getString(this, "userInfo", null);
            if (!TextUtils.isEmpty(userInfoJson)) {
                userInfo = JsonPraise.jsonToObj(userInfoJson, UserInfo.class);
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Unlike setAccount, this resets no derived value. An already resolved isQuestionBack
        // keeps its old value.
        SPUtils.saveString(this, "userInfo", userInfo == null ? null : JsonPraise.objToJson(userInfo));
    }

    /**
     * Opens the writable "tourism" database and keeps one session for the whole process;
     * getmDaoSession returns null before onCreate.
     */
    private void setDatabase() {
        mHelper = new DaoMaster.DevOpenHelper(this, "tourism", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    /**
     * An explicit value wins. Otherwise user info is checked before the account, and a "1" or 1
     * definition gives 10, any other value 20. For example, a user info definition of "2" gives
     * 20, and with neither object saved the result is 10. The derived value is not stored, so each
     * call computes it again.
     */
    public int getDefaultDefinition() {
        if (defaultDefinition == -1) {
            if (getUserInfo() != null) {
                return getUserInfo().getDefinition().equals("1") ? 10 : 20;
            } else if (getAccount() != null) {
                return getAccount().getDefinition() == 1 ? 10 : 20;
            } else {
                return 10;
            }
        } else {
            return defaultDefinition;
        }
    }

    public void setDefaultDefinition(int defaultDefinition) {
        this.defaultDefinition = defaultDefinition;
    }

    /**
     * The GPS player and download flags are plain holders that start false.
     */
    public Boolean getGPSPlayer() {
        return isGPSPlayer;
    }

    public void setGPSPlayer(Boolean GPSPlayer) {
        isGPSPlayer = GPSPlayer;
    }

    public Boolean getGPSDown() {
        return isGPSDown;
    }

    public void setGPSDown(Boolean GPSDown) {
        isGPSDown = GPSDown;
    }
}
