/*
 * Response carrying a list of groups, each with a title, two local flags and a list of entries
 * with an id, a title and a progress status. Besides the received fields, is_zhankai, is_kai,
 * is_play, is_download and the int mProgress have setters, so they hold state that callers change
 * after loading. Every boolean starts false and mProgress starts at 0.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class MyCourseChapterListBeen {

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
         * Two separate booleans with their own setters; nothing here keeps them in step.
         */
        private boolean is_zhankai;
        private boolean is_kai;
        private List<CourseVideoChapterBean> course_video_chapter;

        public String getTitle() {
            return title;
        }

        public boolean isIs_zhankai() {
            return is_zhankai;
        }

        public void setIs_zhankai(boolean is_zhankai) {
            this.is_zhankai = is_zhankai;
        }

        public boolean isIs_kai() {
            return is_kai;
        }

        public void setIs_kai(boolean is_kai) {
            this.is_kai = is_kai;
        }

        public List<CourseVideoChapterBean> getCourse_video_chapter() {
            return course_video_chapter;
        }

        public static class CourseVideoChapterBean {
            private int id;
            private String title;
            /**
             * Received value with no setter, unlike mProgress, which callers can change and which
             * can differ from it.
             */
            private int progress_status;
            private boolean is_play;
            private boolean is_download;
            /**
             * Nothing bounds it; callers keep it in whatever range they use.
             */
            private int mProgress;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getProgress_status() {
                return progress_status;
            }

            public boolean isIs_play() {
                return is_play;
            }

            public void setIs_play(boolean is_play) {
                this.is_play = is_play;
            }

            public boolean isIs_download() {
                return is_download;
            }

            public void setIs_download(boolean is_download) {
                this.is_download = is_download;
            }

            public int getmProgress() {
                return mProgress;
            }

            public void setmProgress(int mProgress) {
                this.mProgress = mProgress;
            }
        }
    }
}
