/*
 * Response carrying a captcha image and a uniqid, both Strings read through getters.
 */
package cn.mirifen.elephant.bean;

public class ForgetImageBeen {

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
         * captcha image as a data URI ("data:image/png;base64,...")
         */
        private String captcha;
        private String uniqid;

        /**
         * Returns the whole data URI; drop everything up to the comma before Base64-decoding the
         * image bytes.
         */
        public String getCaptcha() {
            return captcha;
        }

        public String getUniqid() {
            return uniqid;
        }
    }
}
