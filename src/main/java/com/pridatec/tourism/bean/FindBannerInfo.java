/*
 * Holds a reply code and a list of cards, each with a title, a web link and an image. The same
 * shape serves both uses named in the class comment.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * Cards of the find tab, and the news list.
 */
public class FindBannerInfo {
    private int code;
    private List<CourseBean> course;

    public int getCode() {
        return code;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String title;
        private String web_link;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getWeb_link() {
            return web_link;
        }

        public String getImg() {
            return img;
        }
    }
}
