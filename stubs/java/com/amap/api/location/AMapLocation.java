// Stand-in for AMap location's AMapLocation (not served by any registry): one fix, a province and
// city with error code 0, or an error code with its reason.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo, province, city;

    AMapLocation(int errorCode, String errorInfo, String province, String city) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.province = province;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
