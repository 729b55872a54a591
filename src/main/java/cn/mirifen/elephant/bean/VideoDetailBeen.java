/*
 * Read-only holder for a reply of code, msg and one DataBean with an int id, a title, a separate
 * string video_id, validity_at and two ints, collect and over_time.
 */
package cn.mirifen.elephant.bean;

public class VideoDetailBeen {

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
        private int id;
        private String title;
        /**
         * video_id is a string apart from the int id, so the two are not interchangeable.
         */
        private String video_id;
        /**
         * validity_at stays a string; nothing here parses it.
         */
        private String validity_at;
        private int collect;
        private int over_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getValidity_at() {
            return validity_at;
        }

        public int getCollect() {
            return collect;
        }

        public int getOver_time() {
            return over_time;
        }
    }
}
