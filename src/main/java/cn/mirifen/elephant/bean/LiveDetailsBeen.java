/*
 * Response carrying a payload with one access_token String; data stays null unless filled in, so
 * check it before calling getAccess_token.
 */
package cn.mirifen.elephant.bean;

public class LiveDetailsBeen {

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
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
