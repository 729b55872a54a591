/*
 * Response carrying a list of entries, each an img and a color, both Strings.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class LunboIndexBeen {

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
        private String img;
        /**
         * Text, so it must be parsed before use as a color value.
         */
        private String color;

        public String getImg() {
            return img;
        }

        public String getColor() {
            return color;
        }
    }
}
