/*
 * Serializable response describing a test: a name, a time limit, total and pass scores, and
 * question groups by type, each with a count, a per-question score and a correct count. Every
 * nested class is Serializable too, so the whole tree can be serialized as one object. number_dui
 * is the only field with a setter, where results are written.
 */
package cn.mirifen.elephant.bean;

import java.io.Serializable;
import java.util.List;

public class ExamInfoBeen implements Serializable {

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

    public static class DataBean implements Serializable {
        private String name;
        /**
         * minutes
         */
        private int exam_time;
        /**
         * Score totals are Strings; parse them before comparing a result with score_pass.
         */
        private String score_all;
        private String score_pass;
        private List<QuestionsBean> questions;

        public String getName() {
            return name;
        }

        public int getExam_time() {
            return exam_time;
        }

        public String getScore_all() {
            return score_all;
        }

        public String getScore_pass() {
            return score_pass;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public static class QuestionsBean implements Serializable {
            private int type_id;
            private String type_name;
            private int number_all;
            /**
             * points per question, may be fractional ("2.5")
             */
            private String score;
            /**
             * Correct count, filled in locally after answering.
             */
            private int number_dui;

            public int getType_id() {
                return type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public int getNumber_all() {
                return number_all;
            }

            /**
             * Returns the raw text; Integer.parseInt would throw on "2.5", so parse it as a
             * double.
             */
            public String getScore() {
                return score;
            }

            public int getNumber_dui() {
                return number_dui;
            }

            /**
             * Nothing checks the value; keeping it within 0 and number_all is up to the caller.
             */
            public void setNumber_dui(int number_dui) {
                this.number_dui = number_dui;
            }
        }
    }
}
