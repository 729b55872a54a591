/*
 * Response carrying a list of entries, each with an int id, a title and an int status, read
 * through getters only.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class LiveCourseListBeen {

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
        /**
         * A plain int code; nothing here names its values, so callers compare raw numbers.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }
    }
}
