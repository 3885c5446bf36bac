// Stand-in for the bokecc (CC video) SDK's error codes (not served by any registry).
package com.bokecc.sdk.mobile.exception;

public enum ErrorCode {
    NETWORK_ERROR(1), FILE_ERROR(2);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int Value() {
        return value;
    }
}
