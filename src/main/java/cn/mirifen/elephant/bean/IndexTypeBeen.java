/*
 * Response carrying a list of entries, each with three ints: type_id, sort and choice, read
 * through getters only.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class IndexTypeBeen {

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
        /**
         * Nothing here orders the list by this value; callers sort it themselves if needed.
         */
        private int sort;
        private int choice;

        public int getType_id() {
            return type_id;
        }

        public int getSort() {
            return sort;
        }

        public int getChoice() {
            return choice;
        }
    }
}
