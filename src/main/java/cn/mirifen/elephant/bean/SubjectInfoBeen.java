/*
 * Read-only holder for a reply of code, msg and a list of DataBeans, each with an int type, a
 * name, an int count and a unit string.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class SubjectInfoBeen {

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
        private int type;
        private String name;
        private int count;
        /**
         * unit is a separate string kept beside count, not part of it.
         */
        private String unit;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getUnit() {
            return unit;
        }
    }
}
