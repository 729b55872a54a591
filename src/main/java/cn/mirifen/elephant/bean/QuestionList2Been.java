/*
 * Holds a reply of code, msg and a list of question DataBeans whose loaded values (type, title,
 * options, analysis, answer) are only read. Only answer_res and select_position have setters, so
 * callers record a response on these two fields afterwards.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class QuestionList2Been {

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
        private int type_id;
        private String type_name;
        private String title;
        private List<OptionsBean> options;
        private String analysis;
        private String answer;
        /**
         * Starts as an empty string, not null, so getAnswer_res can be compared or shown before
         * setAnswer_res is ever called.
         */
        private String answer_res = "";
        private int select_num;
        /**
         * Starts at -1, which no list index can be, until setSelect_position stores a chosen
         * position.
         */
        private int select_position = -1;

        public int getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getTitle() {
            return title;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getAnswer_res() {
            return answer_res;
        }

        public void setAnswer_res(String answer_res) {
            this.answer_res = answer_res;
        }

        public void setSelect_position(int select_position) {
            this.select_position = select_position;
        }

        public String getAnswer() {
            return answer;
        }

        public int getSelect_num() {
            return select_num;
        }

        public int getSelect_position() {
            return select_position;
        }

        /**
         * Each option holds two strings, k and v, which their getters return unchanged.
         */
        public static class OptionsBean {
            private String k;
            private String v;

            public String getK() {
                return k;
            }

            public String getV() {
                return v;
            }
        }
    }
}
