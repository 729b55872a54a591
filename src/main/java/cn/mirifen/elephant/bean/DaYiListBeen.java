/*
 * Response carrying a list of entries, each with an id, a nickname and headimg, a create_at time
 * kept as text, content, and a nested list of answer entries that hold only content.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class DaYiListBeen {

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
        private String nickname;
        private String headimg;
        /**
         * Text, not a date; parse it before ordering entries by time.
         */
        private String create_at;
        private String content;
        /**
         * A reference field starts null, so check for both null and an empty list before showing
         * answers.
         */
        private List<AnswerDataBean> answer_data;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getContent() {
            return content;
        }

        public List<AnswerDataBean> getAnswer_data() {
            return answer_data;
        }

        public static class AnswerDataBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
