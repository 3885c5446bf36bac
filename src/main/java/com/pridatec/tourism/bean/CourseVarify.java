/*
 * Holds a reply code and the top categories. Each CourseInfo nests its children in two, using the
 * same type.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * The course categories, two levels.
 */
public class CourseVarify {
    private int code;
    /**
     * The qualified name makes plain that the nested type is meant, not the package's own
     * CourseInfo. Inside this class the simple name would resolve to the nested one anyway.
     */
    private List<CourseVarify.CourseInfo> course;

    public int getCode() {
        return code;
    }

    public List<CourseVarify.CourseInfo> getCourse() {
        return course;
    }

    public static class CourseInfo {
        private String id;
        private String name;
        private List<CourseVarify.CourseInfo> two;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CourseVarify.CourseInfo> getTwo() {
            return two;
        }

        public void setTwo(List<CourseVarify.CourseInfo> two) {
            this.two = two;
        }
    }
}
