/*
 * Holds one course's id, cover, name, start time and sign-up status, all as text, with no setters.
 */
package com.pridatec.tourism.bean;

/**
 * A face-to-face course in a list.
 */
public class OfflineCourseListBean {
    private String id;
    private String cover;
    private String name;
    /**
     * The start time is held as text, and nothing here fixes its format.
     */
    private String offline_start_time;
    private String status; // "0" 未报名

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getOffline_start_time() {
        return offline_start_time;
    }

    public String getStatus() {
        return status;
    }
}
