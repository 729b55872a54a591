/*
 * Response carrying a list of entries, each with a name, a title, an avatar and an intro, all
 * Strings read through getters only.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class CourseTeacherBeen {

    private int code;
    private String msg;
    /**
     * Stays null unless filled in, so check it before iterating.
     */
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
        private String name;
        private String title;
        private String avatar;
        private String intro;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }
    }
}
