/*
 * Holds a reply code, a message and a data object carrying the order id. Read the id as
 * getData().getCourse(), checking data for null first.
 */
package com.pridatec.tourism.bean;

public class PurchaseInfo {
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
