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
        private String answer;
        private int select_num;
        private int select_position;

        public String getAnswer() {
            return answer;
        }

        public int getSelect_num() {
            return select_num;
        }

        public int getSelect_position() {
            return select_position;
        }
    }
}
