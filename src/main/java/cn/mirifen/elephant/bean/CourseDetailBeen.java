/*
 * Response with a single detail payload: logo, title, validity, a collect flag, content and two
 * prices. Only getters exist, so values are filled by reflection, such as by a JSON mapper.
 */
package cn.mirifen.elephant.bean;

public class CourseDetailBeen {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String title;
        private String validity;
        /**
         * 1: collected, 0: not collected
         */
        private int collect;
        private String content;
        /**
         * Both prices are Strings; parse them before comparing selling against market price, since
         * text comparison puts "100" before "99".
         */
        private String price_selling;
        private String price_market;

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getValidity() {
            return validity;
        }

        public int getCollect() {
            return collect;
        }

        public String getContent() {
            return content;
        }

        public String getPrice_selling() {
            return price_selling;
        }

        public String getPrice_market() {
            return price_market;
        }
    }
}
