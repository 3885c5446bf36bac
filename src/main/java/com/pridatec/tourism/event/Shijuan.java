/*
 * Holds a paper's id, name and course id, which are fixed at construction, and four settings that
 * stay null until their setters run. The settings are strings rather than booleans or numbers, so
 * a reader must compare or parse their text and handle null.
 */
package com.pridatec.tourism.event;

/**
 * A paper (试卷) picked in a course catalogue, with the settings it is opened with.
 */
public class Shijuan {
    private String id;
    private String name;
    private String courseId;
    private String question_disorder;
    private String option_disorder;
    private String in_order;
    /**
     * This is kept as text like the three ordering flags and is null until setTime is called.
     */
    private String time;

    /**
     * The constructor does not take the opening settings, so a caller that needs them must call
     * the setters before handing the object on.
     */
    public Shijuan(String id, String name, String courseId) {
        this.id = id;
        this.name = name;
        this.courseId = courseId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getQuestion_disorder() {
        return question_disorder;
    }

    public void setQuestion_disorder(String question_disorder) {
        this.question_disorder = question_disorder;
    }

    public String getOption_disorder() {
        return option_disorder;
    }

    public void setOption_disorder(String option_disorder) {
        this.option_disorder = option_disorder;
    }

    public String getIn_order() {
        return in_order;
    }

    public void setIn_order(String in_order) {
        this.in_order = in_order;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
