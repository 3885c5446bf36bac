/*
 * Holds a reply code, a message and one data object with two lists, shipin and shiti. Both lists
 * share the Bean type of id, name and cover, so code written for a Bean works for either list.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * The courses of a package.
 */
public class PackageInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list is null if the reply leaves it out.
         */
        private List<Bean> shipin;
        private List<Bean> shiti;

        public List<Bean> getShipin() {
            return shipin;
        }

        public List<Bean> getShiti() {
            return shiti;
        }

        public static class Bean {
            private String id;
            private String name;
            private String cover;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
