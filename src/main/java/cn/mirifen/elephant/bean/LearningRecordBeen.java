/*
 * Response carrying a list of entries, each with an int goods_id, a title and a logo as Strings,
 * and an int progress.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class LearningRecordBeen {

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
        private int goods_id;
        private String goods_title;
        private String goods_logo;
        /**
         * Read as a whole number, and nothing here bounds its range.
         */
        private int progress;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public int getProgress() {
            return progress;
        }
    }
}
