/*
 * Wraps a reply code and a list of CityBean entries, read through getters only.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * The city list.
 */
public class CityInfo {
    private int code;
    private List<CityBean> course;

    public int getCode() {
        return code;
    }

    public List<CityBean> getCourse() {
        return course;
    }
}
