package com.pridatec.mclibrary.utils;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * The last path segment of a URL or path, e.g. "a.mp3" for "http://host/voice/a.mp3".
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
