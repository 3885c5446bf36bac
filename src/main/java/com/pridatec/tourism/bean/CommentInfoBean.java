/*
 * Holds a reply code and the list of tests. Each test has a numeric id and score, plus a title,
 * teacher name, creation time, text and audio held as strings.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * The user's spoken tests.
 */
public class CommentInfoBean {
    private int code;
    private List<CommentData> data;

    public int getCode() {
        return code;
    }

    public List<CommentData> getData() {
        return data;
    }

    public static class CommentData {
        private int id;
        private String title;
        private String teacher_name;
        private String ctime;
        /**
         * Because this is an int, a reply that leaves the score out also reads as 0, which looks
         * the same as not marked.
         */
        private int score; // 0 = not marked yet
        private String content;
        private String audio;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getCtime() {
            return ctime;
        }

        public int getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String getAudio() {
            return audio;
        }
    }
}
