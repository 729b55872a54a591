/*
 * Holds a reply of code, msg and one DataBean carrying class_id, member_status, profile fields,
 * create_at, content and an image list, then a list of QuestionDataBean entries. Each entry
 * repeats the profile, time, content and image fields and adds an int type.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class QuestionsDetailsBeen {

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
        private String class_id;
        private int member_status;
        private String nickname;
        private String headimg;
        /**
         * create_at is kept as a string; nothing here parses it into a date or time.
         */
        private String create_at;
        private String content;
        /**
         * List of image strings as received; it stays null if the field was never filled.
         */
        private List<String> image;
        private List<QuestionDataBean> question_data;

        public String getClass_id() {
            return class_id;
        }

        public int getMember_status() {
            return member_status;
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

        public List<String> getImage() {
            return image;
        }

        public List<QuestionDataBean> getQuestion_data() {
            return question_data;
        }

        /**
         * Entries are flat: a QuestionDataBean holds no further list of entries, so question_data
         * is one level deep.
         */
        public static class QuestionDataBean {
            private int type;
            private String nickname;
            private String headimg;
            private String create_at;
            private String content;
            private List<String> image;

            public int getType() {
                return type;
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

            public List<String> getImage() {
                return image;
            }
        }
    }
}
