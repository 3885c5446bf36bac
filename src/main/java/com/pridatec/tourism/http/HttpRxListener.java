package com.pridatec.tourism.http;

/**
 * Receives the reply of one request started with RtRxOkHttp.createRtRx, on the main thread.
 * info is the reply bean (null on failure); tag is the value the caller passed.
 */
public interface HttpRxListener {
    void httpResponse(Object info, boolean isSuccess, int tag);
}
