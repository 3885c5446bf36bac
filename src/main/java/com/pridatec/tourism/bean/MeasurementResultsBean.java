/*
 * Holds one result as a name, a score and text, all strings read through getters.
 */
package com.pridatec.tourism.bean;

public class MeasurementResultsBean {
    private String name;
    private String score;
    private String content;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }
}
