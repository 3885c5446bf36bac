/*
 * Wraps a reply code and a single CourseInfo rather than a list.
 */
package com.pridatec.tourism.bean;

public class CourseRequestInfo {
    private int code;
    private CourseInfo course;

    public int getCode() {
        return code;
    }

    public CourseInfo getCourse() {
        return course;
    }
}
