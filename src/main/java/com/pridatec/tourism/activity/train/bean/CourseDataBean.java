/*
 * Holds a parsed course-list reply: a code and a list of courses. Each course carries its id,
 * name, cover, price, spoken tests left and scenic name.
 */
package com.pridatec.tourism.activity.train.bean;

import java.util.List;

/**
 * Language-training courses.
 */
public class CourseDataBean {
    private int code;
    private List<CourseBean> data;

    public int getCode() {
        return code;
    }

    public List<CourseBean> getData() {
        return data;
    }

    public static class CourseBean {
        private String id;
        private String name;
        private String cover;
        /**
         * Kept as text, so a caller must parse it before doing arithmetic on it.
         */
        private String price;
        private String evaluations; // spoken tests left
        private String scenics_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        /**
         * A String, so an absent value reads as null, not zero.
         */
        public String getEvaluations() {
            return evaluations;
        }

        public String getScenics_name() {
            return scenics_name;
        }
    }
}
