/*
 * Listens on the default EventBus for StatistTimeInfo and sends each duration to submitStudyTime
 * as a token and a time string, without reading the reply. The subscription starts in onCreate and
 * ends in onDestroy, so a duration posted while the service is not running reaches no one and is
 * lost. The service works only when started, since onBind returns null.
 */
package com.pridatec.tourism.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.pridatec.tourism.base.App;
import com.pridatec.tourism.event.StatistTimeInfo;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

/**
 * 学习时长统计
 * Sends each viewing time (seconds) CoursePPTActivity reports to the server, which sums it into
 * the study-time ranking.
 */
public class StatisticsService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // greenrobot EventBus throws when one subscriber registers twice, and this check prevents
        // that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks Android to recreate the service after the process is killed, so the subscriber
        // comes back.
        return START_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(StatistTimeInfo info) {
        // Without a login there is no one to credit the time to.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // For example, a duration of 95 becomes the string "95".
        map.put("time", info.getDurationTime() + "");
        // The listener is null, so success and failure are both ignored and tag 1 goes nowhere,
        // although a 401 reply can still post LoginOut inside RtRxOkHttp.
        RtRxOkHttp.getInstance().createRtRx(RtRxOkHttp.getApiService().submitStudyTime(
                createRequestBodyUtil.createRequestBody(map)), null, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
