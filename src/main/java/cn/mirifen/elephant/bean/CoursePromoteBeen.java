/*
 * Response carrying a list of entries, each just a title and a vid String, read through getters
 * only.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class CoursePromoteBeen {

    private int code;
    private String msg;
    /**
     * Stays null unless filled in, so check it before looping.
     */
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
        private String title;
        /**
         * Video id in the player service, sent to playauth.
         */
        private String vid;

        public String getTitle() {
            return title;
        }

        public String getVid() {
            return vid;
        }
    }
}
