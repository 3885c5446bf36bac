/*
 * Holds a reply code and a list of feedback types, each an id and a name held as text and read
 * through getters only.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * Feedback types.
 */
public class FeedTypeBean {
    private int code;
    private List<DataInfo> data;

    public int getCode() {
        return code;
    }

    public List<DataInfo> getData() {
        return data;
    }

    public static class DataInfo {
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
