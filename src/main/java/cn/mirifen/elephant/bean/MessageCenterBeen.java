/*
 * Response carrying a list of entries with an id, title, content and create_at, all held as
 * Strings and read through getters only.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class MessageCenterBeen {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        /**
         * Time kept as text; parse it before sorting, since string order matches time order only
         * for a fixed-width format.
         */
        private String create_at;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
