/*
 * Response carrying a list of entries, each with an order_no, a goods id, title and logo, a
 * price_total kept as text, and a status given both as an int and as status_text.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class OrderManagerListBeen {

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
        private String order_no;
        private int goods_id;
        private String goods_title;
        private String goods_logo;
        /**
         * Text; parse it before summing, since "9.90" plus "0.10" as Strings concatenates to
         * "9.900.10".
         */
        private String price_total;
        /**
         * The int code and its text arrive together; nothing here keeps them consistent.
         */
        private int status;
        private String status_text;

        public String getOrder_no() {
            return order_no;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getPrice_total() {
            return price_total;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
