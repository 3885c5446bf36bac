package com.pridatec.tourism.bean;

/**
 * The user's note on a lesson.
 */
public class CourseEditBean {
    private String content;

    public String getContent() {
        return content;
    }
}
