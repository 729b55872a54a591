/*
 * Reply with a result code and message, plus data holding two text fields, official and content,
 * that are read only through getters.
 */
package cn.mirifen.elephant.bean;

public class AgreementContentBeen {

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
        private String official;
        private String content;

        public String getOfficial() {
            return official;
        }

        public String getContent() {
            return content;
        }
    }
}
