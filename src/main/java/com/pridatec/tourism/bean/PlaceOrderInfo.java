/*
 * Holds a reply code, a message and the order id at the top level, unlike PurchaseInfo, which
 * nests the id under data.
 */
package com.pridatec.tourism.bean;

public class PlaceOrderInfo {
    private int code;
    private String msg;
    private String course; // order id

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCourse() {
        return course;
    }
}
