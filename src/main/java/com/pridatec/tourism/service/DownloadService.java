/*
 * Runs a one-second loop on a main-thread Handler that refreshes DownloadController and
 * reschedules itself while a download is unfinished, otherwise stopping the service. Every start
 * command restarts the loop, and onDestroy ends it before saving download data.
 */
package com.pridatec.tourism.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.pridatec.tourism.video.utils.DataSet;
import com.pridatec.tourism.video.utils.DownloadController;

/**
 * 下载服务：每秒刷新一次 DownloadController（完成的移出、等待的开始、进度存库、通知界面），
 * 没有未完成的下载时停止。
 */
public class DownloadService extends Service {
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            DownloadController.refresh();
            if (DownloadController.hasDownloading()) {
                handler.postDelayed(this, 1000);
            } else {
                stopSelf();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the callback first stops repeated starts from running two loops at once, which
        // would refresh twice per second.
        handler.removeCallbacks(tick);
        handler.post(tick);
        // If the process is killed, Android does not recreate the service by itself; a later start
        // command is needed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The loop stops before the save so that no tick changes download state after the final
        // write.
        handler.removeCallbacks(tick);
        DataSet.saveDownloadData();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
