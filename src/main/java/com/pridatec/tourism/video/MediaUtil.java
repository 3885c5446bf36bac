package com.pridatec.tourism.video;

import android.os.Environment;

import java.io.File;

/**
 * Where downloads are kept: videos in .Tourism/video, voices in .Tourism/voices on external
 * storage (the paths the download screens delete from).
 */
public class MediaUtil {

    /**
     * 语音下载目录
     */
    public static File createVoiceFile() {
        return createDir(".Tourism/voices");
    }

    /**
     * 视频文件，名为 vid + suffix
     */
    public static File createFile(String vid, String suffix) {
        return new File(createDir(".Tourism/video"), vid + suffix);
    }

    private static File createDir(String path) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
