// Stand-in for AMap location's AMapLocationListener (not served by any registry): receives each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
