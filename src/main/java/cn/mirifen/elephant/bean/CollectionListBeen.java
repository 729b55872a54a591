/*
 * Response carrying a list of entries, each with an int id, a logo, a title, counts, a duration
 * and prices. Only getters exist, so fields are set by reflection, such as by a JSON mapper.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class CollectionListBeen {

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
        private String logo;
        private String title;
        /**
         * Counts, duration and prices are Strings, so sorting or arithmetic needs parsing first;
         * sorting the text would put "10" before "9".
         */
        private String video_number;
        private String video_duration;
        private String price_selling;
        private String number_sales;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_number() {
            return video_number;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public String getPrice_selling() {
            return price_selling;
        }

        public String getNumber_sales() {
            return number_sales;
        }
    }
}
