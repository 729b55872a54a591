/*
 * Response carrying a payload of two Strings, content and official, read through getters; data
 * stays null unless filled in.
 */
package cn.mirifen.elephant.bean;

public class LookAgreementContentBeen {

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
        private String content;
        private String official;

        public String getContent() {
            return content;
        }

        public String getOfficial() {
            return official;
        }
    }
}
