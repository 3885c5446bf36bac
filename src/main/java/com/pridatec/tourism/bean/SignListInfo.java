package com.pridatec.tourism.bean;

import java.util.List;

/**
 * The sign-ins of one month.
 */
public class SignListInfo {
    private int code;
    private List<CourseBean> course;

    public int getCode() {
        return code;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String createtime; // day of the month, "dd"

        public String getCreatetime() {
            return createtime;
        }
    }
}
