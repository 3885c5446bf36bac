/*
 * Holds a reply code and the courses bought. Each CourseBean gives ids, cover, title, price, how
 * it was paid, sales and a review state. Only CourseBean is Serializable, so a single row can be
 * written by Java serialization but the wrapper cannot.
 */
package com.pridatec.tourism.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The courses the user bought.
 */
public class CourseBuyListInfo {
    private int code;
    private List<CourseBean> course;

    public int getCode() {
        return code;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean implements Serializable {
        /**
         * The id and course_id fields are kept apart, and nothing here says they match.
         */
        private String id;
        private String course_id;
        private String cover;
        private String title;
        private String price;
        private String pay_type; // 3 卡券兑换, 4 积分兑换
        private String sales_volume;
        private int pingjia_status; // 2 = not reviewed yet

        public String getId() {
            return id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getSales_volume() {
            return sales_volume;
        }

        public int getPingjia_status() {
            return pingjia_status;
        }

        /**
         * The only setter, so the review state is the one value of a bought course that callers
         * can change in place.
         */
        public void setPingjia_status(int pingjia_status) {
            this.pingjia_status = pingjia_status;
        }
    }
}
