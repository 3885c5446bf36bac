/*
 * Wraps a reply code and a list of CourseInfo objects, read through getters only.
 */
package com.pridatec.tourism.bean;

import java.util.List;

public class CourseListInfo {
    private int code;
    private List<CourseInfo> course;

    public int getCode() {
        return code;
    }

    public List<CourseInfo> getCourse() {
        return course;
    }
}
