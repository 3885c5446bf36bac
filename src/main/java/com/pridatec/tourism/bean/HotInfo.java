/*
 * Holds a reply code and a list of words, each wrapped in a CourseBean that has only a title.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * Hot search words.
 */
public class HotInfo {
    private int code;
    private List<CourseBean> course;

    public int getCode() {
        return code;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
