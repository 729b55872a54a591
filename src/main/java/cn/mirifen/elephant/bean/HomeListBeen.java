/*
 * Response carrying a list of entries, each with an id, title, logo, selling price and sales
 * count, all held as Strings and read through getters only.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class HomeListBeen {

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
        /**
         * Unlike the int ids in many other responses here, this id is a String.
         */
        private String id;
        private String title;
        private String logo;
        private String price_selling;
        private String number_sales;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice_selling() {
            return price_selling;
        }

        public String getNumber_sales() {
            return number_sales;
        }
    }
}
