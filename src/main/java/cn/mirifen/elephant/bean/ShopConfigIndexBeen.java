/*
 * Read-only holder for a reply of code, msg and one DataBean of string settings: a phone, a video
 * logo and its status, an about text and a duration status.
 */
package cn.mirifen.elephant.bean;

public class ShopConfigIndexBeen {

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
        /**
         * red_id is public and has no getter, so callers read it directly, unlike every other
         * field here.
         */
        public String red_id;
        private String site_kefu_phone;
        private String video_logo;
        /**
         * The status values are strings, not booleans or ints, so callers compare text.
         */
        private String video_logo_status;
        private String site_about;
        private String video_duration_status;

        public String getSite_kefu_phone() {
            return site_kefu_phone;
        }

        public String getVideo_logo() {
            return video_logo;
        }

        public String getVideo_logo_status() {
            return video_logo_status;
        }

        public String getSite_about() {
            return site_about;
        }

        public String getVideo_duration_status() {
            return video_duration_status;
        }
    }
}
