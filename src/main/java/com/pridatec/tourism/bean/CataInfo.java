/*
 * Holds one entry of a catalogue together with the items under it. A CataInfo carries its own id,
 * name, type and time, plus three ordering flags. Its childs list holds ChildBean items that
 * repeat those same flags in fields of their own, so an item can be read without going back to its
 * parent. Every field is a String except the child list and the boolean play. Each field has a
 * plain getter and setter that does no checks.
 */
package com.pridatec.tourism.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the catalogue list: a chapter (type 1) with its lessons, or a paper (type 2).
 */
public class CataInfo {
    private String id;
    private String name;
    /**
     * Compared as text, so the two kinds named in the class comment must be tested with equals,
     * not ==. A type that was never set stays null.
     */
    private String type;
    private String time;
    /**
     * This flag and the two after it are held as text. ChildBean has fields of the same names, so
     * an item holds its own values rather than reading its parent's.
     */
    private String option_disorder;
    private String question_disorder;
    private String in_order;
    /**
     * Null until setChilds is called, so a loop over it must check for null as well as for an
     * empty list.
     */
    private List<ChildBean> childs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOption_disorder() {
        return option_disorder;
    }

    public void setOption_disorder(String option_disorder) {
        this.option_disorder = option_disorder;
    }

    public String getQuestion_disorder() {
        return question_disorder;
    }

    public void setQuestion_disorder(String question_disorder) {
        this.question_disorder = question_disorder;
    }

    public String getIn_order() {
        return in_order;
    }

    public void setIn_order(String in_order) {
        this.in_order = in_order;
    }

    public List<ChildBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildBean> childs) {
        this.childs = childs;
    }

    /**
     * A lesson (type 1) or a paper (type 2) of a chapter.
     */
    public static class ChildBean implements Serializable {
        /**
         * ChildBean implements Serializable while CataInfo does not. A single item can therefore
         * be written by Java serialization on its own, but a whole CataInfo cannot.
         */
        private String id;
        private String name;
        /**
         * Held as text, so the check is "1".equals(getShikan()), which also treats null as not
         * free.
         */
        private String shikan; // 1 = may be watched without buying
        private String courseId;
        private String vid;
        private String el;
        private String el_id;
        private String ppt;
        private String audio;
        private String type;
        /**
         * Lets an item carry a chapter name of its own; nothing here keeps it in step with the
         * parent's name field.
         */
        private String chapter_name;
        private String time;
        private String option_disorder;
        private String question_disorder;
        private String in_order;
        /**
         * The only field that is not text. It starts false and changes only through setPlay.
         */
        private boolean play;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShikan() {
            return shikan;
        }

        public void setShikan(String shikan) {
            this.shikan = shikan;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getEl() {
            return el;
        }

        public void setEl(String el) {
            this.el = el;
        }

        public String getEl_id() {
            return el_id;
        }

        public void setEl_id(String el_id) {
            this.el_id = el_id;
        }

        public String getPpt() {
            return ppt;
        }

        public void setPpt(String ppt) {
            this.ppt = ppt;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOption_disorder() {
            return option_disorder;
        }

        public void setOption_disorder(String option_disorder) {
            this.option_disorder = option_disorder;
        }

        public String getQuestion_disorder() {
            return question_disorder;
        }

        public void setQuestion_disorder(String question_disorder) {
            this.question_disorder = question_disorder;
        }

        public String getIn_order() {
            return in_order;
        }

        public void setIn_order(String in_order) {
            this.in_order = in_order;
        }

        public boolean getPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }
    }
}
