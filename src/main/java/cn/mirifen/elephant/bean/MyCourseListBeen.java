/*
 * Response carrying a list of entries with an int id, a course_title, a goods_logo and a
 * validity_at time kept as text.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class MyCourseListBeen {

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
        private String course_title;
        private String goods_logo;
        /**
         * Text, not a date; parse it before comparing it with the current time.
         */
        private String validity_at;

        public int getId() {
            return id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getValidity_at() {
            return validity_at;
        }
    }
}
