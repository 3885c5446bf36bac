/*
 * Holds the version reply: a code and one entry with versionCode as an int and versionName, msg
 * and url as strings, all filled by Gson from the matching JSON keys.
 */
package com.pridatec.tourism.bean;

/**
 * The latest app version.
 */
public class VersionInfo {
    private int code;
    private CourseBean course;

    public int getCode() {
        return code;
    }

    public CourseBean getCourse() {
        return course;
    }

    public static class CourseBean {
        /**
         * Unlike versionName, this is numeric, so two versions can be ordered by plain integer
         * comparison.
         */
        private int versionCode;
        private String versionName;
        private String msg;
        private String url;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }
    }
}
