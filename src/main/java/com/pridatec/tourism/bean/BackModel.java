package com.pridatec.tourism.bean;

/**
 * Reply to an audio upload; data holds the url of the stored file.
 */
public class BackModel extends BaseModel<BackModel.DataBean> {

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
