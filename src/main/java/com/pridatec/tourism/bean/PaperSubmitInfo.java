package com.pridatec.tourism.bean;

/**
 * One answered question of a paper, as sent in data_json.
 */
public class PaperSubmitInfo {
    private String course_id;
    private String option_id; // question id
    private String paper_id;
    private String status; // 1 right, 2 wrong

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
