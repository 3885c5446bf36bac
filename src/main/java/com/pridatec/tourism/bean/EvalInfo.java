/*
 * Holds a reply code, a total kept as text, and the reviews. Each review has a reviewer name,
 * image, time, star count, text and a list of replies.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * Reviews of a course.
 */
public class EvalInfo {
    private int code;
    private String total;
    private List<CourseBean> course;

    public int getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String name;
        private String img;
        private String createtime;
        /**
         * Stars are held as text, so a caller must parse the value, for example "4" to 4, before
         * using it as a number.
         */
        private String xing; // stars
        private String content;
        /**
         * Null when absent, so a review with no replies must be checked before looping.
         */
        private List<TwoBean> two; // replies

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getXing() {
            return xing;
        }

        public String getContent() {
            return content;
        }

        public List<TwoBean> getTwo() {
            return two;
        }

        public static class TwoBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
