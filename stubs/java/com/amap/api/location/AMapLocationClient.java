// Stand-in for AMap location's AMapLocationClient (not served by any registry). There is no
// positioning here: once started, it delivers a fix built from the settings stub_amap_province and
// stub_amap_city (error code 0) to the listener on the main thread, or an error fix when the
// province setting is empty, and repeats at the option's interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            String province = setting("stub_amap_province"), city = setting("stub_amap_city");
            AMapLocation location = TextUtils.isEmpty(province)
                    ? new AMapLocation(12, "no location: stub_amap_province is empty", null, null)
                    : new AMapLocation(0, "success", province, city);
            handler.postDelayed(this, option.getInterval());
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    private String setting(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
