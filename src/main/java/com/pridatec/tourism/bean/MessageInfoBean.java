/*
 * Holds a reply code and a list of messages, each with text and a read flag.
 */
package com.pridatec.tourism.bean;

import java.util.List;

public class MessageInfoBean {
    private int code;
    private List<MessageInfo> data;

    public int getCode() {
        return code;
    }

    public List<MessageInfo> getData() {
        return data;
    }

    public static class MessageInfo {
        private String content;
        /**
         * A missing flag stays null, so a test written as "0".equals(getIs_read()) treats it as
         * read without throwing.
         */
        private String is_read; // "0" = unread

        public String getContent() {
            return content;
        }

        public String getIs_read() {
            return is_read;
        }
    }
}
