/*
 * Holds a parsed course catalogue: a reply code, a type, paper ids and three flat lists. Lessons
 * name their chapter through el_id, and chapters list their papers in ids. Code that builds the
 * tree must match these ids, since no list is nested in another. Every value but code is a String,
 * so flags and limits are compared or parsed as text.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * A course catalogue: chapters (course), their lessons (xiaojie) and papers (shijuan).
 */
public class CataData {
    private int code;
    /**
     * A String, so it must be compared with "1", "2" or "3", not with numbers.
     */
    private String type; // 1 视频, 2 试题, 3 线下
    /**
     * Must be split on commas to get single paper ids.
     */
    private String paper_ids; // comma list
    private List<CourseBean> course;
    private List<XiaojieBean> xiaojie;
    private List<ShijuanBean> shijuan;

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getPaper_ids() {
        return paper_ids;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<XiaojieBean> getXiaojie() {
        return xiaojie;
    }

    public List<ShijuanBean> getShijuan() {
        return shijuan;
    }

    public static class CourseBean {
        private String id;
        private String name;
        /**
         * Split on commas and matched against ShijuanBean ids to find this chapter's papers.
         */
        private String ids; // the chapter's paper ids, comma list

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIds() {
            return ids;
        }
    }

    public static class XiaojieBean {
        private String id;
        /**
         * Holds the id of a CourseBean, and that match is the only link between a lesson and its
         * chapter.
         */
        private String el_id; // chapter id
        private String name;
        /**
         * Compared as text, so only the string "1" marks a lesson as a trial.
         */
        private String status; // 1 = free trial
        private String vid;
        private String el;
        /**
         * Split on commas to get one picture url per slide, in order.
         */
        private String ppt; // comma list of picture urls
        private String audio;

        public String getId() {
            return id;
        }

        public String getEl_id() {
            return el_id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getVid() {
            return vid;
        }

        public String getEl() {
            return el;
        }

        public String getPpt() {
            return ppt;
        }

        public String getAudio() {
            return audio;
        }
    }

    public static class ShijuanBean {
        private String id;
        private String title;
        /**
         * Minutes as text, so it must be parsed before it can serve as a timer value.
         */
        private String limit; // minutes
        private String option_disorder;
        /**
         * Text, so the check must be against the string "1".
         */
        private String question_disorder; // 1 = shuffle
        private String in_order;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLimit() {
            return limit;
        }

        public String getOption_disorder() {
            return option_disorder;
        }

        public String getQuestion_disorder() {
            return question_disorder;
        }

        public String getIn_order() {
            return in_order;
        }
    }
}
