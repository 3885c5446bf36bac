/*
 * Holds a reply code and one data object whose single field is a count held as text.
 */
package com.pridatec.tourism.bean;

public class FreeCourseTimes {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String evaluations; // spoken tests given with a whole collection

        public String getEvaluations() {
            return evaluations;
        }
    }
}
