/*
 * Read-only holder for a reply of code, msg and a list of DataBeans, each an int id with a title
 * string; nothing here assigns any field.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class QuestionSubjectBeen {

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
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
