// Stand-in for the bokecc (CC video) SDK's DownloadListener (not served by any registry): bytes done
// and total, status changes (100 wait, 200 downloading, 300 paused, 400 done), failures, cancel.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface DownloadListener {
    void handleProcess(long start, long end, String videoId);

    void handleException(DreamwinException exception, int status);

    void handleStatus(String videoId, int status);

    void handleCancel(String videoId);
}
