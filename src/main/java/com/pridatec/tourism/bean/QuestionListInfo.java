/*
 * Wraps a reply code and a list of QuestionBean items held in a field named course.
 */
package com.pridatec.tourism.bean;

import java.util.List;

public class QuestionListInfo {
    private int code;
    private List<QuestionBean> course;

    public int getCode() {
        return code;
    }

    public List<QuestionBean> getCourse() {
        return course;
    }
}
