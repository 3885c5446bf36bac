package com.pridatec.tourism.bean;

/**
 * Reply to an order: 1 = created (to pay), 200 = bought outright.
 */
public class CourseRequestNewInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String course; // order id

        public String getCourse() {
            return course;
        }
    }
}
