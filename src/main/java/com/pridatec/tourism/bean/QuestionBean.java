package com.pridatec.tourism.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A question of the question bank or of the measurement test.
 */
public class QuestionBean implements Serializable {
    private String id;
    private String mode; // 1 single, 2 true/false, 3 multiple choice
    private String title;
    private String intro; // explanation
    private String zuoti_status; // 1 = done
    private String score;
    private int collect_status; // 1 = collected, 2 = not
    /**
     * The choices; the measurement test sends them as "options". One list serves both getters, so
     * a choice checked through one is seen through the other.
     */
    @SerializedName(value = "option", alternate = {"options"})
    private List<OptionBean> option;
    private boolean answer; // answered here, not sent
    private boolean right; // answered right, not sent

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getZuoti_status() {
        return zuoti_status;
    }

    public String getScore() {
        return score;
    }

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public List<OptionBean> getOptions() {
        return option;
    }

    public boolean getAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    public boolean getRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public static class OptionBean implements Serializable {
        private String option;
        private String status; // 1 = correct
        private boolean check; // chosen here, not sent

        public String getOption() {
            return option;
        }

        public String getStatus() {
            return status;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
