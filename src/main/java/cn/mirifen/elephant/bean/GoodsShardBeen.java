/*
 * Response carrying one payload with a url, a title and a logo, all Strings read through getters
 * only. The data reference stays null unless filled in, so check it first.
 */
package cn.mirifen.elephant.bean;

public class GoodsShardBeen {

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
        private String url;
        private String title;
        private String logo;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }
    }
}
