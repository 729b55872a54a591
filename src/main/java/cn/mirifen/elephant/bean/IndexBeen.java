/*
 * Response carrying a list of entries with an int id, a title and a group_id.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class IndexBeen {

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
        private int id;
        private String title;
        private int group_id;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The only setter here, so a title may be rewritten after loading while id and group_id
         * stay as received.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public int getGroup_id() {
            return group_id;
        }
    }
}
