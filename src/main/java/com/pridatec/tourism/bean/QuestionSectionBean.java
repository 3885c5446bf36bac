/*
 * Holds a reply code and two lists of the same CourseBean type, course and papers, so code written
 * for one list serves the other. Each entry has an id, a title, a time limit, three ordering flags
 * and two int counts. CourseBean is Serializable, so one entry can be written out whole.
 */
package com.pridatec.tourism.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Papers of a question-bank course (course), or of the wrong book (papers).
 */
public class QuestionSectionBean {
    private int code;
    private List<CourseBean> course;
    private List<CourseBean> papers;

    public int getCode() {
        return code;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<CourseBean> getPapers() {
        return papers;
    }

    public static class CourseBean implements Serializable {
        private String id;
        private String title;
        /**
         * Minutes held as text. Parse the value and multiply by 60 to get seconds, so "5" gives
         * 300.
         */
        private String limit; // minutes
        private String question_disorder;
        private String option_disorder;
        private String in_order;
        private int zuoti_nums;
        private int ti_nums;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLimit() {
            return limit;
        }

        public String getQuestion_disorder() {
            return question_disorder;
        }

        public String getOption_disorder() {
            return option_disorder;
        }

        public String getIn_order() {
            return in_order;
        }

        public int getZuoti_nums() {
            return zuoti_nums;
        }

        public int getTi_nums() {
            return ti_nums;
        }
    }
}
