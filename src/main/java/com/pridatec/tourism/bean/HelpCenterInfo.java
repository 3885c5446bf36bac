/*
 * Holds a reply code and a list of help entries, each with an image, a title and body text, all
 * read through getters.
 */
package com.pridatec.tourism.bean;

import java.util.List;

public class HelpCenterInfo {
    private int code;
    private List<CenterInfo> data;

    public int getCode() {
        return code;
    }

    public List<CenterInfo> getData() {
        return data;
    }

    public static class CenterInfo {
        private String img;
        private String title;
        private String content;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
