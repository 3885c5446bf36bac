/*
 * Holds the getShareInfo reply: a code and a single share entry whose title, memo, picture and
 * link strings Gson fills from the JSON keys of the same names.
 */
package com.pridatec.tourism.bean;

public class ShareInfo {
    private int code;
    private CourseBean course;

    public int getCode() {
        return code;
    }

    public CourseBean getCourse() {
        return course;
    }

    /**
     * This is one object, not a list as in the ranking and sign replies.
     */
    public static class CourseBean {
        private String title;
        private String memo;
        private String pic;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getMemo() {
            return memo;
        }

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }
    }
}
