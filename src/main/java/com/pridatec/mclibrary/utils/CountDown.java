package com.pridatec.mclibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down from total in steps (both in seconds) on the main thread: ongoingCallback gets the
 * seconds left at each step (total first), then onFinish once they reach zero.
 */
public class CountDown {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long step;
    private final CountDownCallback callback;
    private long remaining;

    public CountDown(long total, long step, CountDownCallback callback) {
        this.remaining = total;
        this.step = step;
        this.callback = callback;
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (remaining <= 0) {
                    callback.onFinish();
                    return;
                }
                callback.ongoingCallback(remaining);
                remaining -= step;
                handler.postDelayed(this, step * 1000);
            }
        });
    }

    public interface CountDownCallback {
        void ongoingCallback(long time);

        void onFinish();
    }
}
