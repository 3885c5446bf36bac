package com.pridatec.tourism.bean;

import java.util.List;

/**
 * The questions of the measurement test.
 */
public class MeasurementListInfo {
    private int code;
    private List<QuestionBean> data;

    public int getCode() {
        return code;
    }

    public List<QuestionBean> getData() {
        return data;
    }
}
