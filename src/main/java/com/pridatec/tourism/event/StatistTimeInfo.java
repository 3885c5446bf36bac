package com.pridatec.tourism.event;

/**
 * Time spent on a lesson screen, posted when the screen closes.
 */
public class StatistTimeInfo {
    private int durationTime;

    public StatistTimeInfo(int durationTime) {
        this.durationTime = durationTime;
    }

    public int getDurationTime() {
        return durationTime;
    }
}
