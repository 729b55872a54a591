/*
 * Read-only holder for a reply of code, msg and a DataBean carrying one playAuth string; no code
 * here assigns any field.
 */
package cn.mirifen.elephant.bean;

public class PlayauthBeen {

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
        private String playAuth;

        public String getPlayAuth() {
            return playAuth;
        }
    }
}
