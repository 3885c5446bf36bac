/*
 * Holds a ranking reply that Gson parses from the getRinkingCourseList or getRinkingTimeList JSON.
 * It contains a code and a list of entries, each with image, name, creation time, total and look
 * strings plus an int correctness rate.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * A ranking.
 */
public class RinkingListInfo {
    /**
     * RtRxOkHttp reads this through getCode() by reflection, and 401 posts a LoginOut once per
     * replaced token.
     */
    private int code;
    private List<CourseBean> course;

    public int getCode() {
        return code;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String img;
        private String name;
        private String createtime;
        private String total;
        private String look;
        private int zhengquelv; // percent

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getTotal() {
            return total;
        }

        public String getLook() {
            return look;
        }

        public int getZhengquelv() {
            return zhengquelv;
        }
    }
}
