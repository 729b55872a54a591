/*
 * Holds a reply of code, msg and DataBean groups, each a type_name with a list of QuestionBean
 * items. QuestionBean mixes values that are only read, such as id, answer, select_num, current and
 * title, with ones that callers overwrite through setters: answer_res, select_position, sort,
 * choice, position and is_collect. The same QuestionBean type is also the item type inside
 * TestHistoryDetailBeen.
 */
package cn.mirifen.elephant.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionListBeen {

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
        private String type_name;
        private List<QuestionBean> question;

        public String getType_name() {
            return type_name;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        /**
         * Only QuestionBean is Serializable, not its enclosing classes; every field is a String or
         * int, so serializing a QuestionBean, or a serializable list of them, needs nothing else.
         */
        public static class QuestionBean implements Serializable {
            private String id;
            private int type_id;
            private String answer;
            /**
             * Empty string rather than null, so reads made before setAnswer_res get a usable
             * value.
             */
            private String answer_res = "";
            private int select_num;
            /**
             * Stays -1 until setSelect_position is called; no list index can be -1.
             */
            private int select_position = -1;
            private int sort;
            private int choice;
            /**
             * current has a getter but no setter, so it keeps whatever value it was loaded with.
             */
            private int current;
            private int position;
            private String title;
            private int is_collect;

            public String getId() {
                return id;
            }

            public int getType_id() {
                return type_id;
            }

            public String getAnswer() {
                return answer;
            }

            public String getAnswer_res() {
                return answer_res;
            }

            public void setAnswer_res(String answer_res) {
                this.answer_res = answer_res;
            }

            public int getSelect_num() {
                return select_num;
            }

            public int getSelect_position() {
                return select_position;
            }

            public void setSelect_position(int select_position) {
                this.select_position = select_position;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getChoice() {
                return choice;
            }

            public void setChoice(int choice) {
                this.choice = choice;
            }

            public int getCurrent() {
                return current;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getTitle() {
                return title;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }
        }
    }
}
