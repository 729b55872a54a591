/*
 * Response carrying a list of entries, each with an int id, a true_name, a create_at time kept as
 * text and a goods_title.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class MyAgreementBeen {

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
        private String true_name;
        /**
         * Text, not a date; parse it before comparing times.
         */
        private String create_at;
        private String goods_title;

        public int getId() {
            return id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getGoods_title() {
            return goods_title;
        }
    }
}
