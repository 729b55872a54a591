/*
 * Reply listing sections. Each section has a title, a list of chapter entries and an expand flag
 * kept on the client and flipped through setIs_zhankai. Each chapter carries an id, a title and an
 * int is_free value.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class AuditionVideoListBeen {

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
        private String title;
        /**
         * Local expand flag of the section row, not sent by the server.
         */
        private boolean is_zhankai;
        /**
         * The getter returns this list itself, not a copy.
         */
        private List<CourseVideoChapterBean> course_video_chapter;

        public String getTitle() {
            return title;
        }

        public boolean isIs_zhankai() {
            return is_zhankai;
        }

        /**
         * The only setter in the file; every other field comes from the parsed reply.
         */
        public void setIs_zhankai(boolean is_zhankai) {
            this.is_zhankai = is_zhankai;
        }

        public List<CourseVideoChapterBean> getCourse_video_chapter() {
            return course_video_chapter;
        }

        public static class CourseVideoChapterBean {
            private int id;
            private String title;
            /**
             * Kept as the int the reply gives; the bean does not turn it into a boolean.
             */
            private int is_free;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getIs_free() {
                return is_free;
            }
        }
    }
}
