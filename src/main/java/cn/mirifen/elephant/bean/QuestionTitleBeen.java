/*
 * Read-only holder for a reply of code, msg and a list of DataBeans, each with a string id, title
 * and group_id plus an int auth.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class QuestionTitleBeen {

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
        /**
         * auth is the one int in DataBean; id and group_id stay strings and are not parsed.
         */
        private int auth;
        private String group_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getAuth() {
            return auth;
        }

        public String getGroup_id() {
            return group_id;
        }
    }
}
