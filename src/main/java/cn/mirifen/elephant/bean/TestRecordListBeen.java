/*
 * Read-only holder for a reply of code, msg and a list of DataBeans, each with string id, exam_id,
 * name, score and create_at.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class TestRecordListBeen {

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
        private String exam_id;
        private String name;
        /**
         * score and create_at stay strings; sorting or summing them needs parsing first.
         */
        private String score;
        private String create_at;

        public String getId() {
            return id;
        }

        public String getExam_id() {
            return exam_id;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
