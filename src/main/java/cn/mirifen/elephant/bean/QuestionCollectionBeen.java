/*
 * Read-only holder for a reply of code, msg and a list of DataBean sections, each pairing a
 * section string with QuestionBean entries that carry an id and a title.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class QuestionCollectionBeen {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up here; it stays null when
     * nothing filled the field.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String section;
        private List<QuestionBean> question;

        public String getSection() {
            return section;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public static class QuestionBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
