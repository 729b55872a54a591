/*
 * Holds a reply of code, msg and one DataBean with an int time and a list of QuestionBeanX groups,
 * each an int type_id with its list of questions.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class TestHistoryDetailBeen {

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
        private int time;
        private List<QuestionBeanX> question;

        public int getTime() {
            return time;
        }

        public List<QuestionBeanX> getQuestion() {
            return question;
        }

        public static class QuestionBeanX {
            private int type_id;
            /**
             * Reuses QuestionListBeen's QuestionBean, so these items carry its setters, its -1 and
             * empty-string defaults and its Serializable marker.
             */
            private List<QuestionListBeen.DataBean.QuestionBean> question;

            public int getType_id() {
                return type_id;
            }

            public List<QuestionListBeen.DataBean.QuestionBean> getQuestion() {
                return question;
            }
        }
    }
}
