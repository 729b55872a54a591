/*
 * Response whose payload is a list of categories, each with a title, a local expand flag and a
 * list of chapters carrying an id, a title and a free flag. is_kai is the only field with a
 * setter, so it is the one piece of state callers may change after loading.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class CourseNumBeen {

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
        private List<CourseCateBean> course_cate;

        public List<CourseCateBean> getCourse_cate() {
            return course_cate;
        }

        public static class CourseCateBean {
            private String title;
            /**
             * Local expand flag of the category row, not sent by the server.
             */
            private boolean is_kai;
            private List<CourseVideoChapterBean> course_video_chapter;

            public String getTitle() {
                return title;
            }

            public boolean isIs_kai() {
                return is_kai;
            }

            /**
             * A boolean field starts false, so each category begins collapsed until this is called
             * with true.
             */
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
                 * An int flag rather than a boolean, so checks must compare it against a number.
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
}
