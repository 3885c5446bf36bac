/*
 * Describes one item of a points shop by course id, image, name, description, points and sales.
 * All fields are text and read-only, and the class is Serializable, so one item can be written out
 * whole.
 */
package com.pridatec.tourism.bean;

import java.io.Serializable;

/**
 * A course sold for points; also the user's points (integral).
 */
public class IntegralShopBean implements Serializable {
    private String course_id;
    private String image;
    private String name;
    private String description_m;
    private String integral;
    private String sales;

    public String getCourse_id() {
        return course_id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDescription_m() {
        return description_m;
    }

    public String getIntegral() {
        return integral;
    }

    public String getSales() {
        return sales;
    }
}
