/*
 * Response carrying a payload with a token and the account, nickname, truename, headimg and
 * seller_name Strings, all read through getters.
 */
package cn.mirifen.elephant.bean;

public class LoginBean {

    private int code;
    private String msg;
    /**
     * Stays null unless filled in, so check it before reading the token.
     */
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
         * Nothing here stores or refreshes it; keeping it is up to the caller.
         */
        private String token;
        private String account;
        private String nickname;
        private String truename;
        private String headimg;
        private String seller_name;

        public String getToken() {
            return token;
        }

        public String getAccount() {
            return account;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTruename() {
            return truename;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getSeller_name() {
            return seller_name;
        }
    }
}
