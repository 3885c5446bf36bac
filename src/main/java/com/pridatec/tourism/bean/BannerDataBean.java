/*
 * Holds a parsed banner reply: a code and a list of entries, each with just the image url that
 * TestGuideBannerAdapter loads.
 */
package com.pridatec.tourism.bean;

import java.util.List;

/**
 * Banner pictures of the language-training start screen.
 */
public class BannerDataBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
