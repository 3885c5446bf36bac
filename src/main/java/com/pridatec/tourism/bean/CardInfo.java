package com.pridatec.tourism.bean;

/**
 * A course card of the user; begin_time and end_time are in the unit of Utils.getTime().
 */
public class CardInfo {
    private String id;
    private String c_id; // course id
    private String course_name;
    private int if_used; // 1 = used
    private long begin_time;
    private long end_time;
    private boolean canuse; // worked out by the list, not sent

    public String getId() {
        return id;
    }

    public String getC_id() {
        return c_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getIf_used() {
        return if_used;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public boolean getCanuse() {
        return canuse;
    }

    public void setCanuse(boolean canuse) {
        this.canuse = canuse;
    }
}
