/*
 * Holds a reply code and a list of remark entries. Each entry has start and end times, text, an ai
 * flag and an audio link, all read through getters only.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * The teacher's remarks on one spoken test.
 */
public class CommentDetailBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both times are text, and nothing here checks that start comes before end.
         */
        private String start_time;
        private String end_time;
        private String content;
        private String ai; // "0" = none
        private String spare; // audio url

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getContent() {
            return content;
        }

        public String getAi() {
            return ai;
        }

        public String getSpare() {
            return spare;
        }
    }
}
