/*
 * Reply to a collection request: a result code and message, plus data whose status gives the
 * collect state.
 */
package cn.mirifen.elephant.bean;

public class AddCollectionBeen {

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
         * 0: not collected after this request, 1: collected
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
