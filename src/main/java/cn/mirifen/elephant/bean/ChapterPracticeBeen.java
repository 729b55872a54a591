/*
 * Holds a list response of chapters, each with an id, a title, a total and a nested list of items
 * carrying their own id and title. With no setters and no filling constructor, the fields can only
 * be set by reflection, such as by a JSON mapper.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class ChapterPracticeBeen {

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
        /**
         * Text, not a number; parse it before any arithmetic.
         */
        private String total;
        private List<KnowsBean> knows;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal() {
            return total;
        }

        public List<KnowsBean> getKnows() {
            return knows;
        }

        public static class KnowsBean {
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
}
