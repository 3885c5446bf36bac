/*
 * Holds a reply code and a list of entries, each an id and a title held as text and read through
 * getters only.
 */
package com.pridatec.tourism.bean;

import java.util.List;

public class IndustryInfo {
    private int code;
    private List<CourseBean> course;

    public int getCode() {
        return code;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
