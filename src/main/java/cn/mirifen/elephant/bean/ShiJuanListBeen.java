/*
 * Read-only holder for a reply of code, msg and a list of DataBeans, each with a string id and
 * name, an int exam_time and score_all.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class ShiJuanListBeen {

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
        private String id;
        private String name;
        /**
         * minutes
         */
        private int exam_time;
        /**
         * score_all is a string, so any arithmetic on it needs parsing first.
         */
        private String score_all;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getExam_time() {
            return exam_time;
        }

        public String getScore_all() {
            return score_all;
        }
    }
}
