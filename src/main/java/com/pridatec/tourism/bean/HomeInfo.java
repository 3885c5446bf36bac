/*
 * Holds everything one home-page reply carries: a code, banner images, recommended CourseInfo
 * items and sections. Each section, a CourseBeanX, has an id and a name, its own CourseInfo list
 * and a list of sub-categories given only by id and name.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * The home page: banner, recommended courses and the course sections.
 */
public class HomeInfo {
    private int code;
    private List<BannerBean> banner;
    /**
     * Uses the same CourseInfo type as each section's course list.
     */
    private List<CourseInfo> tuijian;
    private List<CourseBeanX> course;

    public int getCode() {
        return code;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CourseInfo> getTuijian() {
        return tuijian;
    }

    public List<CourseBeanX> getCourse() {
        return course;
    }

    /**
     * A banner holds only an image; it carries no link or id here.
     */
    public static class BannerBean {
        private String img;

        public String getImg() {
            return img;
        }
    }

    public static class CourseBeanX {
        private String id;
        private String name;
        private List<CourseInfo> course;
        private List<TwoBean> two; // sub-categories

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CourseInfo> getCourse() {
            return course;
        }

        public List<TwoBean> getTwo() {
            return two;
        }

        public static class TwoBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
