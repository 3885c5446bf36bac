/*
 * Holds the getAreaData reply that Gson fills from JSON: a code and a list of areas, each with id,
 * name and pinyin strings.
 */
package com.pridatec.tourism.bean;

import java.util.List;

public class SelectAreaBean {
    private int code;
    private List<AreaInfo> data;

    /**
     * RtRxOkHttp reads this reflectively, and 401 ends the session.
     */
    public int getCode() {
        return code;
    }

    public List<AreaInfo> getData() {
        return data;
    }

    public static class AreaInfo {
        private String id;
        private String name;
        private String pinyin;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }
    }
}
