/*
 * Holds a reply code, a total kept as text and a list of courses, each with its papers nested in
 * shiti. Both a course and each paper carry a title and two int counts, zuoti_nums and ti_nums,
 * which default to 0 when the reply leaves them out. A course also has paper_ids as one string
 * beside its shiti list, and nothing here keeps the two in step.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * Question-bank courses with their papers (shiti).
 */
public class QuestionCataInfo {
    private int code;
    private String total;
    private List<CourseBean> course;

    public int getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String id;
        private String course_id;
        private String paper_ids;
        private String title;
        private String name;
        private int zuoti_nums;
        private int ti_nums;
        private List<ShitiBean> shiti;

        public String getId() {
            return id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getPaper_ids() {
            return paper_ids;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public int getZuoti_nums() {
            return zuoti_nums;
        }

        public int getTi_nums() {
            return ti_nums;
        }

        public List<ShitiBean> getShiti() {
            return shiti;
        }

        public static class ShitiBean {
            private String id;
            /**
             * A paper has both id and paper_id. They are separate fields, and nothing here says
             * they match.
             */
            private String paper_id;
            private String title;
            private int zuoti_nums;
            private int ti_nums;

            public String getId() {
                return id;
            }

            public String getPaper_id() {
                return paper_id;
            }

            public String getTitle() {
                return title;
            }

            public int getZuoti_nums() {
                return zuoti_nums;
            }

            public int getTi_nums() {
                return ti_nums;
            }
        }
    }
}
